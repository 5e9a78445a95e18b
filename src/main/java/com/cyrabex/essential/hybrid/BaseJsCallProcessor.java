package com.cyrabex.essential.hybrid;

import android.content.Intent;

/**
 * Handles the page's calls of one function.
 */
public abstract class BaseJsCallProcessor {

    protected final NativeComponentProvider componentProvider;

    public BaseJsCallProcessor(NativeComponentProvider componentProvider) {
        this.componentProvider = componentProvider;
    }

    /**
     * @return true when the call was handled, so the page gets an answer through onResponse
     */
    public abstract boolean onHandleJsQuest(JsCallData data);

    /**
     * @return true when the answer was sent or will be sent later through the callback
     */
    public abstract boolean onResponse(WVJBWebViewClient.WVJBResponseCallback callback);

    public abstract String getFuncName();

    /**
     * @return true when the result belonged to a page opened by this processor
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
