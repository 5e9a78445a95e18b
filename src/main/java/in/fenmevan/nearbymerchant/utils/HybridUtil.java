/*
 * Turns a web or app address, or a named page key, into an Intent for WebActivity or for an in-app
 * deep link. Pages addressed by a path starting with "/" are served from a downloaded local copy
 * when that file exists, otherwise from an online address looked up in a JSON map kept in
 * preferences under hybrid_update_map_jsonstr, with a built-in default map as fallback. Each map
 * entry, keyed by path or by name, holds an "offline" path and an "online" address.
 */
package in.fenmevan.nearbymerchant.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.hybrid.HybridUpdateValue;

import in.fenmevan.nearbymerchant.ui.activity.WebActivity;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class HybridUtil {

    /**
     * Used only when the preference holds no map; its three entries show both key styles, a page
     * path and a plain name.
     */
    private static final String DEFAULT_HYBRID_UPDATE_MAP_JSONSTR = "{\n    \"/templates/activity.html\":{\n        \"offline\":\"/templates/activity.html\",\n        \"online\":\"http://wx.payments.example/near/activity.html\"\n    },\n    \"notify_special_sale_preview\":{\n        \"offline\":\"/templates/sale-preview.html\",\n        \"online\":\"https://wx.qa.payments.example/near-v2/sale-preview.html\"\n    },\n    \"member_right_preview\":{\n        \"offline\":\"/templates/member-detail.html\",\n        \"online\":\"https://wx.payments.example/near-v2/member-detail.html\"\n    }\n}";

    /**
     * 获取内容的Intent, 如 http://
     */
    public static Intent getIntent(Context context, String url, String title, boolean showShareBtn) {
        Intent intent = null;
        // Empty URLs, and any URL matching none of the three prefixes, yield null, so callers must
        // check the result.
        if (TextUtils.isEmpty(url)){
            return null;
        }
        // The prefix test also matches https addresses.
        if (url.startsWith("http")) {     // 是一个http链接
            intent = WebActivity.getIntent(context, url, title, showShareBtn);
        } else if (url.startsWith("nearmcht")) {  // nearmcht页面,如果需要programmatically执行事件，请自行实现
            Timber.v("uri scheme--" + url);
            // Implicit intent restricted to this package, so only this app's activities can
            // resolve the nearmcht link.
            intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setPackage(context.getPackageName());
        } else if (url.startsWith("/")) {    // 以/开头，说明是EssentialLib化的页面，统一处理local/remote
            String localPath = HybridUpdateValue.getHybridPrefixUrlLocalPath(context) + url;
            File file = new File(localPath);
            // The local copy wins and is opened through the hybrid prefix URL rather than the file
            // path. If it is missing and the map has no online entry for this path, the result
            // stays null.
            if (file.exists()){
                intent = WebActivity.getIntent(context,HybridUpdateValue.getHybridPrefixUrl(context) + url, title, showShareBtn);
            }else {
                String onlineUrl = getOnlineUrl(context,url);
                if (!TextUtils.isEmpty(onlineUrl)){
                    intent = WebActivity.getIntent(context,onlineUrl, title, showShareBtn);
                }
            }
        }
        return intent;
    }

    public static Intent getIntent(Context context, String url, String title, boolean showShareBtn, String bridgeData){
        Intent intent = getIntent(context,url,title,showShareBtn);
        // Hands bridgeData to the page under the arg_html_params extra.
        intent.putExtra("arg_html_params",bridgeData);
        return intent;
    }

    public static Intent getIntentByKey(Context context, String key, String title, boolean showShareBtn) {
        Intent intent = null;
        // An unknown key yields an empty offline path, which fails the "/" test and returns null.
        String offlineUrl = getOfflineUrl(context,key);
        if (offlineUrl.startsWith("/")){    // 以/开头，说明是EssentialLib化的页面，统一处理local/remote
            String localPath = HybridUpdateValue.getHybridPrefixUrlLocalPath(context) + offlineUrl;
            File file = new File(localPath);
            if (file.exists()){
                intent = WebActivity.getIntent(context,HybridUpdateValue.getHybridPrefixUrl(context) + offlineUrl, title, showShareBtn);
            }else {
                String onlineUrl = getOnlineUrlByKey(context,key);
                if (!TextUtils.isEmpty(onlineUrl)){
                    intent = WebActivity.getIntent(context,onlineUrl, title, showShareBtn);
                }
            }
        }
        return intent;
    }

    public static Intent getIntentByKeyTest(Context context, String key, String title, boolean showShareBtn) {
        // Skips the map and the local-file check, loading the page for key straight from
        // HybridUpdateValue's asset path.
        return WebActivity.getIntent(context, HybridUpdateValue.getHybridPrefixAssetLocalPath(key), title, showShareBtn);
    }

    private static String getOnlineUrl(Context context, String offlineUrl) {
        SpManager spManager = SpManager.getInstance(context);
        // The map is re-read and re-parsed on every call. Malformed JSON is printed and treated as
        // no entry, giving an empty string.
        String urlMap = spManager.getString("hybrid_update_map_jsonstr", DEFAULT_HYBRID_UPDATE_MAP_JSONSTR);
        String onlineUrl = "";
        if (!TextUtils.isEmpty(urlMap)) {
            try {
                JSONObject jsonObject = new JSONObject(urlMap);
                JSONObject urlObj = jsonObject.optJSONObject(offlineUrl);
                if (urlObj != null) {
                    onlineUrl = urlObj.optString("online");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return onlineUrl;
    }

    /**
     * Same lookup as getOnlineUrl but returns the entry's offline path; getOnlineUrlByKey below
     * repeats getOnlineUrl under a key name.
     */
    private static String getOfflineUrl(Context context, String key) {
        SpManager spManager = SpManager.getInstance(context);
        String urlMap = spManager.getString("hybrid_update_map_jsonstr", DEFAULT_HYBRID_UPDATE_MAP_JSONSTR);
        String offlineUrl = "";
        if (!TextUtils.isEmpty(urlMap)) {
            try {
                JSONObject jsonObject = new JSONObject(urlMap);
                JSONObject urlObj = jsonObject.optJSONObject(key);
                if (urlObj != null) {
                    offlineUrl = urlObj.optString("offline");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return offlineUrl;
    }

    private static String getOnlineUrlByKey(Context context, String key) {
        SpManager spManager = SpManager.getInstance(context);
        String urlMap = spManager.getString("hybrid_update_map_jsonstr", DEFAULT_HYBRID_UPDATE_MAP_JSONSTR);
        String onlineUrl = "";
        if (!TextUtils.isEmpty(urlMap)) {
            try {
                JSONObject jsonObject = new JSONObject(urlMap);
                JSONObject urlObj = jsonObject.optJSONObject(key);
                if (urlObj != null) {
                    onlineUrl = urlObj.optString("online");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return onlineUrl;
    }
}
