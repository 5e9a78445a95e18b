/*
 * Creates a pre-order for an Alipay or WeChat QR payment, sends it through the inherited doTask
 * and turns the reply into calls on the caller's callbacks. doGetCode must run after construction:
 * it stores both callbacks, fills mJsonObject with the order fields, and picks the endpoint and
 * response handler from payType (1 or 2). Each handler first reports an OnlinePrepareOrderInfo
 * with the QR link to reqCallback. It then builds tradeResult and, when respcd is "0000", signals
 * waiting and hands the syssn to a QueryTradeInfoTask, which polls for the outcome and reports it
 * through tradeCallback.
 */
package com.telnora.lib.trade.online.task;

import android.content.Context;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.AlipayPrepareInfo;
import com.telnora.lib.trade.bean.OnlinePrepareOrderInfo;
import com.telnora.lib.trade.bean.OnlineTradeResultInfo;
import com.telnora.lib.trade.bean.WechatPrepareInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.CallBackImpl;
import com.telnora.lib.trade.online.callback.OnlineReqCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class OnlineZsPreCreateTask extends AbsHttpTask {
    /**
     * Holds whichever of alipayCallback or wechatCallback doGetCode picked, and is passed to
     * doTask as the response handler.
     */
    private ResultCallback resultCallback;
    private String clientSn;
    private String amount;
    private String txDateTime;
    /**
     * Both callbacks stay null until doGetCode sets them, and the handlers below call them, so
     * they depend on doGetCode having run before the request it sends.
     */
    private OnlineReqCallback reqCallback;
    private CallBackImpl tradeCallback;
    private int payType;
    /**
     * Moment polling starts. It is passed to QueryTradeInfoTask as requestTime, which measures
     * every later round's elapsed time from it.
     */
    private long startTime;
    /**
     * Replaced on each handled response, then shared with the query task, which writes cancel,
     * busicd, respcd and resperr into this same object before passing it to tradeCallback.
     */
    OnlineTradeResultInfo tradeResult;

    public OnlineZsPreCreateTask(Context context, int payType, String clientSn, String amount, String txDateTime) {
        super(context);
        this.clientSn = clientSn;
        this.amount = amount;
        this.txDateTime = txDateTime;
        this.payType = payType;
    }

    ResultCallback<AlipayPrepareInfo> alipayCallback = new ResultCallback<AlipayPrepareInfo>() {
        @Override
        public void onResponse(AlipayPrepareInfo alipayPrepareInfo) {
            handleAlipayPrepare(alipayPrepareInfo);
        }

        @Override
        public void onError(Request request, Exception e) {
            reqCallback.onFailure(e);
        }

        // Maps the Alipay reply into the caller-facing pre-order info, whose image URL is taken
        // from qr_code (the WeChat handler uses code_url), then starts the status polling.
        public void handleAlipayPrepare(AlipayPrepareInfo getAlipayInfo){
            OnlinePrepareOrderInfo prepareOrderInfo = new OnlinePrepareOrderInfo();
            prepareOrderInfo.setRespcd(getAlipayInfo.getRespcd());
            prepareOrderInfo.setResperr(getAlipayInfo.getResperr());
            prepareOrderInfo.setRespmsg(getAlipayInfo.getRespmsg());
            prepareOrderInfo.setImg_url(getAlipayInfo.getQr_code());
            prepareOrderInfo.setTxamt(getAlipayInfo.getTxamt());
            prepareOrderInfo.setSyssn(getAlipayInfo.getSyssn());
            prepareOrderInfo.setOrginBusicd(getAlipayInfo.getBusicd());
            prepareOrderInfo.setOriginTxdtm(getAlipayInfo.getTxdtm());
            prepareOrderInfo.setOriginClisn(getAlipayInfo.getClisn());

            // Runs before respcd is checked, so reqCallback also receives failed replies and must
            // read respcd from the info itself.
            reqCallback.onSuccess(prepareOrderInfo);
            //开始启动轮询等操作
            tradeResult = new OnlineTradeResultInfo();
            tradeResult.setUserid(getAlipayInfo.getUserid());
            tradeResult.setClisn(getAlipayInfo.getClisn());
            tradeResult.setRespcd(getAlipayInfo.getRespcd());
            tradeResult.setTxamt(getAlipayInfo.getTxamt());
            tradeResult.setTxdtm(getAlipayInfo.getTxdtm());
            // Unlike the WeChat handler, this one also copies the original busicd, client serial
            // and time into the orig fields of tradeResult.
            tradeResult.setOrigbusicd(getAlipayInfo.getBusicd());
            tradeResult.setOrigclisn(getAlipayInfo.getClisn());
            tradeResult.setOrigdtm(getAlipayInfo.getTxdtm());
            // Only "0000" starts polling; any other code just copies the error fields into
            // tradeResult and the method ends without calling tradeCallback.
            if (getAlipayInfo.getRespcd().equals("0000")) {
                tradeResult.setResperr("");
                tradeResult.setRespmsg("等待交易");
                Map<String, Object> param = new HashMap<>();
                param.put("syssn", getAlipayInfo.getSyssn());
                tradeResult.setSyssn(getAlipayInfo.getSyssn());
                // needTerminalId goes into the query params as the string "false", not as a
                // boolean.
                param.put("needTerminalId", "false");
                startTime = System.currentTimeMillis();
                // waiting fires before the poll thread starts, and that thread sleeps 2 seconds
                // before its first request, so the caller sees the pending state before any poll
                // result.
                tradeCallback.waiting(tradeResult);
                // false selects QR mode: polling goes on while respcd is 1145 or 1143 and after
                // request errors, with no 120 second cutoff.
                QueryTradeInfoTask queryTradeInfoTask = new QueryTradeInfoTask(false);
                queryTradeInfoTask.queryTradeInfo(param, startTime, tradeResult, tradeCallback);
            } else {
                tradeResult.setResperr(getAlipayInfo.getResperr());
                tradeResult.setRespmsg(getAlipayInfo.getRespmsg());
            }
        }
    };

    //获取微信二维码地址
    ResultCallback<WechatPrepareInfo> wechatCallback = new ResultCallback<WechatPrepareInfo>() {
        @Override
        public void onResponse(WechatPrepareInfo wechatPrepareInfo) {
            handleWechatPrepare(wechatPrepareInfo);
        }

        @Override
        public void onError(Request request, Exception e) {
            reqCallback.onFailure(e);
        }

        // Same flow as the Alipay handler, but the QR link comes from code_url and only userid,
        // clisn, respcd, txamt and txdtm are copied into tradeResult.
        public void handleWechatPrepare(WechatPrepareInfo wechatPrepareInfo){
            OnlinePrepareOrderInfo prepareOrderInfo = new OnlinePrepareOrderInfo();
            prepareOrderInfo.setRespcd(wechatPrepareInfo.getRespcd());
            prepareOrderInfo.setResperr(wechatPrepareInfo.getResperr());
            prepareOrderInfo.setRespmsg(wechatPrepareInfo.getRespmsg());
            prepareOrderInfo.setImg_url(wechatPrepareInfo.getCode_url());
            prepareOrderInfo.setTxamt(wechatPrepareInfo.getTxamt());
            prepareOrderInfo.setSyssn(wechatPrepareInfo.getSyssn());
            prepareOrderInfo.setOrginBusicd(wechatPrepareInfo.getBusicd());
            prepareOrderInfo.setOriginTxdtm(wechatPrepareInfo.getTxdtm());
            prepareOrderInfo.setOriginClisn(wechatPrepareInfo.getClisn());
            reqCallback.onSuccess(prepareOrderInfo);
            //开始启动轮询等操作
            tradeResult = new OnlineTradeResultInfo();
            tradeResult.setUserid(wechatPrepareInfo.getUserid());
            tradeResult.setClisn(wechatPrepareInfo.getClisn());
            tradeResult.setRespcd(wechatPrepareInfo.getRespcd());
            tradeResult.setTxamt(wechatPrepareInfo.getTxamt());
            tradeResult.setTxdtm(wechatPrepareInfo.getTxdtm());
            if (wechatPrepareInfo.getRespcd().equals("0000")) {
                tradeResult.setResperr("");
                tradeResult.setRespmsg("等待交易");
                tradeResult.setSyssn(wechatPrepareInfo.getSyssn());
                Map<String, Object> param = new HashMap<>();
                param.put("syssn", wechatPrepareInfo.getSyssn());
                param.put("needTerminalId", "false");
                startTime = System.currentTimeMillis();
                tradeCallback.waiting(tradeResult);
                QueryTradeInfoTask queryTradeInfoTask = new QueryTradeInfoTask(false);
                queryTradeInfoTask.queryTradeInfo(param, startTime, tradeResult, tradeCallback);
            } else {
                tradeResult.setResperr(wechatPrepareInfo.getResperr());
                tradeResult.setRespmsg(wechatPrepareInfo.getRespmsg());
            }
        }
    };

    /**
     * Entry point that must be called once per task; it fills the shared request body, chooses the
     * route and starts the request.
     */
    public void doGetCode(OnlineReqCallback requestCallback, CallBackImpl<OnlineTradeResultInfo> tradeCallback){
        this.reqCallback = requestCallback;
        this.tradeCallback = tradeCallback;
        try {
            // payType 1 gets the Alipay busicd and 2 the WeChat one; other values leave busicd
            // unset, but the method returns below before anything is sent.
            if (payType == 1) {
                mJsonObject.put("busicd", "800101");
            }else if (payType == 2) {
                mJsonObject.put("busicd", "800201");
            }
            mJsonObject.put("clisn", clientSn);
            mJsonObject.put("txamt", amount);
            mJsonObject.put("txdtm", txDateTime);
            mJsonObject.put("clitm", QFUtils.getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String url;
        if (payType == 1) {
            url = QFUrl.getTradeApi() + QFUrl.URL_GET_ALIPAY_CODE;
            resultCallback = alipayCallback;
        }else if (payType == 2) {
            url = QFUrl.getTradeApi() + QFUrl.URL_GET_WECHAT_CODE;
            resultCallback = wechatCallback;
        } else {
            return;
        }
        // Sends through the inherited doTask with the chosen URL and handler; the reply arrives in
        // alipayCallback or wechatCallback.
        doTask("zs_pre_order",BaseData.ONLINE_TIMEOUT, url, resultCallback, 2);
    }
}
