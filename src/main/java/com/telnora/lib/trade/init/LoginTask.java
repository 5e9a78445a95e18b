/*
 * Logs a user in and spreads the reply over a LoginResultInfo and static BaseData fields. doLogin
 * stores the callback, puts the account, password, busicd and encpid into the inherited
 * mJsonObject and calls doTask with the login URL and loginCallback. When the reply's respcd is
 * 0000, each known key present in the JSON is copied into an instance field and the card, operator
 * and terminal lists are parsed. userid, opuid, groupid and the terminal list are then published
 * to BaseData, and the filled LoginResultInfo goes to onSuccess. Other codes, network errors and
 * JSON errors go to onFailure.
 */
package com.telnora.lib.trade.init;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telnora.lib.trade.base.BaseData;
import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.LoginResultInfo;
import com.telnora.lib.trade.init.callback.LoginCallBack;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.ResultCallback;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginTask extends AbsHttpTask {
  //登录返回的结果
  private LoginResultInfo loginResult;
  
  private JSONArray cardInfoArray;
  
  private String brchbankCode;
  
  private String userid;
  
  private String usercd;
  
  private String opuid;
  
  private String groupid;
  
  private List<String> terminalIds;
  
  private String resperr;
  
  private String busicd;
  
  private String changePwd;
  
  private String chnlid;
  
  private String dateJoined;
  
  private String mchntnm;
  
  private String needUpdate;
  
  private String respcd;
  
  /**
   * Public and static, so it is set from outside this class; every reply, success or not, copies
   * it into BaseData.ENCRYKEY.
   */
  public static byte[] tempAeskey;
  
  private LoginCallBack loginCallBack;
  
  private ArrayList<HashMap<String, String>> opuidsList = null;
  
  public LoginTask(Context context) {
    super(context);
    // Starts empty, so a reply without terminalids still gives BaseData and the result an empty
    // list rather than null.
    terminalIds = new ArrayList<String>();
    loginResult = new LoginResultInfo();
  }
  
  public void doLogin(String useraccount, String password, LoginCallBack callback) {
    loginCallBack = callback;
    try {
      mJsonObject.put("useraccount", useraccount);
      mJsonObject.put("password", password);
      mJsonObject.put("busicd", "170300");
      mJsonObject.put("encpid", "123");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    com.telnora.lib.trade.utils.T.d("login", "url:--------> " + QFUrl.getTradeApi()+QFUrl.URL_LOGIN);
    doTask("login", 5, QFUrl.getTradeApi()+QFUrl.URL_LOGIN,
            loginCallback, 0);
  }
  
  ResultCallback<String> loginCallback = new ResultCallback<String>() {
    
    @Override
    public void onResponse(String response) {
      handleLoginResponse(response);
    }
    
    @Override
    public void onError(Request request, Exception e) {
      loginCallBack.onFailure("5003", "请求超时");
    }
    
    public void handleLoginResponse(String response) {
      JSONObject jsonObject = null;
      // This runs before the response is parsed, so a failed login also replaces BaseData.ENCRYKEY
      // with tempAeskey.
      BaseData.ENCRYKEY = tempAeskey;
      try {
        jsonObject = new JSONObject(response);
        // getString throws when respcd is missing, which lands in the catch and reports 5005.
        respcd = jsonObject.getString("respcd");
        if (respcd.equals("0000")) {
          // Each field is overwritten only when its key is present, so reusing one LoginTask for a
          // second login keeps values from the first reply for any key the second omits.
          if (jsonObject.has("resperr")) {
            resperr = jsonObject.getString("resperr");
          }
          
          if (jsonObject.has("busicd")) {
            busicd = jsonObject.getString("busicd");
          }
          
          if (jsonObject.has("change_pwd")) {
            changePwd = jsonObject.getString("change_pwd");
          }
          
          if (jsonObject.has("chnlid")) {
            chnlid = jsonObject.getString("chnlid");
          }
          
          if (jsonObject.has("date_joined")) {
            dateJoined = jsonObject.getString("date_joined");
          }
          
          if (jsonObject.has("groupid")) {
            groupid = jsonObject.getString("groupid");
          }
          
          if (jsonObject.has("mchntnm")) {
            mchntnm = jsonObject.getString("mchntnm");
          }
          
          if (jsonObject.has("need_update")) {
            needUpdate = jsonObject.getString("need_update");
          }
          
          if (jsonObject.has("opuid")) {
            opuid = jsonObject.getString("opuid");
          }
          
          if (jsonObject.has("usercd")) {
            usercd = jsonObject.getString("usercd");
          }
          
          if (jsonObject.has("userid")) {
            userid = jsonObject.getString("userid");
          }
          
          if (jsonObject.has("cardinfo")) {
            cardInfoArray = jsonObject.getJSONArray("cardinfo");
            JSONObject json;
            // Only the first card is read. An empty cardinfo array makes getJSONObject(0) throw,
            // and the whole login is reported as 5005.
            json = cardInfoArray.getJSONObject(0);
            if (json.has("brchbank_code")) {
              brchbankCode = json.getString("brchbank_code");
            }
          }
          
          if (jsonObject.has("opuids")) {
            String opuidss = jsonObject.getString("opuids");
            if (!TextUtils.isEmpty(opuidss)) {
              Gson gson = new Gson();
              try {
                opuidsList = gson.fromJson(opuidss,
                  new TypeToken<ArrayList<HashMap<String, String>>>() {
                  }.getType());
                
              } catch (Exception e) {
                e.printStackTrace();
                opuidsList = null;
              }
            }
          }
          
          // The value must also be a JSON array: a non-empty string that is not one makes
          // getJSONArray throw and fails the login with 5005. Each element is read as a string, so
          // ["T1","T2"] gives a two-item list.
          if (jsonObject.has("terminalids")
            && !TextUtils.isEmpty(jsonObject.getString("terminalids"))) {
            terminalIds = new ArrayList<String>();
            JSONArray terminalJson = jsonObject.getJSONArray("terminalids");
            for (int i = 0; i < terminalJson.length(); i++) {
              terminalIds.add(terminalJson.getString(i));
            }
            
          }
          
          // BaseData now holds the same list object as loginResult, so later changes made through
          // either one are seen by both.
          BaseData.terminalIDs = terminalIds;
          BaseData.userid = userid;
          BaseData.opuid = opuid;
          BaseData.groupid = groupid;
          loginResult.setUserid(userid);
          loginResult.setRespcd(respcd);
          loginResult.setResperr(resperr);
          loginResult.setBusicd(busicd);
          loginResult.setChange_pwd(changePwd);
          loginResult.setChnlid(chnlid);
          loginResult.setDate_joined(dateJoined);
          loginResult.setMchntnm(mchntnm);
          loginResult.setNeed_update(needUpdate);
          loginResult.setOpuid(opuid);
          loginResult.setGroupid(groupid);
          loginResult.setUsercd(usercd);
          loginResult.setBankCard(brchbankCode);
          loginResult.setOpuids_list(opuidsList);
          loginResult.setTerminalids(terminalIds);
          loginCallBack.onSuccess(loginResult);
        } else if (jsonObject.has("resperr")) {
          loginCallBack.onFailure(jsonObject.getString("respcd"),
            jsonObject.getString("resperr"));
        } else {
          // With no resperr in the reply, the failure message passed on is null.
          loginCallBack.onFailure(jsonObject.getString("respcd"), null);
        }
      } catch (JSONException e) {
        e.printStackTrace();
        loginCallBack.onFailure("5005", "数据解析错误");
      }
    }
    
  };
  
}
