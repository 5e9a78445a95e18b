/*
 * Runs one card transaction on a terminal from start to finish, as a chain of asynchronous steps,
 * each of which starts the next from its success callback. trade, refundTrade and getBalance
 * record the kind of request in the static tradeType, read the device serial, and check it against
 * BaseData.terminalIDs. The chain then activates the device, loads keys into the pinpad, reads the
 * card, builds the track, PIN and MAC blocks, and sends the request. Each step stores its output
 * in an instance field, and later steps read those fields. Most steps that end the flow report to
 * the A8CallBack and then log out of DeviceService.
 */
package com.telnora.lib.trade.offline;

import android.content.Context;
import android.text.TextUtils;

import com.landicorp.android.eptapi.DeviceService;
import com.landicorp.android.eptapi.pinpad.Pinpad;
import com.landicorp.android.eptapi.utils.SystemInfomation;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.bean.CardInfo;
import com.telnora.lib.trade.bean.MainKeyInfo;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import com.telnora.lib.trade.bean.WorkKeyInfo;
import com.telnora.lib.trade.offline.listener.A8CallBack;
import com.telnora.lib.trade.offline.listener.A8NetRequestListener;
import com.telnora.lib.trade.offline.listener.A8managerImpl;
import com.telnora.lib.trade.offline.listener.CalcuteBlockListener;
import com.telnora.lib.trade.offline.listener.LoadKeyListener;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.listener.SwipeCardListener;
import com.telnora.lib.trade.offline.task.A8GetTmKeyTask;
import com.telnora.lib.trade.offline.task.A8GetWorkKeyTask;
import com.telnora.lib.trade.offline.task.NetActiveTask;
import com.telnora.lib.trade.offline.task.NetGetBalanceTask;
import com.telnora.lib.trade.offline.task.NetRefundTask;
import com.telnora.lib.trade.offline.task.NetTradeTask;
import com.telnora.lib.trade.utils.MediaUtil;
import com.telnora.lib.trade.utils.PBOCUtils;
import com.telnora.lib.trade.utils.PinpadUtils;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;

import java.util.ArrayList;

/**
 * Keeps one transaction's data in mutable fields, so one instance should run only one flow at a
 * time.
 */
public class QFA8Manager implements A8managerImpl {
    /**
     * Static, so it is shared by every instance; the value set by the most recent entry call
     * decides the branches taken in getMacBlock and signature.
     */
    private static int tradeType = 0;//0交易，1查余额，2撤销
    private Context context;
    private String terminalId;   //设备号
    private String psamId;       //设备号后8位psamid
    private String trackBlock;   //2 3磁道加密块
    private String macBlock;    // 计算mac的返回值
    private String pan;        //卡号
    private String pinBlock;      //读取密码
    private String iccData;        //iccdata
    private String cardSeqNum;    //获取卡序列号
    private String clientSn;      //流水号
    private String txTime;       // 交易时间
    private String signature;      //电子签名
    /**
     * Filled in readCard with track 2 and then track 3, skipping empty tracks, so it holds zero to
     * two entries.
     */
    private ArrayList<String> trackList;   //磁道数组
    private A8CallBack callBack;
    private PBOCUtils pbocUtils; //读卡封装工具类
    private String track2;
    private String track3;
    private PinpadUtils pinpadUtils;
    private String txAmount;

    /**
     * Device login happens here and not in the entry calls, while most ending paths log out; a
     * flow started after such a logout gets no new login from this class.
     */
    public QFA8Manager(Context context, A8CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        pbocUtils = PBOCUtils.getInstance(); //获取单例实例
        pinpadUtils = PinpadUtils.getInstence();
        bindDeviceService(context);
    }

    /**
     * Sale entry: the amount is stored for executeTrade and for the reversal result objects.
     */
    @Override
    public void trade(String txAmount) {
        T.d("AposManager", "trade");
        tradeType = 0;
        this.txAmount = txAmount;
        getTmlid();
        // getTmlid leaves psamId empty and has already reported error 10016 when the serial can't
        // be used, so nothing more runs in that case.
        if (!TextUtils.isEmpty(psamId)) {
            judgeDevice();
        }
    }

    /**
     * Refund entry: no amount is taken, and executeRefund sets no amount on the trade info.
     */
    @Override
    public void refundTrade() {
        T.d("AposManager", "refundTrade");
        tradeType = 2;
        getTmlid();
        if (!TextUtils.isEmpty(psamId)) {
            judgeDevice();
        }
    }

    /**
     * Balance entry: goes through the same key and card steps, but getMacBlock sends it to
     * queryBalance and skips the signature step.
     */
    @Override
    public void getBalance() {
        T.d("AposManager", "getBalance");
        tradeType = 1;
        getTmlid();
        if (!TextUtils.isEmpty(psamId)) {
            judgeDevice();
        }

    }

    public void judgeDevice() {
        // A null or empty BaseData.terminalIDs means no binding list, so any device is let through
        // to activation.
        if (BaseData.terminalIDs != null && BaseData.terminalIDs.size() > 0) {
            if (BaseData.terminalIDs.contains(terminalId)) {
                active();
            } else {
                // A serial missing from a non-empty list ends the flow with code 10014 before any
                // network call.
                callBack.onFailure("10014", "账户与设备不匹配", null);
                unbindDeviceService();
            }
        } else {
            active();
        }
    }

    /**
     * 绑定服务
     *
     * @param context
     */
    public void bindDeviceService(final Context context) {
        T.d("AposManager", "bindDeviceService");
        // Any exception from the login is only printed, so a failed login surfaces later, when the
        // device APIs are used.
        try {
            DeviceService.login(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解绑服务
     */
    public void unbindDeviceService() {
        T.d("AposManager", "unbindDeviceService");
        DeviceService.logout();
    }

    /**
     * 获取tmlid和psamid
     */
    @Override
    public String getTmlid() {
        // On success, terminalId holds the full serial and psamId its last eight characters; for
        // example, the serial AB1234567890 gives the psamId 34567890.
        try {
            terminalId = SystemInfomation.getDeviceInfo().getSpecialSerialNo();
            // The length must be more than 8, so a serial of exactly eight characters also fails.
            if (!TextUtils.isEmpty(terminalId) && terminalId.length() > 8) {
                psamId = terminalId.substring(terminalId.length() - 8, terminalId.length());
                T.d("AposManager", "tmlid :  " + terminalId);
                T.d("AposManager", "pasmid :  " + psamId);
            } else {
                // Clearing psamId is what stops the entry methods from going on.
                psamId = "";
                callBack.onFailure("10016", "设备SN:- " + terminalId + " -解析异常", null);
            }
        } catch (Exception e) {
            // If getSpecialSerialNo throws, terminalId keeps its earlier value, and that value
            // appears in the error message.
            psamId = "";
            callBack.onFailure("10016", "设备SN:" + terminalId + " 解析异常", null);
        }
        // The serial is returned even when parsing failed, so callers must test psamId, not this
        // value, to see success.
        return terminalId;
    }

    /**
     * 激活请求
     */
    @Override
    public void active() {
        T.d("AposManager", "active  ");
        // The UI is told setup has begun before the activation request is sent.
        callBack.startSettingPos();
        new NetActiveTask(context, terminalId, psamId).execute(new NetRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                handleActiveInfo((QFActiveInfo) result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                T.e("AposManager", "active: failure: " + errorMsg);
                callBack.onFailure(errorCode, errorMsg, null);
                unbindDeviceService();
            }

            public void handleActiveInfo(QFActiveInfo aci) {
                T.d("AposManager", "active : success ");
                // need_update equal to 1 sends the flow through a master key download first; any
                // other value goes straight to the work keys. equals is called on the field, so a
                // null value throws here.
                if (aci.getNeed_update().equals("1")) {
                    requestTmKey();
                } else {
                    requestWorkKey();
                }
            }
        });


    }

    /**
     * 请求tmkey接口
     */
    private void requestTmKey() {
        T.d("AposManager", "getTmkey  ");
        // The master key and its version come from the server, keyed by terminalId and psamId.
        new A8GetTmKeyTask(context, terminalId, psamId).execute(new A8NetRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleMainKey((MainKeyInfo) result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                T.e("AposManager", "getTmkey: failure: " + errorMsg);
                callBack.onFailure(errorCode, errorMsg, null);
                unbindDeviceService();
            }

            public void handleMainKey(MainKeyInfo mki) {
                T.d("AposManager", "getTmkey : success ");
                String tmkeyStr = mki.getTmk();
                final String keyVersion = mki.getKey_version();
                // Only the key and version leave this callback; the version is stored only after
                // the pinpad load succeeds.
                setTmkey(tmkeyStr, keyVersion);
            }
        });

    }

    /**
     * 调用tmkey下载方法
     *
     * @param tmkeyStr   tmkey
     * @param keyVersion keyVersion
     */
    @Override
    public void setTmkey(String tmkeyStr, final String keyVersion) {
        T.d("AposManager", "setTmkey");
        // The key version is saved under terminalId only after a successful load, so a failed load
        // leaves the stored version unchanged.
        pinpadUtils.loadMainkey(tmkeyStr, new LoadKeyListener() {
            @Override
            public void onSuccess() {
                T.d("AposManager", "setTmkey : success ");
                CyrabexManager.dataEngine.setUpdateKeyVersion(terminalId, keyVersion);
                // After a new master key, the work keys are fetched again, so that they match it.
                requestWorkKey();
            }

            @Override
            public void onFailure(String msg) {
                T.e("AposManager", "setTmkey : failure ");
                callBack.onFailure(null, msg, null);
                unbindDeviceService();
            }
        });
    }

    /**
     * 请求workkey接口
     */
    private void requestWorkKey() {
        T.d("AposManager", "getWorkKey");
        // BaseData.appid is sent with the device ids to get the MAC, PIN and data keys.
        new A8GetWorkKeyTask(context, terminalId, psamId, BaseData.appid).execute(new A8NetRequestListener() {
            @Override
            public void onSuccess(Object result) {
                handleWorkKey((WorkKeyInfo) result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                T.e("AposManager", "getWorkKey: failure: " + errorMsg);
                callBack.onFailure(errorCode, errorMsg, null);
                unbindDeviceService();
            }

            public void handleWorkKey(WorkKeyInfo wki) {
                T.d("AposManager", "getWorkKey : Success ");
                String mackey = wki.getMackey();
                String pinkey = wki.getPinkey();
                String deskey = wki.getDeskey();
                // The whole WorkKeyInfo is passed on as well, though setWorkKey only hands the
                // three keys to the pinpad.
                setWorkKey(mackey, pinkey, deskey, wki);
            }
        });
    }

    /**
     * 调用workkey下载方法
     *
     * @param mackey mackey
     * @param pinkey pinkey
     * @param deskey deskey
     * @param wki    WorkKeyInfo
     */
    @Override
    public void setWorkKey(String mackey, String pinkey, String deskey, WorkKeyInfo wki) {
        // The card prompt appears only after all three work keys are in the pinpad, because the
        // track, PIN and MAC blocks below are computed with them.
        pinpadUtils.loadWorkkey(mackey, pinkey, deskey, new LoadKeyListener() {
            @Override
            public void onSuccess() {
                T.i("AposManager", "setWorkKey : Success ");
                readCard();
            }

            @Override
            public void onFailure(String msg) {
                T.e("AposManager", "setWorkKey : Failure " + msg);
                callBack.onFailure(null, msg, null);
                unbindDeviceService();
            }
        });

    }

    /**
     * 调用读卡方法，同时获取卡数据
     */
    private void readCard() {
        T.d("AposManager", "getSwipeCardInfo ");
        // The UI is told to ask for a card before listening starts; each retry below calls this
        // again.
        callBack.waitUserSwipeCard();
        pbocUtils.swipeCard(new SwipeCardListener() {
            @Override
            public void getMagCardInfo(CardInfo cardInfo) {
                // A null result restarts the read, so the flow waits for another card instead of
                // failing.
                if (cardInfo == null) {
                    readCard();
                } else {
                    // CARD_TYPE is a static value: 2 after a magnetic stripe read, 1 after a chip
                    // read.
                    Constant.CARD_TYPE = 2;
                    // The card fields come from pbocUtils.getCardInfo(); the callback argument is
                    // only tested for null.
                    CardInfo card = pbocUtils.getCardInfo();
                    pan = card.getPan();
                    track2 = card.getTrack2();
                    track3 = card.getTrack3();
                    cardSeqNum = card.getCardSN();
                    // An empty card sequence number is replaced by 001, so the request always
                    // carries a value.
                    if (TextUtils.isEmpty(cardSeqNum)) {
                        cardSeqNum = "001";
                    }

                    trackList = new ArrayList<>();
                    if (!TextUtils.isEmpty(track2)) {
                        trackList.add(track2);
                    }
                    if (!TextUtils.isEmpty(track3)) {
                        trackList.add(track3);
                    }
                    // Hands off to track encryption; the PIN step runs only after that succeeds.
                    getTrackBlock(trackList);
                }

            }

            @Override
            public void geICCardInfo(CardInfo cardInfo) {
                // Here CARD_TYPE is set before the null check, so it reads 1 even when the read is
                // retried.
                Constant.CARD_TYPE = 1;
                if (cardInfo == null) {
                    readCard();
                } else {
                    CardInfo card = pbocUtils.getCardInfo();
                    pan = card.getPan();
                    track2 = card.getTrack2();
                    track3 = card.getTrack3();
                    cardSeqNum = card.getCardSN();
                    if (TextUtils.isEmpty(cardSeqNum)) {
                        cardSeqNum = "001";
                    }
                    // iccData is set only in this chip branch and is later copied to the trade
                    // info.
                    iccData = card.getIccdata();
                    trackList = new ArrayList<>();
                    if (!TextUtils.isEmpty(track2)) {
                        trackList.add(track2);
                    }
                    if (!TextUtils.isEmpty(track3)) {
                        trackList.add(track3);
                    }
                    getTrackBlock(trackList);
                }
            }

            // A timeout is the only swipe result that ends the flow, with code 10007.
            @Override
            public void onTimeout(String msg) {
                T.e("AposManager", "getSwipeCardInfo:  Timeout ");
                callBack.onFailure("10007", msg, null);
                unbindDeviceService();
            }

            @Override
            public void onError(int errorCode, String msg) {
                T.e("AposManager", "getSwipeCardInfo:  onError (" + errorCode + ")" + msg);
                // Any read error is only logged, and then the read starts again with no limit on
                // retries.
                readCard();
            }
        });

    }

    /**
     * 获取2 3磁道加密块
     *
     * @param trackList
     */
    @Override
    public void getTrackBlock(ArrayList<String> trackList) {
        // The encrypted track block is stored in trackBlock, and getMacBlock later uses it as MAC
        // input.
        pinpadUtils.getTrackBlock(trackList, new CalcuteBlockListener() {

            @Override
            public void onSuccess(String blockString) {
                T.i("AposManager", "getTrackBlock : Success");
                trackBlock = blockString;
                getPinBlock();
            }

            @Override
            public void onFailure(String msg) {
                T.e("AposManager", "getTrackBlock : Failure " + msg);
                // This path logs out before reporting the failure, the reverse of the order used
                // elsewhere.
                unbindDeviceService();
                callBack.onFailure(null, msg, null);
            }
        });
    }

    @Override
    public void getPinBlock() {
        // The prompt sound plays and the UI hears that the card was read, both before the pinpad
        // starts taking input.
        MediaUtil.getInstance(context).startPlay("pwd_notice.mp3");
        callBack.getCardInfoSucc(true);
        // The pan goes with the PIN input, and the byte array holds the values 0 and 6, which are
        // also tested in onInput.
        pinpadUtils.inputOnlinePin(pan, new byte[]{0, 6}, new Pinpad.OnPinInputListener() {
            @Override
            public void onInput(int i, int i1) {
                // The prompt replays only when the second argument is 13 and the first argument is
                // neither 0 nor 6; the first argument is logged as the entered length.
                if (i1 == 13 && i != 0 && i != 6) {
                    MediaUtil.getInstance(context).startPlay("pwd_notice.mp3");
                }
                T.d("AposManager", "getPinBlock : password length = " + i);
            }

            @Override
            public void onConfirm(byte[] bytes, boolean b) {
                // When the flag is false, the returned bytes become the PIN block string.
                if (!b) {
                    pinBlock = new String(bytes);
                } else {
                    // When the flag is true, a fixed string of 24 F characters is used in place of
                    // the entered PIN block.
                    pinBlock = "FFFFFFFFFFFFFFFFFFFFFFFF";
                }
                T.d("AposManager", "getPinBlock : success ");
                getMacBlock(trackBlock, pinBlock);
            }

            @Override
            public void onCancel() {
                T.e("AposManager", "getPinBlock : cancel");
                // A cancel on the pinpad ends the flow with code 5006 and does not retry.
                callBack.onFailure("5006", "用户取消", null);
                unbindDeviceService();
            }

            @Override
            public void onError(int i) {
                T.e("AposManager", "getPinBlock : failure（" + i + ")");
                callBack.onFailure(null, "获取pinblock错误", null);
                unbindDeviceService();
            }
        });
    }

    @Override
    public void getMacBlock(String trackBlock, String pinBlock) {
        // The time and client serial are made here, before the MAC, so the same values go into the
        // request and into the reversal results later.
        txTime = QFUtils.getTime();
        clientSn = QFUtils.getClientNum(QFUtils.getClientSN());
        T.d("AposManager", "getMacBlock ：" + " clisn --->" + clientSn);
        // The MAC covers the track block and the PIN block together.
        pinpadUtils.calcMac(trackBlock, pinBlock, new CalcuteBlockListener() {
            @Override
            public void onSuccess(String blockString) {
                macBlock = blockString;
                T.d("AposManager", "getMacBlock ：" + "success");
                // Sale (0) and refund (2) wait for a signature first; balance (1) goes straight to
                // the query.
                switch (tradeType) {
                    case 0:
                    case 2:
                        signature();
                        break;
                    case 1:
                        callBack.onDoing("查询中，请稍后...");
                        queryBalance();
                        break;
                    // An unknown tradeType ends here with no callback and no logout.
                    default:
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                T.e("AposManager", "getMacBlock ：" + "onFailure ----->" + msg);
                callBack.onFailure(null, "计算mac错误：" + msg, null);
                unbindDeviceService();
            }
        });

    }


    @Override
    public void signature() {
        // The flow stops until the UI hands back signature data through this callback.
        callBack.waitingUserSignature(new OffineSignatureCallBack() {
            @Override
            public void setSignature(String signatureData) {
                T.e("AposManager", "signature ：" + "setSignature ----->" + signatureData);
                QFA8Manager.this.signature = signatureData;
                // A balance request never reaches this step, so only a sale or a refund continues
                // from here.
                switch (tradeType) {
                    case 0:
                        callBack.onDoing("交易中，请稍后...");
                        executeTrade();
                        break;
                    case 2:
                        callBack.onDoing("撤销中，请稍后...");
                        executeRefund();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 查询余额
     */
    private void queryBalance() {
        T.d("AposManager", "startGetBalance");
        // A balance query sends the amount 0, and the rest of the request is filled from the
        // fields that earlier steps set.
        CyrabexManager.tradeInfo.setTxamt("0");
        CyrabexManager.tradeInfo.setTrackData(trackBlock);
        // psamId is passed as bytes to QFUtils.bcd2String, and the result, not the raw psamId, is
        // sent as the PSAM id.
        final String psam = QFUtils.bcd2String(psamId.getBytes());
        CyrabexManager.tradeInfo.setPsamID(psam);
        CyrabexManager.tradeInfo.setTerminalID(terminalId);
        CyrabexManager.tradeInfo.setMacString(macBlock);
        CyrabexManager.tradeInfo.setClisn(clientSn);
        CyrabexManager.tradeInfo.setTxdtm(txTime);
        CyrabexManager.tradeInfo.setPinBlock(pinBlock);
        CyrabexManager.tradeInfo.setCardseqnum(cardSeqNum);
        CyrabexManager.tradeInfo.setIccdata(iccData);
        CyrabexManager.tradeInfo.setIcccondcode("0");
        // A balance flow captures no signature, so this holds the signature from an earlier flow,
        // or null if there was none.
        CyrabexManager.tradeInfo.setSignature(signature);
        // iccData is also kept in a static field on CyrabexManager, besides the trade info.
        CyrabexManager.iccdata = iccData;
        // NetGetBalanceTask gets only the context and the callback; the request data is put on the
        // static CyrabexManager.tradeInfo beforehand.
        NetGetBalanceTask netGetBalanceTask = new NetGetBalanceTask(context, new NetRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                handleBalanceInfo((QFBalanceInfo) result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                T.e("AposManager", "startGetBalance onFailure------->" + errorMsg + "(" + errorCode + ")");
                callBack.onFailure(errorCode, errorMsg, null);
                unbindDeviceService();
            }

            public void handleBalanceInfo(QFBalanceInfo qbi) {
                T.d("AposManager", "startGetBalance onSuccess");
                // The server reply is copied field by field into a ResultInfo for the caller, and
                // the device is then logged out.
                ResultInfo ri = new ResultInfo();
                ri.setBusicd(qbi.getBusicd());
                ri.setRespcd(qbi.getRespcd());
                ri.setRespMsg(qbi.getResperr());
                ri.setMerchant(qbi.getMchntnm());
                ri.setTxamt(qbi.getTxamt());
                ri.setSyssn(qbi.getSyssn());
                ri.setTxdtm(qbi.getTxdtm());
                ri.setClisn(qbi.getClisn());
                ri.setUserid(qbi.getUserid());
                ri.setTerminalid(qbi.getTerminalid());
                callBack.onResponse(ri);
                unbindDeviceService();
            }
        });
        // execute runs after every tradeInfo setter, so the task sees the complete request.
        netGetBalanceTask.execute();
    }

    /**
     * 交易
     */
    private void executeTrade() {
        T.d("AposManager", "startTradeTask : startTradeTask");
        // Uses the amount stored by trade(); the other fields are set the same way as in
        // queryBalance.
        CyrabexManager.tradeInfo.setTxamt(txAmount);
        CyrabexManager.tradeInfo.setTrackData(trackBlock);
        final String psam = QFUtils.bcd2String(psamId.getBytes());
        CyrabexManager.tradeInfo.setPsamID(psam);
        CyrabexManager.tradeInfo.setTerminalID(terminalId);
        CyrabexManager.tradeInfo.setMacString(macBlock);
        CyrabexManager.tradeInfo.setClisn(clientSn);
        CyrabexManager.tradeInfo.setTxdtm(txTime);
        CyrabexManager.tradeInfo.setPinBlock(pinBlock);
        CyrabexManager.tradeInfo.setCardseqnum(cardSeqNum);
        CyrabexManager.tradeInfo.setIccdata(iccData);
        CyrabexManager.tradeInfo.setIcccondcode("0");
        CyrabexManager.tradeInfo.setSignature(signature);
        CyrabexManager.iccdata = iccData;
        // NetTradeCallback can report a normal response, a reversal that succeeded, or a reversal
        // that failed.
        NetTradeTask netTradeTask = new NetTradeTask(context, new NetTradeCallback() {
            @Override
            public void onResponse(QFQposTradeResultInfo qfqrinfo) {
                T.d("AposManager", "startTradeTask : onResponse");
                ResultInfo ri = new ResultInfo();
                ri.setBusicd(qfqrinfo.getBusicd());
                ri.setRespcd(qfqrinfo.getRespcd());
                ri.setRespMsg(qfqrinfo.getResperr());
                ri.setMerchant(qfqrinfo.getMchntnm());
                ri.setTxamt(qfqrinfo.getTxamt());
                ri.setSyssn(qfqrinfo.getSyssn());
                ri.setTxdtm(qfqrinfo.getTxdtm());
                ri.setClisn(qfqrinfo.getClisn());
                ri.setUserid(qfqrinfo.getUserid());
                ri.setTerminalid(qfqrinfo.getTerminalid());
                callBack.onResponse(ri);
                unbindDeviceService();
            }

            @Override
            public void reversalSuccess(QFBlueReversalInfo qfBlueReversalInfo) {
                // A reversal that succeeded still counts as a failure to the caller, with code
                // 20000 and the reversal's error message.
                T.e("AposManager", "startTradeTask : reversalSuccess");
                String errMsg = qfBlueReversalInfo.getResperr();
                ResultInfo ri = new ResultInfo();
                // The local client serial, time and amount are returned, so the caller can match
                // this failure to the request that was sent.
                ri.setClisn(clientSn);
                ri.setTxdtm(txTime);
                ri.setTxamt(txAmount);
                callBack.onFailure("20000", errMsg, ri);
                unbindDeviceService();
            }

            @Override
            public void reversalFailure(String errorCode, String errorMsg) {
                T.e("AposManager", "startTradeTask : reversalFailure------->" + errorMsg + "(" + errorCode + ")");
                // A failed reversal passes on the server's code and message, with the same local
                // identifiers.
                ResultInfo ri = new ResultInfo();
                ri.setClisn(clientSn);
                ri.setTxdtm(txTime);
                ri.setTxamt(txAmount);
                callBack.onFailure(errorCode, errorMsg, ri);
                unbindDeviceService();
            }
        });
        netTradeTask.execute();
    }

    private void executeRefund() {
        T.d("AposManager", "startRefundTask");
        // Unlike executeTrade, no amount is set here, so tradeInfo keeps whatever amount it
        // already held.
        CyrabexManager.tradeInfo.setTrackData(trackBlock);
        final String psam = QFUtils.bcd2String(psamId.getBytes());
        CyrabexManager.tradeInfo.setPsamID(psam);
        CyrabexManager.tradeInfo.setTerminalID(terminalId);
        CyrabexManager.tradeInfo.setMacString(macBlock);
        CyrabexManager.tradeInfo.setClisn(clientSn);
        CyrabexManager.tradeInfo.setTxdtm(txTime);
        CyrabexManager.tradeInfo.setPinBlock(pinBlock);
        CyrabexManager.tradeInfo.setCardseqnum(cardSeqNum);
        CyrabexManager.tradeInfo.setIccdata(iccData);
        CyrabexManager.tradeInfo.setIcccondcode("0");
        CyrabexManager.tradeInfo.setSignature(signature);
        CyrabexManager.iccdata = iccData;
        // Uses the same callback shape as a sale, so results and reversals are reported in the
        // same way.
        NetRefundTask netRefundTask = new NetRefundTask(context, new NetTradeCallback() {
            @Override
            public void onResponse(QFQposTradeResultInfo qfqrinfo) {
                T.d("AposManager", "startRefundTask :onResponse");
                ResultInfo ri = new ResultInfo();
                ri.setBusicd(qfqrinfo.getBusicd());
                ri.setRespcd(qfqrinfo.getRespcd());
                ri.setRespMsg(qfqrinfo.getResperr());
                ri.setMerchant(qfqrinfo.getMchntnm());
                ri.setTxamt(qfqrinfo.getTxamt());
                ri.setSyssn(qfqrinfo.getSyssn());
                ri.setTxdtm(qfqrinfo.getTxdtm());
                ri.setClisn(qfqrinfo.getClisn());
                ri.setUserid(qfqrinfo.getUserid());
                ri.setTerminalid(qfqrinfo.getTerminalid());
                callBack.onResponse(ri);
                unbindDeviceService();
            }

            // As for a sale, code 20000 marks a reversal that succeeded, but the result holds no
            // amount.
            @Override
            public void reversalSuccess(QFBlueReversalInfo qfBlueReversalInfo) {
                T.d("AposManager", "startRefundTask : reversalSuccess");
                String errMsg = qfBlueReversalInfo.getResperr();
                ResultInfo ri = new ResultInfo();
                ri.setClisn(clientSn);
                ri.setTxdtm(txTime);
                callBack.onFailure("20000", errMsg, ri);
                unbindDeviceService();
            }

            // Passes on the server's code and message, with the local client serial and time.
            @Override
            public void reversalFailure(String errorCode, String errorMsg) {
                T.e("AposManager", "startRefundTask : reversalFailure------->" + errorMsg + "(" + errorCode + ")");
                ResultInfo ri = new ResultInfo();
                ri.setClisn(clientSn);
                ri.setTxdtm(txTime);
                callBack.onFailure(errorCode, errorMsg, ri);
                unbindDeviceService();
            }
        });
        netRefundTask.execute();
    }
}
