/*
 * Connects page JavaScript to native handlers. After each page load it injects a script defining
 * WebViewJavascriptBridge, whose callHandler stores the page callback under an id and calls the
 * native send; send hops to the main thread, dispatch finds the handler by name and hands it a
 * callback that, through respond, runs the page's _handleResponse with that id.
 */
package com.cyrabex.essential.hybrid;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Bridge between the page's JavaScript and native handlers. The page calls
 * {@code WebViewJavascriptBridge.callHandler(name, data, callback)}; the handler registered under
 * that name answers through its WVJBResponseCallback, which calls the page's callback.
 */
public class WVJBWebViewClient extends WebViewClient {

    private static final String INTERFACE_NAME = "WVJBInterface";

    /**
     * The guard on an existing bridge keeps repeated injection from wiping pending callbacks;
     * non-string data is JSON-stringified, and a call without a callback sends an empty id.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,cb){var id='';if(cb){id='cb_'+(++uid);callbacks[id]=cb;}"
            + "WVJBInterface.send(name,data==null?null:(typeof data==='string'?data:JSON.stringify(data)),id);},"
            + "_handleResponse:function(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}};"
            + "var ev=document.createEvent('Events');ev.initEvent('WebViewJavascriptBridgeReady');"
            + "ev.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ev);})();";

    private final WebView webView;

    private final Map<String, WVJBHandler> handlers = new HashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WVJBWebViewClient(WebView webView) {
        this.webView = webView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new BridgeInterface(), INTERFACE_NAME);
    }

    public void registerHandler(String handlerName, WVJBHandler handler) {
        handlers.put(handlerName, handler);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Injected on every finished load because a new page starts without the bridge object.
        view.loadUrl("javascript:" + BRIDGE_JS);
    }

    private void dispatch(String handlerName, String data, final String callbackId) {
        WVJBHandler handler = handlers.get(handlerName);
        // Unknown names are logged and dropped, so the page's callback never fires.
        if (handler == null) {
            Timber.w("no native handler for js call %s", handlerName);
            return;
        }
        handler.request(data, new WVJBResponseCallback() {
            @Override
            public void callback(Object responseData) {
                respond(callbackId, responseData);
            }
        });
    }

    private void respond(final String callbackId, Object responseData) {
        // Calls made without a page callback carry an empty id, so there is nothing to answer.
        if (callbackId == null || callbackId.isEmpty()) {
            return;
        }
        // Strings and JSONObjects go through String.valueOf, null becomes the text null, other
        // objects are serialised by Gson; e.g. a map {a=1} reaches the page as the string {"a":1}.
        String json = responseData == null || responseData instanceof String || responseData instanceof JSONObject
                ? String.valueOf(responseData) : new Gson().toJson(responseData);
        final String script = "javascript:WebViewJavascriptBridge._handleResponse("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(json) + ");";
        // Posted to the main thread because loadUrl must run there, while a handler may answer
        // from any thread.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(script);
            }
        });
    }

    private class BridgeInterface {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            // JavascriptInterface methods run on a WebView background thread, so dispatch is moved
            // to the main thread before any handler runs.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(handlerName, data, callbackId);
                }
            });
        }
    }

    public interface WVJBHandler {
        void request(String data, WVJBResponseCallback callback);
    }

    public interface WVJBResponseCallback {
        void callback(Object data);
    }
}
