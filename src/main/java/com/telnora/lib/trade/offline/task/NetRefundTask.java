/*
 * Sends a refund request (busicd 201000) built from the shared CyrabexManager.tradeInfo and
 * reports the outcome through a NetTradeCallback. execute first copies the trade's fields into the
 * inherited JSON body via setNewParams. It then builds a URL tagged with the clisn and user id and
 * hands both to doTask, and the reply comes back on refundCallback. Each reply branch and the
 * network error path end in a single callback.onResponse call, and a network error is turned into
 * code 5003. Code 0000 and the codes 1108/1109 also change static state in CyrabexManager before
 * the result is delivered.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.telnora.lib.trade.CyrabexManager;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFQposTradeResultInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetTradeCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * 退货
 */

public class NetRefundTask extends AbsHttpTask {

    private Context context;
    private NetTradeCallback callback;
    // 交易流水号
    private String clisn = "";
    // 交易时间
    private String txdtm = "";
    // 交易金额
    private String txamt = "";
    /**
     * Filled from a successful response and then copied onto tradeInfo as its origin serials.
     */
    private String originSyssn;
    private String originClisn;
    /**
     * The same TradeInfo object that execute passes in from CyrabexManager, so handleResult's
     * writes land on the shared trade.
     */
    private TradeInfo tradeInfo;
    /**
     * Taken from the response and used only to reset the key version on 1108/1109.
     */
    private String terminalId = "";

    public NetRefundTask(Context context, NetTradeCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /*
     * 组装新参数
     */
    public void setNewParams(TradeInfo newParams) {
        this.tradeInfo = newParams;
        try {
            // 设置交易流水号
            clisn = newParams.getClisn();
            // 设置交易时间
            txdtm = newParams.getTxdtm();
            // 设置交易金额
            txamt = newParams.getTxamt();

            // JSONObject.put replaces any earlier value under the same key, so calling
            // setNewParams again overwrites the body instead of adding to it.
            this.mJsonObject.put("terminalid", newParams.getTerminalID());
            this.mJsonObject.put("psamid", newParams.getPsamID());
            this.mJsonObject.put("opuid", BaseData.opuid);

            // Fixed code for this request; the trade's own code goes out separately as origbusicd.
            this.mJsonObject.put("busicd", "201000");
            this.mJsonObject.put("origbusicd", newParams.getOriginBusicd());

            this.mJsonObject.put("appid", BaseData.appid);

            this.mJsonObject.put("trackdata", newParams.getTrackData());

            this.mJsonObject.put("cardpin", newParams.getPinBlock());
            this.mJsonObject.put("mac", newParams.getMacString());

            // 当前流水
            this.mJsonObject.put("clisn", clisn);

            // origclisn and syssn name the trade being refunded, taken from the origin fields that
            // NetTradeTask.handleResult writes into TradeInfo after a successful trade.
            this.mJsonObject.put("origclisn", newParams.getOriginClisn());

            this.mJsonObject.put("txamt", newParams.getTxamt());
            // 交易时间
            this.mJsonObject.put("txdtm", newParams.getTxdtm());

            this.mJsonObject.put("origdtm", newParams.getOriginTxdtm());

            this.mJsonObject.put("signature", newParams.getSignature());

            // 交易单号
            this.mJsonObject.put("syssn", newParams.getOriginSyssn());

            this.mJsonObject.put("contact", "");

            // clitm is the client clock at build time, separate from txdtm, which comes from
            // TradeInfo.
            this.mJsonObject.put("clitm", QFUtils.getTime());

            // Card types 1 and 3 both send the three ICC fields, type 3 also adds
            // contactless_mode, and any other type sends none of them.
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
            // On a JSONException the remaining keys are skipped, but execute still sends the body
            // with whatever was put before the failure.
            e.printStackTrace();
        }
    }

    ResultCallback<QFQposTradeResultInfo> refundCallback = new ResultCallback<QFQposTradeResultInfo>() {

        @Override
        public void onError(Request request, Exception e) {
            // Builds a result locally so the caller gets the same callback type as a server reply,
            // carrying this request's clisn, time and amount with code 5003.
            QFQposTradeResultInfo resultInfo = new QFQposTradeResultInfo();
            resultInfo.setRespcd("5003");
            resultInfo.setClisn(clisn);
            resultInfo.setTxdtm(txdtm);
            resultInfo.setTxamt(txamt);
            resultInfo
                    .setResperr("您的网络环境不理想\n请换个网络环境好的地方试试");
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
        public void handleResult(QFQposTradeResultInfo response) {
            terminalId = response.getTerminalid();
            // 判断状态码
            String respcd = response.getRespcd();

            if (respcd.equals("0000")) {
                // For card type 2 the shared ICC state in CyrabexManager is left as it was.
                if (Constant.CARD_TYPE == 2) {
                    deliverResult(response);
                } else {
                    // 当有ICC域时，就要向服务器再发送一次55域信息
                    if (!TextUtils.isEmpty(response.getIccdata())) {
                        // Setting or clearing both static fields on every success keeps a previous
                        // trade's ICC data from carrying over into this one.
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
                    // 发送交易结果
                    deliverResult(response);
                }
            } else if (response.getRespcd().equals("1108")
                    || response.getRespcd().equals("1109")) {
                // The key version is reset to "0" only when the device name contains APOS and a
                // terminal id came back, while the stored terminal id and device MAC are cleared
                // in every 1108/1109 case.
                if (Build.DEVICE.contains("APOS")
                        && !TextUtils.isEmpty(terminalId)) {
                    CyrabexManager.dataEngine.setUpdateKeyVersion(
                            terminalId, "0");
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
     * 执行任务
     */
    public void execute() {

        // CyrabexManager.tradeInfo must be set before execute. setNewParams also fills clisn, which
        // the URL uses.
        setNewParams(CyrabexManager.tradeInfo);

        String url = QFUrl.getTradeApi() + QFUrl.URL_BLUETOOTH_CANCEL + "?u=";

        // Example: clisn "123" and userid "u9" give "...?u=123-u9"; an empty clisn gives
        // "...?u=u9".
        if (!TextUtils.isEmpty(clisn)) {
            url += clisn + "-";
        }

        if (!TextUtils.isEmpty(BaseData.userid)) {
            url += BaseData.userid;
        }

        doTask("refund", BaseData.OFFINE_TIMEOUT, url, refundCallback,
                1);
    }

    /**
     * 把结果往外层发
     *
     * @param qfQposTradeResultInfo 交易结果
     */
    private void deliverResult(QFQposTradeResultInfo qfQposTradeResultInfo) {

        callback.onResponse(qfQposTradeResultInfo);
    }
}
