/*
 * Handles the page's navToUri call by opening one of the app's own screens. onHandleJsQuest reads
 * "uri" from the JSON params, asks the subclass's genIntentByUri for a matching intent, and starts
 * it through the web interaction of the component provider. The call is declined (returns false)
 * when the function name differs, the params are not JSON, the uri is missing or empty, or no
 * intent matches. onResponse always answers {"ret":"ok"}.
 */
package com.cyrabex.essential.hybrid.jscall;

import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.BaseJsCallProcessor;
import com.cyrabex.essential.hybrid.JsCallData;
import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * navToUri({uri}): opens the app's own screen that the subclass maps the uri to.
 */
public abstract class NavToUriProcessor extends BaseJsCallProcessor {

    public static final String FUNC_NAME = "navToUri";

    public NavToUriProcessor(NativeComponentProvider componentProvider) {
        super(componentProvider);
    }

    /**
     * @return the intent of the screen for the uri, or null when there is none
     */
    protected abstract Intent genIntentByUri(String uri);

    @Override
    public boolean onHandleJsQuest(JsCallData data) {
        // Each call is offered to this processor, so one meant for another function is declined
        // here first.
        if (!FUNC_NAME.equals(data.getFunc())) {
            return false;
        }
        try {
            String uri = new JSONObject(data.getParams()).optString("uri");
            // genIntentByUri is only asked for a non-empty uri, because optString gives "" when
            // the key is missing.
            Intent nativeIntent = TextUtils.isEmpty(uri) ? null : genIntentByUri(uri);
            if (nativeIntent == null) {
                return false;
            }
            componentProvider.provideWebInteraction().startNearActivity(nativeIntent);
            return true;
        } catch (JSONException e) {
            Timber.e(e, "bad navToUri params %s", data.getParams());
            return false;
        }
    }

    /**
     * The reply does not depend on whether a screen was opened.
     */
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
