/*
 * Runs the online purchase step of a card trade (busicd 000000). execute copies
 * CyrabexManager.tradeInfo into the request body and posts it, and resultCallback hands the reply
 * to the caller through NetTradeCallback.onResponse. On success with chip cards, the server's ICC
 * data is first passed to the card reader: PBOCEngine on A8POS, CyrabexManager.mPos on braroVik,
 * or QFLianDiManager.reader for 16-character device names. The reader's answer then decides
 * whether an IC notice or a reversal follows. A trade the reader rejects is delivered with code
 * 5002 and reversed through NetReversalTask, with retries limited by reversalTimes.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.landicorp.android.mpos.reader.PBOCOnlineDataProcessListener;
import com.landicorp.android.mpos.reader.model.PBOCOnlineData;
import com.landicorp.pbocengine.PBOCEngine;
import com.landicorp.pbocengine.PBOCFactory;
import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.QFLianDiManager;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.utils.ByteArrayUtils;
import com.telnora.lib.trade.utils.QFUtils;
import com.telnora.lib.trade.utils.T;
import com.squareup.okhttp.Request;
import com.brarovik.api.OnSwipeCardListener;
import com.brarovik.utils.StringUtil;

import org.json.JSONException;

/**
 * 蓝牙刷卡联机交易任务
 */
public class NetTradeTask extends AbsHttpTask {
    /**
     * Flags for setResult, where only DECLINE_ONLINE changes the result and starts a reversal.
     */
    public static final int APPROVE_OFFLINE = 1;
    public static final int APPROVE_ONLINE = 2;
    public static final int DECLINE_OFFLINE = 3;
    public static final int DECLINE_ONLINE = 4;

    private Context context;
    private NetTradeCallback callback;
    // 交易流水号
    private String clisn = "";
    // 交易时间
    private String txdtm = "";
    // 交易金额
    private String txamt = "";

    /**
     * The last server reply, stored so setResult can deliver it after the reader answers.
     */
    private QFQposTradeResultInfo tradeResult;

    private String terminalId;

    private TradeInfo tradeInfo;
    private String originSyssn;
    private String originClisn;
    /**
     * When non-null, a braroVik success waits for the reader instead of delivering at once.
     */
    private OnSwipeCardListener swipeListener;

    public NetTradeTask(Context context, NetTradeCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }


    /*
        * 组装新参数
        */
    private void setTradeParams(TradeInfo newParams) {
        // 交易信息--公用
        this.tradeInfo = newParams;
        // 设置交易流水号
        clisn = newParams.getClisn();
        // 设置交易时间
        txdtm = newParams.getTxdtm();
        // 设置交易金额
        txamt = newParams.getTxamt();

        try {
            this.mJsonObject.put("clisn", clisn);
            this.mJsonObject.put("txamt", txamt);
            this.mJsonObject.put("txdtm", txdtm);
            this.mJsonObject.put("contact", "");
            this.mJsonObject.put("clitm", QFUtils.getTime());
            this.mJsonObject.put("opuid", BaseData.opuid);

            this.mJsonObject.put("appid", BaseData.appid);

            this.mJsonObject.put("terminalid", newParams.getTerminalID());

            this.mJsonObject.put("psamid", newParams.getPsamID());

            this.mJsonObject.put("trackdata", newParams.getTrackData());

            this.mJsonObject.put("cardpin", newParams.getPinBlock());

            this.mJsonObject.put("mac", newParams.getMacString());

            this.mJsonObject.put("signature", newParams.getSignature());

            // Card types 1 and 3 send the ICC fields, and type 3 also sends contactless_mode.
            if (Constant.CARD_TYPE == 1) {

                this.mJsonObject.put("cardseqnum", newParams.getCardseqnum());
                this.mJsonObject.put("iccdata", newParams.getIccdata());
                this.mJsonObject.put("icccondcode", newParams.getIcccondcode());
            }

            if (Constant.CARD_TYPE == 3) {
                this.mJsonObject.put("cardseqnum", newParams.getCardseqnum());
                this.mJsonObject.put("iccdata", newParams.getIccdata());
                this.mJsonObject.put("icccondcode", newParams.getIcccondcode());
                this.mJsonObject.put("contactless_mode", "1");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reversal attempts left for this task instance. It drops by one on each non-network reversal
     * failure and is never reset. Example: starting at 3, failures leave 2 and 1 and retry each
     * time, and the third failure leaves 0 and reports reversalFailure.
     */
    int reversalTimes = BaseData.REVERSAL_TIMES;

    private void setBusiCode() {

        try {
            this.mJsonObject.put("busicd", "000000");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 执行任务
     */
    public void execute() {

        // setTradeParams must run before the URL is built because it sets clisn.
        setTradeParams(CyrabexManager.tradeInfo);

        setBusiCode();

        String url = QFUrl.getTradeApi() + QFUrl.URL_BLUETOOTH_TRADE + "?u=";

        if (!TextUtils.isEmpty(clisn)) {
            url += clisn + "-";
        }

        if (!TextUtils.isEmpty(BaseData.userid)) {
            url += BaseData.userid;
        }

        // Uses ONLINE_TIMEOUT, while the reversal, refund and update tasks use OFFINE_TIMEOUT.
        doTask("offlineTrade", BaseData.ONLINE_TIMEOUT, url, resultCallback,
                1);
    }

    ResultCallback<QFQposTradeResultInfo> resultCallback = new ResultCallback<QFQposTradeResultInfo>() {

        @Override
        public void onError(Request request, Exception e) {
            T.d("NetTradeTask", "onResponse: ");
            // Builds a result locally with code 5003 and this trade's clisn, time and amount, so a
            // network error reaches the caller like a server reply.
            QFQposTradeResultInfo resultInfo = new QFQposTradeResultInfo();
            resultInfo.setRespcd("5003");
            resultInfo.setClisn(clisn);
            resultInfo.setTxdtm(txdtm);
            resultInfo.setTxamt(txamt);
            resultInfo.setResperr("网络异常");
            callback.onResponse(resultInfo);
        }

        @Override
        public void onResponse(QFQposTradeResultInfo response) {
            handleResult(response);
        }

        /**
         * 处理结果
         *
         * @param response 响应结果
         */
        public void handleResult(final QFQposTradeResultInfo response) {

            T.d("NetTradeTask", "onResponse: ");
            // Stored before any branch so setResult can deliver it later on the braroVik path.
            tradeResult = response;
            terminalId = response.getTerminalid();

            // 判断状态码
            String respcd = response.getRespcd();

            // 如果交易成功 验证后往外层发数据
            if (respcd.equals("0000")) {
                // Card types 2 and 3 deliver at once and never touch the shared ICC state; only
                // other types go on to the reader handling.
                if (Constant.CARD_TYPE == 2) {
                    deliverResult(response);
                } else if (Constant.CARD_TYPE == 3) {
                    deliverResult(response);
                } else {
                    // 当有ICC域时，就要向服务器再发送一次55域信息
                    if (!TextUtils.isEmpty(response.getIccdata())) {
                        CyrabexManager.isNeedIccNotify = true;
                        CyrabexManager.iccdata = response.getIccdata();
                    } else {
                        CyrabexManager.isNeedIccNotify = false;
                        CyrabexManager.iccdata = null;
                    }

                    originSyssn = response.getSyssn();
                    originClisn = response.getClisn();

                    tradeInfo.setOriginClisn(originClisn);
                    tradeInfo.setOriginSyssn(originSyssn);
                    tradeInfo.setIccdata("" + CyrabexManager.iccdata);

                    // POS_TYPE is checked before deviceName, so an A8POS or braroVik device never
                    // reaches the 16-character name branch.
                    if (CyrabexManager.POS_TYPE.equals("A8POS")) {
                        if (CyrabexManager.isNeedIccNotify) {
                            // Puts a fixed hex prefix before the server's ICC data to form the
                            // field55 value for the engine.
                            String onlineTlv = "8A023030" + CyrabexManager.iccdata;
                            PBOCEngine pbocEngine = PBOCFactory.getDefault();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isOnline", true);
                            bundle.putString("respCode", "");
                            bundle.putString("authCode", "");
                            bundle.putString("field55", onlineTlv);
                            //发送联机结果
                            pbocEngine.inputOnlineResult(bundle, new PBOCEngine.OnlineResultHandler() {
                                @Override
                                public void onProccessResult(int result, Bundle resultBundle) {
                                    // Result 0 accepts the trade and result 1 needs a reversal;
                                    // any other value just delivers the server reply unchanged.
                                    if (result == 0) {
                                        if (resultBundle.containsKey("SCRIPT_TLV")) {
                                            CyrabexManager.iccdata = resultBundle.getString("SCRIPT_TLV");
                                            tradeInfo.setIccdata("" + CyrabexManager.iccdata);
                                            // The IC notice is started before deliverResult, with
                                            // the script data from the reader replacing the
                                            // server's ICC data.
                                            sendIcNotice();
                                        }
                                        deliverResult(response);
                                    } else if (result == 1) {
                                        // 需要对这笔交易进行冲正
                                        response.setRespcd("5002");
                                        // The caller sees 5002 first, and the reversal outcome
                                        // arrives later and separately through reversalSuccess or
                                        // reversalFailure.
                                        deliverResult(response);
                                        // Reversal data from the reader, when present, replaces
                                        // the ICC data sent with the reversal; otherwise the
                                        // server's ICC data is reused.
                                        if (resultBundle.containsKey("REVERSAL_TLV")) {
                                            CyrabexManager.iccdata = resultBundle.getString("REVERSAL_TLV");
                                            tradeInfo.setIccdata("" + CyrabexManager.iccdata);
                                        }
                                        sendReversal(tradeInfo);
                                    } else {
                                        deliverResult(response);
                                    }
                                }
                            });
                        } else {
                            deliverResult(response);
                        }
                    } else if (CyrabexManager.POS_TYPE.equals("braroVik")) {
                        // setOnlineResult receives the server's ICC hex string converted to bytes
                        // by StringUtil.
                        if (swipeListener != null) {
                            // If the braroVik listener is set, nothing is delivered here; the
                            // result arrives through setResult once the reader reports.
                            CyrabexManager.mPos.setOnlineResult(swipeListener, StringUtil.hexString2bytes(CyrabexManager.iccdata));
                        } else {
                            deliverResult(response);
                        }

                    } else if (CyrabexManager.deviceName.length() == 16) {
                        if (CyrabexManager.isNeedIccNotify) {
                            String s = CyrabexManager.iccdata;
                            String onlineTlv = "8A023030" + s;
                            byte[] bytes = ByteArrayUtils.toByteArray(onlineTlv);
                            PBOCOnlineData onlineData = new PBOCOnlineData();
                            onlineData.setOnlineData(bytes);
                            // The authorisation response code is set to the bytes that
                            // ByteArrayUtils produces for "00".
                            byte[] bytes1 = ByteArrayUtils.getBytes("00");
                            onlineData.setAuthRespCode(bytes1);
                            //发送结果到联迪
                            QFLianDiManager.reader.onlineDataProcess(onlineData, new PBOCOnlineDataProcessListener() {
                            });

                        } else {
                            deliverResult(response);
                        }
                    } else {
                        deliverResult(response);
                    }
                }
            } else if (respcd.equals("1108")
                    || respcd.equals("1109")) {
                // Unlike NetRefundTask, the key version is reset when either the device name
                // contains APOS or a terminal id came back.
                if (Build.DEVICE.contains("APOS")
                        || !TextUtils.isEmpty(terminalId)) {
                    CyrabexManager.dataEngine.setUpdateKeyVersion(terminalId,
                            "0");
                }
                CyrabexManager.dataEngine.setTerminalId("");
                CyrabexManager.deviceMac = "";
                deliverResult(response);
            } else {
                deliverResult(response);
            }
        }
    };

    /**
     * 发送IC通知，此时已经得到55域的数据，直接发送
     */
    private void sendIcNotice() {
        T.d("NetTradeTask", "doIcNotice: ");
        // The notice task gets the same TradeInfo, with the origin serials from this reply and the
        // current shared ICC data.
        NetICNoticeTask task = new NetICNoticeTask(context);
        tradeInfo.setOriginClisn(originClisn);
        tradeInfo.setOriginSyssn(originSyssn);
        tradeInfo.setIccdata("" + CyrabexManager.iccdata);
        task.setNeweParams(tradeInfo);
        task.execute();
    }

    /**
     * 把结果往外层发
     *
     * @param tradeResult 交易结果
     */
    private void deliverResult(QFQposTradeResultInfo tradeResult) {
        callback.onResponse(tradeResult);
    }

    /**
     * Type 1 makes NetReversalTask send busicd 040000 to the reversal endpoint, using the given
     * TradeInfo as the original trade.
     */
    private void sendReversal(final TradeInfo tradeInfo) {
        T.d("NetTradeTask", "doReversal: ");

        NetReversalTask reversalTask = new NetReversalTask(context,
                1, new NetRequestCallback() {

            @Override
            public void onSuccess(Object object) {
                // NetReversalTask passes its QFBlueReversalInfo reply to onSuccess, so the cast
                // matches what it sends.
                QFBlueReversalInfo qfBlueReversalInfo = (QFBlueReversalInfo) object;
                handleReversalResult(qfBlueReversalInfo);
            }

            public void handleReversalResult(QFBlueReversalInfo info) {
                callback.reversalSuccess(info);
            }

            @Override
            public void onFailure(String errorcode, String errorinfo) {
                // A network error (5003) is reported at once, with no retry and no change to
                // reversalTimes.
                if (errorcode.equals("5003")) {
                    callback.reversalFailure(errorcode, errorinfo);
                } else {
                    reversalTimes--;
                    if (reversalTimes > 0) {
                        // Only these four codes, or any three-character code, start a new
                        // NetReversalTask with the same tradeInfo.
                        if (errorcode.equals("1101")
                                || errorcode.equals("2003")
                                || errorcode.equals("2004")
                                || errorcode.equals("2101")
                                || errorcode.length() == 3) {
                            sendReversal(tradeInfo);
                        }
                    } else {
                        callback.reversalFailure(errorcode, errorinfo);
                    }
                }
            }
        });

        // setNewParams must come before execute because NetReversalTask.execute reads the
        // tradeInfo it stores.
        reversalTask.setNewParams(tradeInfo);

        reversalTask.execute();
    }


    public void setSwipListener(OnSwipeCardListener swipListener) {
        this.swipeListener = swipListener;
    }

    /**
     * Called after the braroVik reader answers, so tradeResult must already hold a reply from
     * handleResult; DECLINE_ONLINE marks it 5002, delivers it, then reverses the trade.
     */
    public void setResult(int flag) {
        switch (flag) {
            case APPROVE_OFFLINE:
                deliverResult(tradeResult);
                break;
            case APPROVE_ONLINE:
                deliverResult(tradeResult);
                break;
            case DECLINE_OFFLINE:
                deliverResult(tradeResult);
                break;
            case DECLINE_ONLINE:
                // 联机拒绝，需要冲正
                tradeResult.setRespcd("5002");
                deliverResult(tradeResult);
                sendReversal(tradeInfo);
                break;
            default:
                deliverResult(tradeResult);
                break;

        }
    }
}
