/*
 * Polls the trade-info endpoint for a transaction's status, each round on a new background thread
 * that sleeps 2 seconds before its request, and reports through a CallBackImpl. Whenever a reply
 * or error means the trade is still open, it calls queryTradeInfo again with the same params,
 * original requestTime and shared tradeResult, so polling runs as a chain of threads. waitForFinal
 * picks the mode: in final mode polling ends after 120 seconds with respcd 5003 and request errors
 * go to onFailure, while QR mode keeps retrying. A static cancel flag in OkHttpClientManager stops
 * the next round.
 */
package com.telnora.lib.trade.online.task;

import android.util.Log;

import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.OnlineTradeResultInfo;
import com.telnora.lib.trade.bean.QueryTradeInfo;
import com.telnora.lib.trade.bean.QueryTradeInfoAction;
import com.telnora.lib.trade.net.OkHttpClientManager;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.online.callback.CallBackImpl;
import com.squareup.okhttp.Request;

import java.util.HashMap;
import java.util.Map;

public class QueryTradeInfoTask  {
    /**
     * Start of the whole polling. Every retry passes this same value back in, so elapsed time
     * always counts from the first round.
     */
    private long requestTime;
    /**
     * Taken before the 2 second sleep. With requestTime 0, a round starting at 119.5 s passes the
     * check and sends its request at about 121.5 s.
     */
    private long queryStartTime;
    private boolean waitForFinal = false;

    public QueryTradeInfoTask(boolean finalResult) {
        waitForFinal = finalResult;
    }

    public void queryTradeInfo(final Map<String, Object> params, final long requestTime, final OnlineTradeResultInfo tradeResult, final CallBackImpl callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is static and shared by all tasks; the first round to see it clears it
                // and exits without calling back, so it stops only one chain.
                if (OkHttpClientManager.isCancel) {
                    OkHttpClientManager.isCancel = false;
                    return;
                }
                QueryTradeInfoTask.this.requestTime = requestTime;
                queryStartTime = System.currentTimeMillis();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // only a final-result query gives up after 120 seconds
                if (!waitForFinal || queryStartTime - QueryTradeInfoTask.this.requestTime <= 120 * 1000) {
                    OkHttpClientManager.getInstance().setCertificates();
                    OkHttpClientManager.getAsyn(QFUrl.getOpenApi() + QFUrl.URL_GET_TRADEINFO, new ResultCallback<QueryTradeInfo>() {
                        @Override
                        public void onResponse(QueryTradeInfo queryTradeInfo) {
                            handleTradeInfo(queryTradeInfo);
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            e.printStackTrace();
                            // In final mode a failed request ends polling through onFailure; in QR
                            // mode it starts another round after a further 2 second wait.
                            if (waitForFinal) {
                                callback.onFailure(e);
                            } else {
                                queryTradeInfo(params, QueryTradeInfoTask.this.requestTime, tradeResult, callback);
                            }
                        }

                        public void handleTradeInfo(QueryTradeInfo queryTradeInfo) {
                            // Builds a map from the trade head and body; the code below reads its
                            // cancel, busicd, respcd and resperr entries.
                            HashMap result = QueryTradeInfoAction.getResult(queryTradeInfo.getData().getTradeinfo().getHead(), queryTradeInfo.getData().getTradeinfo().getBody());
                            //添加Cancel, Busicd解析，返回对应数据
                            tradeResult.setCancel(result.get("cancel").toString());
                            tradeResult.setBusicd(result.get("busicd").toString());
                            if (waitForFinal) {//拿到最终结果
                                if (result.get("respcd").equals("1145")) {//如果是1145 支付中 继续查询
                                    queryTradeInfo(params, QueryTradeInfoTask.this.requestTime, tradeResult, callback);
                                } else if (result.get("respcd").equals("0000")) {
                                    tradeResult.setRespcd(result.get("respcd").toString());
                                    tradeResult.setResperr(result.get("resperr").toString());
                                    //成功后再CallBack
                                    callback.onResponse(tradeResult);
                                } else {//否则直接返回错误码和错误信息
                                    tradeResult.setRespcd(result.get("respcd").toString());
                                    tradeResult.setResperr(result.get("resperr").toString());
                                    callback.onResponse(tradeResult);
                                }
                            } else {//二维码
                                // QR mode treats 1143 as well as 1145 as still pending and polls
                                // again.
                                if (result.get("respcd").equals("1145") || result.get("respcd").equals("1143")) {//如果是1145 支付中 继续查询
                                    queryTradeInfo(params, QueryTradeInfoTask.this.requestTime, tradeResult, callback);
                                    Log.d("cyrabex", "lunxun: ..................");
                                } else if (result.get("respcd").equals("0000")) {
                                    tradeResult.setRespcd(result.get("respcd").toString());
                                    tradeResult.setResperr(result.get("resperr").toString());
                                    callback.onResponse(tradeResult);
                                } else {//否则直接返回错误码和错误信息
                                    tradeResult.setRespcd(result.get("respcd").toString());
                                    tradeResult.setResperr(result.get("resperr").toString());
                                    callback.onResponse(tradeResult);
                                }
                            }
                        }

                    }, params);
                } else {
                    // On timeout the shared result is overwritten with respcd 5003 and a message
                    // pointing to the transaction list, and it is delivered through onResponse,
                    // not onFailure.
                    tradeResult.setResperr("交易超时，请在流水页面查看详细信息");
                    tradeResult.setRespcd("5003");
                    callback.onResponse(tradeResult);
                }
            }
        }).start();
    }
}
