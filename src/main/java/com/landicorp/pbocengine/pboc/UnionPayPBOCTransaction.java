/*
 * Runs a PBOC/EMV card transaction on the EMVL2 kernel and reports each stage to a
 * PBOCTransactionHandler. The main flow runs on a private worker thread that has its own Looper.
 * start posts transTemplate there, and each stage (initTransaction, startAppSelection,
 * requireAmount, startApplication, readAppData, offlineDataAuth, processRestrictAndTerminalRisk,
 * cardHolderValidate, actionAnalysis) either calls the next NextOperation or ends the run through
 * notifyError, notifyFinish or notifyAAResult. When the handler must answer (application choice,
 * amount, card confirmation, PIN, certificate), the request is posted to uiHandler and the reply
 * comes back through runOnWorkThread. A second, background qPBOC path gives one prepared QPBOCData
 * to emvLevel2.startQPBOC and finishes in its listener callbacks. Card values gathered on the way
 * go into icTransactionData and fields such as pan, track2 and candidateAppInfo, which
 * onlineDataProcess and getResultTLV later read back.
 */
package com.landicorp.pbocengine.pboc;

import android.os.Handler;
import android.os.Looper;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.emv.EMVL2;
import com.landicorp.android.eptapi.emv.data.AppInitData;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.emv.data.CardTypeInfo;
import com.landicorp.android.eptapi.emv.data.PublicKeyInfo;
import com.landicorp.android.eptapi.emv.data.StartAppData;
import com.landicorp.android.eptapi.emv.data.TransData;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.eptapi.utils.Log;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.StringUtil;
import com.landicorp.pbocengine.parameter.AidParameter;
import com.landicorp.pbocengine.parameter.AidParameterManager;
import com.landicorp.pbocengine.parameter.BaseParameterManager;
import com.landicorp.pbocengine.parameter.CardBinManager;
import com.landicorp.pbocengine.parameter.PublicKeyParameterManager;
import com.landicorp.pbocengine.util.ByteUtil;
import com.landicorp.pbocengine.util.FieldTypeUtil;
import com.landicorp.pbocengine.util.FilePath;
import com.landicorp.pbocengine.util.TLVData;
import com.landicorp.pbocengine.util.TLVDataList;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * PBOC处理类。
 */
public class UnionPayPBOCTransaction implements PBOCTransaction {
    private static final String TAG = "[UnionPayPBOCTransaction]";//!< Class id for log

    /**
     * Kernel singleton. Every card command in this class goes through it, so kernel state set by
     * one stage (AID list, CA key, values given to setData) is still there for the next stage.
     */
    private EMVL2 emvLevel2 = EMVL2.getInstance();

    /**
     * PBOC过程中的数据
     */
    class ICTransactionData extends HashMap<String, String> {
        private static final long serialVersionUID = 1L;
    }

    /**
     * Nothing in this class clears this map, so a value from an earlier run stays until a later
     * run overwrites it; readDoubleBalance depends on this when it tests for a stored currency.
     */
    private ICTransactionData icTransactionData = new ICTransactionData();

    /**
     * Tag lists that getARQCTLV fetches from the kernel: tagOList with mode 2 and tagMList with
     * mode 1. assignTagO and assignTagM replace them as a whole.
     */
    private List<String> tagOList = new ArrayList<>();
    private List<String> tagMList = new ArrayList<>();

    /**
     * Value of one tag taken from the last TLV that getARQCTLV built; getResultTLV appends it when
     * it is set.
     */
    private byte[] arqc;

    /**
     * Every call to handler is posted here, not made from the worker thread, so the handler's
     * callbacks come from uiHandler's thread.
     */
    private PausableHandler uiHandler = new PausableHandler();

    /**
     * Receives every outcome of a run. It must be set before start, because the stages call it
     * without checking for null.
     */
    private PBOCTransactionHandler handler;

    /**
     * Set only by the qPBOC failure callbacks, from the driver the kernel passes to them.
     */
    private RFCpuCardDriver cardDriver;

    /**
     * Rebuilt empty at the start of every startApplication attempt and filled by initApplication.
     */
    private AppInitData appInitData;

    /**
     * Parameter of the chosen application. While it is null, initApplication returns 11 and
     * startApplication reports 12.
     */
    private AidParameter aidParam;

    /**
     * Worker Looper. It is non-null only between the worker preparing it and abort quitting it,
     * and it is read under the worker's lock.
     */
    private Looper looper;

    /**
     * Created once by the first start and never set back to null in this class, so isStartBefore
     * stays true from then on.
     */
    private Thread workThread;

    /**
     * Copied into currentTmCap for each application attempt and on qPBOC finish; QPBOCData
     * receives it unchanged.
     */
    private byte[] defaultTmCap = {};

    private byte[] defaultDDOL = {};

    /**
     * Capability bytes for the current run. startApplication may clear a bit in this copy, and
     * getResultTLV sends the copy.
     */
    private byte[] currentTmCap;

    /**
     * When true, startApplication refuses a category-2 load other than type 6 if it would push the
     * card balance above the card's limit (error 27).
     */
    private boolean checkBalanceLimitEnabled;

    /**
     * Makes every qPBOC application parameter go online. The same happens when EC is not supported
     * (see startQPBOCSaleInBackground).
     */
    private boolean isQPBOCForceOnline = false;

    /**
     * Used only for transaction type 12: readAppData then runs offlineDataAuth before asking the
     * handler to confirm the card data.
     */
    private boolean needDDAForSimpleProcess;

    /**
     * Set by onlineDataProcess when the TVR shows an issuer-script failure. No code in this class
     * sets it back to false.
     */
    private boolean isScriptError;

    /**
     * When true, categories 1 and 2 drop the EC route in startApplication, unless the application
     * is the purely-EC one or the type is 8.
     */
    private boolean isSupportPBOCFirst;

    private boolean isSupportEC;

    /**
     * setTransType clears it and then sets it for EC types. startApplication can set it again when
     * the card supports EC or qPBOC, and setECParam or the category checks can clear it.
     */
    private boolean isECTransaction;

    /**
     * Value passed to start. 1 selects protocol 1 in startAppSelection and the Rf-limit branch in
     * initApplication. 0 selects kernel kind 0 in initTransaction; any other value selects 68.
     */
    private int cardType;

    /**
     * Caller's transaction code. setTransType derives transCategory from it, and most stage logic
     * branches on that category (values 1 to 5 are assigned).
     */
    private int transType;

    private int transCategory = 1;

    private int otherAmount;

    /**
     * Compared directly with limits decoded by convertAmount and with ecBalance, so all of them
     * must use the same unit.
     */
    private int transAmount;

    /**
     * useQPBOC makes the worker flow run qPBOC through the kernel. useInnerQPBOC marks the
     * background startQPBOC path: it is set there, cleared by start, and decides how abort and
     * readQPBOCPin behave.
     */
    private boolean useQPBOC;

    private boolean useInnerQPBOC;

    /**
     * Set by abort when the worker thread exists but has not yet prepared its Looper. The worker
     * checks it under the same lock and then returns without running the template.
     */
    private boolean isAbort;

    /**
     * Last balance read from the card, parsed from its digit text as a decimal number.
     * actionAnalysis compares it with the amount.
     */
    private int ecBalance;

    /**
     * 1-based index of the chosen application in the kernel's candidate list, passed to
     * finalSelect and getProcOption.
     */
    private int appNo;

    private String terminalId;

    private String merchantId;

    private String merchantName;

    private String procCode;

    private String transTime;

    /**
     * Application chosen during selection or returned by qPBOC. Its AID, label and APN are read
     * later, and its APN and label may be filled in place.
     */
    private CandidateAppInfo candidateAppInfo;

    private boolean hasScriptResult;

    /**
     * PAN of the current card, taken from the application record or from track 2. getResultTLV
     * sends it.
     */
    private String pan;

    private boolean isQPBOCCard;

    private boolean isECCard;

    private String expiredDate;

    /**
     * Track 2 as hex text. getPanFromTrack2 and getExpiredDateFromTrack2 both parse this string.
     */
    private String track2;

    /**
     * Bound to the worker's Looper inside start. runOnWorkThread posts through it, so stage code
     * and handler replies run in order on one thread.
     */
    private Handler threadHandler;

    /**
     * Guards startQPBOCSaleInBackground(int). abort sets it to true only when abortQPBOC reports
     * failure, and notifyError clears it.
     */
    private boolean isQPBOCStarted = false;

    /**
     * isPurelyEC compares this with the whole AID of the candidate.
     */
    private static final byte[] PURELY_EC_AID = {(byte) 0xA0, 0x00, 0x00, 0x03, 0x33, 0x01, 0x01, 0x06};

    /**
     * filterEPAppInfo removes candidates whose AID equals this exactly, before any selection.
     */
    private static final byte[] EP_AID = {(byte) 0xD1, 0x56, 0x00, 0x00, 0x01, 0x45, 0x44, 0x2F, 0x45, 0x50,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00};

    /**
     * TLV text of the issuer script results from the last onlineDataProcess that reported scripts;
     * getAppTLVList appends it.
     */
    private String scriptResult;

    /**
     * Value of tag 91 from the last host response. When the TVR flags an ARPC error, getResultTLV
     * sends its first 16 hex characters in place of the AC.
     */
    private String arpcErrTAG91;

    public static final byte[] UNIONPAY_AID_HEAD = {(byte) 0xA0, 0x00, 0x00, 0x03, 0x33};

    /**
     * startQPBOCSaleInBackground(int) posts this on uiHandler, and abort removes it, so a delayed
     * start can be cancelled before it runs.
     */
    private Runnable innerQPBOCRunable = new Runnable() {
        @Override
        public void run() {
            startQPBOCSaleInBackground();
        }
    };

    /**
     * Installs a default tagOList. Empty entries are accepted because assignTagO rejects only
     * null.
     */
    public UnionPayPBOCTransaction() {
        // 默认的联机数据标签
        assignTagO("", "", "", "", "", "95", "", "", "", "", "82", "", "",
                "", "", "", "84", "", "");
    }

    public boolean hasScriptResult() {
        return hasScriptResult;
    }

    public boolean isECTransaction() {
        return isECTransaction;
    }

    public CandidateAppInfo getCandidateAppInfo() {
        return candidateAppInfo;
    }

    public void setTransactionHandler(PBOCTransactionHandler handler) {
        this.handler = handler;
    }

    /**
     * Prefix match on the AID. An AID shorter than the prefix never matches, and a null aid throws
     * NullPointerException at aid.length.
     */
    public boolean isUnionPayAid(byte[] aid) {
        if(UNIONPAY_AID_HEAD.length <= aid.length){
            return Arrays.equals(BytesUtil.subBytes(aid, 0, UNIONPAY_AID_HEAD.length),
                    UNIONPAY_AID_HEAD);
        }
        return false;
    }



    /**
     * Clears the list first, then adds the tags in order. A null element throws
     * IllegalArgumentException after the earlier elements have been added, which leaves the list
     * partly filled.
     */
    public void assignTagO(String... tags) {
        tagOList.clear();
        for (String tag : tags) {
            if (tag == null) {
                throw new IllegalArgumentException();
            }
            tagOList.add(tag);
        }
    }

    /**
     * Same rule as assignTagO, for the list sent with kernel mode 1.
     */
    public void assignTagM(String... tags) {
        tagMList.clear();
        for (String tag : tags) {
            if (tag == null) {
                throw new IllegalArgumentException();
            }
            tagMList.add(tag);
        }
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setTerminalId(String terminalId) {
        this.terminalId = terminalId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public boolean isSupportPBOCFirst() {
        return isSupportPBOCFirst;
    }

    public void setSupportPBOCFirst(boolean isSupportPBOCFirst) {
        this.isSupportPBOCFirst = isSupportPBOCFirst;
    }

    public boolean isNeedDDA() {
        return needDDAForSimpleProcess;
    }

    public void setNeedDDA(boolean needDDAForSimpleProcess) {
        this.needDDAForSimpleProcess = needDDAForSimpleProcess;
    }

    public void setSkipSriptErrorCheck(boolean skip) {
    }

    public boolean isScriptError() {
        return isScriptError;
    }

    public RFCpuCardDriver getCardDriver() {
        return cardDriver;
    }

    public PausableHandler getUIHandler() {
        return uiHandler;
    }

    public void setCheckBalanceLimitEnabled(boolean checkBalanceLimitEnabled) {
        this.checkBalanceLimitEnabled = checkBalanceLimitEnabled;
    }

    /**
     * Reads a tag directly from the card through the kernel. Any nonzero kernel return becomes
     * null, so a caller cannot tell a failure from an absent tag.
     */
    public byte[] getDataFromCard(String tag) {
        BytesBuffer output = new BytesBuffer();
        int ret = emvLevel2.getDataFromCard(tag, output);
        if (ret == 0) {
            return output.getData();
        } else {
            return null;
        }
    }

    public void setQPBOCForceOnline(boolean isQPBOCForceOnline) {
        this.isQPBOCForceOnline = isQPBOCForceOnline;
    }

    public void setTransAmount(int transAmount) {
        this.transAmount = transAmount;
    }

    public int getTransAmount() {
        return transAmount;
    }

    public void setSelectAPPNo(int appNo) {
        this.appNo = appNo;
    }

    /**
     * 获取应用序号
     * @return
     */
    public int getSelectAPPNo() {
        return appNo;
    }

    public void setTransactionTime(String transactionTime) {
        this.transTime = transactionTime;
    }

    public String getTransactionTime() {
        return transTime;
    }

    protected int getTransType() {
        return transType;
    }

    /**
     * Marks the run as EC and turns EC support on. setTransType clears isECTransaction, so call
     * this after setting the type.
     */
    public void setOnlySupportEC() {
        isECTransaction = true;
        setSupportEC(isECTransaction);
    }

    public int getTransCategory() {
        return transCategory;
    }

    public boolean isSupportEC() {
        return isSupportEC;
    }

    public void setSupportEC(boolean isSupportEC) {
        this.isSupportEC = isSupportEC;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(int otherAmount) {
        this.otherAmount = otherAmount;
    }

    /**
     * Reads a collected value, for example getTransData("BALANCE"). Returns null for a key that
     * was never stored.
     */
    public String getTransData(String tag) {
        return icTransactionData.get(tag);
    }

    public boolean isUseQPBOC() {
        return useQPBOC;
    }

    public boolean isUserInnerQPBOC() {
        return useInnerQPBOC;
    }

    public void setUseQPBOC(boolean useQPBOC) {
        this.useQPBOC = useQPBOC;
    }

    public String getProcCode() {
        return procCode;
    }

    public void setProcCode(String procCode) {
        this.procCode = procCode;
    }

    /**
     * Category 4 comes from type 11, and type 12 counts as well. For these runs requireAmount
     * skips the amount prompt, and readAppData ends the run at the card-information confirmation.
     */
    public boolean isSimpleProcess() {
        return getTransCategory() == 4
                || getTransType() == 12;
    }

    /**
     * Maps a transaction type to category, EC flag, qPBOC flag and processing code. Cases 13 and 1
     * fall through: 13 sets useQPBOC, both then set procCode "31" and reach case 9, so types 13, 1
     * and 9 all end in category 3. Types 3 to 6 are category-2 EC; 8 is qPBOC EC in category 1; 2
     * and 7 are category 1; 10 is category 5; 11 is category 4; 12 is category 3 with procCode
     * "00". An unknown type keeps the previous category and procCode. This method never clears
     * useQPBOC.
     */
    public void setTransType(int type) {
        transType = type;
        isECTransaction = false;
        switch (type) {
            case 13:
                setUseQPBOC(true);
            case 1:
                setProcCode("31");
            case 9:
                transCategory = 3;
                break;
            case 2:
            case 7:
                transCategory = 1;
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                transCategory = 2;
                isECTransaction = true;
                break;
            case 8:
                setUseQPBOC(true);
                isECTransaction = true;
                transCategory = 1;
                break;
            case 10:
                transCategory = 5;
                break;
            case 11:
                transCategory = 4;
                break;
            case 12:
                transCategory = 3;
                setProcCode("00");
                break;
            default:
                break;
        }
    }

    /**
     * Whether the transaction is started ?
     * @return Result
     */
    public boolean isStartBefore() {
        // True once a worker thread object exists or while the inner qPBOC flag is set.
        return workThread != null || useInnerQPBOC;
    }

    /**
     * Turns EC on before setTransType(8) so that startApplication can treat the card as EC. start
     * then runs the normal template with card type 1.
     */
    public void startQPBOCSale() {
        setSupportEC(true);
        setTransType(8);
        start(1);
    }

    public void startQPBOCSaleInBackground(int delayMS) {
        // Does nothing while isQPBOCStarted is true. Otherwise it marks the inner path and
        // schedules the no-argument version on uiHandler after delayMS milliseconds, so the kernel
        // call runs on uiHandler's thread and not on a worker.
        if (!isQPBOCStarted) {
            useInnerQPBOC = true;
            runOnUi(innerQPBOCRunable, delayMS);
        }
    }

    /**
     * Falls back to defaultDDOL when the parameter has no DDOL, so the kernel never receives null
     * from here.
     */
    private byte[] getDDOL(AidParameter aidParam) {
        byte[] ddol = aidParam.getDDOL();
        if (ddol == null) ddol = defaultDDOL;
        return ddol;
    }

    /**
     * Builds one QPBOCData for the kernel's own qPBOC run. Each configured AID becomes an
     * AppParam, each stored CA key is added, and the merchant and terminal strings default to
     * empty when unset. The kernel then reports through the listener below; every callback first
     * calls setTransType(8), so after a background run the type, category and flags are those of
     * type 8.
     */
    public void startQPBOCSaleInBackground() {
        useInnerQPBOC = true;
        cardType = 1;
        emvLevel2.setKernelOption((byte) 0x07, (byte) 0x01);
        EmvConfig.init();
        final EMVL2.QPBOCData qpbocData = new EMVL2.QPBOCData();
        qpbocData.setAmount(getTransAmount());
        qpbocData.setKernKind(68);
        qpbocData.setLogMode(32);
        qpbocData.setTerminalFixData(EmvConfig.getTerminalFixData());
        // The Rf limits and the EC limit are decoded by convertAmount and cast to int, while Lmt
        // and FloorLmt are raw byte values read with bytesToInt.
        AidParameterManager.getInstance().foreach(new BaseParameterManager.EachHandler<AidParameter>() {
                    @Override
                    public boolean handle(AidParameter parameter) {
                        // 将AID参数转换为qPBOC应用参数
                        EMVL2.QPBOCData.AppParam appParam = new EMVL2.QPBOCData.AppParam();
                        appParam.setAid(parameter.getAID());
                        appParam.setPartSelect(parameter.getPartSelect());
                        appParam.setDdol(getDDOL(parameter));
                        appParam.setAppVerNo(parameter.getAppVerNo());
                        appParam.setPercent(parameter.getPercent());
                        appParam.setLmt(BytesUtil.bytesToInt(parameter.getLmt()));
                        appParam.setMaxPercent(parameter.getMaxPercent());
                        appParam.setTac_Default(parameter.getTACDefault());
                        appParam.setTac_Denial(parameter.getTACDenial());
                        appParam.setTac_Online(parameter.getTACOnline());
                        appParam.setTdol(BytesUtil.hexString2Bytes(""));
                        appParam.setTmType(EmvConfig.getTerminalConfig().getTmType());
                        appParam.setRfLimt((int) convertAmount(parameter.getRfLimt()));
                        appParam.setRfCVMLimt((int) convertAmount(parameter.getRfCVMLimt()));
                        appParam.setRfFloorLmt((int) convertAmount(parameter.getRfFloorLmt()));
                        appParam.setFloorLmt(BytesUtil.bytesToInt(parameter.getFloorLmt()));
                        appParam.setEcflag(parameter.getEcflag());
                        appParam.setEcLimt((int) convertAmount(parameter.getEcLimt()));
                        // TmCap is applied only when present, and only its first byte is used.
                        if (parameter.getTmCap() != null) {
                            appParam.setTmCap(parameter.getTmCap()[0]);
                        }
                        if (parameter.getTmCapAd() != null) {
                            appParam.setTmCapAd(parameter.getTmCapAd());
                        }

                        Log.e(TAG, "startQPBOCSaleInBackground | isQPBOCForceOnline = " + 
                                isQPBOCForceOnline + ", isSupportEC = " + isSupportEC());

                        // An application goes online when setQPBOCForceOnline forced it or when EC
                        // is unsupported; the log line above records both inputs.
                        appParam.setForceOnline(isQPBOCForceOnline || !isSupportEC());

                        qpbocData.addAppParam(appParam);
                        return true;
                    }
                });
        if (getMerchantId() != null) {
            qpbocData.setMerchantId(getMerchantId());
        } else {
            qpbocData.setMerchantId("");
        }
        if (getMerchantName() != null) {
            qpbocData.setMerchantName(getMerchantName());
        } else {
            qpbocData.setMerchantName("");
        }
        if (getTerminalId() != null) {
            qpbocData.setTerminalId(getTerminalId());
        } else {
            qpbocData.setTerminalId("");
        }
        // procCode is parsed as a decimal int here, so "31" becomes 31. It must already be set to
        // digits, or parseInt throws NumberFormatException.
        qpbocData.setProcCode(Integer.parseInt(procCode));
        qpbocData.setTerminalTransactionCategoryCode(0x52);
        qpbocData.setRiskManageCheckFlag(0x02);
        qpbocData.setSupportEC(isSupportEC);
        PublicKeyParameterManager.getInstance().foreach(new BaseParameterManager.EachHandler<PublicKeyInfo>() {
                    @Override
                    public boolean handle(PublicKeyInfo info) {
                        qpbocData.addKeyInfo(info);
                        return true;
                    }
                });
        qpbocData.setTerminalCap(defaultTmCap);
        // The failure callbacks all follow one pattern: reset to type 8, keep the driver the
        // kernel passes, map the kernel code with convertResult, and end through notifyError.
        emvLevel2.startQPBOC(qpbocData, new EMVL2.QPBOCProcessListener() {
            @Override
            public void onCrash() {
                setTransType(8);
                notifyError(11, "DEVICE SERVICE CRASH");
                Log.e(TAG, "");
            }

            @Override
            public void onTransactionInitFail(int ret, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(ret));
                Log.e(TAG, "startQPBOC | onTransactionInitFail | error = " +
                        ret);
            }

            @Override
            public void onOfflineAuthFail(int ret, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(ret));
                Log.e(TAG, "startQPBOC | onOfflineAuthFail | error = " + ret);
            }

            @Override
            public void onCardPassFail(int ret, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(ret));
                Log.e(TAG, "startQPBOC | onCardPassFail | error = " + ret);
            }

            @Override
            public void onAppStartFail(int ret, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(ret));
                Log.e(TAG, "startQPBOC | onAppStartFail | error = " + ret);
            }

            @Override
            public void onAppSelectFail(int ret, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(ret));
                Log.e(TAG, "startQPBOC | onAppSelectFail | error = " + ret);
            }

            @Override
            public void onAppDataReadFail(int ret, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(ret));
                Log.e(TAG, "startQPBOC | onAppDataReadFail | error = " + ret);
            }

            @Override
            public void onActivateFail(int ret, RFCpuCardDriver cardDriver) {
                setTransType(8);
                UnionPayPBOCTransaction.this.cardDriver = cardDriver;
                notifyError(convertResult(ret));
                Log.e(TAG, "startQPBOC | onActivateFail | error = " + ret);
            }

            @Override
            public void onFinish(int ret, EMVL2.QPBOCResultData resultData) {
                Log.e(TAG, "startQPBOC | onFinish | result = " + ret);
                setTransType(8);
                // When result data is present, it is copied into fields and icTransactionData
                // before the result code is examined. Any check that fails in this block ends the
                // run and skips the switch below.
                if (resultData != null) {
                    icTransactionData.put("BALANCE", resultData.getBalance());
                    // appIndex is 0-based. appNo keeps the 1-based form, and the parameter is
                    // fetched by the 0-based index only when appIndex is 0 or more.
                    appNo = resultData.getAppIndex() + 1;
                    if (appNo > 0) {
                        aidParam = AidParameterManager.getInstance().get(
                                resultData.getAppIndex());
                    }
                    candidateAppInfo = resultData.getCandidateAppInfo();
                    pan = resultData.getPan();
                    track2 = resultData.getTrack2();
                    expiredDate = resultData.getExpiredDate();
                    currentTmCap = defaultTmCap.clone();
                    // An empty track 2 from the kernel is read again through readCardInfoForQPBOC,
                    // which also refreshes pan and expiredDate.
                    if (track2.isEmpty()) {
                        readCardInfoForQPBOC();
                    }
                    // The track-2 PAN must exist, and it must match the kernel's PAN when that one
                    // is not empty; a mismatch ends with 19. Example: track2 "1234D2512" gives
                    // "1234", so a pan of "1235" fails.
                    String track2Pan = getPanFromTrack2();
                    if (track2Pan == null) {
                        notifyError(11);
                        return;
                    } else {
                        if (pan.isEmpty()) {
                            pan = track2Pan;
                        } else {
                            if (!track2Pan.equals(pan)) {
                                notifyError(19);
                                return;
                            }
                        }
                    }
                    // A PAN listed in CardBinManager is refused with 24.
                    if (CardBinManager.getInstance().hasCard(pan)) {
                        notifyError(24);
                        return;
                    }
                    icTransactionData.put("DATE",
                            new SimpleDateFormat("").format(resultData.getDateTime()));
                    icTransactionData.put("TIME",
                            new SimpleDateFormat("").format(resultData.getDateTime()));
                    icTransactionData.put("CARD_SN", resultData.getCardSn());
                    icTransactionData.put("",
                            pan);
                    icTransactionData.put("EXPIRED_DATE", expiredDate);
                    icTransactionData.put("TRACK2", track2);
                    // The label and APN are completed from the kernel before they are stored as
                    // hex.
                    checkCandidateAppInfo();

                    icTransactionData.put("APP_LABEL", BytesUtil.bytes2HexString(candidateAppInfo.getAppLabel()));
                    icTransactionData.put("", BytesUtil.bytes2HexString(candidateAppInfo.getAPN()));
                }
                // Codes 96 to 99 go to handleQPBOCResult. Any other code is mapped by
                // convertResult and reported through notifyError.
                switch (ret) {
                    case 96:
                    case 97:
                    case 98:
                    case 99:
                        handleQPBOCResult(ret);
                        break;
                    default:
                        Log.e(TAG, "startQPBOC | onFinish | error = " + ret);
                        notifyError(convertResult(ret));
                        break;
                }
            }

            // Translates kernel return codes into this class's error codes; a code not listed
            // passes through unchanged. For example, 164 becomes 26 and 70 stays 70. 65291 also
            // reads the EC balance before reporting 203.
            private int convertResult(int ret) {
                int error = ret;
                switch (ret) {
                    case 67:
                        error = 25;
                        break;
                    case 68:
                        error = 14;
                        break;
                    case 143:
                    case 65282:
                        error = 11;
                        break;
                    case 162:
                    case 167:
                        error = 60;
                        break;
                    case 164:
                        error = 26;
                        break;
                    case 65281:
                        error = 207;
                        break;
                    case 65283:
                        error = 206;
                        break;
                    case 65284:
                        error = 23;
                        break;
                    case 65285:
                        error = 15;
                        break;
                    case 65286:
                        error = 16;
                        break;
                    case 65287:
                        error = 17;
                        break;
                    case 65288:
                        error = 18;
                        break;
                    case 65289:
                        error = 22;
                        break;
                    case 65290:
                        error = 13;
                        break;
                    case 65291:
                        // 读取电子现金余额
                        readECBalance();
                        error = 203;
                        break;
                }
                return error;
            }

        });
    }

    /**
     * 查询余额
     */
    public void startQPBOCQuery() {
        // Type 13 sets useQPBOC, procCode "31" and category 3, and start then runs the worker flow
        // on card type 1. handleQPBOCResult treats a 97 under this type as 98.
        setTransType(13);
        start(1);
    }

    /**
     * Keeps the current transaction type. It only switches the worker flow to qPBOC and sets
     * procCode "20" before start.
     */
    public void startQPBOCSimple() {
        setUseQPBOC(true);
        setProcCode("20");
        start(1);
    }

    /**
     * Start transaction.
     * <p>Start a thread for transaction.
     * @param cardType Type of card to find.
     */
    public void start(int cardType) {
        // Clears the inner-qPBOC flag so that abort and readQPBOCPin take the worker path.
        useInnerQPBOC = false;
        // A worker already exists, so the template is posted again only if its Looper is still
        // live. After abort or any notify method has quit that Looper, this call runs nothing.
        if (workThread != null) {
            synchronized (workThread) {
                if (looper != null) {
                    setCardType(cardType);
                    runOnWorkThread(transTemplate);
                }
            }
        } else {
            setCardType(cardType);
            // On the first call the thread prepares a Looper and threadHandler, posts the
            // template, and then loops. The lock is the Thread object itself, the same one abort
            // takes, so abort either sees looper set and quits it, or sets isAbort before the
            // thread checks that flag.
            workThread = new Thread() {
                public void run() {
                    synchronized (this) {
                        if (isAbort) {
                            return;
                        }
                        Looper.prepare();
                        looper = Looper.myLooper();
                        threadHandler = new Handler(looper);
                        runOnWorkThread(transTemplate);
                    }
                    // loop returns only after looper.quit(), which abort calls.
                    Looper.loop();
                }
            };
            workThread.start();
        }
    }

    /**
     * Replaces the runnable that start posts. start reads the field at the moment it posts, so the
     * new template applies to the next post.
     */
    protected void setTransTemplate(Runnable template) {
        transTemplate = template;
    }

    /**
     * Each stage receives the rest of the chain as a NextOperation and calls it only on success,
     * possibly later from a handler reply; a failing stage ends the run itself. actionAnalysis
     * never calls its NextOperation and ends with notifyAAResult or notifyError, which is why the
     * innermost operation is empty.
     */
    private Runnable transTemplate = new Runnable() {
        @Override
        public void run() {
            // 初始化交易
            initTransaction();
            // 应用选择
            startAppSelection(new NextOperation() {
                @Override
                public void run() {
                    // 确认交易金额（若需要）
                    requireAmount(new NextOperation() {
                        @Override
                        public void run() {
                            // 初始化应用程序
                            startApplication(null, new NextOperation() {
                                @Override
                                public void run() {
                                    // 读取所需数据
                                    readAppData(new NextOperation() {
                                        @Override
                                        public void run() {
                                            // 脱机数据认证
                                            offlineDataAuth(new NextOperation() {
                                                @Override
                                                public void run() {
                                                    // 处理限制和终端风险管理
                                                    processRestrictAndTerminalRisk(new NextOperation() {
                                                        @Override
                                                        public void run() {
                                                            // 持卡人验证
                                                            cardHolderValidate(new NextOperation() {
                                                                @Override
                                                                public void run() {
                                                                    // 终端行为分析
                                                                    actionAnalysis(new NextOperation() {
                                                                        @Override
                                                                        public void run() {

                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            });
                                        }
                                    });
                                }
                            });
                        }
                    });
                }
            });
        }
    };


    /**
     * Loads fixed terminal data and picks kernel kind 0 for card type 0, otherwise 68. It then
     * clears the card-kind flags from any earlier run and reloads the AID list. A failing
     * initTerminalFixData is only logged, and the method returns 0 in every case.
     */
    public  int initTransaction(){

        EmvConfig.init();
        int nRet = emvLevel2.initTerminalFixData(EmvConfig.getTerminalFixData());
        if (nRet != 0) {
            Log.e("Transaciton", "initTerminalFixData Ret=" + nRet);
        }

        if (getCardType() == 0) {
            emvLevel2.setKernKind(0);
        } else {
            emvLevel2.setKernKind(68);
        }
        emvLevel2.setDebugShow(32);

        isECCard = false;
        isQPBOCCard = false;
        loadAllAIDInfo();
        return 0;
    };

    /**
     * 初始化所需的aid信息
     */
    protected void loadAllAIDInfo() {
        // The kernel list is emptied first, so afterwards it holds exactly the configured AIDs,
        // each with its partial-selection flag.
        emvLevel2.delAllTerminalAIDList();
        AidParameterManager.getInstance().foreach(
                new BaseParameterManager.EachHandler<AidParameter>() {
                    @Override
                    public boolean handle(AidParameter parameter) {
                        emvLevel2.setAidListItem(parameter.getAID(),
                                parameter.getPartSelect());
                        return true;
                    }
                });
    }


    /**
     * Card type 1 uses protocol 1 and every other type 0; qPBOC mode is passed to the kernel as 1.
     * Kernel codes 68 and 67 map to 14 and 25, as in convertResult. An empty list under type 8
     * gives 206 before the generic nonzero check.
     */
    protected void startAppSelection(NextOperation operation) {
        final NextOperation next = operation;

        // 初始化卡片类型
        CardTypeInfo cardtypeinfo = new CardTypeInfo();
        cardtypeinfo.setCardType(getCardType());
        cardtypeinfo.setProtocol(getCardType() == 1 ? 1 : 0);
        // AID 列表
        final List<CandidateAppInfo> candAppList = new ArrayList<CandidateAppInfo>();
        int nRet = emvLevel2.startAppSelection(cardtypeinfo,isUseQPBOC() ? 1 : 0, candAppList);
        if(nRet == 68){
            notifyError(14);
        } else if(nRet == 67){
            notifyError(25);
        } else if(getTransType() == 8 && candAppList.isEmpty()){
            notifyError(206);
        } else if (nRet != 0) {
            Log.e(TAG, "StartAppSelection Ret=" + nRet);
            notifyError(nRet);
        } else {
            // EP applications are removed here. The number the handler returns is a 1-based index
            // into this filtered list.
            final List<CandidateAppInfo> candAppListWithoutEP = filterEPAppInfo(candAppList);
            Log.i("aidlist num>>>", "" + candAppList.size());
            // The selection always runs on the worker thread, even when the handler answers from
            // uiHandler. It records candidateAppInfo, sets appNo (the 1-based position in the
            // unfiltered list, or 0 if absent) and aidParam (looked up by AID), then continues the
            // chain.
            final ApplicationSelectionHandler selectionHandler = new ApplicationSelectionHandler() {
                @Override
                public void select(final int appNo) {
                    runOnWorkThread(new Runnable() {
                        @Override
                        public void run() {
                            candidateAppInfo = candAppListWithoutEP.get(appNo - 1);
                            UnionPayPBOCTransaction.this.appNo = indexOfCandidateAppList(
                                    candidateAppInfo, candAppList);
                            aidParam = AidParameterManager.getInstance()
                                    .find(candAppList.get(appNo - 1).getAID()).clone();
                            next.run();
                        }
                    });
                }
            };
            // With more than one non-EP candidate outside qPBOC, a single candidate matching the
            // isUnionPayAid prefix is picked without asking; otherwise the handler chooses. With
            // one candidate, or in qPBOC mode, the first candidate is selected; with none, the run
            // ends with 12.
            if (candAppListWithoutEP.size() > 1 && !isUseQPBOC()) { // 多应用选择
                if (!selectUnionPayAppDefault(candAppList, candAppListWithoutEP, selectionHandler)) {
                    runOnUi(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSelectApplication(candAppListWithoutEP, selectionHandler);
                        }
                    });
                }
            } else {
                if (candAppListWithoutEP.isEmpty()) {
                    notifyError(12, "无对应的AID列表!");
                } else {
                    selectionHandler.select(1);
                }
            }
        }
    }

    /**
     * Selects automatically only when exactly one application in candAppList matches the
     * isUnionPayAid prefix; otherwise it returns false so the caller asks the handler. The number
     * passed to select is that application's position in configuredAppList plus one.
     */
    protected boolean selectUnionPayAppDefault(List<CandidateAppInfo> configuredAppList,
                                               List<CandidateAppInfo> candAppList, ApplicationSelectionHandler selectionHandler) {
        if (getUnionPayAidCount(candAppList) == 1) {
            for (CandidateAppInfo app : candAppList) {
                if (isUnionPayAid(app.getAID())) {
                    selectionHandler.select(configuredAppList.indexOf(app) + 1);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Counts AIDs that carry the isUnionPayAid prefix. getNotUnionPayAidCount counts the rest, so
     * for the same list the two counts add up to its size.
     */
    protected  int getUnionPayAidCount(List<CandidateAppInfo> appList) {
        int count = 0;
        for (CandidateAppInfo app : appList) {
            if (isUnionPayAid(app.getAID())) {
                count++;
            }
        }
        return count;
    }

    protected    int getNotUnionPayAidCount(List<CandidateAppInfo> appList) {
        int count = 0;
        for (CandidateAppInfo app : appList) {
            if (!isUnionPayAid(app.getAID())) {
                count++;
            }
        }
        return count;
    }

    /**
     * A zero amount is asked from the handler, except in category 3 and the simple process, which
     * continue with 0. The handler's reply continues the chain through runOnWorkThread; a nonzero
     * amount continues at once on the current thread.
     */
    protected void requireAmount(NextOperation operation) {
        final NextOperation next = operation;
        if (getTransAmount() == 0) {
            if (getTransCategory() == 3 || isSimpleProcess()) {
                next.run();
            } else {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        handler.requireAmount(new AmountInputHandler() {
                            @Override
                            public void finish() {
                                runOnWorkThread(next);
                            }
                        });
                    }
                });
            }
        } else {
            next.run();

        }
    }

    public AppInitData getAppInitData  () {

        return appInitData;
    }
    /**
     * startApplication calls this first, so every attempt, including reselection retries, starts
     * from an empty AppInitData.
     */
    private void resetAppInitData(){
        appInitData = new  AppInitData();
    }

    /**
     * Initialize application information and start final select.
     * @param resultData Start data to reuse, or null to build a new one
     */
        protected void startApplication(StartAppData resultData, NextOperation operation) {
            // Calls itself again in two cases: when finalSelect or getProcOption returns a new
            // candidate list, the chosen application restarts the method, with null after
            // finalSelect and with the StartAppData already built after getProcOption. A non-null
            // StartAppData marks a fallback, which skips setting terminal type, capabilities,
            // processing code and amounts. Every error path ends the run through notifyError, and
            // each break below then leaves the switch.
            final NextOperation next = operation;
            //init
            resetAppInitData();

            int ret = initApplication(getAppInitData());
            if (ret != 0) {
                // initApplication's 23 (a contactless amount at or over the Rf limit) is reported
                // as it is; any other failure becomes 11.
                if (23 == ret) {
                    notifyError(ret);
                } else {
                    notifyError(11);
                }
            } else {
                if (aidParam == null) {
                    notifyError(12);
                } else {

                    // 设置终端是否支持国密算法
                    int sm_nRet = emvLevel2.setData(BytesUtil.hexString2Bytes(""));
                    if (sm_nRet != 0) {
                        Log.w(TAG, String.format("set support sm fail ret=%02X", sm_nRet));
                    }

                    // select
                    final List<CandidateAppInfo> candAppList = new ArrayList<CandidateAppInfo>();
                    BytesBuffer firstAppData = new BytesBuffer();
                    // Application numbers passed to the kernel start at 1.
                    ret = emvLevel2.finalSelect(getSelectAPPNo(), // 应用序号是从1开始的。
                            candAppList, firstAppData);
                    final List<CandidateAppInfo> candAppListWithoutEP = filterEPAppInfo(candAppList);
                    switch (ret) {
                        case 68:
                            notifyError(14);
                            break;
                        default:
                            // A non-empty list after finalSelect means the card asks for another
                            // choice. qPBOC takes the first candidate, otherwise the handler
                            // chooses, and the method starts over with the new aidParam.
                            if (!candAppListWithoutEP.isEmpty()) {
                                final ApplicationSelectionHandler selectionHandler = new ApplicationSelectionHandler() {
                                    @Override
                                    public void select(final int appNo) {
                                        runOnWorkThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                candidateAppInfo = candAppListWithoutEP.get(appNo - 1);
                                                UnionPayPBOCTransaction.this.appNo = indexOfCandidateAppList(
                                                        candidateAppInfo, candAppList);
                                                aidParam = AidParameterManager
                                                        .getInstance().find(candAppList.get(appNo - 1).getAID()).clone();
                                                startApplication(null, next);
                                            }
                                        });
                                    }
                                };
                                if (isUseQPBOC()) {
                                    selectionHandler.select(1);
                                } else {
                                    runOnUi(new Runnable() {
                                        @Override
                                        public void run() {
                                            handler.onSelectApplication(candAppListWithoutEP, selectionHandler);
                                        }
                                    });
                                }
                            } else {
                                // With no candidates and a nonzero code, a simple qPBOC run (type
                                // 12) that got no first-application data ends with 11; every other
                                // case ends with 12.
                                if (ret != 0) {
                                    if (getTransType() == 12
                                            && isUseQPBOC()
                                            && (firstAppData == null
                                            || firstAppData.getData() == null
                                            || firstAppData.getData().length == 0)) {
                                        notifyError(11);
                                    } else {
                                        notifyError(12);
                                    }
                                } else {
                                    // The selection response decides the card kind: bytes 9F 66 in
                                    // it set isQPBOCCard, and only when those are absent do bytes
                                    // 9F 7A set isECCard.
                                    if (firstAppData.getData() != null) {
                                        isQPBOCCard = firstAppData.contains(new byte[]{(byte) 0x9F, 0x66});
                                        if(!isQPBOCCard){
                                            isECCard = firstAppData.contains(new byte[]{(byte) 0x9F, 0x7A});
                                        }
                                        // The checks below end the run in this order: a simple
                                        // qPBOC run needs a qPBOC card (11), an EC transaction
                                        // needs an EC or qPBOC card (15), and the purely-EC
                                        // application outside category 2 needs EC support (16).
                                        if (isUseQPBOC() && getTransType() == 12
                                                && !isQPBOCCard) {
                                            notifyError(11);
                                            break;
                                        }
                                        if (isECTransaction && !isECCard && !isQPBOCCard) {
                                            notifyError(15);
                                            break;
                                        }

                                        if(getTransCategory() != 2
                                                && isPurelyEC() && !isSupportEC()){
                                            notifyError(16);
                                            break;
                                        }

                                        // In category 1, the purely-EC application on an EC card
                                        // is refused with 17 when the amount reaches the EC limit.
                                        // For example, limit text "100000" with amount 100000
                                        // fails, because the test uses <=. Otherwise, a qPBOC
                                        // card, or an EC card with EC support, turns the run into
                                        // an EC transaction.
                                        if(getTransCategory() == 1){
                                            if(isECCard && isPurelyEC()
                                                    && convertAmount(aidParam.getEcLimt()) <= getTransAmount()){
                                                notifyError(17);
                                                break;
                                            }
                                            if(isQPBOCCard){
                                                isECTransaction = true;
                                            } else if (isSupportEC() && isECCard) {
                                                // 置标志
                                                isECTransaction = true;
                                            }
                                        }

                                        // For category-2 loads other than type 6, and only when
                                        // the check is enabled: the card's limit is read and
                                        // stored, then the balance is read, and balance plus
                                        // amount above the limit ends with 27. Example: balance
                                        // 9000, amount 2000 and limit 10000 give 11000 > 10000. If
                                        // the limit cannot be read, the check is skipped.
                                        if(getTransCategory() == 2
                                                && checkBalanceLimitEnabled && getTransType() != 6){
                                            BytesBuffer th = new BytesBuffer();
                                            int balanceLimitRet = emvLevel2.getDataFromCard("", th);
                                            if(balanceLimitRet == 0){
                                                String balanceLimit = th.toHexString();
                                                icTransactionData.put("BALANCE_LIMIT", balanceLimit);
                                                if(!readECBalance()){
                                                    notifyError(11);
                                                    break;
                                                }
                                                int addMoney = getTransAmount();
                                                int currentBalance = Integer.parseInt(
                                                        icTransactionData.get("BALANCE"));
                                                if(currentBalance + addMoney > Integer.parseInt(balanceLimit)){
                                                    notifyError(27);
                                                    break;
                                                }
                                            }
                                        }

                                        // Categories 1 and 2 keep the EC route through setECParam
                                        // when the application is purely EC, PBOC-first is off, or
                                        // the type is 8. In every other case isECTransaction is
                                        // cleared.
                                        if(getTransCategory() == 1
                                                || getTransCategory() == 2){
                                            if(isPurelyEC() || !isSupportPBOCFirst() || getTransType() == 8){
                                                if(!setECParam()){
                                                    notifyError(18);
                                                    break;
                                                }
                                            } else {
                                                isECTransaction = false;
                                            }
                                        } else {
                                            isECTransaction = false;
                                        }

                                    } else if (isUseQPBOC() && getTransType() == 12) {
                                        notifyError(11);
                                        break;
                                    }
                                    if (isECTransaction && !isECCard && !isQPBOCCard) {
                                        notifyError(15);
                                        break;
                                    }

                                    StartAppData start;
                                    if (resultData == null) {
                                        start = new StartAppData();
                                    } else {
                                        start = resultData;
                                    }
                                    // resultData is non-null only on the retry after
                                    // getProcOption, which reuses the type and amounts already
                                    // set.
                                    boolean isFallback = (resultData != null);

                                    if (!isFallback) {
                                        String strTermType = "";
                                        strTermType += String.format("",
                                                (byte) EmvConfig.getTerminalConfig().getTmType());

                                        // 设置终端类型
                                        ret = emvLevel2.setData(BytesUtil.hexString2Bytes(strTermType));

                                        if (ret != 0) {
                                            Log.e("Transaciton", "" + ret);
                                            notifyError(11);
                                            break;
                                        }
                                        // The capability copy is refreshed on each attempt. When
                                        // the application's first TmCap byte is 0x00, bit 0x40 of
                                        // the second byte is cleared in the copy only, and
                                        // defaultTmCap stays unchanged.
                                        currentTmCap = defaultTmCap.clone();
                                        if (aidParam.getTmCap() != null
                                                && aidParam.getTmCap()[0] == 0x00) {
                                            currentTmCap[1] = (byte) (currentTmCap[1] & ~0x40);
                                        }
                                        String termCap = "" + BytesUtil.bytes2HexString(currentTmCap);
                                        // 设置终端性能
                                        ret = emvLevel2.setData(BytesUtil.hexString2Bytes(termCap));

                                        if (ret != 0) {
                                            Log.e("Transaciton", "" + ret);
                                            notifyError(11);
                                            break;
                                        }

                                        String strProcCode = "";

                                        strProcCode += getProcCode();
                                        ret = emvLevel2.setData(BytesUtil
                                                .hexString2Bytes(strProcCode));
                                        if (ret != 0) {
                                            Log.e("Transaciton", "" + ret);
                                            notifyError(11);
                                            break;
                                        }

                                        // The transaction-type byte is the first byte of procCode
                                        // read as hex, so "31" gives 0x31 and "00" gives 0x00.
                                        start.setTransType(BytesUtil
                                                .hexString2Bytes(getProcCode())[0]);
                                        start.setAuthAmount(getTransAmount());
                                        start.setOtherAmount(getOtherAmount());
                                    }

                                    // 设置交易日期
                                    Date curDate = new Date();
                                    SimpleDateFormat sdf = new SimpleDateFormat(
                                            "");
                                    String date = new String(sdf.format(curDate));
                                    date = sdf.format(curDate);
                                    icTransactionData.put("DATE", date);
                                    start.setDate(BytesUtil.hexString2Bytes(date));

                                    // 设置交易时间
                                    SimpleDateFormat stf = new SimpleDateFormat(
                                            "");
                                    String time = new String(stf.format(curDate));
                                    start.setTime(BytesUtil.hexString2Bytes(stf.format(curDate)));
                                    setTransactionTime(date + time);
                                    candAppList.clear();

                                    // Processing options for the chosen application. Codes 0, 97
                                    // and 98 first let a type-1 balance query finish here.
                                    ret = emvLevel2.getProcOption(appNo, start, candAppList);
                                    if (0 == (ret) || 98 == (ret) || 97 == (ret)) {

                                        if (quitOnCheckECBalance()) {
                                            break;
                                        }
                                    }

                                    Log.d(TAG, " get proc option = " + String.format("", ret));
                                    // Another candidate list after this step restarts the method
                                    // with the same StartAppData, so the retry counts as a
                                    // fallback.
                                    final List<CandidateAppInfo> candAppListWithoutEP2 = filterEPAppInfo(candAppList);
                                    if (!candAppListWithoutEP2.isEmpty()) {
                                        final StartAppData appData = start;
                                        final ApplicationSelectionHandler selectionHandler = new ApplicationSelectionHandler() {
                                            @Override
                                            public void select(final int appNo) {
                                                runOnWorkThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        candidateAppInfo = candAppListWithoutEP2.get(appNo - 1);

                                                        UnionPayPBOCTransaction.this.appNo = indexOfCandidateAppList(
                                                                candidateAppInfo, candAppList);
                                                        aidParam = AidParameterManager.getInstance()
                                                                .find(candAppList.get(appNo - 1).getAID()).clone();
                                                        startApplication(appData, next);
                                                    }
                                                });
                                            }
                                        };
                                        if (isUseQPBOC()) {
                                            selectionHandler.select(1);
                                        } else {
                                            runOnUi(new Runnable() {
                                                @Override
                                                public void run() {
                                                    handler.onSelectApplication(candAppListWithoutEP2, selectionHandler);
                                                }
                                            });
                                        }
                                    } else {
                                        // 0 and 97 continue: APN and label are refreshed from the
                                        // kernel when it has them, a category-2 contactless run
                                        // switches the kernel to kind 64, and the chain moves on.
                                        // 96 outside the simple qPBOC run reads the balance and
                                        // ends with 203. Other codes go to handleQPBOCResult, and
                                        // end with 11 if it does not handle them.
                                        if (ret == 0 || ret == 97) {
                                            BytesBuffer value = new BytesBuffer();
                                            if (emvLevel2.getAppData("", value) == 0) {
                                                candidateAppInfo.setAPN(value.getData());
                                            }
                                            if (emvLevel2.getAppData("", value) == 0) {
                                                candidateAppInfo.setAppLabel(value.getData());
                                            }
                                            if (getTransCategory() == 2
                                                    && getCardType() == 1) {
                                                emvLevel2.setKernKind(64);
                                            }
                                            next.run();
                                        } else if (ret == 96
                                                && (getTransType() != 12 || !isUseQPBOC())) {
                                            // 读取电子现金余额;
                                            readECBalance();
                                            notifyError(203);
                                        } else if (!handleQPBOCResult(ret)) {
                                            notifyError(11);
                                        }
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }

    /**
     * Copies the chosen application's risk parameters into the kernel's AppInitData. Returns 11
     * when there is no parameter, and 23 when a contactless type 7 or 8 amount reaches the Rf
     * limit. Merchant and terminal values are set only when present. initApplicationInfo's result
     * overwrites whatever setData returned in the contactless branch, and that result is what the
     * caller receives.
     */
    protected int initApplication(final AppInitData appInitData) {
        final AppInitData initData = appInitData;
        int ret = 0;
        if (aidParam == null) {
            return 11;
        }

        initData.setDDOL(getDDOL(aidParam));
        initData.setAppVersion(aidParam.getAppVerNo());
        initData.setPercent(aidParam.getPercent());
        // Lmt is sent as the decimal text of its integer value, encoded by gbk; a value of 5000
        // becomes the text "5000".
        initData.setLmt(gbk(
                new StringBuilder()
                        .append(BytesUtil.bytesToInt(aidParam.getLmt())).toString()));
        initData.setMaxPercent(aidParam.getMaxPercent());
        initData.setTACDefault(aidParam.getTACDefault());
        initData.setTACDenial(aidParam.getTACDenial());
        initData.setTACOnline(aidParam.getTACOnline());
        initData.setTDOL(BytesUtil.hexString2Bytes(""));
        initData.setTransactionCategoryCode((byte) 0x52);
        initData.setRiskManageCheckFlag((byte) 0x02);

        if (getMerchantId() != null) {
            initData.setMerchantID(gbk(getMerchantId()));
        }
        if (getMerchantName() != null) {
            initData.setMerchantNameAndLocation(gbk(getMerchantName()));
        }
        if (getTerminalId() != null) {
            initData.setTerminalID(gbk(getTerminalId()));
        }
        if (getCardType() == 1) {
            if ((getTransType() == 7 || getTransType() == 8)
                    && convertAmount(aidParam.getRfLimt()) <= getTransAmount()) {
                return 23;
            } else {
                if (isUseQPBOC()) {
                    if (getTransType() == 13) {
                        ret = emvLevel2.setData(BytesUtil
                                .hexString2Bytes(""));
                    } else if (getTransType() == 12) {
                        byte[] cvmFlag = BytesUtil.hexString2Bytes("");
                        ret = emvLevel2.setData(cvmFlag);
                    } else {
                        // Builds flags for the kernel: byte index 4 gains 0x40 when the amount
                        // reaches the Rf CVM limit and 0x80 when it exceeds the Rf floor limit.
                        // Example: CVM limit 30000, floor limit 10000 and amount 30000 add both
                        // bits, so 0xC0 is ORed into that byte.
                        boolean cvmRequired = convertAmount(aidParam.getRfCVMLimt()) <= getTransAmount();
                        boolean floorLimitExceeded = convertAmount(aidParam.getRfFloorLmt()) < getTransAmount();
                        byte[] cvmFlag = BytesUtil.hexString2Bytes("");
                        if (cvmRequired) {
                            cvmFlag[4] |= (byte) 0x40;
                        }
                        if (floorLimitExceeded) {
                            cvmFlag[4] |= (byte) 0x80;
                        }
                        ret = emvLevel2.setData(cvmFlag);
                    }
                } else {
                    // The same flag rule as the qPBOC default branch, used when qPBOC is off.
                    boolean cvmRequired = convertAmount(aidParam.getRfCVMLimt()) <= getTransAmount();
                    boolean floorLimitExceeded = convertAmount(aidParam.getRfFloorLmt()) < getTransAmount();
                    byte[] cvmFlag = BytesUtil.hexString2Bytes("");
                    if (cvmRequired) {
                        cvmFlag[4] |= (byte) 0x40;
                    }
                    if (floorLimitExceeded) {
                        cvmFlag[4] |= (byte) 0x80;
                    }
                    ret = emvLevel2.setData(cvmFlag);
                }
                byte[] floorLimive = aidParam.getRfFloorLmt();
                if (floorLimive != null) {
                    initData.setFloorLimit(floorLimive);
                }
            }
        } else {
            // Contact cards send the floor limit as decimal text, while the contactless branch
            // passes the Rf floor-limit bytes as they are.
            if (aidParam.getFloorLmt() != null) {
                int number = BytesUtil.bytesToInt(aidParam.getFloorLmt());
                initData.setFloorLimit(gbk(number + ""));
            }
        }
        ret = emvLevel2.initApplicationInfo(initData);
        if (ret != 0) {
            Log.e("Transaciton", "initApplicationInfo Ret=" + ret);
        }
        return ret;
    }

    /**
     * Returns a 1-based position. An entry that is absent gives 0, because indexOf returns -1.
     */
    protected int indexOfCandidateAppList(CandidateAppInfo appInfo, List<CandidateAppInfo> appList) {
        return appList.indexOf(appInfo) + 1;
    }

    /**
     * Only type 1 stops here. It records the balance and, when track 2 can be read, the PAN,
     * expiry and track 2, then finishes with code 9. Other types get false and carry on handling
     * the processing-options result.
     */
    private boolean quitOnCheckECBalance() {
        boolean result;
        if (getTransType() == 1) {
            readECBalance();
            if (readTrack2()) {
                icTransactionData.put("",
                        getPanFromTrack2());
                icTransactionData.put("EXPIRED_DATE", expiredDate);
                icTransactionData.put("TRACK2", track2);
            }
            notifyFinish();
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Tells the kernel whether to run EC. A category-1 EC run sends 01 when the EC limit is above
     * the amount, otherwise 00: limit 100000 with amount 5000 sends 01, and with amount 100000
     * sends 00. A category-2 EC run clears the flag and succeeds without a kernel call. A non-EC
     * run clears the flag and makes a different setData call. Returns false only when setData
     * fails.
     */
    private boolean setECParam() {
        boolean result;
        if (isSupportEC() && isECTransaction) {//终端支持电子现金
            if (getTransCategory() == 1) {
                boolean satisfyLimit =
                        Integer.parseInt(
                                StringUtil
                                        .fromGBK(aidParam.getEcLimt())) > getTransAmount();
                result = emvLevel2.setData(BytesUtil.hexString2Bytes(""
                        + (isECTransaction && satisfyLimit ? "01" : "00"))) == 0;
            } else {
                isECTransaction = false;
                result = true;
            }
        } else {//非电子现金交易
            isECTransaction = false;
            result = emvLevel2.setData(BytesUtil.hexString2Bytes("")) == 0;
        }
        return result;
    }


    /**
     * Reads the record the kernel returns after reading application data, checks it against track
     * 2, and then either continues or asks the handler to confirm.
     */
    protected void readAppData(final NextOperation operation) {
        BytesBuffer appDataBuffer = new BytesBuffer();
        final NextOperation next = operation;
        int rc = emvLevel2.readAppData(appDataBuffer);
        // Type 8 with kernel code 113 is treated as the qPBOC online result 96.
        boolean qpbocForceOnLine = getTransType() == 8
                && rc == 113;
        if (qpbocForceOnLine) {
            handleQPBOCResult(96);
        } else if (rc != 0) {
            Log.e("Transaciton", "readAppData Ret=" + rc);
            notifyError(11);
        } else {
            // 依次为卡号、卡序号、有效期，各以一字节长度开头
            byte[] appData = appDataBuffer.getData();
            if (appData == null || appData.length < 1) {
                notifyError(11);
                return;
            }
            // Record layout: PAN length, PAN, serial length, serial, expiry length, expiry. Each
            // length is checked before it is used. Example: lengths 8, 1 and 3 need 15 bytes, with
            // the serial at index 10 and the expiry at index 12.
            int pnoLen = appData[0] & 0xFF;
            if (appData.length < pnoLen + 2) {
                notifyError(11);
                return;
            }
            int serialLen = appData[pnoLen + 1] & 0xFF;
            if (appData.length < pnoLen + 1 + serialLen + 2) {
                notifyError(11);
                return;
            }
            int expiredDateLen = appData[pnoLen + 1 + serialLen + 1] & 0xFF;
            if (appData.length < pnoLen + 1 + serialLen + 2 + expiredDateLen) {
                notifyError(11);
                return;
            }

            String pan;
            // A zero-length PAN leaves pan null, and the track-2 PAN is used later instead.
            if (0 == pnoLen) {
                pan = null;
            } else {
                pan = appDataBuffer.subBytes(1, pnoLen).toHexString();
            }
            if (pan != null && pan.endsWith("")) {
                pan = pan.substring(0, pan.length() - 1);
            }

            // At this point the card-BIN refusal applies only to EC transactions.
            if (isECTransaction && CardBinManager.getInstance().hasCard(pan)) {
                notifyError(24);
                return;
            }
            final String serialNo = appDataBuffer.subBytes(pnoLen + 1 + 1, serialLen)
                    .toHexString();

            final String expiredDate = appDataBuffer.subBytes(pnoLen + 1 + 1 + serialLen + 1, expiredDateLen).toHexString();

            icTransactionData.put("", pan);
            icTransactionData.put("EXPIRED_DATE", expiredDate);
            icTransactionData.put("CARD_SN", serialNo);

            // 同时也需要读取电子现金余额;
            if (isECCard && getTransCategory() != 2
                    && !readECBalance()) {
                notifyError(11);
                return;
            }

            if (!readTrack2()) {
                notifyError(11);
                return;
            }

            if (!readExpiredDate()) {
                notifyError(11);
                return;
            }
            // The track-2 PAN must exist and must match the record's PAN (19 on mismatch).
            String track2Pan = getPanFromTrack2();
            if (track2Pan == null) {
                notifyError(11);
                return;
            } else {
                if (pan != null) {
                    if (!track2Pan.equals(pan)) {
                        notifyError(19);
                        return;
                    }
                } else {
                    pan = track2Pan;
                }
            }
            icTransactionData.put("TRACK2", track2);

            this.pan = pan;
            // qPBOC continues without confirmation. Otherwise the handler confirms the card data
            // from uiHandler: category 4 and type 12 then finish with notifyFinish, and other
            // types return to the worker for the next stage.
            if (isUseQPBOC()) {
                next.run();
            } else {
                final String cardNumFinal = pan;
                final NextOperation confirmOperation = new NextOperation() {
                    @Override
                    public void run() {
                        handler.confirmCardInfo(cardNumFinal,
                                serialNo, expiredDate, new CardInfoConfirmHandler() {
                            @Override
                            public void confirm() {
                                if (getTransCategory() == 4
                                        || getTransType() == 12) {
                                    notifyFinish();
                                } else {
                                    runOnWorkThread(next);
                                }
                            }
                        });
                    }
                };
                // Type 12 with needDDA runs offline authentication first, on the worker thread,
                // and shows the confirmation only if that succeeds.
                if (getTransType() == 12
                        && needDDAForSimpleProcess) {
                    offlineDataAuth(new NextOperation() {
                        @Override
                        public void run() {
                            runOnUi(confirmOperation);
                        }
                    });
                } else {
                    runOnUi(confirmOperation);
                }
            }
        }
    }

    /**
     * Loads the CA key first; the return value of loadCAPKey is not used here. A kernel code of 78
     * always ends with 13, and a non-qPBOC type 12 run needs 0. In all other cases the code is
     * offered to handleQPBOCResult, and any code it does not handle, zero or not, continues the
     * chain.
     */
    protected void offlineDataAuth(NextOperation operation) {
        loadCAPKey();
        int authRet = emvLevel2.offlineDataAuth();
        if (authRet == 78) {
            notifyError(13);
        } else if (getTransType() == 12
                && !isUseQPBOC()) {
            if (authRet != 0) {
                notifyError(13);
            } else {
                operation.run();
            }
        } else {
            if (!handleQPBOCResult(authRet)) {
                operation.run();
            }
        }
    }

    /**
     * Leaves at most one CA key in the kernel: all keys are deleted, then the one whose id is
     * built from the first 5 AID bytes and the card's key index is set. Without an index, the
     * method deletes all keys and returns false. If no stored key has that id, none is loaded and
     * the method still returns true.
     */
    protected boolean loadCAPKey() {
        int cpkIndex = getPublicKeyIndex();
        boolean ok = true;
        if (cpkIndex == -1) {
            emvLevel2.delAllCAPKey();
            ok = false;
        } else {
            byte[] keyId = PublicKeyParameterManager.makeParameterId(BytesUtil
                    .subBytes(candidateAppInfo.getAID(), 0, 5), (byte) (cpkIndex & 0xFF));
            icTransactionData.put("CAP_INDEX", String.valueOf(cpkIndex));
            icTransactionData.put("", BytesUtil.bytes2HexString(BytesUtil
                    .subBytes(candidateAppInfo.getAID(), 0, 5)));
            PublicKeyInfo keyInfo = PublicKeyParameterManager.getInstance()
                    .find(keyId);
            // 清空所有公钥
            emvLevel2.delAllCAPKey();
            if (keyInfo != null) {
                ok = emvLevel2.setCAPKey(keyInfo) == 0;
            }
        }
        return ok;
    }

    /**
     * Returns the first byte as a signed value, so 0xF0 arrives as -16, and loadCAPKey masks it
     * with 0xFF back to 240. -1 marks a failed read or empty data, and a byte 0xFF also comes back
     * as -1.
     */
    protected int getPublicKeyIndex() {
        BytesBuffer appDataBuffer = new BytesBuffer();
        if (emvLevel2.getAppData("", appDataBuffer) != 0) {
            return -1;
        }
        byte[] data = appDataBuffer.getData();
        if (data == null || data.length == 0) {
            return -1;
        }
        return data[0];
    }


    /**
     * Both kernel steps must return 0; any other code ends the run with 11.
     */
    protected void processRestrictAndTerminalRisk(NextOperation operation) {
        final NextOperation next = operation;
        EMVL2.ProcessRestrict restrictInfo = new EMVL2.ProcessRestrict();
        int nRet = emvLevel2.processRestrict(restrictInfo);
        if (nRet != 0) {
            notifyError(11);
        } else {
            EMVL2.RiskResult riskResult = new EMVL2.RiskResult();
            nRet = emvLevel2.terminalRiskManage(false, 0, riskResult);
            if (nRet != 0) {
                notifyError(11);
            } else {
                next.run();
            }
        }
    }

    /**
     * Category 4 finishes here, and types 5 and 6 skip cardholder verification. Types 3 and 4 run
     * the kernel step and continue whatever it returns. The 256-byte buffer receives the kernel's
     * data, such as the PIN try counter or the certificate bytes read later.
     */
    protected void cardHolderValidate(NextOperation operation) {
        final NextOperation next = operation;
        if (getTransCategory() == 4) {
            notifyFinish();
        } else {
            if (getTransType() == 5
                    || getTransType() == 6) {
                next.run();
            } else {
                emvLevel2.setKernelOption((byte) 0x02, (byte) 0x01);
                BytesBuffer output = new BytesBuffer();
                byte[] endAppDatas = new byte[256];
                output.setData(endAppDatas);
                int approved = emvLevel2.cardHolderValidate(0, 0, output);
                if (getTransType() == 4) {
                    next.run();
                } else if (getTransType() == 3) {
                    next.run();
                } else {
                    handleCardHolderValidateResult(approved, output, next);
                }
            }
        }
    }

    /**
     * Repeats the exchange with the kernel until it returns 0 (continue) or an unknown code (20):
     * 1 asks for an online PIN, 2 for an offline PIN and 5 for a certificate check. Every handler
     * reply returns to the worker, calls cardHolderValidate again with the same step code and a
     * reply flag (1 confirmed, 0 cancelled, 2 certificate mismatch), and passes the new code back
     * into this method.
     */
    protected void handleCardHolderValidateResult(final int approved,
                                                  final BytesBuffer output, final NextOperation next) {
        switch (approved) {
            case 0:
                next.run();
                break;
            case 1:
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        handler.cardHolderValidateOnlinePin(new PinConfirmHandler() {
                            @Override
                            public void confirm(byte[] pinData) {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the confirmation flag goes to the kernel here; the
                                        // entered online PIN data is not passed.
                                        int result = emvLevel2.cardHolderValidate(
                                                approved, 1, null);
                                        handleCardHolderValidateResult(result, output, next);
                                    }
                                });
                            }

                            @Override
                            public void cancel() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The cancel paths give the kernel a fresh 256-byte
                                        // buffer.
                                        output.setData(new byte[256]);
                                        int result = emvLevel2.cardHolderValidate(
                                                approved, 0, output);
                                        handleCardHolderValidateResult(result, output, next);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case 2:
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        // The first byte of the kernel output is shown to the handler as the PIN
                        // try counter.
                        byte pinTryCounter = output.getData()[0];
                        handler.cardHolderValidateOfflinePin(pinTryCounter, new PinConfirmHandler() {
                            @Override
                            public void confirm(final byte[] pinData) {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The offline PIN data replaces the buffer contents for
                                        // this kernel call.
                                        output.setData(pinData);
                                        int result = emvLevel2.cardHolderValidate(
                                                approved, 1, output);
                                        handleCardHolderValidateResult(result, output, next);
                                    }
                                });
                            }

                            @Override
                            public void cancel() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        output.setData(new byte[256]);
                                        int result = emvLevel2.cardHolderValidate(
                                                approved, 0, output);
                                        handleCardHolderValidateResult(result, output, next);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            case 5:

                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        cardHolderValidateCert(output, new CertInfoConfirmHandler() {
                            @Override
                            public void confirm() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int result = emvLevel2.cardHolderValidate(
                                                approved, 1, null);
                                        handleCardHolderValidateResult(result, output, next);
                                    }
                                });
                            }

                            @Override
                            public void cancel() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        output.setData(new byte[256]);
                                        int result = emvLevel2.cardHolderValidate(
                                                approved, 0, output);
                                        handleCardHolderValidateResult(result, output, next);
                                    }
                                });
                            }

                            @Override
                            public void notmatch() {
                                runOnWorkThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        output.setData(new byte[256]);
                                        int result = emvLevel2.cardHolderValidate(
                                                approved, 2, output);
                                        handleCardHolderValidateResult(result, output, next);
                                    }
                                });
                            }
                        });
                    }
                });
                break;
            default:
                Log.e("Transaciton", "CardHolderValidate Ret=" + approved);
                notifyError(20);
                break;
        }
    }

    /**
     * Byte 0 of the kernel output picks the certificate kind (0 to 5; any other value leaves
     * certNo empty). The 40 bytes from offset 2 are decoded as GBK to give the certificate number
     * shown to the handler.
     */
    protected void cardHolderValidateCert(final BytesBuffer output, final CertInfoConfirmHandler cihandler) {
        String certNo = "";
        switch (output.getData()[0]) {
            case 0:
                certNo = "";
                break;
            case 1:
                certNo = "";
                break;
            case 2:
                certNo = "";
                break;
            case 3:
                certNo = "";
                break;
            case 4:
                certNo = "";
                break;
            case 5:
                certNo = "";
                break;
        }
        String certID = StringUtil.fromGBK(output.subBytes(2, 40).getData());
        handler.confirmCertInfo(certNo, certID, cihandler);

    }

    /**
     * Mode is 0 for category 1 and 1 otherwise. Result codes are adjusted before use: 70 ends with
     * 11, 3 in mode 1 becomes 2, and outside category 2, 33 ends with 22 while 34 becomes 2. A
     * purely-EC purchase with a nonzero code ends with 22 when the amount exceeds ecBalance,
     * otherwise 21; amount 5000 with balance 3000 gives 22.
     */
    protected void actionAnalysis(NextOperation operation) {

        TransData transData = new TransData();
        int mode = getTransCategory() == 1 ? 0 : 1;
        int nRet = emvLevel2.actionAnalysis(mode, transData);
        if (nRet == 70) {
            notifyError(11);
            return;
        }
        if (mode == 1 && nRet == 3) {
            nRet = 2;
        }
        if (isPurelyECPurchase() && nRet != 0) {
            if (getTransAmount() > ecBalance) {
                notifyError(22);
            } else {
                notifyError(21);
            }
            return;
        }

        if (getTransCategory() != 2) {
            if (nRet == 33) {
                notifyError(22);
                return;
            } else if (nRet == 34) {
                nRet = 2;
            }
        }


        // Kernel transaction data goes to the saveTransactionData hook before any result is
        // reported.
        emvLevel2.getTransactionData(transData);
        saveTransactionData(transData);

        // A purely-EC purchase needs this value; when it cannot be read, the same 22/21 rule ends
        // the run.
        BytesBuffer value = new BytesBuffer();
        if (emvLevel2.getAppData("", value) == 0) {
            icTransactionData.put("", value.toHexString());
        } else {
            if (isPurelyECPurchase()) {
                Log.w(TAG, "---------- ec transaction 9f74 not found -----------");
                if (getTransAmount() > ecBalance) {
                    notifyError(22);
                } else {
                    notifyError(21);
                }
                return;
            }
        }

        readCardProduct();
        readIssAppData();
        // 0 and 1 are reported directly. 2 needs the ARQC TLV: getARQCTLV runs twice, once to test
        // it and once to send it. 3 and 4 first send flag 0x04 with an empty response through
        // onlineDataProcess, then report 1.
        switch (nRet) {
            case 0:
                notifyAAResult(0);
                break;
            case 1:
                notifyAAResult(1);
                break;
            case 2:
                if (getARQCTLV() == null) {
                    notifyError(11);
                } else {
                    notifyAAResult(2, getARQCTLV());
                }
                break;
            case 3:
            case 4:
                // 发指令
                onlineDataProcess((byte)0x04, (byte)0x00, "", new StringBuilder());
                notifyAAResult(1);
                break;
            default:
                notifyError(11);
                break;
        }
    }

    /**
     * Stores the value as hex under CARD_PRODUCT. Returns false when the kernel cannot supply it.
     */
    protected boolean readCardProduct() {
        BytesBuffer cardProductBytes = new BytesBuffer();
        if (emvLevel2.getAppData("", cardProductBytes) == 0) {
            icTransactionData.put("CARD_PRODUCT", cardProductBytes.toHexString());
            return true;
        }
        return false;
    }

    /**
     * Besides ISS_APP_DATA, a string of at least 30 hex characters gives BALANCE as "00" followed
     * by characters 20 to 29. For example, "0000012345" in that range becomes "000000012345".
     */
    protected boolean readIssAppData() {
        BytesBuffer issAppData = new BytesBuffer();
        if (emvLevel2.getAppData("", issAppData) == 0) {
            String issAppDataString = issAppData.toHexString();
            icTransactionData.put("ISS_APP_DATA", issAppDataString);
            if (issAppDataString.length() >= 30) {
                icTransactionData.put("BALANCE", "00" + issAppDataString.substring(20, 30));
            }
            return true;
        }
        return false;
    }

    /**
     * Returns false for codes outside 96 to 99 so that the caller carries on; for those four codes
     * it ends the run. Type 13 turns 97 into 98, and a simple qPBOC run turns 96 and 97 into 98.
     * 96 reads balance and card data (202), 97 reads the balance (204), and 99 switches the type
     * to 7 (205). 98 is the online route: a purely-EC EC run stops with 22, and missing card data
     * or a missing ARQC TLV gives 203.
     */
    protected boolean handleQPBOCResult(int ret) {
        if (getTransType() == 13
                && ret == 97) {
            ret = 98;
        }
        if (getTransType() == 12 && isUseQPBOC()
                && (ret == 96
                || ret == 97)) {
            ret = 98;
        }
        switch (ret) {
            case 96:
                readECBalance();
                readCardInfoForQPBOC();
                notifyError(202);
                break;
            case 97:
                readECBalance();
                notifyError(204);
                break;
            case 98:
                readECBalance();
                if (isECTransaction && isPurelyEC()) {
                    notifyError(22);
                    break;
                }
                if (!readCardInfoForQPBOC()) {
                    notifyError(203);
                } else {
                    final String tlv = getARQCTLV();
                    if (tlv == null) {
                        notifyError(203);
                    } else {
                        // The ARQC TLV, plus one extra one-byte element, is stored and passed as
                        // the description of code 201, so the handler receives the TLV through
                        // onPBOCTransactionFinish. Runs other than type 12 ask for an online PIN
                        // first.
                        final String tlvTmp = tlv + TLVData.fromData("", new byte[]{(byte) 0x80});
                        icTransactionData.put("", tlvTmp);
                        if (getTransType() == 12) {
                            notifyError(201, tlvTmp);
                        } else {
                            readQPBOCPin(new NextOperation() {
                                @Override
                                public void run() {
                                    notifyError(201, tlvTmp);
                                }
                            });
                        }
                    }
                }
                break;
            case 99:
                setTransType(7);
                notifyError(205);
                break;
            default:
                return false;
        }
        return true;
    }

    protected boolean isPurelyECPurchase() {
        return getTransCategory() == 1 && isPurelyEC() && isECCard;
    }

    /**
     * Matches the whole AID exactly, so candidateAppInfo must already be set.
     */
    protected boolean isPurelyEC() {
        return Arrays.equals(PURELY_EC_AID, candidateAppInfo.getAID());
    }

    /**
     * CARD_SN is stored even when its read fails, as the hex of an empty buffer. Success needs
     * track 2 plus a PAN and an expiry taken from it; only then are the label and APN completed
     * and stored.
     */
    protected boolean readCardInfoForQPBOC() {
        boolean success = false;
        BytesBuffer cardInfo = new BytesBuffer();
        if (emvLevel2.getAppData("", cardInfo) != 0) {
            Log.d(TAG, "---- read tag[5F34] error ----");
        }
        icTransactionData.put("CARD_SN", cardInfo.toHexString());
        if (readTrack2()) {
            icTransactionData.put("TRACK2", track2);
            pan = getPanFromTrack2();
            if (pan != null) {
                icTransactionData.put("",

                        pan);
                expiredDate = getExpiredDateFromTrack2();
                if (expiredDate != null) {
                    icTransactionData.put("EXPIRED_DATE", expiredDate);
                    checkCandidateAppInfo();
                    icTransactionData.put("APP_LABEL", BytesUtil.bytes2HexString(candidateAppInfo.getAppLabel()));
                    icTransactionData.put("", BytesUtil.bytes2HexString(candidateAppInfo.getAPN()));
                    success = true;
                }
            }
        }
        return success;
    }

    /**
     * Fills APN and label from the kernel only when they are empty, so values from selection are
     * kept.
     */
    private void checkCandidateAppInfo(){
        BytesBuffer value = new BytesBuffer();
        if(candidateAppInfo.getAPN().length == 0
                && emvLevel2.getAppData("", value) == 0){
            candidateAppInfo.setAPN(value.getData());
        }
        if(candidateAppInfo.getAppLabel().length == 0
                && emvLevel2.getAppData("", value) == 0){
            candidateAppInfo.setAppLabel(value.getData());
        }
    }

    /**
     * If the kernel value cannot be read, the chain continues without a PIN prompt. Otherwise an
     * online PIN is requested; the entered data is not used, and both confirm and cancel continue.
     * The inner qPBOC path has no worker, so it continues on uiHandler's thread, while the worker
     * path returns through runOnWorkThread. The method always returns true.
     */
    protected boolean readQPBOCPin(final NextOperation next) {
        BytesBuffer pinInfo = new BytesBuffer();
        if (emvLevel2.getAppData("", pinInfo) != 0) {
            next.run();
        } else {
            if (useInnerQPBOC) {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        handler.cardHolderValidateOnlinePin(new PinConfirmHandler() {
                            @Override
                            public void confirm(byte[] pinData) {
                                next.run();
                            }

                            @Override
                            public void cancel() {
                                next.run();
                            }
                        });
                    }
                });
            } else {
                runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        handler.cardHolderValidateOnlinePin(new PinConfirmHandler() {
                            @Override
                            public void confirm(byte[] pinData) {
                                runOnWorkThread(next);
                            }

                            @Override
                            public void cancel() {
                                runOnWorkThread(next);
                            }
                        });
                    }
                });
            }
        }
        return true;
    }

    protected void runOnUi(Runnable task) {
        uiHandler.post(task);
    }

    protected void runOnUi(Runnable task, int delayMS) {
        uiHandler.postDelayed(task, delayMS);
    }

    /**
     * threadHandler exists only after the worker has started. Android's Handler drops a post to a
     * Looper that abort has already quit.
     */
    protected void runOnWorkThread(Runnable task) {
        threadHandler.post(task);
    }

    /**
     * On success, track2 holds the hex text of the kernel value and the method returns true. A
     * failed read keeps the previous track2.
     */
    protected boolean readTrack2() {
        boolean success = false;
        BytesBuffer value = new BytesBuffer();
        if (emvLevel2.getAppData("", value) != 0) {
            Log.d(TAG, "---- read track2 error ----");
        } else {
            track2 = value.toHexString();
            if (track2.endsWith("")) {
                track2 =
                        track2.substring(0, track2.length() - 1);
            }
            success = true;
        }
        return success;
    }

    /**
     * Returns the digits before the first character outside '0'-'9', so "1234D2512..." gives
     * "1234". If there is no such character, or track2 is null, the result is null.
     */
    protected String getPanFromTrack2() {
        String value = null;
        if (track2 != null) {
            for (int i = 0; i < track2.length(); i++) {
                if ((track2.charAt(i) < '0') || (track2.charAt(i) > '9')) {
                    value = track2.substring(0, i);
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Returns the four characters after that separator, so "1234D2512..." gives "2512". If fewer
     * than four characters follow it, substring throws StringIndexOutOfBoundsException.
     */
    protected String getExpiredDateFromTrack2() {
        String value = null;
        if (track2 != null) {
            for (int i = 0; i < track2.length(); i++) {
                if ((track2.charAt(i) < '0') || (track2.charAt(i) > '9')) {
                    value = track2.substring(
                            i + 1,
                            i + 5);
                    break;
                }
            }
        }
        return value;
    }

    //读取卡片有效期
    protected boolean readExpiredDate() {
        // Sets expiredDate from the kernel. readAppData ends with 11 when this returns false.
        boolean success = true;
        BytesBuffer value = new BytesBuffer();
        if (emvLevel2.getAppData("", value) != 0) {
            Log.d(TAG, "---- read expired date error ----");
            success = false;
        } else {
            expiredDate = value.toHexString();
        }
        return success;
    }

    /**
     * Builds the online TLV from the kernel values for tagOList (mode 2) and then tagMList (mode
     * 1). Each response loses its first two hex characters, that is its first byte, before it is
     * appended. When a list contains the tag tested here, get9F1E's element is appended as well.
     * Any kernel failure returns null. After the onARQCTLVGenerated hook runs, the result is
     * parsed to set arqc.
     */
    public String getARQCTLV() {
        String tlv = null;
        BytesBuffer buffer = new BytesBuffer();
        StringBuilder builder = new StringBuilder();
        if (!tagOList.isEmpty()) {
            int ret = emvLevel2.getVISAEMVTag(tagOList, 2, buffer);
            if (ret != 0) {
                Log.w(TAG, "" + ret);
                return tlv;
            }
            builder.append(buffer.toHexString().substring(2));
            if(tagOList.contains("")){
                builder.append(get9F1E().toString());
            }
        }
        if (!tagMList.isEmpty()) {
            int ret = emvLevel2.getVISAEMVTag(tagMList, 1, buffer);
            if (ret != 0) {
                Log.w(TAG, "" + ret);
                return tlv;
            }
            builder.append(buffer.toHexString().substring(2));
            if(tagMList.contains("")){
                builder.append(get9F1E().toString());
            }
        }
        onARQCTLVGenerated(builder);
        tlv = builder.toString();
        if (tlv != null && !tlv.isEmpty()) {
            arqc = TLVDataList.fromBinary(tlv).getTLV("").getBytesValue();
        }
        return tlv;
    }

    /**
     * Protected hook that runs just before the TLV string is finished. This version appends a
     * fixed string; a subclass can add or change data here.
     */
    protected void onARQCTLVGenerated(StringBuilder builder) {
        final String strLeValue = "";
        builder.append(strLeValue);
    }

    /**
     * actionAnalysis calls this with the kernel's transaction data. It is empty here, so a
     * subclass can override it to keep that data.
     */
    protected void saveTransactionData(TransData transData) {
    }

    /**
     * Returns a new list without the entries whose AID equals EP_AID. The argument is not changed
     * and the order is kept.
     */
    protected List<CandidateAppInfo> filterEPAppInfo(List<CandidateAppInfo> appList) {
        List<CandidateAppInfo> result = new ArrayList<CandidateAppInfo>();
        for (CandidateAppInfo info : appList) {
            if (!Arrays.equals(info.getAID(), EP_AID)) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * Text for the error codes this class reports. Any other code gets a text that contains the
     * number.
     */
    protected String getDescription(int errorCode) {
        String desc;
        switch (errorCode) {
            case 11:
                desc = "";
                break;
            case 12:
                desc = "";
                break;
            case 13:
                desc = "";
                break;
            case 14:
                desc = "";
                break;
            case 15:
                desc = "";
                break;
            case 16:
                desc = "";
                break;
            case 17:
                desc = "";
                break;
            case 18:
                desc = "";
                break;
            case 19:
                desc = "";
                break;
            case 20:
                desc = "";
                break;
            case 21:
                desc = "";
                break;
            case 22:
                desc = "";
                break;
            case 23:
                desc = "";
                break;
            case 24:
                desc = "";
                break;
            case 25:
                desc = "";
                break;
            case 26:
                desc = "";
                break;
            case 27:
                desc = "";
                break;
            case 202:
                desc = "";
                break;
            case 203:
                desc = "";
                break;
            case 204:
                desc = "";
                break;
            case 205:
                desc = "";
                break;
            case 206:
                desc = "";
                break;
            case 207:
                desc = "";
                break;
            default:
                desc = "" + errorCode + "]";
                break;
        }
        return desc;
    }

    /**
     * 向内核提交后台返回数据
     *
     * @param sendFlag
     *            数据类型标志
     * @param authFlag
     *            是否对后台返回数据进行认证
     * @param strResult
     *            后台返回的TLV数据
     * @param sb
     *            输出结果TLV或错误描述信息
     * @return 处理结果
     */
    public int onlineDataProcess(final byte sendFlag, final byte authFlag, final String strResult, final StringBuilder sb) {

        // Sends the host response to the kernel as sendFlag, authFlag and the response TLV, in
        // that order. Returns the kernel's 0 or 1 on success, or a code in the 100s: 101
        // category-1 success without ARC, 102 no script processed in category 2, 103 script
        // failure in category 2, 104 and 105 wrong script count, 106 kernel code 0x8F, 107 any
        // other kernel code.
        int error = 0;
        final TransData transData = new TransData();
        StringBuilder buffer = new StringBuilder();
        // A category-2 response must carry exactly one of tags 71 and 72. Both gives 105 and
        // neither gives 104, before the kernel is called.
        if (sendFlag == 0x00 && getTransCategory() == 2) {
            TLVDataList tlvList = TLVDataList.fromBinary(strResult);
            boolean hasScript71 = tlvList.contains("71");
            boolean hasScript72 = tlvList.contains("72");
            if(hasScript71 && hasScript72){
                Log.w(TAG, "下送多个脚本");
                sb.append("下送多个脚本");
                return 105;
            } else if(!hasScript71 && !hasScript72){
                Log.w(TAG, "");
                sb.append("");
                return 104;
            }
        }
        buffer.append(String.format("", sendFlag));
        buffer.append(String.format("", authFlag));
        buffer.append(strResult);
        // Tag 91 is kept for the ARPC-error case in getResultTLV.
        if (strResult != null && !strResult.isEmpty() ) {
            TLVData tagTlv = TLVDataList.fromBinary(strResult).getTLV("91");
            if (tagTlv != null && tagTlv.isValid()) {
                arpcErrTAG91 = tagTlv.getValue();
            }
        }
        int nRet = emvLevel2.onlineDataProcess(BytesUtil.hexString2Bytes(buffer
                .toString()), transData);
        Log.i(TAG, "onlineDataProcess Ret = " + nRet);
        switch (nRet) {
            case 0:// 交易通过
            case 1:
                boolean receiveScript = false;
                if (sendFlag == 0x00) {
                    // Bit 0x04 of the first TSI byte shows whether scripts were processed. A
                    // category-2 response without it stops with 102.
                    if ((transData.getTSI()[0] & 4) == 4) {
                        receiveScript = true;
                    } else {
                        if (getTransCategory() == 2) {
                            error = 102;
                            outputKernLog();
                            break;
                        }
                    }
                    if (getTransCategory() == 2) {
                        readECBalance();
                    }
                    hasScriptResult = receiveScript;
                    if (receiveScript) {
                        scriptResult = TLVData.fromData("",
                                transData.getIssSrptRslt()).toString();
                    }
                    // Bit 0x10 or 0x20 of TVR byte index 4 marks a script failure. It is recorded
                    // for isScriptError and, in category 2, ends with 103.
                    if ((((transData.getTVR()[4] & 0x10) == 0x10)|| (transData.getTVR()[4] & 0x20) == 0x20)) {//联机后，脚本处理失败
                        isScriptError = true;
                        if (getTransCategory() == 2) {
                            error = 103;
                            outputKernLog();
                            break;
                        }
                    }
                }
                // For kernel code 0, an empty ARC gives 101 in category 1; with an ARC the error
                // stays 0. In both cases the result TLV is appended to sb.
                if (nRet == 0) {
                    if (!Arrays.equals(transData.getARC(), new byte[]{})) {
                        outputKernLog();
                    } else {
                        if (getTransCategory() == 1) {
                            outputKernLog();
                            error = 101;
                        } else {
                            error = nRet;
                        }
                    }
                } else {
                    error = nRet;
                }

                Log.i("Transaciton", "onlineDataProcess num = " + transData.getNumIssSrptRslt());
                sb.append(getResultTLV());
                outputKernLog();
                break;
            case 0x8F://脚本过程错误

                outputKernLog();
                Log.w(TAG, "onlineDataProcess Ret = " + nRet);
                error = 106;
                break;
            default:
                outputKernLog();
                Log.w(TAG, "onlineDataProcess Ret = " + nRet);
                error = 107;
                break;
        }

        return error;
    }


    /**
     * Type 1 first tries both currency balances. Other types, or a failed double read, read one
     * balance: through getAppData for qPBOC, otherwise through getECBalance. The hex digits are
     * read as a decimal number, so bytes 00 00 01 23 45 give 12345. Category-1 EC runs outside
     * qPBOC then take BALANCE from issuer application data, using the same rule as readIssAppData.
     */
    public boolean readECBalance() {
        boolean success = true;
        if (getTransType() != 1 || !readDoubleBalance()) {
            BytesBuffer buffer = new BytesBuffer();
            int err;
            if (isUseQPBOC()) {
                err = emvLevel2.getAppData("", buffer);
            } else {
                err = emvLevel2.getECBalance(buffer);
            }
            if (err != 0) {
                Log.d(TAG, "---- read ec balance error ----");
                success = false;
            } else {
                ecBalance = Integer.parseInt(buffer.toHexString());
                if (getTransCategory() == 1 && !isUseQPBOC() && isECTransaction()) {
                    BytesBuffer value = new BytesBuffer();
                    if (emvLevel2.getAppData("", value) == 0) {
                        String hexBalance = value.toHexString();
                        if (hexBalance.length() >= 30) {
                            icTransactionData.put("BALANCE", "00" + hexBalance.substring(20, 30));
                        }
                    }
                } else {
                    icTransactionData.put("BALANCE", "" + ecBalance);
                }
            }
        }
        return success;
    }

    /**
     * Reads the first and the second currency-and-balance pairs. If only the second pair is
     * present, it becomes BALANCE, CURRENCY and ecBalance. Success means the map holds CURRENCY or
     * SEC_CURRENCY, so a value stored by an earlier call also counts.
     */
    public boolean readDoubleBalance() {
        BytesBuffer value;
        BytesBuffer currencyCodeBytes = new BytesBuffer();
        BytesBuffer secEcCurrencyCodeBytes = new BytesBuffer();
        BytesBuffer secEcBalanceBytes = new BytesBuffer();
        boolean success = false;

        int ecBalanceCode;
        int secEcBalance = 0;

        if (emvLevel2.getDataFromCard("", currencyCodeBytes) == 0
                && emvLevel2.getDataFromCard("", value = new BytesBuffer()) == 0) {
            ecBalanceCode = Integer.parseInt(BytesUtil.bytes2HexString(value.getData()));
            icTransactionData.put("CURRENCY", "" + BytesUtil.bytes2HexString(currencyCodeBytes.getData()));
            icTransactionData.put("BALANCE", "" + ecBalanceCode);
            ecBalance = ecBalanceCode;
        }

        if (emvLevel2.getDataFromCard("", secEcCurrencyCodeBytes) == 0
                && emvLevel2.getDataFromCard("", secEcBalanceBytes) == 0) {
            secEcBalance = Integer.parseInt(BytesUtil.bytes2HexString(secEcBalanceBytes.getData()));
            icTransactionData.put("SEC_CURRENCY", "" + BytesUtil.bytes2HexString(secEcCurrencyCodeBytes.getData()));
            icTransactionData.put("SEC_BALANCE", "" + secEcBalance);
        }

        if (icTransactionData.get("CURRENCY") != null || icTransactionData.get("SEC_CURRENCY") != null) {
            if (icTransactionData.get("CURRENCY") == null) {
                icTransactionData.put("BALANCE", "" + secEcBalance);
                icTransactionData.put("CURRENCY", "" + BytesUtil.bytes2HexString(secEcCurrencyCodeBytes.getData()));
                //以第二币种余额为准
                ecBalance = secEcBalance;
            }
            success = true;
        }
        return success;
    }


    /**
     * Returns null when the kernel cannot supply transaction data.
     */
    public String getResultTLV() {
        TransData data = new TransData();
        if (emvLevel2.getTransactionData(data) != 0) {
            return null;
        }
        return getResultTLV(data);
    }

    /**
     * Assembles, in a fixed order, the TLV returned after online processing. It uses kernel data,
     * fields set during the run (pan, candidateAppInfo, currentTmCap, aidParam, arqc) and DATE and
     * CARD_SN from icTransactionData, so it must follow a run that set them.
     */
    protected String getResultTLV(TransData transData) {
        TLVDataList tlvList = new TLVDataList();
        if (transData.getNumIssSrptRslt() >= 1) {
            tlvList.addTLV(TLVData.fromData(
                    "", transData.getIssSrptRslt()));
        }

        // TVR byte index 4 bit 0x40 selects the ARPC-error layout: the first 16 hex characters of
        // the stored tag 91 value go out in place of the AC, and later the AC goes out under tag
        // 91 together with an extra element set to 1.
        boolean arpcError = ((transData.getTVR()[4] & 0x40) == 0x40);

        if (arpcError) {
            tlvList.addTLV(TLVData.fromData(
                    "", BytesUtil.hexString2Bytes(arpcErrTAG91.substring(0,16))));
        } else {
            tlvList.addTLV(TLVData.fromData(
                    "", transData.getAC()));
        }

        // For qPBOC, the CID comes from bits 4-5 of issuer application data byte index 4: 1 gives
        // 0x40, 2 gives 0x80, anything else 0x00. For example, 0x1A gives (0x1A >> 4) & 3 = 1, so
        // 0x40. Outside qPBOC, the kernel's CID is added only when its flag is set.
        if (isUseQPBOC() && transData.getIssAppDt() != null) {
            byte temp = transData.getIssAppDt()[4];
            byte cid = (byte) ((temp >> 4) & 0x3);
            byte[] cidValue = new byte[1];
            switch (cid) {
                case 0x01:
                    cidValue[0] = 0x40;
                    break;
                case 0x02:
                    cidValue[0] = (byte) 0x80;
                    break;
                default:
                    cidValue[0] = 0x00;
                    break;
            }
            tlvList.addTLV(TLVData.fromData(
                    "", cidValue));
        } else if (transData.getCIDFlag() != 0) {
            tlvList.addTLV(TLVData.fromData(
                    "", new byte[]{transData.getCID()}));
        }

        // 发卡行应用数据
        tlvList.addTLV(TLVData.fromData(
                "", transData.getIssAppDt()));
        // 不可预知数
        tlvList.addTLV(TLVData.fromData(
                "", transData.getUnpreNumber()));
        // 应用交易计数器
        tlvList.addTLV(TLVData.fromData(
                "", transData.getATC()));
        // qPBOC sends five zero TVR bytes instead of the kernel's TVR.
        if (isUseQPBOC()) {
            tlvList.addTLV(TLVData.fromData(
                    "95", new byte[]{0x00, 0x00, 0x00, 0x00, 0x00}));
        } else {
            tlvList.addTLV(TLVData.fromData(
                    "95", transData.getTVR()));
        }

        if (arpcError) {
            tlvList.addTLV(TLVData.fromData(
                    "91", transData.getAC()));
            tlvList.addTLV(TLVData.fromData(
                    "", new byte[]{1}));
        }

        //交易日期
        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes(icTransactionData.get("DATE"))));



        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes(getProcCode())));
        //授权金额
        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes(String.format("", getTransAmount()))));
        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes("0156")));
        //AIP
        tlvList.addTLV(TLVData.fromData(
                "82", transData.getAIP()));

        //卡号
        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes(
                pan.length() % 2 == 0 ? pan : pan + "")));

        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes("0156")));

        //持卡人验证结果
        tlvList.addTLV(TLVData.fromData(
                "", transData.getCVMR()));

        //otherAmount
        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes(String.format("", getOtherAmount()))));

        //卡片序号
        tlvList.addTLV(TLVData.fromData(
                "", BytesUtil.hexString2Bytes(icTransactionData.get("CARD_SN"))));

        //TSI
        tlvList.addTLV(TLVData.fromData(
                "", transData.getTSI()));

        //appname
        tlvList.addTLV(TLVData.fromData("50", candidateAppInfo.getAppLabel()));
        //AID
        tlvList.addTLV(TLVData.fromData("84", candidateAppInfo.getAID()));
        //APN
        tlvList.addTLV(TLVData.fromData("", candidateAppInfo.getAPN()));

        //终端性能
        tlvList.addTLV(TLVData.fromData("", currentTmCap));
        //终端类型
        tlvList.addTLV(TLVData.fromData("", new byte[]{EmvConfig.getTerminalConfig().getTmType()}));

        //设备序列号
        tlvList.addTLV(get9F1E());
        //应用版本
        tlvList.addTLV(TLVData.fromData("", aidParam.getAppVerNo()));

        // A qPBOC ARC of two zero bytes is sent as an empty value.
        if (isUseQPBOC() && Arrays.equals(transData.getARC(), new byte[2])) {
            tlvList.addTLV(TLVData.fromData("", new byte[]{}));
        } else {
            //交易结果
            tlvList.addTLV(TLVData.fromData("", transData.getARC()));
        }
        BytesBuffer value = new BytesBuffer();
        if (emvLevel2.getAppData("", value) == 0
                && isECTransaction()) {
            tlvList.addTLV(TLVData.fromData("", value.getData()));
        }

        if (emvLevel2.getAppData("", value) == 0) {
            tlvList.addTLV(TLVData.fromData("", value.getData()));
        }
        if (arqc != null) {
            tlvList.addTLV(TLVData.fromData("", arqc));
        }
        // This last read also refreshes BALANCE as raw hex.
        if (emvLevel2.getAppData("", value) == 0) {
            icTransactionData.put("BALANCE", value.toHexString());
        }
        return tlvList.toString();
    }

    /**
     * Abort transaction (if transaction is in progress).
     * @return Whether the transaction can be aborted normally.
     */
    public boolean abort() {
        // On the inner qPBOC path, this removes a pending delayed start and asks the kernel to
        // stop; the result is true only when abortQPBOC succeeds. On the worker path, under the
        // worker's lock, it quits the Looper or, if the thread has not prepared one yet, sets
        // isAbort, and then returns true. Every notify method calls this, so each ended run also
        // stops its worker.
        boolean result = false;
        if(useInnerQPBOC){
            uiHandler.removeCallbacks(innerQPBOCRunable);
            isQPBOCStarted = !emvLevel2.abortQPBOC();
            result = !isQPBOCStarted;
        } else {
            if (workThread != null && workThread.isAlive()) {
                synchronized (workThread) {
                    if (looper != null) {
                        looper.quit();
                        // looper is cleared so that a later start does not post to the quit
                        // Looper.
                        looper = null;
                    } else {
                        isAbort = true;
                    }
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Prints the call stack to the log, stops the run and clears isQPBOCStarted. On uiHandler it
     * writes the kernel log, then reports the error with its getDescription text.
     */
    protected void notifyError(final int error) {
        (new Throwable()).printStackTrace();
        abort();
        isQPBOCStarted = false;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onPBOCTransactionFinish(error, getDescription(error));
            }
        });
    }

    /**
     * Same as the single-argument form, with a description supplied by the caller; code 201 uses
     * it to carry TLV data.
     */
    protected void notifyError(final int error, final String description) {
        (new Throwable()).printStackTrace();
        abort();
        isQPBOCStarted = false;
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onPBOCTransactionFinish(error, description);
            }
        });
    }

    /**
     * Stops the worker before reporting, so the host reply must come back through
     * onlineDataProcess, which runs on the caller's thread and does not need the worker.
     */
    protected void notifyAAResult(final int aaResult) {
        abort();
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onActionAnalysisResult(aaResult, null);
            }
        });
    }

    protected void notifyAAResult(final int aaResult, final String ARQCTLV) {
        abort();
        runOnUi(new Runnable() {
            @Override
            public void run() {
                outputKernLog();
                handler.onActionAnalysisResult(aaResult, ARQCTLV);
            }
        });
    }

    /**
     * Ends a run that needs no online step, with code 9 and no description. Unlike notifyError, it
     * does not write the kernel log and does not touch isQPBOCStarted.
     */
    protected void notifyFinish() {
        abort();
        runOnUi(new Runnable() {
            @Override
            public void run() {
                handler.onPBOCTransactionFinish(9, null);
            }
        });
    }

    public String getReversalTLV() {
        // The tag set comes from getReversalTLVTags, which a subclass can override.
        return getAppTLVList(getReversalTLVTags());
    }

    public String getUploadScriptTLV() {
        // The tag set comes from getUploadScriptTLVTags, which a subclass can override.
        return getAppTLVList(getUploadScriptTLVTags());
    }

    /**
     * Collects the non-empty kernel values for the given tags. A tag the kernel cannot supply is
     * skipped, unless it is the tag tested here, which gets get9F1E's element instead. The stored
     * script-result text is appended when present and the list lacks the tag checked below.
     * Returns null when nothing was collected, even if a script result exists.
     */
    public String getAppTLVList(String[] tags) {
        String tlv = null;
        BytesBuffer value = new BytesBuffer();
        TLVDataList tlvList = new TLVDataList();
        for (String tag : tags) {
            if (emvLevel2.getAppData(tag, value) == 0) {
                if (value.getData().length > 0) {
                    tlvList.addTLV(TLVData.fromData(tag, value.getData()));
                }
            } else if (tag.equals("")) {
                tlvList.addTLV(get9F1E());
            }
        }

        if (!tlvList.contains("")
                && scriptResult != null) {
            if (tlvList.size() != 0) {
                tlv = tlvList.toString() + scriptResult;
            }
        } else if (tlvList.size() != 0) {
            tlv = tlvList.toString();
        }
        return tlv;
    }

    /**
     * Each entry is a hex string passed to setData in order. Failures are only logged, and the
     * method returns true regardless.
     */
    public boolean setEMVTLVList(List<String> datas) {
        boolean result = true;
        for (String data : datas) {
            int ret = emvLevel2.setData(BytesUtil.hexString2Bytes(data));
            if (ret != 0) {
                Log.w(TAG, "setEMVTLVList | setData[" + data + "] fail(" + ret + ")");
            }
        }
        return result;
    }

    /**
     * Wraps the kernel's device serial, padded with '0' to 8 characters by
     * FieldTypeUtil.addPadding, as bytes in the platform default charset.
     */
    private TLVData get9F1E() {
        StringBuffer value = new StringBuffer();
        emvLevel2.getEMVDeviceSn(value);
        return TLVData.fromData(
                "", FieldTypeUtil.addPadding(
                value.toString(), true, '0', 8).getBytes());
    }

    protected String[] getReversalTLVTags() {
        return new String[]{
                "95", "", "", "", ""
        };
    }

    protected String[] getUploadScriptTLVTags() {
        return new String[]{
                "", "95", "", "", "", "",
                "", "82",
                "", "", ""
        };
    }

    /**
     * Get card organization info
     * @return Info
     */
    public String getCardOrg() {
        // Compares the hex of the first 5 AID bytes with a fixed set of prefixes. No match gives
        // "000", and with no chosen parameter the result is null.
        if (aidParam != null) {
            String aid = BytesUtil.bytes2HexString(BytesUtil.subBytes(
                    candidateAppInfo.getAID(), 0, 5));
            if (aid.equals("")) {
                return "";
            } else if (aid.equals("")) {
                return "";
            } else if (aid.equals("")) {
                return "";
            } else if (aid.equals("")) {
                return "";
            } else if (aid.equals("")) {
                return "";
            } else if (aid.equals("")) {
                return "";
            } else if (aid.equals("")) {
                return "";
            } else {
                return "000";
            }
        }
        return null;
    }

    /**
     * Decodes GBK digit text into a number and returns 0 for null. Values outside int range are
     * capped: "3000000000" parses as a long but fails Integer.parseInt, so the two values differ
     * and the result is 2147483647. Text that is not a number throws from Long.parseLong.
     */
    protected static long convertAmount(byte[] buffer) {
        if (buffer == null) {
            return 0;
        }
        long testLimt = Long.parseLong(StringUtil.fromGBK(buffer));
        int limt = 0;
        try {
            limt = Integer.parseInt(StringUtil.fromGBK(buffer));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (testLimt != limt) {
            testLimt = Integer.MAX_VALUE;
        }
        return testLimt;
    }

    /**
     * Returns null when the named encoding is not supported.
     */
    private static byte[] gbk(String value) {
        byte[] destBytes = null;
        try {
            destBytes = value.getBytes("");
        } catch (UnsupportedEncodingException e) {
        }
        return destBytes;
    }

    /**
     * Writes the current kernel log to FilePath.getEMVLogPath, replacing the file's earlier
     * contents, and syncs it to storage. I/O errors are only printed.
     */
    public void outputKernLog() {
        String kernLog = emvLevel2.getKernelLog();
        Log.i("L2 kern log", ""+kernLog);

        if (kernLog != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(FilePath.getEMVLogPath());
                fos.write(ByteUtil.toGBK(kernLog));
                fos.getFD().sync();
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

}
