/*
 * Hosts a web page inside a fragment, leaving the decisions to a WebLogicPresenter. The static
 * factories pack url, title, header and three flags into the argument bundle. `onAttach` injects
 * the presenter and hands it the view and the host activity. `onActivityCreated` adds a
 * dismissible guide overlay, then starts the presenter from those arguments. Page start, finish,
 * error, title and progress events from the web view and chrome clients are forwarded to the
 * presenter. The back key, activity results and reloads are routed to the presenter or the chrome
 * client.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cyrabex.essential.hybrid.QFHybridWebViewClient;
import com.cyrabex.essential.ui.NearWebFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.hybrid.NearMerchantWebChromeClient;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.WebInteraction;
import in.fenmevan.nearbymerchant.view.WebLogicView;
import in.fenmevan.nearbymerchant.widget.NearMerchantWebViewClient;

import org.json.JSONObject;

import timber.log.Timber;

public class WebLogicFragment extends NearWebFragment<WebLogicPresenter> implements
        WebLogicView {


    /**
     * Assigned only in `onCreateChromeClient`; `onStop` and `clearJsResult` null-check it.
     */
    private NearMerchantWebChromeClient chromeClient;

    /**
     * Overlay inflated in `onActivityCreated`; `showPpayGuide` shows it and tapping it hides it
     * again.
     */
    View ppayGuideView;

    /**
     * Delegates with an empty header and true in the six-argument factory's back-press slot. The
     * two flags given here fill its shouldFinishCurrentPage and hideAppBar slots, in that order.
     */
    public static WebLogicFragment createFragment(String url, String title, boolean shouldFinishBackPressed,boolean shouldFinishCurrentPage){
        return createFragment(url,title,"",true,shouldFinishBackPressed,shouldFinishCurrentPage);
    }

    /**
     * The header is kept as given; the current-page flag is fixed to true and the app bar to
     * shown.
     */
    public static WebLogicFragment createFragment(String url, String title, String header, boolean shouldFinishBackPressed){
        return createFragment(url,title,header,shouldFinishBackPressed,true,false);
    }

    /**
     * Goes through the three-argument overload, so the result is an empty header, back-press true,
     * current-page true and the app bar shown.
     */
    public static WebLogicFragment createFragment(String url, String title){
        return createFragment(url, title, "");
    }

    public static WebLogicFragment createFragment(String url, String title, String header){
        return createFragment(url, title, header,true,true,false);
    }

    /**
     * A null header becomes "" before the presenter builds the bundle; url and title are passed on
     * unchecked.
     */
    public static WebLogicFragment createFragment(String url, String title, String header, boolean shouldFinishBackPressed,boolean shouldFinishCurrentPage,boolean hideAppBar) {
        Timber.d("createFragment");
        WebLogicFragment fragment = new WebLogicFragment();
        if(header == null){
            header = "";
        }
        Bundle args = WebLogicPresenter.createArgs(url, title, header, shouldFinishBackPressed,shouldFinishCurrentPage,hideAppBar);
        fragment.setArguments(args);
        return fragment;
    }

    public void reloadCurWebView() {
        // A snapshot of the history is given to the presenter, which decides what to reload.
        WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
        presenter.refresh(mWebBackForwardList);
    }
    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // The superclass gets the first chance at the back key. Only if it declines does the
        // presenter decide, and the method always reports the event as consumed.
        if(!super.onFragmentBackPressed()) {
            navigateBack();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no activity, nothing is injected and the presenter is never given this view.
        if(getActivity() != null) {
            // The main screen's web tab is hosted with MainComponent, web screens with ManageComponent.
            if (getActivity() instanceof MainActivity) {
                getComponent(MainComponent.class).inject(this);
            } else {
                getComponent(ManageComponent.class).inject(this);
            }
            presenter.setView(this);
            // A host that does not implement WebInteraction is finished and a toast is shown; the
            // presenter then has a view but no interaction.
            if(getActivity() instanceof WebInteraction){
                presenter.setInteraction((WebInteraction) getActivity());
            }else{
                getActivity().finish();
                showToast(getString(R.string.activity_imp_interaction));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d("onActivityCreated");
        // The view is inflated with the application context and no parent, so no parent layout
        // params apply. It is added on top of the root only when the root is a ViewGroup.
        ppayGuideView = LayoutInflater.from(getActivity().getApplicationContext()).inflate(R.layout.include_ppay_guide,null);
        ppayGuideView.setOnClickListener(view-> ppayGuideView.setVisibility(View.GONE));
        if(getView() != null && getView() instanceof ViewGroup){
            ((ViewGroup)getView()).addView(ppayGuideView);
        }
        // The presenter reads the bundle built by `createFragment`.
        presenter.init(getArguments());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the web page's file chooser
        if (requestCode == 10001){
            chromeClient.onChooseFileResult(resultCode,data);
        }else{
            if(null != presenter){
                presenter.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onStop() {
        // The chrome client is stopped before the fragment's own stop runs.
        if (chromeClient != null)
            chromeClient.onStop();
        super.onStop();
    }

    @Override
    public void showConfirmDialog(String text, DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        DialogFactory.getDoubleBtnDialogBuilder()
                .setMsg(text).setDoubleBtnClickListener(listener)
                .build(getActivity()).show();
    }

    @Override
    public void reloadWebView(){
        this.reloadCurWebView();
    }

    public void setJsonParams(JSONObject jsonParams) {
        presenter.setJsonParam(jsonParams);
    }

    @Override
    public QFHybridWebViewClient onCreateWebViewClient() {
        // Each override calls super first, so the base client handles the event before the
        // presenter sees it.
        return new NearMerchantWebViewClient(webView, presenter){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                WebLogicFragment.this.presenter.handlePageStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                WebLogicFragment.this.presenter.handlePageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                WebLogicFragment.this.presenter.handlePageError(errorCode, description, failingUrl);
            }
        };
    }

    @Override
    public WebChromeClient onCreateChromeClient() {
        // Kept in a field so that activity results, `onStop` and `clearJsResult` can reach the
        // same client instance.
        chromeClient = new NearMerchantWebChromeClient(this){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                WebLogicFragment.this.presenter.handleHtmlPageTitle(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                WebLogicFragment.this.presenter.handleHtmlLoadProgress(newProgress);
            }
        };
        return chromeClient;
    }


    @Override
    public void showPpayGuide() {
        ppayGuideView.setVisibility(View.VISIBLE);
    }

    private void navigateBack() {
        // Whether the web view has history is passed along, so the presenter picks between going
        // back a page and leaving.
        presenter.handleBack(webView.canGoBack());
    }

    /**
     * Reuses the chrome client's stop step; it does nothing before a chrome client has been
     * created.
     */
    public void clearJsResult(){
        if (chromeClient != null)
            chromeClient.onStop();
    }
}
