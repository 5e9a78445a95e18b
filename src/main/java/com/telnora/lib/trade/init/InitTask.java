/*
 * Runs the start-up request and turns its reply into process-wide settings. doInit stores the
 * callback, puts busicd and tcount into the inherited mJsonObject and calls doTask with the init
 * URL, 15 and responseCallback. On a reply whose respcd is 0000, the handler writes a retry count,
 * offline and online timeouts and a clock offset into static BaseData fields, then reports
 * success. Any other reply, a network error or a JSON error goes to onFailure. initCallBack is
 * only set by doInit, so the response callback relies on doInit having run first.
 */
package com.telnora.lib.trade.init;

import android.content.Context;
import android.text.TextUtils;

import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.init.callback.InitCallBack;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.squareup.okhttp.Request;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class InitTask extends AbsHttpTask {
  
  private InitCallBack initCallBack;
  
  public InitTask(Context context) {
    super(context);
  }
  
  public void doInit(InitCallBack callback) {
    initCallBack=callback;
    try {
      mJsonObject.put("busicd", "170100");
      mJsonObject.put("tcount", "0");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    com.telnora.lib.trade.utils.T.d("InitTask", "---------------开始初始化-----------------");
    doTask("init", 15, QFUrl.getTradeApi()+QFUrl.URL_INIT,
            responseCallback, 0);
  }
  
  ResultCallback<String> responseCallback = new ResultCallback<String>() {
    
    @Override
    public void onResponse(String response) {
      handleInitResponse(response);
    }
    
    @Override
    public void onError(Request request, Exception e) {
      com.telnora.lib.trade.utils.T.e("InitTask", e.toString());
      initCallBack.onFailure("5003", "请求超时");
    }
    
    public void handleInitResponse(String response) {
      JSONObject jsonObject = null;
      try {
        jsonObject = new JSONObject(response);
        // Only 0000 counts as success. An error reply that carries resperr passes that text on;
        // otherwise a fixed message goes out with the server's respcd.
        if (jsonObject.get("respcd").equals("0000")) {
          // When reversal_retries is absent, BaseData.REVERSAL_TIMES keeps whatever value it held,
          // while the two timeouts below fall back to 20 and 50 when missing or empty.
          if(jsonObject.has("reversal_retries")){
            BaseData.REVERSAL_TIMES = Integer.parseInt(jsonObject
              .getString("reversal_retries"));
          }
          if (jsonObject.has("offline_timeout")) {
              if(!TextUtils.isEmpty(jsonObject.getString("offline_timeout"))){
                BaseData.OFFINE_TIMEOUT = Integer.parseInt(jsonObject
                  .getString("offline_timeout"));
              }else{
                BaseData.OFFINE_TIMEOUT = 20;
              }
          }else{
            BaseData.OFFINE_TIMEOUT = 20;
          }
          if (jsonObject.has("online_timeout")) {
            String online_timeout=jsonObject.getString("online_timeout");
            if(!TextUtils.isEmpty(online_timeout)){
              BaseData.ONLINE_TIMEOUT = Integer.parseInt(online_timeout);
            }else{
              BaseData.ONLINE_TIMEOUT = 50;
            }
          }else{
            BaseData.ONLINE_TIMEOUT = 50;
          }

          if (jsonObject.has("timestamp")) {
            BaseData.timeStamp=computeTimeOffset(jsonObject.getString("timestamp"));
          } else {
            BaseData.timeStamp = 0L;
          }
          initCallBack.onSuccess("初始化成功");
        } else if (jsonObject.has("resperr")) {
          com.telnora.lib.trade.utils.T.e("InitTask", jsonObject.getString("resperr"));
          initCallBack.onFailure(jsonObject.getString("respcd"),
            jsonObject.getString("resperr"));
        } else {
          com.telnora.lib.trade.utils.T.e("InitTask", "初始化失败");
          initCallBack.onFailure(jsonObject.getString("respcd"), "初始化失败");
        }
      } catch (JSONException e) {
        com.telnora.lib.trade.utils.T.e("InitTask", e.toString());
        initCallBack.onFailure("5005", "数据解析错误");
      }
    }
  };
  /**
   * 时间戳处理：本地与服务器的秒差，按本地时区与东八区的差值修正
   */
  private long computeTimeOffset(String time) {
  
    long serverTime = Long.parseLong(time);
    long localTime = System.currentTimeMillis() / 1000;
    // 本地时区与东八区的小时差
    int offsetHours = (new Date().getTimezoneOffset() / 60) * -1 - 8;
    // Example: local epoch 1000 s, server 990, device in UTC: 1000 - 990 + (-8)*3600 = -28790.
    return localTime - serverTime + offsetHours * 3600;
  
  }
}
