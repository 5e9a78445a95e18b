/*
 * Runs one card transaction on a Bluetooth QPOS reader by overriding the reader callbacks of
 * QFQposService. startQPOSTask connects the reader. The callbacks then check the device id,
 * activate the device or update its key when needed, set the amount, read the card, and send
 * trade, refund or balance requests over the network. The int transactionType picks the branch at
 * each step: 1 and 2 wait for a signature and then call requestTrade or requestRefund, 3 calls
 * queryBalance, and 4 only asks for the card number. Session state lives in instance fields and in
 * static fields of CyrabexManager (tradeInfo, deviceMac, isNeedIccNotify, iccdata). Failures go to
 * the OffinePOSCallback as a code and a message, and isCancel silences most failures after the
 * first one.
 */
package com.telnora.lib.trade.offline;

import android.content.Context;
import android.text.TextUtils;

import com.dspread.xpos.QPOSService;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.bean.QFActiveInfo;
import com.telnora.lib.trade.bean.QFBalanceInfo;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.QFUpdateTCKInfo;
import com.telnora.lib.trade.bean.ResultInfo;
import in.fenmevan.nearbymerchant.common.log.AsyncTaskExecutors;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.offline.listener.OffinePOSCallback;
import com.telnora.lib.trade.offline.listener.OffineSignatureCallBack;
import com.telnora.lib.trade.offline.qpos.QFQposService;
import com.telnora.lib.trade.offline.qpos.TransactionResult;
import com.telnora.lib.trade.offline.task.NetActiveTask;
import com.telnora.lib.trade.offline.task.NetGetBalanceTask;
import com.telnora.lib.trade.offline.task.NetICNoticeTask;
import com.telnora.lib.trade.offline.task.NetRefundTask;
import com.telnora.lib.trade.offline.task.NetReversalTask;
import com.telnora.lib.trade.offline.task.NetTradeTask;
import com.telnora.lib.trade.offline.task.NetUpdateTCKTask;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Timer;

/**
 * 蓝牙QPOS 业务类
 */
public class QFQposManager extends QFQposService{

    /**
     * ICC data from the server's trade or refund response. It is appended to the chip result sent
     * back to the reader, and it is copied into tradeInfo for a reversal or an IC notice.
     */
    private String resultIccData;
    /**
     * The three blocks and the PIN block are filled by saveCardData. posId and psamId come from
     * onQposIdResult and are later written into tradeInfo.
     */
    private String trackBlock, macBlock, pinBlock, iccData, psamId, posId;
    /**
     * Read from CyrabexManager.tradeInfo in the constructor, so tradeInfo must hold the amount
     * before this object is built. The same string goes to setAmount and into tradeData, and
     * saveCardData writes it back.
     */
    private String amount;
    /**
     * clisn and txdtm are created in setPreAmount and fill the gaps in every ResultInfo reported.
     * originClisn and originSyssn copy the server response and identify the original transaction
     * for a reversal or an IC notice.
     */
    private String tradeData, iccCondCode, txdtm, clisn, originClisn, originSyssn;
    /**
     * transactionType is fixed at construction and selects the branch in every switch. Values
     * outside 1 to 4 match no case in most of them.
     */
    private int cardSquNo, transactionType;
    private Context context;
    /**
     * isOnlineProcessSucc marks the chip path, where onRequestOnlineProcess has run. resultFlag is
     * raised by the trade or refund response on that path and releases the thread in
     * waitOnlineResult.
     */
    private boolean resultFlag = false, isOnlineProcessSucc = false;
    /**
     * Set from the update-TCK response. It is saved against posId only after the reader reports
     * UPDATE_SUCCESS.
     */
    private String keyVersion = "";
    /**
     * Replaced by each network request. It is delivered through notifyResult, or through
     * onRequestTransactionResult when the reader reports TERMINATED.
     */
    private ResultInfo resultInfo = null;
    private String bluetoothMac;
    private QPOSService posService;
    /**
     * Holds the server outcome on the chip path: 0 when respcd is "0000", 2 when it is "5003", and
     * 1 for any other code.
     */
    private TransactionResult transactionResult;
    /**
     * Works as a one-shot guard. The first cancelTimer call cancels it, nulls it and sets
     * isCancel, and later calls do nothing.
     */
    private Timer timer = new Timer();
    /**
     * Becomes true once activation or the TCK update succeeds. In onError it makes failures report
     * even after isCancel is set.
     */
    private boolean isActive = false;
    /**
     * Once true, most failure paths stay silent, so the caller normally hears only the first
     * failure.
     */
    private boolean isCancel = false;
    private OffinePOSCallback callback;

    //设置冲正需要的次数
    int is_Reverser = BaseData.REVERSAL_TIMES;

    /**
     * Only prepares state and does not connect; the caller must then call startQPOSTask. resetData
     * runs before the fields are assigned, so a new instance always starts with an empty result.
     */
    public QFQposManager(Context context, int tranType, String bluetoothMac,
                         OffinePOSCallback callback) {
        T.d("QFQposManager", "QFQposManager: ");
        resetData();
        this.callback = callback;
        this.context = context;
        this.transactionType = tranType;
        this.amount = CyrabexManager.tradeInfo.getTxamt();
        this.bluetoothMac = bluetoothMac;
    }

//  重置数据
    private void resetData() {
        // resetData takes the QPOSService instance in BLUETOOTH_2Mode and clears the result state.
        // Only the constructor calls it.
        T.d("QFQposManager", "resetData");
        posService = QPOSService.getInstance(QPOSService.CommunicationMode.BLUETOOTH_2Mode);
        transactionResult = new TransactionResult();
        resultFlag = false;
        isOnlineProcessSucc = false;
    }

    @Override
    public void onRequestQposConnected() {
        T.v("QFQposManager", "连接成功");
        // Types 1 to 3 ask for the device id, which leads to onQposIdResult. Type 4 asks only for
        // the card number. Any other value stops the flow here.
        switch (transactionType) {
            case 1:
            case 2:
            case 3:
                posService.getQposId();
                break;
            case 4:
                posService.getCardNo();
                break;
        }
    }

    @Override
    public void onQposIdResult(Hashtable<String, String> posIdTable) {
        T.d("QFQposManager", "onQposIdResult");
        // A missing key becomes "", so the length and MAC checks below never see null.
        posId = posIdTable.get("posId") == null ? "" : posIdTable.get("posId");
        psamId = posIdTable.get("psamId") == null ? "" : posIdTable.get("psamId");
        T.v("QFQposManager", "tmlid: " + posId);
        T.v("QFQposManager", "psamID: " + psamId);
        // Only an 8-character psamId is passed through bcd2String of its bytes. Any other length
        // is kept as received.
        if (!TextUtils.isEmpty(psamId) && psamId.length() == 8) {
            psamId = QFUtils.bcd2String(psamId.getBytes());
        }
//      判断Tid是否合法
        if (QFUtils.isTidIllegal(posId)) {
//          判断MAC地址是否更换
            if (isDeviceMacChanged()) {
                // This call runs only when QFUtils.isTidIllegal(posId) returns true and the stored
                // deviceMac differs from this session's MAC. When isTidIllegal returns false, the
                // callback ends with no further call and no failure report. The activation
                // response later reconnects the reader, and that reconnect reaches this check
                // again with a matching MAC.
                requestActivation(posId, psamId);
            } else {
//              qpos不是key board的状态下不支持
                if (posIdTable.containsKey("isKeyboard") && posIdTable.get("isKeyboard").equals("false")) {
                    // Only an explicit "false" under isKeyboard stops the flow. A missing key
                    // falls through to setPreAmount.
                    if (!isCancel) {
                        cancelTimer();
                        callback.onFailure("10011", "暂不支持刷卡头", null);
                    }
                } else {
                    setPreAmount();
                }
            }
        }
    }

    @Override
    public void onRequestUpdateWorkKeyResult(QPOSService.UpdateInformationResult updateInformationResult) {
        T.d("QFQposManager", "onRequestUpdateWorkKeyResult update tck Success");
        // On success the session is reset and disconnected, and the new key version is stored for
        // posId. startQPOSTask then reconnects from scratch, so the whole flow reruns with the new
        // key.
        if (updateInformationResult == QPOSService.UpdateInformationResult.UPDATE_SUCCESS) {
            posService.resetPosStatus();
            //断开蓝牙
            posService.disconnectBT();
            CyrabexManager.dataEngine.setUpdateKeyVersion(posId, keyVersion);
            startQPOSTask();
        } else {
            if (!isCancel) {
                cancelTimer();
                callback.onFailure("10002", "设置TCK失败", null);
            }
        }
    }

    @Override
    public void onRequestSetAmount() {
        T.v("QFQposManager", "onRequestSetAmount");
        // GOODS stays the default for types outside 1 to 3, such as 4. Types 1 and 2 both map to
        // PAYMENT, and only the later dispatch tells them apart.
        QPOSService.TransactionType transactionType = QPOSService.TransactionType.GOODS;
        switch (this.transactionType) {
            case 1:
            case 2:
                transactionType = QPOSService.TransactionType.PAYMENT;
                break;
            case 3:
                transactionType = QPOSService.TransactionType.INQUIRY;
                break;
        }
        // The amount is sent as the exact string read from tradeInfo. The same "156" literal also
        // goes into tradeData in setPreAmount.
        posService.setAmount(amount, "cashbackAmount", "156",
                transactionType);
    }

    @Override
    public void onRequestFinalConfirm() {
        T.v("QFQposManager", "tag----------------------------> onRequestFinalConfirm");
        // Confirms without asking the user.
        posService.finalConfirm(true);
    }

    @Override
    public void onRequestSelectEmvApp(ArrayList<String> arrayList) {
        T.v("QFQposManager", "tag----------------------------> onRequestSelectEmvApp");
        // Always picks index 0 and does not look at the offered list.
        posService.selectEmvApp(0);
    }

    @Override
    public void onRequestWaitingUser() {
        T.v("QFQposManager", "tag----------------------------> onRequestWaitingUser");
        callback.waitUserSwipeCard();
    }

    @Override
    public void onRequestDisplay(QPOSService.Display displayMsg) {
        // Only the magstripe-to-chip fallback message ends the session, and only once, because
        // isCancel blocks repeats. All other display messages are ignored.
        if (displayMsg == QPOSService.Display.MAG_TO_ICC_TRADE) {
            if(isCancel)return;
            cancelTimer();
            callback.onFailure("10004", "不允许降级交易，请插入芯片卡", null);


        }
        T.v("QFQposManager", "tag----------------------------> onRequestDisplay");
    }

    @Override
    public void onDoTradeResult(QPOSService.DoTradeResult result, Hashtable<String, String> decodeData) {
        T.v("QFQposManager", "tag----------------------------> onDoTradeResult");
        T.i("ReaderActivity", "onDoTradeResult:" + result);
        // An ICC result sets CARD_TYPE 1 and starts EMV, whose later callbacks bring the card
        // data. MCR sets CARD_TYPE 2 and sends the decoded stripe data straight to saveCardData.
        // NONE, BAD_SWIPE and NO_RESPONSE send nothing to the caller.
        if (result == QPOSService.DoTradeResult.NONE) {
            T.d("QFQposManager", "DoTradeResult.NONE");
        } else if (result == QPOSService.DoTradeResult.ICC) {
            Constant.CARD_TYPE = 1;
            posService.doEmvApp(QPOSService.EmvOption.START);
        } else if (result == QPOSService.DoTradeResult.NOT_ICC) {
            callback.onFailure("10006", "芯片卡读取失败，请重试", null);
        } else if (result == QPOSService.DoTradeResult.BAD_SWIPE) {
            T.d("QFQposManager", "DoTradeResult.BAD_SWIPE");
        } else if (result == QPOSService.DoTradeResult.MCR) {
            Constant.CARD_TYPE = 2;
            saveCardData(decodeData);
        } else if (result == QPOSService.DoTradeResult.NO_RESPONSE) {
            T.d("QFQposManager", "DoTradeResult.NO_RESPONSE");
        }
    }

    @Override
    public void onRequestSetPin() {
        // Answers the reader's PIN request with a fixed string, without asking the user.
        posService.sendPin("000000");
        T.v("QFQposManager", "tag----------------------------> onRequestSetPin");
    }

    @Override
    public void onRequestCalculateMac(String macString) {
        T.v("QFQposManager", "tag----------------------------> onRequestCalculateMac");
        // Overwrites the mac string in tradeInfo. saveCardData also writes it from macblock, so
        // whichever of the two runs later keeps its value.
        CyrabexManager.tradeInfo.setMacString(macString);
        // Same dispatch as at the end of saveCardData. Types 1 and 2 send only after the signature
        // arrives, type 3 queries at once, and type 4 does nothing here.
        switch (transactionType) {
            case 1:
                callback.waitingUserSignature(new OffineSignatureCallBack() {
                    @Override
                    public void setSignature(String sign) {
                        CyrabexManager.tradeInfo.setSignature(sign);
                        requestTrade();
                    }
                });
                break;
            case 2:
                callback.waitingUserSignature(new OffineSignatureCallBack() {
                    @Override
                    public void setSignature(String sign) {
                        CyrabexManager.tradeInfo.setSignature(sign);
                        requestRefund();
                    }
                });
                break;
            case 3:
                queryBalance();
                break;
        }
    }

    @Override
    public void onRequestIsServerConnected() {
        T.v("QFQposManager", "onRequestIsServerConnected");
        // Always reports the server as reachable, without checking.
        posService.isServerConnected(true);
    }

    @Override
    public void onRequestOnlineProcess(String tlv) {
        // Set first, so the trade or refund response records its outcome in transactionResult and
        // raises resultFlag instead of notifying the caller directly.
        isOnlineProcessSucc = true;
        T.v("QFQposManager", "tag----------------------------> onRequestOnlineProcess");
        Hashtable<String, String> decodeData;
        try {
            // checkBounds makes anlysData throw IllegalArgumentException on short data. That case
            // is reported as a card-read failure (10006), and the flow stops before any network
            // request.
            decodeData = anlysData(tlv);
        } catch (IllegalArgumentException e) {
            T.e("QFQposManager", "onRequestOnlineProcess: " + e.getMessage());
            callback.onFailure("10006", "芯片卡读取失败，请重试", null);
            return;
        }
        saveCardData(decodeData);
        // saveCardData has already started the request, or the signature wait for types 1 and 2.
        // waitOnlineResult then parks a thread until the response arrives. Type 3 replies to the
        // reader at once with a fixed string while queryBalance runs.
        switch (transactionType) {
            case 1:
            case 2:
                waitOnlineResult();
                break;
            case 3:
                posService.sendOnlineProcessResult("8A023030");
                break;
        }
    }

    @Override
    public void onRequestTime() {
        T.d("QFQposManager", "onRequestTime");
        // BaseData.timeStamp is in seconds and is subtracted from the device clock. For example,
        // 30 gives a time 30 s earlier. The result is formatted as 14 digits, year first.
        long returnTime = System.currentTimeMillis() - BaseData.timeStamp * 1000L;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
        String terminalTime = df.format(returnTime);
        T.d("QFQposManager", "terminalTime:" + terminalTime);

        posService.sendTime(terminalTime);
    }

    @Override
    public void onRequestTransactionResult(QPOSService.TransactionResult transactionResult) {
        T.v("QFQposManager", "onRequestTransactionResult");
        T.i("ReaderActivity", "onRequestTransactionResult");
        if (transactionResult == QPOSService.TransactionResult.APPROVED) {
            T.d("QFQposManager", "TransactionResult.APPROVED");
        } else if (transactionResult == QPOSService.TransactionResult.TERMINATED) {
            // A TERMINATED result delivers resultInfo only when a server response arrived with
            // outcome 0. When no response arrived, it is treated as a user cancel. With resultFlag
            // true and outcome 1 or 2, nothing is reported here.
            if (resultFlag && this.transactionResult.getResult() == 0) {
                callback.onResponse(resultInfo);
            } else if (!resultFlag) {
                // 用户取消刷卡
                callback.onFailure("10009", "用户取消刷卡", null);
            }
            T.d("QFQposManager", "TransactionResult.TERMINATED");
        } else if (transactionResult == QPOSService.TransactionResult.DECLINED) {
            T.d("QFQposManager", "TransactionResult.DECLINED");
        } else if (transactionResult == QPOSService.TransactionResult.CANCEL) {
            T.d("QFQposManager", "TransactionResult.CANCEL");
            // 用户取消刷卡
            callback.onFailure("10009", "用户取消刷卡", null);
        } else if (transactionResult == QPOSService.TransactionResult.CAPK_FAIL) {
            T.d("QFQposManager", "TransactionResult.CAPK_FAIL");
        } else if (transactionResult == QPOSService.TransactionResult.NOT_ICC) {
            T.d("QFQposManager", "TransactionResult.NOT_ICC");
            callback.onFailure("10006", "芯片卡读取失败，请重试", null);
        } else if (transactionResult == QPOSService.TransactionResult.SELECT_APP_FAIL) {
            T.d("QFQposManager", "TransactionResult.SELECT_APP_FAIL");
            callback.onFailure("10008", "刷卡器错误，请稍后再试 (SELECT_APP_FAIL)", null);
        } else if (transactionResult == QPOSService.TransactionResult.DEVICE_ERROR) {
            T.d("QFQposManager", "TransactionResult.DEVICE_ERROR");
            callback.onFailure("10008", "刷卡器错误，请稍后再试 (DEVICE_ERROR)", null);
        } else if (transactionResult == QPOSService.TransactionResult.CARD_NOT_SUPPORTED) {
            T.d("QFQposManager", "TransactionResult.CARD_NOT_SUPPORTED");
        } else if (transactionResult == QPOSService.TransactionResult.MISSING_MANDATORY_DATA) {
            T.d("QFQposManager", "TransactionResult.MISSING_MANDATORY_DATA");
        } else if (transactionResult == QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS) {
            callback.onFailure("10008", "刷卡器错误，请稍后再试 (CARD_BLOCKED_OR_NO_EMV_APPS)", null);
            T.d("QFQposManager", "TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS");
        } else if (transactionResult == QPOSService.TransactionResult.INVALID_ICC_DATA) {
            T.d("QFQposManager", "TransactionResult.INVALID_ICC_DATA");
        } else if (transactionResult == QPOSService.TransactionResult.CARD_BLOCKED_OR_NO_EMV_APPS) {

        }
    }

    @Override
    public void onRequestBatchData(String tlv) {
        T.d("QFQposManager", "onRequestBatchData");
        // Handling runs before the flag is cleared, because handleOnlineProcess reads
        // isNeedIccNotify to decide whether to send the IC notice.
        handleOnlineProcess(tlv);
        CyrabexManager.isNeedIccNotify = false;
    }

    @Override
    public void onReturnReversalData(String tlv) {
        T.d("QFQposManager", "onReturnReversalData");
        // Same order as for batch data. The reversal decision is taken before isNeedIccNotify is
        // cleared.
        handleReversalData(tlv);
        CyrabexManager.isNeedIccNotify = false;
    }

    @Override
    public void onBluetoothBondFailed() {
        T.e("QFQposManager", "onBluetoothBondFailed ");
        if (!isCancel) {
            cancelTimer();
            callback.onFailure("10001", "连接失败，请重试", null);
        }
    }

    @Override
    public void onRequestNoQposDetected() {
        // Same guard as a bond failure. Only the first failure after startup reaches the caller.
        T.e("QFQposManager", "onBluetoothBondFailed ");
        if (!isCancel) {
            cancelTimer();
            callback.onFailure("10001", "请把QPOS开机后重试", null);
        }
    }

    @Override
    public void onBluetoothBondTimeout() {
        T.v("QFQposManager", "onBluetoothBondTimeout");
        // Unlike the bond failure, this path reports even when isCancel is already set.
        cancelTimer();
        callback.onFailure("10003", "请把QPOS开机后重试", null);
    }

    @Override
    public void onError(QPOSService.Error errorState) {
        T.v("QFQposManager", "onError");
        // A reader timeout is ignored once the server result has arrived (resultFlag). Otherwise
        // it is reported and the reader is reset and disconnected. While isActive is true, the
        // report ignores isCancel.
        if (errorState == QPOSService.Error.TIMEOUT) {
            if (!resultFlag) {
                if (isActive) {
                    callback.onFailure("10007", "刷卡器超时，请重试", null);
                    T.d("QFQposManager", "MSG_READER_TIMEOUT");
                    if (posService != null) {
                        posService.resetPosStatus();
                        posService.disconnectBT();
                    }
                } else {
                    if (!isCancel) {
                        callback.onFailure("10007", "刷卡器超时，请重试", null);
                        T.d("QFQposManager", "MSG_READER_TIMEOUT");
                        if (posService != null) {
                            posService.resetPosStatus();
                            posService.disconnectBT();
                        }
                    }
                }
            }
        } else if (errorState == QPOSService.Error.MAC_ERROR) {
            // MAC_ERROR restarts from the device id query, which runs onQposIdResult and its
            // activation check again.
            posService.getQposId();
        } else if (errorState == QPOSService.Error.DEVICE_BUSY) {
            if (isActive) {
                callback.onFailure("10010", "请把QPOS开机后重试", null);
            } else {
                if (!isCancel) {
                    callback.onFailure("10010", "请把QPOS开机后重试", null);
                }
            }
        } else if (errorState == QPOSService.Error.UNKNOWN) {
            if (isActive) {
                callback.onFailure("10010", "请把QPOS开机后重试", null);
            } else {
                if (!isCancel) {
                    callback.onFailure("10010", "请把QPOS开机后重试", null);
                }
            }
        } else if (errorState == QPOSService.Error.CMD_TIMEOUT) {
            if (isActive) {
                callback.onFailure("10007", "刷卡器超时，请重试 ", null);
            } else {
                if (!isCancel) {
                    callback.onFailure("10007", "刷卡器超时，请重试 ", null);
                }
            }
        }
    }

    //---------------qpos业务
    public void startQPOSTask() {
        // Called first by the owner, and again after activation or a key update. Each call tears
        // down any open session and registers this object as the listener again. connectBT runs on
        // AsyncTaskExecutors, so the caller's thread is not blocked, and onRequestQposConnected
        // follows.
        callback.startSettingPos();
        if (null != posService) {
            if (posService.isQposPresent()) {
                posService.closeAudio();
                posService.resetPosStatus();
                posService.disconnectBT();
            }
        }
        posService.setContext(context);
        posService.initListener(QFQposManager.this);
        AsyncTaskExecutors.executeTask(new Runnable() {
            @Override
            public void run() {
                posService.connectBT(bluetoothMac);
            }
        });
    }

    /**
     * Sets isCancel only on the first call. After that, timer is null and the method does nothing.
     */
    private void cancelTimer() {
        if (timer != null) {
            isCancel = true;
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Compares the shared stored MAC with this session's MAC. equals is called on the stored
     * value.
     */
    private boolean isDeviceMacChanged() {
        return !CyrabexManager.deviceMac.equals(bluetoothMac);
    }

    /**
     * Sends posId and psamId to the activation service. On success it stores the terminal data and
     * then either reconnects or requests a new TCK.
     */
    private void requestActivation(final String posId, final String psamID) {
        NetActiveTask taskActive = new NetActiveTask(context, posId, psamID);
        taskActive.execute(new NetRequestCallback() {

            @Override
            public void onSuccess(Object result) {
                QFActiveInfo activeInfo = (QFActiveInfo) result;
                handleActiveInfo(activeInfo);
            }

            public void handleActiveInfo(QFActiveInfo info) {

                // The MAC and terminal id are stored before need_update is checked. The next
                // onQposIdResult after the reconnect therefore sees an unchanged MAC and moves on
                // to trading.
                CyrabexManager.deviceMac = bluetoothMac;
                CyrabexManager.dataEngine.setTerminalId(posId);
                // "0" stores the TCK through getRightTCK and reconnects. "1" fetches a new TCK,
                // which reaches the reader by udpateWorkKey. Any other value stops here without a
                // report.
                if (info.getNeed_update().equals("0")) {
                    isActive = true;
                    cancelTimer();
                    QFUtils.getRightTCK(posId, info.getTck());
                    posService.resetPosStatus();
                    posService.disconnectBT();
                    startQPOSTask();
                } else if (info.getNeed_update().equals("1")) {
                    requestUpdateTck(posId, psamID);
                }
            }

            @Override
            public void onFailure(String error, String msg) {
                if (!isCancel) {
                    cancelTimer();
                    callback.onFailure(error, msg, null);
                }
            }

        });
    }

    /**
     * requestUpdateTck loads the digital envelope from the response into the reader, and the
     * reader answers in onRequestUpdateWorkKeyResult. On a network failure it does not call
     * cancelTimer, so isCancel keeps its current value.
     */
    private void requestUpdateTck(final String tmlId, String psamId) {
        NetUpdateTCKTask taskReq = new NetUpdateTCKTask(context, tmlId, psamId, BaseData.appid);
        taskReq.execute(new NetRequestCallback() {

            @Override
            public void onSuccess(Object result) {
                QFUpdateTCKInfo tckInfo = (QFUpdateTCKInfo) result;
                handleUpdateTck(tckInfo);
            }

            public void handleUpdateTck(QFUpdateTCKInfo info) {

                isActive = true;
                cancelTimer();
                CyrabexManager.deviceMac = bluetoothMac;
                QFUtils.getRightTCK(posId, info.getTck());
                // Held until the reader confirms the key write, then saved in
                // onRequestUpdateWorkKeyResult.
                keyVersion = info.getKey_version();
                String tckString = info.getDigital_envelope();
                posService.udpateWorkKey(tckString);
            }

            @Override
            public void onFailure(String error, String msg) {
                if (!isCancel) {
                    callback.onFailure(error, msg, null);
                }
            }
        });
    }
    
    /**
     * Sets the DES key on the reader and creates the session ids. doTrade_QF then starts the card
     * read, after which the reader calls back for the amount, the app choice and the card data.
     * clisn and txdtm set here later fill the gaps in results and reversals.
     */
    public void setPreAmount() {
        String desKey = QFUtils.byteArray2Hex(BaseData.DES_KEY);
        if (posService != null) {
            posService.setDesKey(desKey);
        }
        clisn = QFUtils.getClientNum(QFUtils.getClientSN());
        txdtm = QFUtils.getTime();
        // tradeData joins userid, appid, the device id, the amount, "156", clisn and the
        // reader-format time, in that order, with no separators.
        tradeData = BaseData.userid + BaseData.appid + QFUtils.getDeviceID(context)
                + amount + "156" + clisn + QFUtils.getReaderTime(txdtm);
        posService.doTrade_QF(10, QFUtils.getLastThreeNumberOfClientSN(clisn),
                tradeData);

    }
    /**
     * saveCardData copies the decoded card blocks and the session ids into the shared tradeInfo,
     * then starts the network step for the transaction type. It is reached from the magstripe
     * result and from the chip online process.
     */
    private void saveCardData(Hashtable<String, String> decodeData) {
        trackBlock = decodeData.get("trackblock");
        macBlock = decodeData.get("macblock");
        pinBlock = decodeData.get("pinblock");

        String tempCardSquNo = decodeData.get("cardSquNo");
        String cardNumber = null;
        try {
            // When cardSquNo is missing or not a number, the exception is printed. cardNumber
            // stays null and the cardSquNo field keeps its old value, so tradeInfo gets a null
            // sequence number.
            cardSquNo = Integer.parseInt(tempCardSquNo);
            cardNumber = QFUtils.frontZeroFill(cardSquNo, 3);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        iccData = decodeData.get("iccdata");
        // Always "0" on both the magstripe and the chip path.
        iccCondCode = "0";
        CyrabexManager.tradeInfo.setTrackData(trackBlock);
        CyrabexManager.tradeInfo.setPsamID(psamId);
        CyrabexManager.tradeInfo.setTerminalID(posId);
        CyrabexManager.tradeInfo.setMacString(macBlock);
        CyrabexManager.tradeInfo.setTxamt(amount);
        CyrabexManager.tradeInfo.setClisn(clisn);
        CyrabexManager.tradeInfo.setTxdtm(txdtm);
        CyrabexManager.tradeInfo.setCardseqnum(cardNumber);
        CyrabexManager.tradeInfo.setIccdata(iccData);
        CyrabexManager.tradeInfo.setIcccondcode(iccCondCode);
        CyrabexManager.tradeInfo.setPinBlock(pinBlock);
        // Types 1 and 2 send only after the user's signature is stored in tradeInfo. Type 3
        // queries at once. Type 4 stores the data and does nothing else.
        switch (transactionType) {
            case 1:
                callback.waitingUserSignature(new OffineSignatureCallBack() {
                    @Override
                    public void setSignature(String sign) {
                        CyrabexManager.tradeInfo.setSignature(sign);
                        requestTrade();
                    }
                });
                break;
            case 3:
                queryBalance();
                break;
            case 2:
                callback.waitingUserSignature(new OffineSignatureCallBack() {
                    @Override
                    public void setSignature(String sign) {
                        CyrabexManager.tradeInfo.setSignature(sign);
                        requestRefund();
                    }
                });
                break;
        }
    }

    /**
     * requestTrade starts a new ResultInfo for this request and fills it from the server response.
     * The same response also feeds the reversal and IC notice fields.
     */
    private void requestTrade() {
        callback.onDoing("交易中，请稍后...");
        resultInfo = new ResultInfo();
        NetTradeTask task = new NetTradeTask(context, new NetTradeCallback() {
            @Override
            public void reversalFailure(String errorCode, String errorMSG) {

            }

            @Override
            public void onResponse(QFQposTradeResultInfo info) {
                resultInfo.setBusicd(info.getBusicd());
                resultInfo.setRespcd(info.getRespcd());
                resultInfo.setRespMsg(info.getResperr());
                resultInfo.setMerchant(info.getMchntnm());
                resultInfo.setTxamt(info.getTxamt());
                resultInfo.setSyssn(info.getSyssn());
                resultInfo.setTxdtm(info.getTxdtm());
                resultInfo.setClisn(info.getClisn());
                resultInfo.setUserid(info.getUserid());
                resultInfo.setTerminalid(info.getTerminalid());
                originClisn = info.getClisn();
                resultIccData = info.getIccdata();
                originSyssn = info.getSyssn();
                // On the magstripe path the caller is told at once. On the chip path the outcome
                // is mapped ("0000" gives 0, "5003" gives 2, anything else gives 1). resultFlag is
                // raised last, so the waiting thread sees the mapped code.
                if (!isOnlineProcessSucc) {
                    notifyResult();
                } else {
                    String resultCode = info.getRespcd();
                    if (resultCode.equals("0000")) {
                        transactionResult.setResult(0);
                    } else if (resultCode.equals("5003")) {
                        transactionResult.setResult(2);
                    } else {
                        transactionResult.setResult(1);
                    }
                    resultFlag = true;
                }
            }

            @Override
            public void reversalSuccess(QFBlueReversalInfo info) {
            }

        });
        task.execute();
    }

    /**
     * requestRefund has the same shape as requestTrade but uses NetRefundTask, with the same
     * outcome mapping and resultFlag handoff on the chip path.
     */
    private void requestRefund() {
        callback.onDoing("撤销中，请稍后...");
        resultInfo = new ResultInfo();
        NetRefundTask task = new NetRefundTask(context, new NetTradeCallback() {
            @Override
            public void reversalFailure(String errorCode, String errorMSG) {

            }

            @Override
            public void onResponse(QFQposTradeResultInfo info) {
                resultInfo.setBusicd(info.getBusicd());
                resultInfo.setRespcd(info.getRespcd());
                resultInfo.setRespMsg(info.getResperr());
                resultInfo.setMerchant(info.getMchntnm());
                resultInfo.setTxamt(info.getTxamt());
                resultInfo.setSyssn(info.getSyssn());
                resultInfo.setTxdtm(info.getTxdtm());
                resultInfo.setClisn(info.getClisn());
                resultInfo.setUserid(info.getUserid());
                resultInfo.setTerminalid(info.getTerminalid());
                originClisn = info.getClisn();
                resultIccData = info.getIccdata();
                originSyssn = info.getSyssn();
                if (!isOnlineProcessSucc) {
                    notifyResult();
                } else {
                    String resultCode = info.getRespcd();
                    if (resultCode.equals("0000")) {
                        transactionResult.setResult(0);
                    } else if (resultCode.equals("5003")) {
                        transactionResult.setResult(2);
                    } else {
                        transactionResult.setResult(1);
                    }
                    resultFlag = true;
                }
            }

            @Override
            public void reversalSuccess(QFBlueReversalInfo info) {
            }
        });
        task.execute();
    }

    /**
     * queryBalance reports success and failure the same way, through notifyResult. On failure only
     * respcd and respMsg are set, from the error code and message.
     */
    private void queryBalance() {
        resultInfo = new ResultInfo();
        callback.onDoing("查询中，请稍后...");
        NetGetBalanceTask task = new NetGetBalanceTask(context, new NetRequestCallback() {

            @Override
            public void onSuccess(Object result) {
                QFBalanceInfo balanceInfo = (QFBalanceInfo) result;
                handleBalance(balanceInfo);
            }

            public void handleBalance(QFBalanceInfo info) {
                resultInfo.setBusicd(info.getBusicd());
                resultInfo.setRespcd(info.getRespcd());
                resultInfo.setRespMsg(info.getResperr());
                resultInfo.setMerchant(info.getMchntnm());
                resultInfo.setTxamt(info.getTxamt());
                resultInfo.setSyssn(info.getSyssn());
                resultInfo.setTxdtm(info.getTxdtm());
                resultInfo.setClisn(info.getClisn());
                resultInfo.setUserid(info.getUserid());
                resultInfo.setTerminalid(info.getTerminalid());
                notifyResult();
            }

            @Override
            public void onFailure(String error, String msg) {
                // clisn and txdtm stay null here, so notifyResult fills them from this session.
                resultInfo.setRespcd(error);
                resultInfo.setRespMsg(msg);
                notifyResult();
            }

        });
        task.execute();
    }

    /**
     * waitOnlineResult starts a new thread that checks resultFlag every 500 ms until the trade or
     * refund response raises it. It then answers the reader's online request, so the EMV flow can
     * finish.
     */
    private void waitOnlineResult() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                resultFlag = false;
                while (!resultFlag) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                switch (transactionType) {
                    case 1:
                    case 2:
                        // When an IC notice is needed, sendOnlineResult returns the server ICC
                        // data. Otherwise the caller is notified first and the reader gets a null
                        // result for every outcome.
                        if (CyrabexManager.isNeedIccNotify) {
                            sendOnlineResult();
                        } else {
                            notifyResult();
                            if (transactionResult.getResult() == 1) {
                                posService.sendOnlineProcessResult(null);
                            } else if (transactionResult.getResult() == 0) {
                                posService.sendOnlineProcessResult(null);
                            } else {
                                posService.sendOnlineProcessResult(null);
                            }
                        }
                        break;
                    case 3:
                        // Type 3 gets the same fixed string as in onRequestOnlineProcess.
                        posService.sendOnlineProcessResult("8A023030");
                        break;
                }
            }

        }).start();
    }

    private void sendOnlineResult() {
        // sendOnlineResult handles outcomes 0 and 1 by sending a different fixed prefix followed
        // by the server ICC data, trimmed. Outcome 2 notifies the caller and sends null.
        if (transactionResult.getResult() == 0) {
            posService
                    .sendOnlineProcessResult(("8A023030" + resultIccData)
                            .trim());
        } else if (transactionResult.getResult() == 1) {
            posService
                    .sendOnlineProcessResult(("8A023035" + resultIccData)
                            .trim());
        } else if (transactionResult.getResult() == 2) {
            notifyResult();
            posService
                    .sendOnlineProcessResult(null);
        }
    }

    /**
     * notifyResult fills a missing clisn and txdtm from this session before delivery. When no
     * request has built resultInfo yet, nothing is sent.
     */
    private void notifyResult() {
        if (resultInfo != null) {
            if (resultInfo.getClisn() == null) {
                resultInfo.setClisn(clisn);
            }
            if (resultInfo.getTxdtm() == null) {
                resultInfo.setTxdtm(txdtm);
            }
            callback.onResponse(resultInfo);
        }
    }

    /**
     * For types 1 and 2 the caller is notified first. The batch ICC data is stored and an IC
     * notice sent only when all three hold: the outcome is 0, a notice is needed, and the reader
     * reports an issuer script result.
     */
    private void handleOnlineProcess(String onlineIccData) {
        switch (transactionType) {
            case 1:
            case 2:
                notifyResult();
                if (transactionResult.getResult() == 0) {
                    if (CyrabexManager.isNeedIccNotify) {
                        if (posService.isIssScriptRes()) {
                            CyrabexManager.iccdata = onlineIccData;
                            sendIcNotice();
                        }
                    }
                }
                break;
        }
    }

    /**
     * For types 1 and 2, an approved outcome (0) starts a reversal of the server transaction. Any
     * other outcome only notifies the caller.
     */
    private void handleReversalData(String reversalIccData) {
        switch (transactionType) {
            case 1:
            case 2:
                // CyrabexManager.iccdata carries the reversal ICC data, while tradeInfo gets the
                // server's ICC data in requestReversal.
                if (transactionResult.getResult() == 0) {
                    CyrabexManager.iccdata = reversalIccData;
                    requestReversal();
                } else {
                    notifyResult();
                }
                break;
        }
    }

    private void requestReversal() {
        // The reversal uses business code 1 or 2 to match the transaction type. Other types send
        // 0.
        int busicd = 0;
        // tradeInfo must hold the original ids and the server ICC data before the task reads it
        // through setNewParams.
        CyrabexManager.tradeInfo.setOriginClisn(originClisn);
        CyrabexManager.tradeInfo.setOriginSyssn(originSyssn);
        CyrabexManager.tradeInfo.setIccdata(resultIccData);
        switch (transactionType) {
            case 1:
                busicd = 1;
                break;
            case 2:
                busicd = 2;
                break;
        }
        NetReversalTask task = new NetReversalTask(context, busicd, new NetRequestCallback() {

            @Override
            public void onSuccess(Object result) {
                QFBlueReversalInfo reversalInfo = (QFBlueReversalInfo) result;
                deliverReversal(reversalInfo);
            }

            public void deliverReversal(QFBlueReversalInfo info) {
                resultInfo = new ResultInfo();
                resultInfo.setTxdtm(txdtm);
                resultInfo.setClisn(clisn);
                // A successful reversal is still reported as failure "20000" with the server's
                // message, so the caller treats the payment as undone.
                callback.onFailure("20000", info.getResperr(), resultInfo);
            }

            @Override
            public void onFailure(String error, String msg) {
                // "5003" ends at once with the session ids. Other errors use up one of the
                // is_Reverser attempts, which start at BaseData.REVERSAL_TIMES. For example, with
                // 3 attempts: the first failure leaves 2 and retries, the second leaves 1 and
                // retries, and the third reaches 0 and is reported.
                if (error.equals("5003")) {
                    resultInfo = new ResultInfo();
                    resultInfo.setTxdtm(txdtm);
                    resultInfo.setClisn(clisn);
                    callback.onFailure(error, msg, resultInfo);
                } else {
                    is_Reverser--;
                    if (is_Reverser > 0) {
                        // Only codes 1101, 2003, 2004 and 2101, or any 3-character code, are
                        // retried. Other codes with attempts left end without a callback.
                        if (error.equals("1101") || error.equals("2003")
                                || error.equals("2004") || error.equals("2101") || error.length() == 3) {
                            requestReversal();
                        }
                    } else {
                        resultInfo = new ResultInfo();
                        resultInfo.setTxdtm(txdtm);
                        resultInfo.setClisn(clisn);
                        callback.onFailure(error, msg, resultInfo);
                    }
                }
            }
        });
        task.setNewParams(CyrabexManager.tradeInfo);
        task.execute();
    }

    /**
     * sendIcNotice sends the batch ICC data notice for the original transaction. The task runs
     * with no callback, so its outcome never reaches the caller.
     */
    private void sendIcNotice() {
        NetICNoticeTask task = new NetICNoticeTask(context);
        // The original ids and the server ICC data are set in tradeInfo before setNeweParams hands
        // it to the task.
        CyrabexManager.tradeInfo.setOriginClisn(originClisn);
        CyrabexManager.tradeInfo.setOriginSyssn(originSyssn);
        CyrabexManager.tradeInfo.setIccdata(resultIccData);
        task.setNeweParams(CyrabexManager.tradeInfo);
        task.execute();
    }

    /**
     * Parses the reader's hex record in this order: a 2-byte length and ICC data, 2 skipped bytes,
     * the track block (its own length byte included), 12 bytes of PIN block, 8 of psamId, 10 of
     * posId and 8 of MAC. Five length-prefixed strings follow, then 8 skipped bytes, then the
     * length-prefixed card sequence number. Short input makes checkBounds throw
     * IllegalArgumentException.
     */
    public Hashtable<String, String> anlysData(String str) {

        T.d("QFQposManager", "anlysData");
        byte[] data = QFUtils.hexStringToByte(str);
        int listLength = 0;
        checkBounds(data, 0, 2);
        byte[] tmp1 = new byte[2];
        tmp1[0] = data[0];
        tmp1[1] = data[1];
        listLength = QFUtils.byteArrayToInt(tmp1);

        checkBounds(data, 2, listLength);
        byte[] tmpPBOC = new byte[listLength];
        System.arraycopy(data, 2, tmpPBOC, 0, listLength);
        String pboc = QFUtils.byteArray2Hex(tmpPBOC);

        // The 2 bytes after the ICC data are skipped. For example, with a length of 3 the ICC data
        // covers bytes 2 to 4 and the track length byte sits at 7.
        int offset1 = listLength + 2 + 2;

        checkBounds(data, offset1, 1);
        byte[] length = new byte[1];// TRACKDATA
        length[0] = data[offset1++];
        int trackLength = QFUtils.byteArrayToInt(length);
        checkBounds(data, offset1 - 1, trackLength + 1);
        byte[] trackBlock = new byte[trackLength + 1];
        // The copy starts one byte back, so the hex track block keeps its length byte. With a
        // track length of 5, bytes 7 to 12 are copied and the PIN block starts at 13.
        System.arraycopy(data, offset1 - 1, trackBlock, 0, trackLength + 1);
        String trackBlockStr = QFUtils.byteArray2Hex(trackBlock);

        int offset2 = offset1 + trackLength;

        // Checks the four fixed blocks together (12 + 8 + 10 + 8) plus the formatId length byte
        // that follows, so the reads below need no separate checks.
        checkBounds(data, offset2, 12 + 8 + 10 + 8 + 1);
        byte[] tmp2 = new byte[12];
        System.arraycopy(data, offset2, tmp2, 0, 12);
        String pinBlock = QFUtils.byteArray2Hex(tmp2);

        int offset3 = offset2 + 12;
        byte[] tmp3 = new byte[8];
        System.arraycopy(data, offset3, tmp3, 0, 8);
        String psamId = QFUtils.byteArray2Hex(tmp3);

        int offset4 = offset3 + 8;
        byte[] tmp4 = new byte[10];
        System.arraycopy(data, offset4, tmp4, 0, 10);
        String posId = QFUtils.byteArray2Hex(tmp4);

        int offset5 = offset4 + 10;
        byte[] tmp5 = new byte[8];
        System.arraycopy(data, offset5, tmp5, 0, 8);
        String macBlock = QFUtils.byteArray2Hex(tmp5);

        int offset6 = offset5 + 8;
        byte[] tmp6 = new byte[1];
        tmp6[0] = data[offset6];

        int offset7 = offset6 + 1;
        int formatIdLen = QFUtils.byteArrayToInt(tmp6);
        // The +1 covers the next field's length byte, which is read before its own check. The same
        // pattern repeats for each string below.
        checkBounds(data, offset7, formatIdLen + 1);
        byte[] formatId = new byte[formatIdLen];
        System.arraycopy(data, offset7, formatId, 0, formatIdLen);
        T.d("QFQposManager", "test8");
        // These strings are decoded with the platform default charset. The PIN, MAC and ICC blocks
        // are hex-encoded instead.
        String formatIdStr = new String(formatId);

        int offset8 = offset7 + formatIdLen;
        byte[] tmp8 = new byte[1];
        tmp8[0] = data[offset8];
        int offset9 = offset8 + 1;

        int maskedPANLen = QFUtils.byteArrayToInt(tmp8);
        checkBounds(data, offset9, maskedPANLen + 1);
        byte[] maskedPAN = new byte[maskedPANLen];
        T.d("QFQposManager", "test9");

        System.arraycopy(data, offset9, maskedPAN, 0, maskedPANLen);
        String maskedPANStr = new String(maskedPAN);

        int offset10 = offset9 + maskedPANLen;
        byte[] tmp10 = new byte[1];
        tmp10[0] = data[offset10];
        int offset11 = offset10 + 1;

        int expiryDateLen = QFUtils.byteArrayToInt(tmp10);
        checkBounds(data, offset11, expiryDateLen + 1);
        byte[] expiryDate = new byte[expiryDateLen];
        System.arraycopy(data, offset11, expiryDate, 0, expiryDateLen);
        String expiryDateStr = new String(expiryDate);

        int offset12 = offset11 + expiryDateLen;
        T.d("QFQposManager", "test10");

        byte[] tmp12 = new byte[1];
        tmp12[0] = data[offset12];
        int offset13 = offset12 + 1;
        int serviceCodeLen = QFUtils.byteArrayToInt(tmp12);
        checkBounds(data, offset13, serviceCodeLen + 1);
        byte[] serviceCode = new byte[serviceCodeLen];
        System.arraycopy(data, offset13, serviceCode, 0, serviceCodeLen);
        String serviceCodeStr = new String(serviceCode);

        int offset14 = offset13 + serviceCodeLen;
        T.d("QFQposManager", "test11");

        byte[] tmp14 = new byte[1];
        tmp14[0] = data[offset14];
        int offset15 = offset14 + 1;
        int cardholderNameLen = QFUtils.byteArrayToInt(tmp14);
        // Also covers the 8 bytes skipped after the cardholder name and the card sequence length
        // byte.
        checkBounds(data, offset15, cardholderNameLen + 8 + 1);
        byte[] cardholderName = new byte[cardholderNameLen];
        T.d("QFQposManager", "test12");
        System.arraycopy(data, offset15, cardholderName, 0,
                cardholderNameLen);
        String cardholderNameStr = new String(cardholderName);

        int offset17 = offset15 + cardholderNameLen + 8;
        int offset18 = offset17 + 1;
        byte tmp17 = data[offset17];
        T.d("QFQposManager", "cardSquNoLen:" + tmp17);

        // The length is a signed byte, so a value above 127 reads as negative, and checkBounds
        // rejects it.
        checkBounds(data, offset18, tmp17);
        byte[] cardSquNo = new byte[tmp17];
        System.arraycopy(data, offset18, cardSquNo, 0, tmp17);
        // Hex-encoded, so saveCardData's Integer.parseInt reads these digits as decimal. For
        // example, byte 0x01 becomes "01", which parses as 1.
        String cardSquNoStr = QFUtils.byteArray2Hex(cardSquNo);

        int offsetEnd = offset18 + tmp17;

        Hashtable<String, String> decodeData = new Hashtable<String, String>();
        decodeData.put("formatID", formatIdStr);
        decodeData.put("maskedPAN", maskedPANStr);
        decodeData.put("expiryDate", expiryDateStr);
        decodeData.put("cardholderName", cardholderNameStr);
        decodeData.put("serviceCode", serviceCodeStr);
        decodeData.put("trackblock", trackBlockStr);
        decodeData.put("psamId", psamId);
        decodeData.put("posId", posId);
        decodeData.put("pinblock", pinBlock);
        decodeData.put("macblock", macBlock);
        decodeData.put("iccdata", pboc);
        decodeData.put("cardSquNo", cardSquNoStr);
        return decodeData;
    }

    /**
     * checkBounds compares offset with data.length - length instead of adding offset + length, so
     * large values cannot overflow. For example, with 10 bytes, offset 8 and length 3, 8 > 7 and
     * it throws. Null data or a negative offset or length also throws.
     */
    private static void checkBounds(byte[] data, int offset, int length) {
        if (data == null || length < 0 || offset < 0 || offset > data.length - length) {
            throw new IllegalArgumentException("Malformed TLV data");
        }
    }
}
