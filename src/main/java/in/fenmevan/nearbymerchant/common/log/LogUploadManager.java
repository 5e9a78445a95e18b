/*
 * Turns HttpEngine replies into Response objects. uploadString sends only when
 * NetUtil.isWifiConnect returns true and otherwise returns null. uploadLogFile sends the file with
 * no network check. Both pass the reply text through parseResponse and return null when the reply
 * is empty, or when it is not valid JSON, after printing the JSONException.
 */
package in.fenmevan.nearbymerchant.common.log;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.NetUtil;

import in.fenmevan.nearbymerchant.common.log.entity.Response;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class LogUploadManager {

    public static Response uploadString(Context context, String message) {
        String responseText = null;
        Response response = null;
        if (NetUtil.isWifiConnect(context)) {
            HttpEngine httpEngine = new HttpEngine();
            responseText = httpEngine.postString(message);
        }
        try {
            response = parseResponse(responseText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    public static Response uploadLogFile(File file) {
        String responseText;
        Response response = null;
        HttpEngine httpEngine = new HttpEngine();
        responseText = httpEngine.postFile(file);
        try {
            response = parseResponse(responseText);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Copies each of the keys respcd, fail, resperr, respmsg and succ that is present, in its
     * string form; absent keys are left unset, so {"respcd":"0000"} gives a Response with only
     * respcd set.
     */
    private static Response parseResponse(String content) throws JSONException {
        Response result = null;
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        JSONObject jsonObject = new JSONObject(content);
        result = new Response();
        if (jsonObject.has("respcd")) {
          result.setRespcd(jsonObject.get("respcd").toString());
        }
        if (jsonObject.has("fail")) {
          result.setFail(jsonObject.get("fail").toString());
        }
        if (jsonObject.has("resperr")) {
          result.setResperr(jsonObject.get("resperr").toString());
        }
        if (jsonObject.has("respmsg")) {
          result.setRespmsg(jsonObject.get("respmsg").toString());
        }
        if (jsonObject.has("succ")) {
          result.setSucc(jsonObject.get("succ").toString());
        }
        return result;
    }
}
