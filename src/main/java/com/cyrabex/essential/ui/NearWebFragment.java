/*
 * Hosts a hybrid web page in a fragment whose presenter drives it through the NearWebLogicView
 * methods: loading URLs, adding to the user agent, setting cookies, and updating the title,
 * progress, app bar, alerts and loading dialog. The subclass supplies the web and chrome clients
 * when the view is created. onDestroyView destroys the presenter, closes the dialog and tears down
 * the WebView before the base class cleans up.
 */
package com.cyrabex.essential.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrabex.essential.R;
import com.cyrabex.essential.hybrid.QFHybridWebViewClient;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.mvp.NearWebViewPresenterIml;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import java.util.List;

/**
 * Fragment that shows a hybrid web page; the subclass gives the clients that connect the page to
 * the presenter.
 */
public abstract class NearWebFragment<T extends NearWebViewPresenterIml> extends NearFragment<T> implements NearWebLogicView {

    protected WebView webView;

    private ProgressBar progressBar;

    private QFHybridWebViewClient webViewClient;

    public abstract QFHybridWebViewClient onCreateWebViewClient();

    public abstract WebChromeClient onCreateChromeClient();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain the webView and common_v_progress ids, and the progress bar is
        // also the one that the base showProgress and hideProgress toggle.
        View view = inflater.inflate(R.layout.fragment_near_web, container, false);
        webView = (WebView) view.findViewById(R.id.webView);
        progressBar = (ProgressBar) view.findViewById(R.id.common_v_progress);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The client is kept so that activity results can be passed on to it later.
        webViewClient = onCreateWebViewClient();
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(onCreateChromeClient());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The right slot is hidden, and the left button first gives onFragmentBackPressed the
        // chance to handle the press. It finishes the activity only when that returns false.
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> {
            if (!onFragmentBackPressed() && getActivity() != null) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (webViewClient != null) {
            webViewClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.destroy();
        }
        hideLoading();
        if (webView != null) {
            // Loading is stopped and the view is detached from its parent before destroy is
            // called, and the field is then cleared so the destroyed view is no longer referenced.
            webView.stopLoading();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void addWebViewUserAgent(String userAgent) {
        WebSettings settings = webView.getSettings();
        // The text is appended without a separator, so the caller supplies any space: "X" plus "
        // Y" gives "X Y".
        settings.setUserAgentString(settings.getUserAgentString() + userAgent);
    }

    @Override
    public void setWebViewCookie(String domain, List<String> cookies) {
        CookieManager cookieManager = CookieManager.getInstance();
        // Cookies are enabled, each cookie string is set for the same domain, and flush then
        // writes them to persistent storage.
        cookieManager.setAcceptCookie(true);
        for (String cookie : cookies) {
            cookieManager.setCookie(domain, cookie);
        }
        cookieManager.flush();
    }

    @Override
    public void webViewGoBack() {
        webView.goBack();
    }

    @Override
    public void renderTitle(String title) {
        // Only a fragment that is not nested in another sets the title, which is the same rule
        // onActivityCreated uses for the app bar.
        if (getParentFragment() == null && appBar != null) {
            appBar.setTitle(title);
        }
    }

    @Override
    public void renderWebViewLoadProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void setAppBarVisible(boolean visible) {
        if (getParentFragment() == null) {
            setHasAppBar(visible);
        }
    }

    @Override
    public void showAlert(String title, String content) {
        SingleBtnConfirmDialog.builder().setTitle(title).setMsg(content).build(getActivity()).show();
    }

    @Override
    public void showLoadToast(String msg) {
        // A load toast is shown as the modal loading dialog, and both success and failure simply
        // close it.
        showLoading(msg);
    }

    @Override
    public void loadToastSuccess() {
        hideLoading();
    }

    @Override
    public void loadToastFail() {
        hideLoading();
    }
}
