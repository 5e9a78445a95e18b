/*
 * Contract of a screen that shows a hybrid web page: loading urls, user agent and cookies, title,
 * load progress, app bar and alerts. WebLogicListener is the host side that the page's calls use
 * to navigate; NearWebViewPresenterIml hands it out as the web interaction.
 */
package com.cyrabex.essential.mvp;

import android.content.Intent;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import java.util.List;

/**
 * A screen that shows a hybrid web page.
 */
public interface NearWebLogicView extends BaseLogicView {

    void loadUrl(String url);

    void addWebViewUserAgent(String userAgent);

    /**
     * @param cookies "name=value" pairs set for the domain
     */
    void setWebViewCookie(String domain, List<String> cookies);

    void webViewGoBack();

    void renderTitle(String title);

    void renderWebViewLoadProgress(int progress);

    void setAppBarVisible(boolean visible);

    void showAlert(String title, String content);

    /**
     * The host of a web page.
     */
    interface WebLogicListener {

        /**
         * NavToUriProcessor opens the app's own screens through this method.
         */
        void startNearActivity(Intent intent);

        void startNearActivityForResult(Intent intent, int requestCode);

        void startOutsideActivity(Intent intent);

        /**
         * OpenUriProcessor passes its ACTION_VIEW intents here.
         */
        void openUriActivity(Intent intent);

        void finishActivity();

        /**
         * NearWebViewPresenterIml.handleBack calls this when a user is logged in and the page must
         * not simply finish.
         */
        void returnToMainActivity();

        void clearTopWebActivity();

        void gotoScanQrcodeActivityForResult(int requestCode);

        void gotoShareActivityForResult(int requestCode);
    }
}
