/*
 * Handles the page's openUri call by passing the uri to whichever app handles it. onHandleJsQuest
 * reads "uri" from the JSON params and wraps it in an ACTION_VIEW intent for openUriActivity of
 * the web interaction. It returns false for another function name, params that are not JSON, or a
 * missing or empty uri. onResponse always answers {"ret":"ok"}.
 */
package com.cyrabex.essential.hybrid.jscall;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * openUri({uri}): opens the uri with the app that handles it.
 */
public class OpenUriProcessor extends BaseJsCallProcessor {

    public static final String FUNC_NAME = "openUri";

    public OpenUriProcessor(NativeComponentProvider componentProvider) {
        super(componentProvider);
    }

    @Override
    public boolean onHandleJsQuest(JsCallData data) {
        if (!FUNC_NAME.equals(data.getFunc())) {
            return false;
        }
        try {
            String uri = new JSONObject(data.getParams()).optString("uri");
            // optString yields "" for a missing key, so this one check covers both a missing and
            // an empty uri.
            if (TextUtils.isEmpty(uri)) {
                return false;
            }
            // Unlike navToUri, no screen of the app is looked up; the system chooses the target of
            // the view intent.
            componentProvider.provideWebInteraction().openUriActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            return true;
        } catch (JSONException e) {
            Timber.e(e, "bad openUri params %s", data.getParams());
            return false;
        }
    }

    @Override
    public boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback) {
        callback.callback("{\"ret\":\"ok\"}");
        return true;
    }

    @Override
    public String getFuncName() {
        return FUNC_NAME;
    }
}
