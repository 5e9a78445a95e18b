// Stand-in for the dspread QPOS reader SDK's QPOSService: no QPOS reader is present, so a connect attempt reports onRequestNoQposDetected and no other request reaches a reader.
package com.dspread.xpos;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

public class QPOSService {
    public enum CommunicationMode {
        BLUETOOTH_2Mode
    }

    public enum Display {
        MAG_TO_ICC_TRADE
    }

    public enum DoTradeResult {
        NONE, ICC, NOT_ICC, BAD_SWIPE, MCR, NO_RESPONSE
    }

    public enum EmvOption {
        START
    }

    public enum Error {
        TIMEOUT, MAC_ERROR, DEVICE_BUSY, UNKNOWN, CMD_TIMEOUT
    }

    public enum TransactionResult {
        APPROVED, TERMINATED, DECLINED, CANCEL, CAPK_FAIL, NOT_ICC, SELECT_APP_FAIL, DEVICE_ERROR, CARD_NOT_SUPPORTED,
        MISSING_MANDATORY_DATA, CARD_BLOCKED_OR_NO_EMV_APPS, INVALID_ICC_DATA
    }

    public enum TransactionType {
        GOODS, PAYMENT, INQUIRY
    }

    public enum UpdateInformationResult {
        UPDATE_SUCCESS
    }

    public interface QPOSServiceListener {
        void onRequestWaitingUser();

        void onQposIdResult(Hashtable<String, String> posIdTable);

        void onDoTradeResult(DoTradeResult result, Hashtable<String, String> decodeData);

        void onRequestIsServerConnected();

        void onRequestOnlineProcess(String tlv);

        void onRequestSignatureResult(byte[] signature);

        void onRequestCalculateMac(String calMac);

        void onRequestTime();

        void onRequestTransactionResult(TransactionResult transactionResult);

        void onRequestDisplay(Display display);

        void onRequestUpdateWorkKeyResult(UpdateInformationResult result);

        void onReturnGetPinResult(Hashtable<String, String> result);

        void onRequestSetPin();

        void onRequestSelectEmvApp(ArrayList<String> appList);

        void onRequestSetAmount();

        void onReturnReversalData(String reversal);

        void onReturnApduResult(boolean success, String apduResult, int apduResultLen);

        void onBluetoothBonding();

        void onRequestFinalConfirm();

        void onBluetoothBondFailed();

        void onBluetoothBondTimeout();

        void onBluetoothBonded();

        void onRequestNoQposDetected();

        void onQposInfoResult(Hashtable<String, String> posInfoData);

        void onError(Error errorState);

        void onCbcMacResult(String result);

        void onReadBusinessCardResult(boolean success, String msg);

        void onWriteBusinessCardResult(boolean success);

        void onRequestQposConnected();

        void onRequestQposDisconnected();

        void onRequestTransactionLog(String tlv);

        void onReturnPowerOffIccResult(boolean success);

        void onReturnPowerOnIccResult(boolean success, String ksn, String atr, int atrLen);

        void onReturnSetMasterKeyResult(boolean success);

        void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> map);

        void onReturniccCashBack(Hashtable<String, String> result);

        void onLcdShowCustomDisplay(boolean success);

        void onUpdatePosFirmwareResult(UpdateInformationResult result);

        void onReturnDownloadRsaPublicKey(HashMap<String, String> map);

        void onGetPosComm(int mode, String amount, String posId);

        void onPinKey_TDES_Result(String result);

        void onUpdateMasterKeyResult(boolean success, Hashtable<String, String> data);

        void onGetCardNoResult(String cardNo);

        void onEmvICCExceptionData(String tlv);

        void onSetParamsResult(boolean success, Hashtable<String, Object> data);

        void onGetInputAmountResult(boolean success, String value);

        void onReturnCustomConfigResult(boolean success, String result);

        void onRequestBatchData(String tlv);

        void onConfirmAmountResult(boolean success);

        void onReturnNFCApduResult(boolean success, String apduResult, int apduResultLen);

        void onReturnPowerOnNFCResult(boolean success, String ksn, String atr, int atrLen);

        void onReturnPowerOffNFCResult(boolean success);

        void onReturnSetSleepTimeResult(boolean success);
    }

    private static QPOSService instance;
    private QPOSServiceListener listener;

    public static synchronized QPOSService getInstance(CommunicationMode mode) {
        if (instance == null) {
            instance = new QPOSService();
        }
        return instance;
    }

    public void setContext(Context context) {
    }

    public void initListener(QPOSServiceListener listener) {
        this.listener = listener;
    }

    public void connectBT(String bluetoothMac) {
        // The callback runs before connectBT returns, on the caller's thread, whatever address is
        // passed, unlike the SDK, which reports later, once its Bluetooth attempt has finished.
        if (listener != null) {
            listener.onRequestNoQposDetected();
        }
    }

    public boolean isQposPresent() {
        return false;
    }

    public boolean isIssScriptRes() {
        return false;
    }

    // With no reader connected, the requests below have no reader to go to.

    public void closeAudio() {
    }

    public void resetPosStatus() {
    }

    public void disconnectBT() {
    }

    public void getQposId() {
    }

    public void getCardNo() {
    }

    public void setAmount(String amount, String cashbackAmount, String currencyCode, TransactionType transactionType) {
    }

    public void finalConfirm(boolean isConfirmed) {
    }

    public void selectEmvApp(int index) {
    }

    public void doEmvApp(EmvOption option) {
    }

    public void sendPin(String pin) {
    }

    public void isServerConnected(boolean isConnected) {
    }

    public void sendOnlineProcessResult(String tlv) {
    }

    public void sendTime(String terminalTime) {
    }

    public void udpateWorkKey(String workKeys) {
    }

    public void setDesKey(String desKey) {
    }

    public void doTrade_QF(int timeout, String tradeNo, String tradeData) {
    }
}
