/*
 * Posts the chip-card data of a finished IC transaction to the trade server as a notice.
 * setNeweParams must run first: it fills the inherited mJsonObject from a TradeInfo and sets the
 * two fields that execute appends to the URL query. The reply and any error are only logged, and
 * no listener is told the outcome.
 */
package com.telnora.lib.trade.offline.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.TradeInfo;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.utils.QFUtils;
import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * @Description: 提交IC卡交易数据
 */
public class NetICNoticeTask extends AbsHttpTask {
    /**
     * Stores the syssn of the original trade, which is appended to the query string in execute.
     */
    private String originSyssn;
    /**
     * Client serial for this notice, one more than the trade's clisn. It stays 0 until
     * setNeweParams runs.
     */
    private int clisnCounter;

    public NetICNoticeTask(Context context) {
        super(context);
    }

    public void setNeweParams(TradeInfo info) {

        try {
            // For example, clisn "000123" parses to 123, so clisnCounter becomes 124 and "124" is
            // sent without the leading zeros. A null or non-numeric clisn throws
            // NumberFormatException out of this method.
            clisnCounter = Integer.parseInt(info.getClisn()) + 1;
            originSyssn = info.getOriginSyssn();
            mJsonObject.put("busicd", "210000");
            mJsonObject.put("terminalid", info.getTerminalID());
            mJsonObject.put("psamid", info.getPsamID());
            // Uses the app id last stored by NetActiveTask's reply handler, so activation must
            // have completed first.
            mJsonObject.put("appid", BaseData.appid);
            mJsonObject.put("syssn", info.getOriginSyssn());
            mJsonObject.put("txamt", info.getTxamt());
            mJsonObject.put("clisn", clisnCounter+"");
            mJsonObject.put("opuid", "0");
            mJsonObject.put("txdtm", info.getTxdtm());
            mJsonObject.put("cardseqnum", info.getCardseqnum());
            mJsonObject.put("iccdata", info.getIccdata());
            mJsonObject.put("icccondcode", info.getIcccondcode());
            mJsonObject.put("clitm", QFUtils.getTime());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void execute() {
        // For example, syssn "S1", counter 124 and userid "u9" build "...?u=S1-124-u9". With an
        // empty userid the query ends in "S1-124-", and with an empty syssn it starts at "124-".
        String api = QFUrl.getTradeApi() + QFUrl.URL_BLUETOOTH_NOTICE + "?u=";
        if (!TextUtils.isEmpty(originSyssn)) {
            api += originSyssn + "-";
        }
        if (!TextUtils.isEmpty(clisnCounter+"")) {
            api += clisnCounter + "-";
        }
        if (!TextUtils.isEmpty(BaseData.userid)) {
            api += BaseData.userid;
        }
        doTask("icnotice", BaseData.OFFINE_TIMEOUT, api, callback, 1);
    }

    /**
     * The reply arrives as a String and is only logged under "mylog", never parsed or checked.
     */
    ResultCallback<String> callback = new ResultCallback<String>() {
        @Override
        public void onResponse(String info) {
            String respcd = info;
            Log.v("mylog", "success   :" + respcd);

        }

        @Override
        public void onError(Request request, Exception e) {
            Log.v("mylog", "success   :" + e.toString());
        }

    };

}
