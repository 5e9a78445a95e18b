/*
 * Implements the dspread QPOSService listener as a pure observer. Of its 53 callbacks, 17 write
 * one verbose log line tagged "QFQposService" that names the event, and the other 36 have empty
 * bodies. It keeps no fields and never reads, logs, stores or passes on an argument. The class
 * therefore records only which device events arrive, such as id and trade results, online, time,
 * amount and display requests, connection changes and errors. Every method returns straight after
 * its log call, if it has one.
 */
package com.telnora.lib.trade.offline.qpos;

import com.dspread.xpos.QPOSService;
import com.telnora.lib.trade.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;

public class QFQposService implements QPOSService.QPOSServiceListener {


    @Override
    public void onRequestWaitingUser() {
        T.v("QFQposService", "onRequestWaitingUser");
    }


    @Override
    public void onQposIdResult(Hashtable<String, String> posIdTable) {
        // The posIdTable contents are not logged; only the event name is.
        T.v("QFQposService", "onQposIdResult");
    }

    @Override
    public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {
        // Neither the DoTradeResult value nor decodeData is examined, so every trade outcome gives
        // the same log line.
        T.v("QFQposService", "onDoTradeResult");
    }

    @Override
    public void onRequestIsServerConnected() {
        T.v("QFQposService", "onRequestIsServerConnected");
    }

    @Override
    public void onRequestOnlineProcess(String tlv) {
        // The tlv string is not part of the log line.
        T.v("QFQposService", "onRequestOnlineProcess");
    }

    /**
     * Signature bytes, MAC requests and work-key results reach empty handlers and leave no log
     * entry.
     */
    @Override
    public void onRequestSignatureResult(byte[] arg0) {

    }

    @Override
    public void onRequestCalculateMac(String calMac) {

    }

    @Override
    public void onRequestTime() {
        T.v("QFQposService", "onRequestTime");
    }

    @Override
    public void onRequestTransactionResult(QPOSService.TransactionResult transactionResult) {
        T.v("QFQposService", "onRequestTransactionResult");
    }

    @Override
    public void onRequestDisplay(QPOSService.Display arg0) {
        T.v("QFQposService", "onRequestDisplay");
    }

    @Override
    public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult result) {

    }

    /**
     * PIN results and PIN entry requests are neither logged nor handled.
     */
    @Override
    public void onReturnGetPinResult(Hashtable<String, String> result) {

    }

    @Override
    public void onRequestSetPin() {

    }

    @Override
    public void onRequestSelectEmvApp(ArrayList<String> appList) {
        T.v("QFQposService", "onRequestSelectEmvApp");
    }

    @Override
    public void onRequestSetAmount() {
        T.v("QFQposService", "onRequestSetAmount");
    }

    @Override
    public void onReturnReversalData(String reversal) {
        // Reversal data is received but not logged or kept.
        T.v("QFQposService", "onReturnReversalData");
    }

    @Override
    public void onReturnApduResult(boolean arg0, String apduResult, int apduResultLen) {

    }

    /**
     * All four Bluetooth bonding callbacks are empty, so bonding progress leaves no log trace.
     */
    @Override
    public void onBluetoothBonding() {

    }


    @Override
    public void onRequestFinalConfirm() {
        T.v("QFQposService", "onRequestFinalConfirm");
    }

    @Override
    public void onBluetoothBondFailed() {

    }

    @Override
    public void onBluetoothBondTimeout() {

    }

    @Override
    public void onBluetoothBonded() {

    }

    @Override
    public void onRequestNoQposDetected() {
        T.v("QFQposService", "onRequestNoQposDetected");
    }

    @Override
    public void onQposInfoResult(Hashtable<String, String> posInfoData) {

    }

    @Override
    public void onError(QPOSService.Error errorState) {
        // Logs only the word onError; the specific errorState value is not written.
        T.v("QFQposService", "onError");
    }

    @Override
    public void onCbcMacResult(String result) {

    }

    @Override
    public void onReadBusinessCardResult(boolean arg0, String msg) {

    }

    @Override
    public void onWriteBusinessCardResult(boolean arg0) {

    }

    @Override
    public void onRequestQposConnected() {
        // Connection is logged, but the disconnection callback is empty, so only connects show in
        // the log.
        T.v("QFQposService", "onRequestQposConnected");
    }

    @Override
    public void onRequestQposDisconnected() {

    }

    @Override
    public void onRequestTransactionLog(String tlv) {

    }

    @Override
    public void onReturnPowerOffIccResult(boolean arg0) {

    }

    @Override
    public void onReturnPowerOnIccResult(boolean arg0, String arg1, String arg2, int arg3) {

    }

    @Override
    public void onReturnSetMasterKeyResult(boolean b) {

    }

    @Override
    public void onReturnBatchSendAPDUResult(LinkedHashMap<Integer, String> map) {

    }

    @Override
    public void onReturniccCashBack(Hashtable<String, String> result) {

    }

    @Override
    public void onLcdShowCustomDisplay(boolean arg0) {

    }

    @Override
    public void onUpdatePosFirmwareResult(QPOSService.UpdateInformationResult arg0) {

    }

    @Override
    public void onReturnDownloadRsaPublicKey(HashMap<String, String> map) {

    }

    @Override
    public void onGetPosComm(int arg0, String string, String arg2) {

    }

    @Override
    public void onPinKey_TDES_Result(String arg0) {

    }

    @Override
    public void onUpdateMasterKeyResult(boolean b, Hashtable<String, String> t) {

    }

    @Override
    public void onGetCardNoResult(String cardNo) {
        // Logs the event without the card number itself.
        T.v("QFQposService", "onGetCardNoResult");
    }

    @Override
    public void onEmvICCExceptionData(String tlv) {

    }

    @Override
    public void onSetParamsResult(boolean b, Hashtable<String, Object> t) {

    }

    @Override
    public void onGetInputAmountResult(boolean arg0, String value) {

    }

    @Override
    public void onReturnCustomConfigResult(boolean arg0, String result) {

    }

    @Override
    public void onRequestBatchData(String tlv) {
        // The batch-data TLV is dropped after the event name is logged.
        T.v("QFQposService", "onRequestBatchData");
    }

    @Override
    public void onConfirmAmountResult(boolean arg0) {

    }

    @Override
    public void onReturnNFCApduResult(boolean arg0, String apduResult, int apduResultLen) {

    }

    @Override
    public void onReturnPowerOnNFCResult(boolean arg0, String ret, String arg2, int arg3) {

    }

    @Override
    public void onReturnPowerOffNFCResult(boolean arg0) {

    }

    @Override
    public void onReturnSetSleepTimeResult(boolean arg0) {

    }
}
