package com.cyrabex.essential.mvp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.mvp.presenter.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Presenter of a hybrid web page: reads the page arguments, loads the url, keeps the parameters
 * that the page asks for and decides what the back key does.
 */
public abstract class NearWebViewPresenterIml extends BasePresenter implements NativeComponentProvider {

    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";
    private static final String ARG_HEADER = "header";
    private static final String ARG_FINISH_BACK_PRESSED = "should_finish_back_pressed";
    private static final String ARG_FINISH_CURRENT_PAGE = "should_finish_current_page";
    private static final String ARG_HIDE_APP_BAR = "hide_app_bar";

    private final Context context;
    private JSONObject jsonParam = new JSONObject();
    private boolean shouldFinishBackPressed = true;
    private boolean shouldFinishCurrentPage = true;

    /**
     * @param fileDownLoader the downloader of the screen, for subclasses that save files
     */
    public NearWebViewPresenterIml(FileDownLoader fileDownLoader, Context context) {
        this.context = context;
    }

    /**
     * @param header the page parameters as a JSON string, handed to the page by initParams
     * @param shouldFinishBackPressed the back key leaves the page instead of going back in its history
     * @param shouldFinishCurrentPage leaving the page finishes it instead of returning to the main screen
     */
    public static Bundle createArgs(String url, String title, String header, boolean shouldFinishBackPressed,
                                    boolean shouldFinishCurrentPage, boolean hideAppBar) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_HEADER, header);
        args.putBoolean(ARG_FINISH_BACK_PRESSED, shouldFinishBackPressed);
        args.putBoolean(ARG_FINISH_CURRENT_PAGE, shouldFinishCurrentPage);
        args.putBoolean(ARG_HIDE_APP_BAR, hideAppBar);
        return args;
    }

    public void init(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        shouldFinishBackPressed = bundle.getBoolean(ARG_FINISH_BACK_PRESSED, true);
        shouldFinishCurrentPage = bundle.getBoolean(ARG_FINISH_CURRENT_PAGE, true);
        String header = bundle.getString(ARG_HEADER);
        if (!TextUtils.isEmpty(header)) {
            try {
                setJsonParam(new JSONObject(header));
            } catch (JSONException e) {
                Timber.e(e, "page params are no JSON: %s", header);
            }
        }
        NearWebLogicView view = onGetLogicView();
        view.setAppBarVisible(!bundle.getBoolean(ARG_HIDE_APP_BAR, false));
        String title = bundle.getString(ARG_TITLE);
        if (!TextUtils.isEmpty(title)) {
            view.renderTitle(title);
        }
        view.loadUrl(bundle.getString(ARG_URL));
    }

    public void setJsonParam(JSONObject jsonParam) {
        this.jsonParam = jsonParam == null ? new JSONObject() : jsonParam;
    }

    @Override
    public JSONObject provideJsonParam() {
        return jsonParam;
    }

    /**
     * @param canGoBack the page has history to go back to
     * @param login a user is logged in, so the main screen can be shown
     */
    public void handleBack(boolean canGoBack, boolean login) {
        if (canGoBack && !shouldFinishBackPressed) {
            onGetLogicView().webViewGoBack();
        } else if (shouldFinishCurrentPage || !login) {
            onGetInteraction().finishActivity();
        } else {
            onGetInteraction().returnToMainActivity();
        }
    }

    /**
     * Opens the url in the browser.
     */
    protected void goToBrowser(String url) {
        onGetInteraction().startOutsideActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public Context provideApplicationContext() {
        return context;
    }

    @Override
    public NearWebLogicView.WebLogicListener provideWebInteraction() {
        return onGetInteraction();
    }

    @Override
    public NearWebLogicView provideWebLogicView() {
        return onGetLogicView();
    }

    public abstract NearWebLogicView onGetLogicView();

    public abstract NearWebLogicView.WebLogicListener onGetInteraction();

    public abstract void clickMoreMenuItem(ListIconTextModel model);

    public abstract void clickTitleRight(String actionUri);
}
