/*
 * Presenter behind the in-app web page. It prepares the WebView's user-agent suffix and cookies,
 * decides how each navigated URL is handled, answers bridge messages from page scripts, and drives
 * the view's loading, title, progress and error states. Custom-scheme, dial and message URLs are
 * handled natively, while ordinary links are recorded so refresh can reload them. Bridge messages
 * dispatch on the entity's scheme and action. The native path keeps the reply callback so
 * onActivityResult can answer the page after the payment screen returns. setView and
 * setInteraction must be called before init or any URL callback, since the handlers call both
 * directly.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.manager.LanguageManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.ImageUtils;
import com.cyrabex.base.lib.utils.NetUtil;
import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.hybrid.HybridUpdateValue;
import com.cyrabex.essential.hybrid.WVJBWebViewClient;
import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;
import com.cyrabex.essential.hybrid.model.HybridUpdateEntityMapper;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.mvp.NearWebViewPresenterIml;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.zhy.http.okhttp.request.RequestCall;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.ConstValue;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.ui.activity.TakeOutManageListActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsListActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.WebLogicView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class WebLogicPresenter extends NearWebViewPresenterIml {
    /**
     * Folder for images saved from page download requests. It is computed once at class load from
     * the image cache directory, and both the download and the later gallery copy use it, so they
     * address the same file.
     */
    public static final String DOWNLOAD_IMG_FILE_PATH = CachePathUtil.getImageCacheDir() + File.separator + "merchantqrcode";
    private Context context;
    private HybridUpdateDataRepo hybridUpdateDataRepo;
    private ExecutorTransformer executorTransformer;
    private WebLogicView view;
    /**
     * Host-screen callbacks used to start activities and close the page. The dial-confirmation
     * branch in overrideUrlLoading is skipped while this is null.
     */
    private NearWebLogicView.WebLogicListener interaction;
    private RequestCall requestCall;
    private UserCache userCache;
    /**
     * Last ordinary URL passed through overrideUrlLoading. refresh falls back to it when the
     * WebView history has no current item; it stays null until a link has been tracked.
     */
    private String currentUrl;
    private FileDownLoader fileDownLoader;
    /**
     * Reply channel kept from the latest native-scheme bridge message. onActivityResult writes the
     * payment result to it, so a later native message replaces the target of that reply.
     */
    private WVJBWebViewClient.WVJBResponseCallback responseCallback;

    @Inject
    WebLogicPresenter(Context context,
                      HybridUpdateDataRepo hybridUpdateDataRepo,
                      ExecutorTransformer executorTransformer,
                      FileDownLoader fileDownLoader) {
        super(fileDownLoader, context);
        this.context = context;
        this.hybridUpdateDataRepo = hybridUpdateDataRepo;
        this.executorTransformer = executorTransformer;
        this.userCache = UserCache.getInstance(context);
        this.fileDownLoader = fileDownLoader;
    }

    public void setView(WebLogicView view) {
        this.view = view;
    }

    public void setInteraction(NearWebLogicView.WebLogicListener interaction) {
        this.interaction = interaction;
    }

    @Override
    public void init(Bundle bundle) {
        // Builds the user-agent suffix: an optional group segment, present only for a group build,
        // followed by the current language. For a group build with meta value G and language L the
        // suffix is '/bggroupid:G/Language:L'.
        String bggroupId = "";
        if (CommonUtils.isBggroup(context)) {
            bggroupId = "/bggroupid:" + ApkUtil.getMetaValue(context, "BGGROUP_ID");
        }
        String language = "/Language:" + LanguageManager.getInstance(context).getCurLanguage();
        view.addWebViewUserAgent(bggroupId + language);
        view.addWebViewUserAgent("");
        // Cookies for the server-dependent domain are pushed before super.init, so they are in
        // place before the base presenter does its own initialisation.
        view.setWebViewCookie(getCookieDomain(), getCookies());

        super.init(bundle);
    }

    /**
     * Maps the configured server base URL to a cookie domain. Each of the two recognised bases has
     * its own domain, and any other value falls back to the default, so the result is never empty.
     */
    private String getCookieDomain() {
        String result = "";
        switch (ConstValue.SERVER_BY_QT_URL) {
            case "http://203.0.113.10:6200":
                result = "203.0.113.11:8785";
                break;
            case "https://o.qa.paysvc-net.example":
                result = ".paysvc-net.example";
                break;
            default:
                result = ".paysvc.example";
        }
        return result;
    }

    /**
     * Assembles cookie strings in 'name=value' form, in this order: session id and user id, only
     * when logged in; the offline-resource flag, when the stored dev switch is on; then every
     * cookie held in NetUtil.ALL_COOKIES. A logged-out user with the switch off and no stored
     * cookies gets an empty list.
     */
    private List<String> getCookies() {
        List<String> list = new ArrayList<>();
        boolean useOfflineResource = SpManager.getInstance(context).getBoolean("offline_dev", false);
        if (userCache.hasLogin()) {
            String session_id = userCache.getSessionId();
            String user_id = userCache.getUserId();
            list.add("sessionid=" + session_id);
            list.add("qf_uid=" + user_id);
        }
        if (useOfflineResource) {
            list.add("mmfct=1");
        }
        List<Cookie> serverCookies = NetUtil.ALL_COOKIES;
        for (int i = 0, len = serverCookies.size(); i < len; i++) {
            Cookie cookie = serverCookies.get(i);
            list.add(cookie.name() + "=" + cookie.value());
        }
        return list;
    }

    /**
     * Login state is read fresh from the cache at each back press and passed to the base back
     * handling.
     */
    public void handleBack(boolean isGone){
        boolean login = UserCache.getInstance(context).hasLogin();
        super.handleBack(isGone, login);
    }

    /**
     * Returns true when the URL was handled natively and the WebView must not load it, or false to
     * let it load. Checks run in order: the native scheme anywhere in the URL, then 'tel' links
     * (only while interaction is set), then 'message' links; everything else is tracked and
     * loaded. A 'tel' URL with interaction unset therefore falls through to the message check and
     * then to trackUrl.
     */
    public boolean overrideUrlLoading(WebView webView, final String url) {
        if (url.contains("near-merchant://")) {
            return handleNativeScheme(webView, url);
        } else if (url.startsWith("tel") && interaction != null) {
            return showCallDialog(url);
        } else if (url.startsWith("message")) {
            return handleMessageScheme(url);
        } else {
            return trackUrl(url);
        }
    }

    /**
     * Counts one statistics event for task-order pages under a fixed prefix, records the URL for
     * refresh, and returns false so the WebView loads it.
     */
    private boolean trackUrl(String url) {
        if (url.startsWith("http://m.zbj.com/task/")) {
            NearStatistic.onEvent(context, "ZBJ_ORDER_COUNT");
        }
        currentUrl = url;
        return false;
    }

    private boolean handleMessageScheme(String url) {
        try {
            // Skips the word 'message' plus one separator character, so 'message:{"sm":{...}}'
            // yields '{"sm":{...}}'. Malformed JSON is logged and ignored.
            int indexStart = url.indexOf("message") + 8;
            String parm = url.substring(indexStart);
            JSONObject obj = new JSONObject(parm);
            JSONObject smObj = obj.optJSONObject("sm");
            if (smObj != null) {
                String callback = smObj.optString("callback");
                String module = smObj.optString("module");
                // Only the forget-password module combined with the finish-current-page callback
                // closes the screen. Every other payload is consumed without effect.
                if ("forget_pwd".equals(module)
                        && "finish_current_page".equals(callback)) {
                    interaction.finishActivity();
                }
            }
        } catch (JSONException e) {
            NearLogger.log(e);
        }
        // Returns true even when parsing failed, so the WebView never loads a message URL.
        return true;
    }

    private boolean showCallDialog(final String url) {
        // Strips the 'tel:' prefix for display, so 'tel:12345' shows 12345, while the dial intent
        // still uses the full URL.
        final String phone = url.replace("tel:", "");
        DoubleBtnConfirmDialog.DoubleBtnClickListener listener = new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // The dialer opens only on confirm. Cancel does nothing, and the URL stays
                // consumed either way.
                interaction.startOutsideActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            }

            @Override
            public void onCancel() {

            }
        };
        view.showConfirmDialog(context.getString(R.string.sure_call_service) + phone + "?", listener);
        return true;
    }

    /**
     * Routes by the URI host, compared case-insensitively: login clears the session and restarts
     * login, and the food and takeout hosts open their management lists. Unknown hosts are
     * swallowed, because the method returns true in every case.
     */
    private boolean handleNativeScheme(WebView webView, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if ("login".equalsIgnoreCase(host)) {
            reLogin();
        } else if ("food-manage".equalsIgnoreCase(host)) {
            interaction.startNearActivity(GoodsListActivity.getCallingIntent(context));
        } else if ("takeout-manage".equalsIgnoreCase(host)) {
            interaction.startNearActivity(TakeOutManageListActivity.getCallingIntent(context));
        }
        return true;
    }

    private void reLogin() {
        CommonUtils.clearAndReLogin(context, true);
    }

    /**
     * Dispatches a bridge message by its scheme, compared case-insensitively. The offline API
     * scheme forwards the request to the repository. The h5 scheme stores the params and opens a
     * native page. The params scheme answers at once with provideJsonParam. The native scheme
     * keeps the callback and runs an action. Unmatched schemes get no reply.
     */
    @Deprecated
    public void handleH5Data(JSONObject jsonData, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        HybridUpdateEntity entity = HybridUpdateEntityMapper.transfer(jsonData);
        if ("near-merchant-offlineAPIJS://".equalsIgnoreCase(entity.getScheme())) {
            requestH5Data(entity, responseCallback);
        } else if ("near-merchant-h5://".equalsIgnoreCase(entity.getScheme())) {
            JSONObject jsonParamObj = entity.getJsonParams();
            setJsonParam(jsonParamObj);
            openNativeFunction(entity.getPath(), jsonParamObj.toString());
        } else if ("near-merchant-offlineParamsJS://".equalsIgnoreCase(entity.getScheme())) {
            responseCallback.callback(provideJsonParam());
        } else if ("near-merchant-native://".equalsIgnoreCase(entity.getScheme())) {
            this.responseCallback = responseCallback;
            handleNativeAction(entity);
        }
    }

    public void openNativeFunction(String path, String params) {
        if (path.startsWith("hjsh://")) {
            if ("hjsh://ppay/guide".equals(path)) {
                view.showPpayGuide();
            }
        } else {
            interaction.startNearActivity(HybridUtil.getIntent(context, path, "",true, params));
        }
    }

    /**
     * Dispatches on the action string, compared case-insensitively, and the first match wins. An
     * unknown action does nothing.
     */
    private void handleNativeAction(HybridUpdateEntity entity) {
        if ("toast".equalsIgnoreCase(entity.getAction())) {
            view.showToast(entity.getContent());
        } else if ("alert".equalsIgnoreCase(entity.getAction())) {
            String title = entity.getTitle();
            String content = entity.getContent();
            view.showAlert(title, content);
        } else if ("download".equalsIgnoreCase(entity.getAction())) {
            String url = entity.getUrl();
            // Image URLs are downloaded and then copied into the gallery. A non-empty URL that is
            // not an image goes to goToBrowser, and an empty one is ignored.
            if (ImageUtils.urlIsImage(url)) {
                downloadImage(url);
            } else if (!TextUtils.isEmpty(url)){
                goToBrowser(url);
            }
        } else if ("back".equalsIgnoreCase(entity.getAction())) {
            interaction.finishActivity();
        } else if ("checkout".equalsIgnoreCase(entity.getAction())) {
            startPayActivity(entity);
        } else if ("native-page".equalsIgnoreCase(entity.getAction())) {
            interaction.startNearActivity(HybridUtil.getIntent(context, entity.getPath(), "",true));
        } else if ("logout".equalsIgnoreCase(entity.getAction())) {
            CommonUtils.clearAndReLogin(context, false);
        }
    }

    private void startPayActivity(HybridUpdateEntity entity) {
        JSONObject jsonParamObj = entity.getJsonParams();
        // The pay screen is started with request code 0. onActivityResult does not check the code;
        // it replies through the stored callback whenever data is present.
        interaction.startNearActivityForResult(PaySdkActivity.getCallingIntent(context, jsonParamObj.toString(), userCache.getUserId()), 0);

    }

    /**
     * Replies to the page with a JSON object holding the response code and serial number from the
     * result intent. Nothing is sent when the intent is null or no native-scheme callback was
     * stored. A missing extra is sent as the text 'null', because String.valueOf turns a null
     * reference into that string.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && this.responseCallback != null) {
            String status = data.getStringExtra("respcd");
            String sn = data.getStringExtra("syssn");
            String callback;
            try {
                JSONObject result = new JSONObject();
                result.put("respcd", String.valueOf(status));
                result.put("syssn", String.valueOf(sn));
                callback = result.toString();
            } catch (JSONException e) {
                NearLogger.log(e);
                return;
            }
            Timber.v("callback-----" + callback);
            this.responseCallback.callback(callback);
        }
    }

    /**
     * Shows a loading indicator, then downloads into the shared image folder under a name from
     * HybridUpdateValue. The name is captured so the success callback copies that same file into
     * the gallery. Success, failure and cancel each hide the loading indicator.
     */
    private void downloadImage(String url) {
        view.showLoading(context.getString(R.string.downloading_pic_please_wait));
        final String imageName = HybridUpdateValue.getDownloadImageName();
        fileDownLoader.
                url(url).
                filePath(DOWNLOAD_IMG_FILE_PATH).
                fileName(imageName).
                setListener(new FileDownLoader.DownLoadProgressCallBack() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onSuccess(File file) {
                        saveImageToGallery(imageName);
                        view.hideLoading();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        view.hideLoading();
                        view.showToast(context.getString(R.string.download_pic_err));
                    }

                    @Override
                    public void onCancel() {
                        view.hideLoading();
                    }
                });
        fileDownLoader.downLoad();
    }

    /**
     * After the base cleanup, cancels any pending request and download and drops the downloader
     * reference, so no download may be started after destroy.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (requestCall != null) {
            requestCall.cancel();
            requestCall = null;
        }
        if (fileDownLoader != null) {
            fileDownLoader.cancelDownload();
            fileDownLoader = null;
        }
    }

    /**
     * Copies the downloaded file into the gallery through the async transformer and registers the
     * subscription with addSubscription. SaveImageSubscriber receives the result: true shows a
     * saved toast, false shows nothing, and an IOException becomes an error toast.
     */
    private void saveImageToGallery(final String imageName) {
        Observable<Boolean> observable = Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                boolean isSaveSuccess = false;
                try {
                    isSaveSuccess = ImageUtils.saveImage2Gallery(context, DOWNLOAD_IMG_FILE_PATH, imageName);
                } catch (IOException e) {
                    e.printStackTrace();
                    Throwable throwable = new Throwable(e);
                    subscriber.onError(throwable);
                }
                subscriber.onNext(isSaveSuccess);
            }
        });
        addSubscription(observable.
                compose(ReactiveExecutor.<Boolean>asycTransformer()).
                subscribe(new SaveImageSubscriber(context)));
    }

    /**
     * Sends the bridge request through the repository via the async transformer and hands the JSON
     * string result to the page callback. A failure shows a retry toast instead of replying.
     */
    private void requestH5Data(HybridUpdateEntity entity, WVJBWebViewClient.WVJBResponseCallback responseCallback) {
        addSubscription(
                hybridUpdateDataRepo
                        .doRequest(entity)
                        .compose(ReactiveExecutor.<String>asycTransformer())
                        .subscribe(new ResponseSubscriber(responseCallback)));
    }

    class SaveImageSubscriber extends DefaultSubscriber<Boolean> {

        SaveImageSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean isSuccess) {
            handleSaveResult(isSuccess);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(context.getString(R.string.save_pic_err));
        }

        public void handleSaveResult(Boolean isSuccess) {
            if (isSuccess) {
                Timber.v("图片保存成功");
                view.showToast(context.getString(R.string.save_pic_to_gallary));
            }
        }
    }

    /**
     * Holds its own callback for each request, so concurrent offline API calls each reply to the
     * message that started them.
     */
    class ResponseSubscriber extends DefaultSubscriber<String>{

        private WVJBWebViewClient.WVJBResponseCallback responseCallback;

        ResponseSubscriber(WVJBWebViewClient.WVJBResponseCallback responseCallback) {
            super(context);
            this.responseCallback = responseCallback;
        }

        @Override
        public void onNext(String jsonResult) {
            handleResponse(jsonResult);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(context.getString(R.string.data_error_please_retry));
        }

        /**
         * The base subscriber sees the result before the page callback is invoked.
         */
        public void handleResponse(String jsonResult) {
            super.onNext(jsonResult);
            responseCallback.callback(jsonResult);
        }
    }

    @Override
    public NearWebLogicView onGetLogicView() {
        return view;
    }

    @Override
    public NearWebLogicView.WebLogicListener onGetInteraction() {
        return interaction;
    }

    @Override
    public void clickMoreMenuItem(ListIconTextModel model) {
        interaction.startNearActivity(HybridUtil.getIntent(context, model.getClickUri(), "",true));
    }

    @Override
    public void clickTitleRight(String actionUri) {
        interaction.startNearActivity(HybridUtil.getIntent(context, actionUri, "",true));
    }

    public void clickPpayGuide() {
        interaction.startNearActivity(WebActivity.getIntent(context, "http://www.paysvc.example", "",true));
    }

    /**
     * Reloads the WebView's current history entry, or the last tracked URL when the history has
     * none.
     */
    public void refresh(WebBackForwardList backForwardList) {
        WebHistoryItem history = backForwardList.getCurrentItem();
        if (history != null) {
            view.loadUrl(history.getUrl());
        } else {
            view.loadUrl(currentUrl);
        }
    }

    /**
     * An empty or null page title falls back to the app name, so the title bar is never blank.
     */
    public void handleHtmlPageTitle(String title) {
        Timber.d("web page title--" + title);
        if (!TextUtils.isEmpty(title)) {
            view.renderTitle(title);
        } else {
            view.renderTitle(context.getString(R.string.app_name));
        }
    }

    public void handlePageStart(String url) {
        Timber.d("onPageStart----" + url);
        view.showProgress();
    }

    public void handlePageFinished(String url) {
        Timber.d("onPageFinished---" + url);
        view.hideProgress();
    }

    /**
     * Only the code and description are logged. Every load error shows the same retry error page,
     * whatever the code.
     */
    public void handlePageError(int errorCode, String description, String failingUrl) {
        Timber.e("onReceivedError----errorCode=" + errorCode + ",des=" + description);
        view.setErrorPageVisible(true, context.getString(R.string.common_net_error_retry));
    }

    public void handleHtmlLoadProgress(int newProgress) {
        view.renderWebViewLoadProgress(newProgress);
    }

    /**
     * After the base handling, hides the empty page, reloads the WebView, and reports the click as
     * handled.
     */
    @Override
    public boolean clickErrorView() {
        super.clickErrorView();
        view.setEmptyPageVisible(false);
        view.reloadWebView();
        return true;
    }
}
