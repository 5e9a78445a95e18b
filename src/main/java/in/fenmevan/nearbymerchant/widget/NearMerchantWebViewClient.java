package in.fenmevan.nearbymerchant.widget;

import android.webkit.WebView;

import com.cyrabex.essential.hybrid.QFHybridWebViewClient;

import in.fenmevan.nearbymerchant.hybrid.CustomNavToUriProcessor;
import in.fenmevan.nearbymerchant.hybrid.CustomOpenUriProcessor;
import in.fenmevan.nearbymerchant.hybrid.InitParamsProcessor;
import in.fenmevan.nearbymerchant.presenter.WebLogicPresenter;

/**
 * The app's web view client: answers the page's calls to open or navigate to a uri and to read
 * its start parameters, and hands the page's own navigation (near-merchant://, tel:, message
 * links) to the presenter.
 */
public class NearMerchantWebViewClient extends QFHybridWebViewClient {

    private final WebLogicPresenter presenter;

    public NearMerchantWebViewClient(WebView webView, WebLogicPresenter presenter) {
        super(webView);
        this.presenter = presenter;
        registerProcessor(new CustomOpenUriProcessor(presenter));
        registerProcessor(new CustomNavToUriProcessor(presenter));
        registerProcessor(new InitParamsProcessor(presenter));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return presenter.overrideUrlLoading(view, url);
    }
}
