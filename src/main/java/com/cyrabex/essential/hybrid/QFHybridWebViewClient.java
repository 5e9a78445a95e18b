/*
 * Extends the JS bridge client so each registered processor answers page calls to its function
 * name, and offers activity results to processors in registration order until one claims it.
 */
package com.cyrabex.essential.hybrid;

import android.content.Intent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * Web view client that passes the page's calls to the registered processors.
 */
public class QFHybridWebViewClient extends WVJBWebViewClient {

    private final List<BaseJsCallProcessor> processors = new ArrayList<>();

    public QFHybridWebViewClient(WebView webView) {
        super(webView);
    }

    /**
     * A duplicate function name replaces the earlier bridge handler, yet both processors stay
     * listed for activity results.
     */
    public void registerProcessor(final BaseJsCallProcessor processor) {
        processors.add(processor);
        registerHandler(processor.getFuncName(), new WVJBHandler() {
            @Override
            public void request(String data, WVJBResponseCallback callback) {
                // The answer is sent only when onHandleJsQuest returns true; otherwise the page's
                // callback never fires.
                if (processor.onHandleJsQuest(new JsCallData(processor.getFuncName(), data))) {
                    processor.onResponse(callback);
                }
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseJsCallProcessor processor : processors) {
            if (processor.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
    }
}
