/*
 * Sends a reversal (type 1, busicd 040000) or a cancel reversal (type 2, busicd 041000) for an
 * earlier trade and reports the outcome through NetRequestCallback. The constructor fixes the code
 * and endpoint, and setNewParams fills the JSON body from the original TradeInfo. execute must
 * come after setNewParams because it reads the stored tradeInfo and clisn to tag the URL. A reply
 * whose code contains 0000 goes to onSuccess, any other code goes to onFailure, and a network
 * error is reported as 5003.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.text.TextUtils;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.Constant;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QFBlueReversalInfo;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.offline.listener.NetRequestCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

public class NetReversalTask extends AbsHttpTask {

    TradeInfo tradeInfo;
    NetRequestCallback callback;
    // 记录交易流水号
    private String clisn;
    private int type = 0;
    private String busicd = "";
    private String url = "";

    public NetReversalTask(Context context, int type,
                           NetRequestCallback callback) {
        super(context);
        this.callback = callback;
        this.type = type;
        // Any type other than 1 or 2 leaves busicd and url as empty strings.
        switch (type) {
            case 1:
                busicd = "040000";
                url = QFUrl.getTradeApi() + QFUrl.URL_BLUETOOTH_REVERSAL;
                break;
            case 2:
                busicd = "041000";
                url = QFUrl.getTradeApi() + QFUrl.URL_BLUETOOTH_CANCEL_REVERSAL;
                break;

            default:
                break;
        }
    }

    /*
     * 组装新参数
     */
    public void setNewParams(TradeInfo newParams) {
        this.tradeInfo = newParams;
        try {
            // 设置交易流水号
            clisn = newParams.getClisn();

            this.mJsonObject.put("terminalid", newParams.getTerminalID());
            this.mJsonObject.put("psamid", newParams.getPsamID());
            this.mJsonObject.put("appid", BaseData.appid);

            this.mJsonObject.put("busicd", busicd);
            // 交易单号
            this.mJsonObject.put("clisn", QFUtils.getClientNum(QFUtils
                    .getClientSN()));
            // origclisn, origdtm and txamt come from the original trade, and origbusicd 000000
            // matches the code NetTradeTask sets for that trade.
            this.mJsonObject.put("origclisn", newParams.getClisn());

            this.mJsonObject.put("origbusicd", "000000");

            this.mJsonObject.put("origdtm", newParams.getTxdtm());

            this.mJsonObject.put("txamt", newParams.getTxamt());

            this.mJsonObject.put("mac", "");
            // txdtm is the time of this reversal, while the original trade's time goes out as
            // origdtm.
            this.mJsonObject.put("txdtm", QFUtils.getTime());

            this.mJsonObject.put("clitm", QFUtils.getTime());

            // Only card type 1 adds ICC fields here. NetTradeTask may first replace tradeInfo's
            // iccdata with reversal data from the reader.
            if (Constant.CARD_TYPE == 1) {
                this.mJsonObject.put("cardseqnum", newParams.getCardseqnum());
                this.mJsonObject.put("iccdata", newParams.getIccdata());
                this.mJsonObject.put("icccondcode", newParams.getIcccondcode());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    ResultCallback<QFBlueReversalInfo> reversalCallback = new ResultCallback<QFBlueReversalInfo>() {

        @Override
        public void onError(Request request, Exception e) {
            callback.onFailure("5003", "网络请求异常");
        }

        @Override
        public void onResponse(QFBlueReversalInfo response) {
            handleResult(response);
        }

        /**
         * 处理结果
         *
         * @param info 响应结果
         */
        public void handleResult(QFBlueReversalInfo info) {
            // 判断状态码
            String respcd = info.getRespcd();
            // Uses contains rather than equals, so any code with 0000 inside it counts as success.
            if (respcd.contains("0000")) {
                callback.onSuccess(info);
            } else {
                callback.onFailure(respcd, info.getResperr());
            }
        }
    };

    /**
     * 执行任务
     */
    public void execute() {

        // Example: origin syssn "S1", clisn "C1" and userid "U" give "?u=S1-C1-U"; each part is
        // skipped when empty.
        String url2 = url + "?u=";

        if (!TextUtils.isEmpty(tradeInfo.getOriginSyssn())) {
            url2 += tradeInfo.getOriginSyssn() + "-";
        }

        if (!TextUtils.isEmpty(clisn + "")) {
            url2 += clisn + "-";
        }
        if (!TextUtils.isEmpty(BaseData.userid)) {
            url2 += BaseData.userid;
        }

        doTask("offlineReversal", BaseData.OFFINE_TIMEOUT, url2,
                reversalCallback, 1);
    }
}
