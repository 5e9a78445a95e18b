/*
 * Exposes card detection and PBOC (the Chinese EMV-based chip card standard) transactions to an
 * application through the PBOCEngine interface, driving a shared CardReader and a
 * UnionPayPBOCTransaction underneath. checkCard relays reader events to the caller and keeps the
 * activated contactless driver. startPBOC builds a fresh transaction and registers this object as
 * its handler. Each transaction callback stores its pending handler in a field and forwards the
 * request to the caller's PBOCHandler. The caller answers through the matching import method,
 * which resumes and clears that handler. startPBOC must come before the import methods,
 * inputOnlineResult and the data getters, because most of them dereference the current transaction
 * without a null check.
 */
package com.landicorp.pbocengine.pboc;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.pbocengine.PBOCEngine;
import com.landicorp.pbocengine.data.MagCardData;
import com.landicorp.pbocengine.data.TextColor;
import com.landicorp.pbocengine.parameter.PBOCParameterManager;
import com.landicorp.pbocengine.reader.CardReader;
import com.landicorp.pbocengine.reader.TrackUtil;
import com.landicorp.pbocengine.reader.UPCardReader;
import com.landicorp.pbocengine.util.ByteUtil;
import com.landicorp.pbocengine.util.TLVData;
import com.landicorp.pbocengine.util.TLVDataList;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves both as the engine the application calls and as the handler the transaction calls back.
 * Each pending-handler field holds at most one outstanding request of its kind: it is set when the
 * transaction asks and cleared once the application answers.
 */
public class PBOCEngineImpl implements PBOCEngine,PBOCTransaction.PBOCTransactionHandler {
    private static final String TAG = "[PBOCEngineImpl]";
    /**
     * The current transaction. startPBOC replaces it and abortPBOC sets it to null. Methods that
     * use it without a check throw NullPointerException when there is no transaction.
     */
    private PBOCTransaction pboc;
    /**
     * Only assigned when a contactless card activates in checkCard. getRFCpuCardDriver prefers it
     * over the transaction's own driver.
     */
    private RFCpuCardDriver mRfDriver;
    /**
     * The process-wide reader instance, shared with anything else that calls CardReader.me().
     */
    private CardReader cardReader=CardReader.me();
    /**
     * These five fields each keep a callback from the transaction until the application replies
     * through the matching import method.
     */
    private PBOCTransaction.ApplicationSelectionHandler appSelectHandler;
    private PBOCTransaction.AmountInputHandler amountInputHandler;
    private PBOCTransaction.PinConfirmHandler pinConfirmHandler;
    private PBOCTransaction.CardInfoConfirmHandler cardConfirmHandler;
    private PBOCTransaction.CertInfoConfirmHandler certConfirmHandler;
    /**
     * Set by startPBOC. Every transaction callback and result notification is forwarded to it, so
     * it must be set before the transaction starts.
     */
    private PBOCHandler pbocHandler;
    @Override
    public void checkCard(Bundle option, int timeout, final CheckCardListener listener) {
        // The reader reports back asynchronously and every callback dereferences listener, so a
        // null is rejected up front instead of failing later on a reader thread.
        if(listener==null){
            throw  new IllegalArgumentException("listener is null");
        }
        // A missing key enables that interface, so an empty Bundle enables magstripe, contact and
        // contactless reading all at once.
        int cardOptions=CardReader.makeCardOption(option.getBoolean("supportMagCard",true),
                option.getBoolean("supportICCard",true),
                option.getBoolean("supportRFCard",true));
        outputText("-------------check card timeout("+timeout+")------------");
        // Every reader event is logged and then relayed to the caller's listener. Card data
        // reaches the log only through mask, while the listener receives the real values.
        cardReader.checkCard(cardOptions, timeout, new CardReader.OnCheckCardListener() {
            @Override
            public void onCardSwiped(MagCardData data) {
                outputText(TextColor.GREEN,"-------------onCardSwiped------------");
                outputText(TextColor.GREEN,"PAN = "+mask(data.getPAN()));
                outputText(TextColor.GREEN,"TRACK1 = "+mask(data.getTrack1()));
                outputText(TextColor.GREEN,"TRACK2 = "+mask(data.getTrack2()));
                outputText(TextColor.GREEN,"TRACK3 = "+mask(data.getTrack3()));
                outputText(TextColor.GREEN,"SERVICE_CODE = "+mask(data.getServiceCode()));
                outputText(TextColor.GREEN,"EXPIRED_DATE = "+mask(data.getExpireDate()));
                // Unlike the log lines above, the Bundle holds the unmasked track data under the
                // keys callers read: PAN, TRACK1 to TRACK3, SERVICE_CODE and EXPIRED_DATE.
                Bundle bundle=new Bundle();
                bundle.putString("PAN",data.getPAN());
                bundle.putString("TRACK1",data.getTrack1());
                bundle.putString("TRACK2",data.getTrack2());
                bundle.putString("TRACK3",data.getTrack3());
                bundle.putString("SERVICE_CODE",data.getServiceCode());
                bundle.putString("EXPIRED_DATE",data.getExpireDate());
                listener.onCardSwiped(bundle);
            }

            @Override
            public void onCardPowerUp(int type,byte[] atr) {
                outputText(TextColor.GREEN,"-------------onCardPowerUp------------");
                outputText(TextColor.GREEN,"protocol = "+type+", atr = "+ ByteUtil.bytes2HexString(atr));
                listener.onCardPowerUp();
            }

            @Override
            public void onCardActivate(RFDriver rfDriver) {
                outputText(TextColor.GREEN,"-------------onCardActivate------------");
                // The cast assumes the activated RF driver is a CPU card driver; any other type
                // would throw ClassCastException. The stored driver is what readUPCard later uses.
                mRfDriver=(RFCpuCardDriver) rfDriver;
                listener.onCardActivate();
            }

            @Override
            public void onMagCardFail(int error, String message) {
                outputText(TextColor.RED,"-------------onMagCardFail-----------");
                outputText("error = "+error+", message = "+message);
                // The magstripe, contact and contactless failure callbacks all collapse into the
                // same listener.onError, passing the reader's code and message unchanged.
                listener.onError(error,message);
            }

            @Override
            public void onICCardFail(int error, String message) {
                outputText(TextColor.RED,"-------------onICCardFail------------");
                outputText("error = "+error+", message = "+message);
                listener.onError(error,message);
            }

            @Override
            public void onRFCardFail(int error, String message) {
                outputText(TextColor.RED,"-------------onRFCardFail------------");
                outputText("error = "+error+", message = "+message);
                listener.onError(error,message);
            }

            @Override
            public void onTimeout() {
                outputText(TextColor.RED,"-------------onCheckCardTimeout------------");
                listener.onTimeout();
            }
        });
    }

    @Override
    public void stopCheckCard() {
        outputText("------------------stop check card------------------");
        cardReader.stopCheckCard();
    }

    /**
     * Reads the transaction options, configures a new UnionPayPBOCTransaction, and then chooses
     * between the qPBOC entry points and the standard flow.
     */
    @Override
    public void startPBOC(int transactionType, Bundle option, PBOCHandler pbocHandler) {
        if(pbocHandler==null){
            throw new IllegalArgumentException("handler is null");
        }
        outputText("------------------start pboc------------------");
        outputText("transType = "+transactionType+", intent = "+option);
        this.pbocHandler=pbocHandler;
        // Bundle getters return defaults for missing keys: cardType 0, authAmount 0, and false for
        // every flag read without an explicit default.
        int cardType=option.getInt("cardType",0);//取卡类型
        int amount=option.getInt("authAmount");//交易金额
        boolean supportQ=option.getBoolean("isSupportQ");//是否支持小额免密
        boolean isSupportEC=option.getBoolean("isSupportEC");//是否支持ec账户查询
        boolean isSupportFirstPBOC=option.getBoolean("isSupportPBOCFirst");//是否支持优先执行普通流程
        option.getBoolean("isSupportSM");//是否支持国密
        boolean isQPBOCForceOnline=option.getBoolean("isQPBOCForceOnline");// 是否强制小额联机
        String merchantName = option.getString("merchantName");// 商户名称
        String merchantId = option.getString("merchantId");// 商户编号
        String terminalId = option.getString("terminalId");// 终端编号
        // Replaces any earlier transaction reference. Later callbacks and import calls act only on
        // this new object.
        pboc = new UnionPayPBOCTransaction();
        pboc.setSupportEC(isSupportEC);
        pboc.setQPBOCForceOnline(isQPBOCForceOnline);
        pboc.setSupportEC(isSupportEC);
        pboc.setSupportPBOCFirst(isSupportFirstPBOC);
        pboc.setCardType(cardType);
        pboc.setTransType(transactionType);
        pboc.setTransAmount(amount);
        // The processing code is derived from the transaction type. For example, type 9 gives "31"
        // and an unlisted type gives "00".
        pboc.setProcCode(getProcCode(transactionType));
        pboc.setMerchantName(merchantName);
        pboc.setMerchantId(merchantId);
        pboc.setTerminalId(terminalId);

        // The handler is registered before any start method is called, so the callbacks the start
        // triggers find this object and the pbocHandler set above.
        pboc.setTransactionHandler(this);
        // Only cardType 1 with isSupportQ enters the qPBOC branch. Inside it, category 1 starts a
        // qPBOC sale, type 12 a simple qPBOC flow, type 13 a qPBOC query, and any other type the
        // standard flow. For example, cardType 1, isSupportQ true, a category other than 1 and
        // type 13 lead to startQPBOCQuery. Any other card type, or isSupportQ false, always uses
        // pboc.start.
        if(cardType==1&&supportQ){//支持小额免密, 也就是qpboc
            if(pboc.getTransCategory()==1){//根据交易属性判断是否是qpboc消费
                pboc.startQPBOCSaleInBackground();//启动qpboc消费
            }else{
                if(transactionType==12){//账户验证
                    pboc.startQPBOCSimple();
                }else if(transactionType==13){//余额查询
                    pboc.startQPBOCQuery();
                }else{//其他交易类型
                    pboc.start(cardType);//启动普通流程
                }
            }
        }else{
            pboc.start(cardType);//启动普通流程
        }
    }

    /**
     * A fixed table from transaction type to a two-digit processing code. Types 7 and any type not
     * listed both fall through to the initial "00"; for example, type 4 yields "62" and type 8
     * yields "00".
     */
    private static String getProcCode(int transType) {
        String procCode = "00";
        switch (transType) {
            case 2:
                procCode = "40";
                break;
            case 3:
                procCode = "60";
                break;
            case 4:
                procCode = "62";
                break;
            case 5:
                procCode = "63";
                break;
            case 6:
                procCode = "17";
                break;
            case 7:
                procCode = "00";
                break;
            case 9:
                procCode = "31";
                break;
            case 10:
                procCode = "03";
                break;
            case 11:
                procCode = "20";
                break;
        }
        return procCode;
    }

    @Override
    public void abortPBOC() {
        outputText("------------------abort pboc------------------");
        if(pboc!=null){
            boolean succ=pboc.abort();
            outputText(succ?TextColor.GREEN:TextColor.RED,"abortPBOC "+(succ?"success":"fail!!!"));
            pboc=null;
        }
    }

    /**
     * Operation 2 removes and operation 3 clears, ignoring aidList. Any other value, including 1,
     * adds. The parameter manager's result is returned unchanged.
     */
    @Override
    public boolean updateAID(int operation, String aidList) {
        outputText("------------------update aid------------------");
        outputText("operation = "+operation+", aid = "+aidList);
        boolean isOk;
        switch (operation){
            case 2:
                isOk=PBOCParameterManager.me().removeAID(aidList);
                break;
            case 3:
                isOk=PBOCParameterManager.me().clearAID();
                break;
            default:
                isOk=PBOCParameterManager.me().addAID(aidList);
                break;
        }
        return isOk;
    }

    /**
     * Uses the same operation codes as updateAID: 2 removes the given RID, 3 clears all RIDs, and
     * anything else adds it.
     */
    @Override
    public boolean updateRID(int operation, String rid) {
        outputText("------------------update rid------------------");
        outputText("operation = "+operation+", rid = "+rid);
        boolean isOk;
        switch (operation){
            case 2:
                isOk=PBOCParameterManager.me().removeRID(Integer.MIN_VALUE,rid);
                break;
            case 3:
                isOk=PBOCParameterManager.me().clearRID();
                break;
            default:
                String csiRid = rid;
                isOk=PBOCParameterManager.me().addRID(csiRid);
                break;
        }
        return isOk;
    }

    /**
     * The amount is set on the transaction before the handler is finished, so the resumed
     * transaction sees the new amount. This needs a current transaction, otherwise it throws
     * NullPointerException. With no pending request, only the amount changes.
     */
    @Override
    public void importAmount(int amount) {
        outputText("------------------import amount("+amount+")------------------");
        pboc.setTransAmount(amount);
        if(amountInputHandler!=null){
            amountInputHandler.finish();
            amountInputHandler=null;
        }
    }

    /**
     * A positive index is passed to the handler unchanged, while 0 or a negative index aborts the
     * whole transaction. The handler is cleared either way, and a call with no pending request
     * does nothing.
     */
    @Override
    public void importAppSelect(int appIndex) {
        outputText("------------------import app select("+appIndex+")------------------");
        if(appSelectHandler!=null){
            if(appIndex>0){
                appSelectHandler.select(appIndex);
            }else{
                abortPBOC();
            }
            appSelectHandler=null;
        }
    }

    /**
     * Resumes the pending card-information request and clears it. With nothing pending, the call
     * only logs.
     */
    @Override
    public void importCardConfirmResult(boolean isConfirm) {
        outputText("------------------import card confirm result("+isConfirm+")------------------");
        if(cardConfirmHandler!=null){
            cardConfirmHandler.confirm();
            cardConfirmHandler=null;
        }
    }

    /**
     * Option 1 hands the PIN block to the transaction and any other option cancels PIN entry. The
     * log shows only whether a PIN was given, never its contents.
     */
    @Override
    public void importPin(int option, byte[] pin) {
        outputText("------------------import pin------------------");
        outputText("option = "+option+", pin = "+(pin==null?"null":"***"));
        if(pinConfirmHandler!=null){
            if(option==1){
                pinConfirmHandler.confirm(pin);
            }else{
                pinConfirmHandler.cancel();
            }
            pinConfirmHandler=null;
        }
    }

    /**
     * Option 1 confirms, 0 cancels and 2 reports a mismatch. Any other value resumes nothing but
     * still clears the stored handler.
     */
    @Override
    public void importCertConfirmResult(int option) {
        outputText("------------------import cert confirm result("+option+")------------------");
        if(certConfirmHandler!=null){
            switch (option){
                case 1:
                    certConfirmHandler.confirm();
                    break;
                case 0:
                    certConfirmHandler.cancel();
                    break;
                case 2:
                    certConfirmHandler.notmatch();
                    break;
            }
            certConfirmHandler=null;
        }
    }

    /**
     * Builds the issuer-response TLV string from the host reply, runs the transaction's
     * second-stage processing with it, and reports the outcome to handler. This needs a current
     * transaction.
     */
    @Override
    public void inputOnlineResult(Bundle online, OnlineResultHandler handler) {
        if(handler==null){
            throw new IllegalArgumentException("handler is null");
        }
        outputText("------------------import online result------------------");
        outputText("isOnline = "+online.getBoolean("isOnline"));
        outputText("respCode = "+online.getString("respCode"));
        outputText("authCode = "+online.getString("authCode"));
        outputText("field55 = "+online.getString("field55"));
        String field8a=online.getString("respCode");
        String field89=online.getString("authCode");
        String field55=online.getString("field55");
        StringBuilder onlineData=new StringBuilder();
        // Tag 8A is only built when respCode is present. In that case any 8A already inside
        // field55 is removed, so the separately supplied response code is the only 8A the card
        // sees.
        if(!TextUtils.isEmpty(field8a)){
            if(field55!=null&&!field55.isEmpty()){
                TLVDataList tlvList= TLVDataList.fromBinary(field55);
                if(tlvList.contains("8A")){//如果有8a，则优先用field id=39 的值
                    tlvList.remove("8A");
                }
                field55=tlvList.toString();
            }
            // Response codes A1, A3 and A7 are rewritten to "05" before encoding, so the
            // transaction receives "05" for any of them.
            if(Arrays.asList("A1","A3","A7").contains(field8a)){
                field8a="05";//A1,A3,A7 按 05 处理
            }
            // The code's GBK bytes are hex-encoded after tag 8A with a fixed length byte of 02,
            // matching a two-character code. For example, "00" becomes bytes 0x30 0x30, giving
            // "8A023030".
            onlineData.append("8A02"+BytesUtil.bytes2HexString(ByteUtil.toGBK(field8a)));
        }
        if(!TextUtils.isEmpty(field89)){
            // Tag 89 uses a fixed length of 06, matching a six-character authorisation code. For
            // example, "123456" encodes as "8906313233343536".
            onlineData.append("8906"+BytesUtil.bytes2HexString(ByteUtil.toGBK(field89)));
        }
        // A missing isOnline key counts as a successful online exchange. It is passed on below as
        // byte 0 for true and 1 for false.
        boolean isOnline=online.getBoolean("isOnline",true);//默认联机成功
        // field55 goes last, so the data order is 8A, then 89, then the remaining issuer data.
        if(!TextUtils.isEmpty(field55)){
            onlineData.append(field55);
        }
        StringBuilder scriptData=new StringBuilder();//上传脚本结果(EC)
        int ret=pboc.onlineDataProcess((byte)(isOnline?0:1),(byte)0,onlineData.toString(),scriptData);
        Bundle resultBundle=new Bundle();
        // SCRIPT_TLV is only added when the transaction reports issuer script results.
        if(pboc.hasScriptResult()){
            resultBundle.putString("SCRIPT_TLV",pboc.getUploadScriptTLV());
        }
        // Codes 0 and 101 return the EC balance with the result TLV. Every other code returns the
        // result TLV plus the reversal TLV.
        switch (ret){
            case 0:
            case 101:
                resultBundle.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
                resultBundle.putString("RESULT_TLV", pboc.getResultTLV());
                break;
            default:
                resultBundle.putString("RESULT_TLV", pboc.getResultTLV());
                resultBundle.putString("REVERSAL_TLV", pboc.getReversalTLV());
                break;
        }
        outputText("----------------------onProccessResult-------------------");
        outputText(TextColor.GREEN,"emvResult = "+ret+", retResult = "+resultBundle);
        handler.onProccessResult(ret,resultBundle);
    }

    /**
     * Without a transaction, the TLV list is dropped silently.
     */
    @Override
    public void setEMVData(List<String> tlvList) {
        outputText("------------------set emv data------------------");
        if(pboc!=null){
            pboc.setEMVTLVList(tlvList);
        }
    }

    /**
     * Returns an empty string when there is no transaction, instead of throwing.
     */
    @Override
    public String getAppTLVList(String[] tags) {//获取多个数据。
        outputText("------------------get app tlv list------------------");
        outputText("taglist = "+tags);
        return pboc!=null?pboc.getAppTLVList(tags):"";
    }

    @Override
    public byte[] getCardData(String tag) {
        return pboc.getDataFromCard(tag);
    }

    @Override
    public String getPBOCData(String tag) {
        // A missing value is returned as "" rather than null.
        String value=pboc.getTransData(tag);
        return value==null?"":value;
    }

    @Override
    public CandidateAppInfo getCandidateAppInfo() {
        return pboc.getCandidateAppInfo();
    }

    @Override
    public void readUPCard(final UPCardListener upCardListener) {
        // The driver comes from an earlier contactless activation or from the current transaction.
        // If neither exists, this fails before any reader is created.
        if(upCardListener==null){
            throw new IllegalArgumentException("listener is null");
        }
        if(getRFCpuCardDriver()==null){
            throw new IllegalStateException("rfDriver is null");
        }
        outputText("------------------read up card------------------");
        // The anonymous UPCardReader relays its data, error and crash callbacks to upCardListener,
        // and startRead begins the read on the chosen driver.
        new UPCardReader(getRFCpuCardDriver()) {
            @Override
            protected void onDataReaded(String pan, String track2, String track3, byte[] cardSN, String expiredDate, TLVDataList upcardTlvList) {
                outputText(TextColor.GREEN,"------------------onDataReaded------------------");
                outputText(TextColor.GREEN,"pan = "+mask(pan));
                outputText(TextColor.GREEN,"track2 = "+mask(track2));
                outputText(TextColor.GREEN,"track3 = "+mask(track3));
                outputText(TextColor.GREEN,"cardSn = "+ BytesUtil.bytes2HexString(cardSN));
                outputText(TextColor.GREEN,"expiredDate = "+mask(expiredDate));
                outputText(TextColor.GREEN,"upcardTlv = "+mask(upcardTlvList.toString()));
                Bundle bundle=new Bundle();
                bundle.putString("PAN",pan);
                bundle.putString("TRACK2",track2);
                bundle.putString("TRACK3",track3);
                bundle.putString("CARD_SN",ByteUtil.bytes2HexString(cardSN));
                bundle.putString("EXPIRED_DATE",expiredDate);
                // The TLV list is passed unmasked as its string form, while only the log line
                // above masks it.
                bundle.putString("UPCARD_TLVDATA",upcardTlvList.toString());
                upCardListener.onRead(bundle);
            }

            @Override
            protected void onReadError(int error, String message) {
                outputText(TextColor.RED,"------------------onReadError------------------");
                outputText(TextColor.RED,"error = "+error+", message = "+message);
                upCardListener.onError(error,message);
            }

            @Override
            protected void onServiceCrash() {
                outputText(TextColor.RED,"------------------onServiceCrash------------------");
                // A device-service crash is reported to the listener as error code 4, with a fixed
                // message.
                upCardListener.onError(4,"设备服务异常");
            }
        }.startRead();
    }

    /**
     * Prefers the driver captured when a contactless card activated, then the transaction's
     * driver, then null.
     */
    private RFCpuCardDriver getRFCpuCardDriver(){
        return mRfDriver!=null?mRfDriver:pboc!=null?pboc.getCardDriver():null;
    }

    private void outputText(String text){
        outputText(TextColor.BLACK,text);
    }
    /**
     * Maps colour to Android log level: RED is error, BLUE verbose, YELLOW warn, GREEN info, and
     * anything else, including BLACK, debug.
     */
    private void outputText(TextColor color,String text){
        switch (color){
            case RED:
                Log.e(TAG,text);
                break;
            case BLUE:
                Log.v(TAG,text);
                break;
            case YELLOW:
                Log.w(TAG,text);
                break;
            case GREEN:
                Log.i(TAG,text);
                break;
            default:
                Log.d(TAG,text);
                break;
        }
    }

    /**
     * Shows only whether a value exists: null prints "null", and any other string, even an empty
     * one, prints "***".
     */
    private static String mask(String value){
        return value==null?"null":"***";
    }

    /**
     * The display names keep the order of appList, so the index the caller sends back through
     * importAppSelect refers to the same list the transaction offered.
     */
    @Override
    public void onSelectApplication(List<CandidateAppInfo> appList, PBOCTransaction.ApplicationSelectionHandler handler) {
        outputText(TextColor.BLUE,"------------------onSelectApplication------------------");
        List<String> tempList=new ArrayList<>();//界面展示的的区域
        tempList.addAll(Arrays.asList(getAppNameList(appList)));
        this.appSelectHandler=handler;
        pbocHandler.onSelectApplication(tempList);
    }

    /**
     * The transaction waits until importAmount calls finish on the stored handler.
     */
    @Override
    public void requireAmount(PBOCTransaction.AmountInputHandler amountHandler) {
        outputText(TextColor.BLUE,"------------------requireAmount------------------");
        this.amountInputHandler=amountHandler;
        pbocHandler.onRequestAmount();
    }

    @Override
    public void confirmCertInfo(String certName, String certCode, PBOCTransaction.CertInfoConfirmHandler handler) {
        outputText(TextColor.BLUE,"------------------confirmCertInfo------------------");
        outputText("infoName = "+certName+", info = "+certCode);
        this.certConfirmHandler=handler;
        pbocHandler.onConfirmCertInfo(certName,certCode);
    }

    /**
     * TRACK2 is read from the transaction data rather than passed in, and the service code and
     * formatted card sequence number are derived from it through TrackUtil.
     */
    @Override
    public void confirmCardInfo(String pan, String cardSN, String expiredDate, PBOCTransaction.CardInfoConfirmHandler handler) {
        outputText(TextColor.BLUE,"------------------confirmCardInfo------------------");
        outputText("cardNo = "+mask(pan)+", cardSn = "+cardSN+", expiredDate = "+mask(expiredDate));
        String track2= pboc.getTransData("TRACK2");
        Bundle bundle=new Bundle();
        bundle.putString("PAN",pan);
        bundle.putString("TRACK2",track2);
        bundle.putString("CARD_SN", TrackUtil.getCardSN(cardSN));
        bundle.putString("SERVICE_CODE",TrackUtil.getServiceCode(track2));
        bundle.putString("EXPIRED_DATE",expiredDate);
        this.cardConfirmHandler=handler;
        pbocHandler.onConfirmCardInfo(bundle);
    }

    /**
     * The first argument true marks an online, encrypted PIN request; the offline callback below
     * passes false with the card's retry count.
     */
    @Override
    public void cardHolderValidateOnlinePin(PBOCTransaction.PinConfirmHandler handler) {//输入密文pin回调
        outputText(TextColor.BLUE,"------------------cardHolderValidateOnlinePin------------------");
        this.pinConfirmHandler=handler;
        pbocHandler.onRequestInputPIN(true,0);//0表示没有retrycount
    }

    @Override
    public void cardHolderValidateOfflinePin(int retryCount, PBOCTransaction.PinConfirmHandler handler) {//输入明文pin回调
        outputText(TextColor.BLUE,"------------------cardHolderValidateOfflinePin("+retryCount+")------------------");
        this.pinConfirmHandler=handler;
        pbocHandler.onRequestInputPIN(false,retryCount);
    }

    /**
     * Results 0 and 1 report a final outcome, 2 asks the caller to go online with field55, and any
     * other value produces no callback at all.
     */
    @Override
    public void onActionAnalysisResult(int result, String field55) {
        outputText(TextColor.BLUE,"------------------onActionAnalysisResult------------------");
        outputText("acResult = "+result+", field55 = "+mask(field55));
        switch (result){
            case 0://TC
            case 1://AAC
                notifyAAResult(result);
                break;
            case 2://ARQC
                notifyOnlilneProcess(result,field55);
                break;
        }
    }

    /**
     * 201 asks the caller to go online with no field55, because the qPBOC branch of
     * notifyOnlilneProcess builds its own TLV. 202 and 204 report a qPBOC result, and 9 reports
     * the simple-flow card data. Every other code, including 203 and 205 to 207, goes to
     * notifyResultError.
     */
    @Override
    public void onPBOCTransactionFinish(int result, String message) {
        outputText(TextColor.BLUE,"------------------onPBOCTransactionFinish------------------");
        outputText("result = "+result+", message = "+message);
        switch (result){
            case 201:
                notifyOnlilneProcess(result,null);
                break;
            case 202:
            case 204:
                notifyQPBOCResult(result,message);
                break;
            case 9:
                notifySimpleProcessResult(result);
                break;
            case 203:
            case 205:
            case 206:
            case 207:
                notifyResultError(result,message);
                break;
            default:
                notifyResultError(result,message);
                break;
        }
    }

    @Override
    public void showDialog(String title, String message, String[] buttons, int dialogType, int time, PBOCTransaction.DialogInterface dialogHandler) {
        // Only logs; the dialog request is not forwarded to pbocHandler.
        outputText(TextColor.BLUE,"------------------showDialog------------------");
    }

    /**
     * Collects card data after the simple flow. SERVICE_CODE is derived from TRACK2 and CARD_SN is
     * formatted by TrackUtil; the Bundle keeps the unmasked values.
     */
    private void notifySimpleProcessResult(int result) {
        outputText(TextColor.GREEN,"------------------onTransactionResult------------------");
        outputText(TextColor.GREEN,"PAN = "+mask(pboc.getTransData("PAN")));
        outputText(TextColor.GREEN,"TRACK2 = "+mask(pboc.getTransData("TRACK2")));
        outputText(TextColor.GREEN,"CARD_SN = "+TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
        outputText(TextColor.GREEN,"EXPIRED_DATE = "+mask(pboc.getTransData("EXPIRED_DATE")));
        outputText(TextColor.GREEN,"EC_BALANCE = "+pboc.getTransData("BALANCE"));
        outputText(TextColor.GREEN,"CARD_ORG = "+ pboc.getCardOrg());
        Bundle bundle=new Bundle();
        String track2= pboc.getTransData("TRACK2");
        bundle.putString("PAN",pboc.getTransData("PAN"));
        bundle.putString("TRACK2",track2);
        bundle.putString("CARD_SN",TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
        bundle.putString("SERVICE_CODE",TrackUtil.getServiceCode(track2));
        bundle.putString("EXPIRED_DATE", pboc.getTransData("EXPIRED_DATE"));
        bundle.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
        bundle.putString("CARD_ORG",pboc.getCardOrg());
        pbocHandler.onTransactionResult(result,bundle);
    }

    /**
     * Reports failures with only the transaction's message under PBOC_ERROR and the current EC
     * balance.
     */
    private void notifyResultError(int result, String msg) {//错误信息
        outputText(TextColor.RED,"------------------onTransactionResult------------------");
        outputText(TextColor.RED,"result = "+result);
        outputText(TextColor.RED,"error = "+msg);
        outputText(TextColor.RED,"EC_BALANCE = "+pboc.getTransData("BALANCE"));
        Bundle bundle=new Bundle();
        bundle.putString("PBOC_ERROR",msg);
        bundle.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
        pbocHandler.onTransactionResult(result,bundle);
    }

    /**
     * Unlike notifyResultError, this also returns full card data, date, time, card organisation
     * and the result TLV alongside the message.
     */
    private void notifyQPBOCResult(int result, String msg) {
        outputText(TextColor.RED,"------------------onTransactionResult------------------");
        outputText(TextColor.RED,"result = "+result);
        outputText(TextColor.RED,"error = "+msg);
        outputText(TextColor.RED,"PAN = "+mask(pboc.getTransData("PAN")));
        outputText(TextColor.RED,"TRACK2 = "+mask(pboc.getTransData("TRACK2")));
        outputText(TextColor.RED,"CARD_SN = "+TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
        outputText(TextColor.RED,"EXPIRED_DATE = "+mask(pboc.getTransData("EXPIRED_DATE")));
        outputText(TextColor.RED,"DATE = "+pboc.getTransData("DATE"));
        outputText(TextColor.RED,"TIME = "+pboc.getTransData("TIME"));
        outputText(TextColor.RED,"EC_BALANCE = "+pboc.getTransData("BALANCE"));
        outputText(TextColor.RED,"CARD_ORG = "+pboc.getCardOrg());
        outputText(TextColor.RED,"RESULT_TLV = "+pboc.getResultTLV());
        Bundle bundle=new Bundle();
        bundle.putString("PBOC_ERROR",msg);
        bundle.putString("PAN",pboc.getTransData("PAN"));
        bundle.putString("TRACK2",pboc.getTransData("TRACK2"));
        bundle.putString("CARD_SN",TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
        bundle.putString("EXPIRED_DATE",pboc.getTransData("EXPIRED_DATE"));
        bundle.putString("DATE",pboc.getTransData("DATE"));
        bundle.putString("TIME",pboc.getTransData("TIME"));
        bundle.putString("EC_BALANCE", pboc.getTransData("BALANCE"));
        bundle.putString("CARD_ORG",pboc.getCardOrg());
        bundle.putString("RESULT_TLV",pboc.getResultTLV());
        pbocHandler.onTransactionResult(result,bundle);
    }

    /**
     * CARD_ORG is always included. A TC result adds the primary and secondary EC currencies and
     * balances, renaming the secondary ones to SEC_EC_*, plus the result TLV. An AAC result adds
     * only the result TLV.
     */
    private void notifyAAResult(int result) {
        outputText(TextColor.RED,"------------------onTransactionResult------------------");
        Bundle retBundle=new Bundle();
        retBundle.putString("CARD_ORG",pboc.getCardOrg());
        outputText(TextColor.GREEN,"CARD_ORG = "+pboc.getCardOrg());
        if(result==0){
            outputText(TextColor.GREEN,"result = AARESULT_TC");
            outputText(TextColor.GREEN,"EC_CURRENCY = "+pboc.getTransData("CURRENCY"));
            outputText(TextColor.GREEN,"EC_BALANCE = "+pboc.getTransData("BALANCE"));
            outputText(TextColor.GREEN,"SEC_BALANCE = "+pboc.getTransData("SEC_BALANCE"));
            outputText(TextColor.GREEN,"SEC_CURRENCY = "+pboc.getTransData("SEC_CURRENCY"));
            outputText(TextColor.GREEN,"RESULT_TLV = "+pboc.getResultTLV());
            retBundle.putString("EC_CURRENCY",pboc.getTransData("CURRENCY"));
            retBundle.putString("EC_BALANCE",pboc.getTransData("BALANCE"));
            retBundle.putString("SEC_EC_CURRENCY",pboc.getTransData("SEC_CURRENCY"));
            retBundle.putString("SEC_EC_BALANCE",pboc.getTransData("SEC_BALANCE"));
            retBundle.putString("RESULT_TLV",pboc.getResultTLV());
        }else if(result==1){
            outputText(TextColor.RED,"result = AARESULT_AAC");
            outputText(TextColor.RED,"RESULT_TLV = "+pboc.getResultTLV());
            retBundle.putString("RESULT_TLV",pboc.getResultTLV());
        }
        pbocHandler.onTransactionResult(result,retBundle);
    }

    /**
     * Builds the online-request Bundle in two shapes keyed by result: 201 for the qPBOC path,
     * which assembles its own ARQC TLV, and 2 for the standard path, which forwards field55 from
     * action analysis. AARESULT and CARD_ORG are always set.
     */
    private void notifyOnlilneProcess(int result, String field55) {
        outputText(TextColor.GREEN,"------------------onRequestOnlineProcess------------------");
        outputText(TextColor.GREEN,"result = "+result);
        outputText(TextColor.GREEN,"field55 = "+mask(field55));
        Bundle bundle=new Bundle();
        bundle.putInt("AARESULT",result);
        bundle.putString("CARD_ORG",pboc.getCardOrg());
        outputText(TextColor.GREEN,"CARD_ORG = "+pboc.getCardOrg());
        if(result==201){

            bundle.putString("PAN",pboc.getTransData("PAN"));
            bundle.putString("TRACK2",pboc.getTransData("TRACK2"));
            bundle.putString("CARD_SN",TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
            bundle.putString("EXPIRED_DATE",pboc.getTransData("EXPIRED_DATE"));
            bundle.putString("DATE",pboc.getTransData("DATE"));
            bundle.putString("TIME",pboc.getTransData("TIME"));
            bundle.putString("EC_BALANCE",pboc.getTransData("BALANCE"));
            bundle.putString("REVERSAL_TLV",pboc.getReversalTLV());
            // Stored ARQC_DATA is preferred, and getARQCTLV is the fallback when the transaction
            // holds none.
            String arqcTlv=pboc.getTransData("ARQC_DATA");
            if(arqcTlv==null){
                arqcTlv=pboc.getARQCTLV();
            }
            // Appends extra TLVs to the ARQC data by string concatenation. Tag AC repeats the
            // value of 9F26 found in that data, 9B is two zero bytes, 9F34 is three zero bytes,
            // and 50 and FF21 come from the hex strings stored as APP_LABEL and APN.
            arqcTlv=arqcTlv+TLVData.fromData("AC",TLVDataList.fromBinary(arqcTlv).getTLV("9F26").getBytesValue())
                    +TLVData.fromData("9B",new byte[2])
                    +TLVData.fromData("9F34",new byte[3])
                    +TLVData.fromData("50",BytesUtil.hexString2Bytes(pboc.getTransData("APP_LABEL")))
                    +TLVData.fromData("FF21",BytesUtil.hexString2Bytes(pboc.getTransData("APN")));
            bundle.putString("ARQC_TLV",arqcTlv);
            outputText(TextColor.GREEN,"RESULT = QPBOC_ARQC");
            outputText(TextColor.GREEN,"PAN = "+mask(pboc.getTransData("PAN")));
            outputText(TextColor.GREEN,"TRACK2 = "+mask(pboc.getTransData("TRACK2")));
            outputText(TextColor.GREEN,"CARD_SN = "+TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
            outputText(TextColor.GREEN,"EXPIRED_DATE = "+mask(pboc.getTransData("EXPIRED_DATE")));
            outputText(TextColor.GREEN,"DATE = "+pboc.getTransData("DATE"));
            outputText(TextColor.GREEN,"TIME = "+pboc.getTransData("TIME"));
            outputText(TextColor.GREEN,"EC_BALANCE = "+pboc.getTransData("BALANCE"));
            outputText(TextColor.GREEN,"ARQC_TLV = "+mask(arqcTlv));
            outputText(TextColor.GREEN,"REVERSAL_TLV = "+pboc.getReversalTLV());
        }else if(result==2){
            outputText(TextColor.GREEN,"RESULT = AARESULT_ARQC");
            outputText(TextColor.GREEN,"PAN = "+mask(pboc.getTransData("PAN")));
            outputText(TextColor.GREEN,"CARD_SN = "+TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
            outputText(TextColor.GREEN,"ARQC_DATA = "+mask(field55));
            outputText(TextColor.GREEN,"REVERSAL_DATA = "+pboc.getReversalTLV());
            bundle.putString("PAN",pboc.getTransData("PAN"));
            bundle.putString("CARD_SN",TrackUtil.getCardSN(pboc.getTransData("CARD_SN")));
            // On the standard path the field55 from action analysis is sent as ARQC_TLV unchanged.
            bundle.putString("ARQC_TLV",field55);
            bundle.putString("REVERSAL_TLV",pboc.getReversalTLV());
        }
        this.pbocHandler.onRequestOnlineProcess(bundle);
    }

    /**
     * Picks one display name per candidate, at the same index. The APN is decoded as GBK when it
     * is non-empty, its first byte is non-zero and the issuer code-table flag is 0x01. Otherwise a
     * non-empty label whose first byte is non-zero is decoded as GBK. Otherwise the AID is shown
     * as hex.
     */
    private static String[] getAppNameList(List<CandidateAppInfo> appList) {
        String[] appNameList=new String[appList.size()];
        for(int i=0;i<appList.size();i++){
            CandidateAppInfo appInfo=appList.get(i);
            try{
                if(appInfo.getAPN().length>0&&appInfo.getAPN()[0]!=0x00&&appInfo.getIssCTIndexFlag()==0x01){//显示APN
                    appNameList[i]=new String(appInfo.getAPN(),"GBK");
                }else if(appInfo.getAppLabel().length>0&&appInfo.getAppLabel()[0]!=0x00){//显示app_lable
                    appNameList[i]=new String(appInfo.getAppLabel(),"GBK");
                }else{//都没有,显示aid
                    appNameList[i]=BytesUtil.bytes2HexString(appInfo.getAID());
                }
            }catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return appNameList;
    }
}
