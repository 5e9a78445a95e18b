package in.fenmevan.nearbymerchant.widget;

import android.webkit.WebView;

import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.QFHybridWebViewClient;

import in.fenmevan.nearbymerchant.hybrid.CustomNavToUriProcessor;
import in.fenmevan.nearbymerchant.hybrid.CustomOpenUriProcessor;
import in.fenmevan.nearbymerchant.hybrid.InitParamsProcessor;

/**
 * The app's web view client: answers the page's calls to open or navigate to a uri and to read
 * its start parameters.
 */
public class NearMerchantWebViewClient extends QFHybridWebViewClient {

    public NearMerchantWebViewClient(WebView webView, NativeComponentProvider provider) {
        super(webView);
        registerProcessor(new CustomOpenUriProcessor(provider));
        registerProcessor(new CustomNavToUriProcessor(provider));
        registerProcessor(new InitParamsProcessor(provider));
    }
}
