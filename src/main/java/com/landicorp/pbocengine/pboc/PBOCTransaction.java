/*
 * Declares the contract for a PBOC/EMV card transaction engine, together with the numeric codes it
 * shares with callers. These codes cover transaction types, contact EMV results, contactless QPBOC
 * results, online-processing results, transaction categories and card interfaces. The interface
 * groups its methods as setters for amount, merchant and terminal data and for feature flags,
 * entry points such as start and the QPBOC variants, and accessors for TLV data. A
 * PBOCTransactionHandler is registered through setTransactionHandler. The result groups are kept
 * apart by offsets, while the type and category values reuse the same small integers.
 */
package com.landicorp.pbocengine.pboc;

import com.landicorp.android.eptapi.card.RFCpuCardDriver;
import com.landicorp.android.eptapi.emv.data.CandidateAppInfo;
import com.landicorp.android.eptapi.utils.PausableHandler;

import java.util.List;

public interface PBOCTransaction {

    /**
     * Type codes reuse numbers that also appear among the result codes; PRE_AUTH and
     * EMV_RESULT_OFFSET are both 10, so a value only means something within its own group.
     */
    int TRANSFER = 0x02;

    int PURCHASE = 0x07;
    int CHECK_BALANCE = 0x09;

    int EC_LOAD = 0x03;
    int EC_BALANCE = 0x01;
    int EC_LOAD_CASH = 0x05;
    int EC_LOAD_CASH_VOID = 0x06;
    int EC_LOAD_U = 0x04;
    int SIMPLE_PROCESS = 0x0C;
    int PRE_AUTH=0X0A;

    //EMV错误放在EMV_RESULT_OFFSET之后
    int EMV_RESULT_OFFSET = 0x0A;
    /**
     * EMV_COMPLETE sits just below the offset at 9, and the errors start just above it: EMV_ERROR
     * is 11 and EMV_BALANCE_EXCEED is 27, so 10 itself is no EMV result.
     */
    int EMV_COMPLETE = EMV_RESULT_OFFSET - 1;
    int EMV_ERROR = EMV_RESULT_OFFSET + 1;
    int EMV_FALLBACK = EMV_RESULT_OFFSET + 2;
    int EMV_DATA_AUTH_FAIL = EMV_RESULT_OFFSET + 3;
    int EMV_APP_BLOCKED = EMV_RESULT_OFFSET + 4;
    int EMV_NOT_ECCARD = EMV_RESULT_OFFSET + 5;
    int EMV_UNSUPPORT_ECCARD = EMV_RESULT_OFFSET + 6;
    int EMV_AMOUNT_EXCEED_ON_PURELYEC = EMV_RESULT_OFFSET + 7;
    int EMV_SET_PARAM_ERROR = EMV_RESULT_OFFSET + 8;
    int EMV_PAN_NOT_MATCH_TRACK2 = EMV_RESULT_OFFSET + 9;
    int EMV_CARD_HOLDER_VALIDATE_ERROR = EMV_RESULT_OFFSET + 10;
    int EMV_PURELYEC_REJECT = EMV_RESULT_OFFSET + 11;
    int EMV_BALANCE_INSUFFICIENT = EMV_RESULT_OFFSET + 12;
    int EMV_AMOUNT_EXCEED_ON_RFLIMIT_CHECK = EMV_RESULT_OFFSET + 13;
    int EMV_CARD_BIN_CHECK_FAIL = EMV_RESULT_OFFSET + 14;
    int EMV_CARD_BLOCKED = EMV_RESULT_OFFSET + 15;
    int EMV_MULTI_CARD_ERROR = EMV_RESULT_OFFSET + 16;
    int EMV_BALANCE_EXCEED = EMV_RESULT_OFFSET + 17;


    /**
     * Kept apart from the run above: EMV_RFCARD_PASS_FAIL is 60, and EMV_NOT_FINISHED is the plain
     * literal 70 rather than an offset.
     */
    int EMV_RFCARD_PASS_FAIL = EMV_RESULT_OFFSET + 50;
    int EMV_NOT_FINISHED = 70;

    //QPBOC结果
    int QPBOC_OFFSET = 200;

    /**
     * QPBOC results run from 201 to 207, clear of the EMV range (9 to 70) and the online range.
     */
    int QPBOC_ARQC = QPBOC_OFFSET + 1;
    int QPBOC_AAC = QPBOC_OFFSET + 2;
    int QPBOC_ERROR = QPBOC_OFFSET + 3;
    int QPBOC_TC = QPBOC_OFFSET + 4;
    int QPBOC_CONT = QPBOC_OFFSET + 5;
    int QPBOC_NO_APP = QPBOC_OFFSET + 6;
    int QPBOC_NOT_CPU_CARD = QPBOC_OFFSET + 7;

    //联机结果错误
    int ONLINE_RESULT_OFFSET = 100;
    /**
     * The two success-path online codes are the bare values 0 and 1, while the failure codes run
     * from 101 to 107 above ONLINE_RESULT_OFFSET.
     */
    int ONLINE_RESULT_TC = 0;
    int ONLINE_RESULT_AAC = 1;
    int ONLINE_RESULT_OFFLINE_TC = ONLINE_RESULT_OFFSET + 1;
    int ONLINE_RESULT_SCRIPT_NOT_EXECUTE = ONLINE_RESULT_OFFSET + 2;
    int ONLINE_RESULT_SCRIPT_EXECUTE_FAIL = ONLINE_RESULT_OFFSET + 3;
    int ONLINE_RESULT_NO_SCRIPT = ONLINE_RESULT_OFFSET + 4;
    int ONLINE_RESULT_TOO_MANY_SCRIPT = ONLINE_RESULT_OFFSET + 5;
    int ONLINE_RESULT_TERMINATE = ONLINE_RESULT_OFFSET + 6;
    int ONLINE_RESULT_ERROR = ONLINE_RESULT_OFFSET + 7;

    int CATEGORY_PURCHASE = 1;
    int CATEGORY_EC_LOAD = 2;
    int CATEGORY_QUERY = 3;
    int CATEGORY_VOID = 4;
    int CATEGORY_AUTH = 5;

    /**
     * These card-interface values, 0 and 1, differ from CardReader's bit flags with the same names
     * (0x02 and 0x04), so the two sets cannot be used in place of each other.
     */
    int CARD_INSERT = 0x00;
    int CARD_RF = 0x01;

    /**
     * AARESULT_TC and AARESULT_AAC have the same values as ONLINE_RESULT_TC and ONLINE_RESULT_AAC,
     * and ARQC adds 2.
     */
    int AARESULT_TC = 0;
    int AARESULT_AAC = 1;
    int AARESULT_ARQC = 2;
    int Q_PURCHASE = 8;

    int SALE_VOID = 11;
    int Q_QUERY=13;

    void start(int cardType);

    boolean abort();

    byte[] getDataFromCard(String tag) ;

    String getTransData(String tag);

    int onlineDataProcess(byte arc0_1, byte arc0_2, String reversalInfo, StringBuilder outResult) ;

    void setCheckBalanceLimitEnabled(boolean enabled);

    PausableHandler getUIHandler();

    void setOnlySupportEC();

    void setSupportPBOCFirst(boolean support);

    void setSupportEC(boolean support);

    boolean isStartBefore();

    boolean isScriptError();

    int getCardType();

    void setCardType(int cardType);

    public boolean hasScriptResult();

    void setTransAmount(int amount);

    void setTerminalId(String terminalId);

    void setMerchantId(String merchantId);

    void setMerchantName(String merchantName);

    void setProcCode(String procCode);

    void setTransactionTime(String transactionTime);

    boolean isECTransaction();

    String getARQCTLV();

    String getResultTLV();

    String getReversalTLV();

    String getUploadScriptTLV();

    String getAppTLVList(String[] paramNames);

    void setTransactionHandler(PBOCTransactionHandler handler);

    int getTransCategory();

    void setTransType(int transType);

    void startQPBOCSimple();

    void startQPBOCQuery();

    /**
     * Deprecated for callers; the two background variants below are declared beside it, one of
     * them taking an explicit transaction type.
     */
    @Deprecated
    void startQPBOCSale();

    void startQPBOCSaleInBackground();

    void startQPBOCSaleInBackground(int transType);

    RFCpuCardDriver getCardDriver();

    boolean setEMVTLVList(List<String> tlvList);

    String getCardOrg();

    boolean isSimpleProcess();

    void setUseQPBOC(boolean useQPBOC);

    boolean isUseQPBOC();

    void setSkipSriptErrorCheck(boolean skipSriptCheck);

    CandidateAppInfo getCandidateAppInfo();

    void setQPBOCForceOnline(boolean forceOnline);

    boolean isUserInnerQPBOC();

    /**
     * Callbacks that wait on a user decision each receive a small handler object, whose method is
     * the way to pass that decision back.
     */
    interface PBOCTransactionHandler {
        void onActionAnalysisResult(int acResult, String arqc);

        void onSelectApplication(List<CandidateAppInfo> appInfoList, ApplicationSelectionHandler handler);

        void cardHolderValidateOfflinePin(int tryCount, PinConfirmHandler handler);

        void cardHolderValidateOnlinePin(PinConfirmHandler handler);

        void confirmCardInfo(String cardNo, String cardName, String cardExpireDate, CardInfoConfirmHandler handler);

        /**
         * 确认证件信息
         */
        void confirmCertInfo(String certType, String certNumber, CertInfoConfirmHandler handler);

        void requireAmount(AmountInputHandler handler);

        void onPBOCTransactionFinish(int resultCode, String tc);

        /**
         * 弹出确认框
         */
        void showDialog(String title, String message, String[] buttons, int order, int timeOut, DialogInterface callbackProc);
    }

    interface DialogInterface {
        void clickButton(int index);
    }

    interface AmountInputHandler {

        void finish();
    }

    interface CertInfoConfirmHandler {

        void confirm();

        void notmatch();

        void cancel();
    }

    interface CardInfoConfirmHandler {

        void confirm();
    }

    interface PinConfirmHandler {

        void confirm(byte[] PIN);

        void cancel();
    }

    interface ApplicationSelectionHandler {

        void select(int index);
    }
}
