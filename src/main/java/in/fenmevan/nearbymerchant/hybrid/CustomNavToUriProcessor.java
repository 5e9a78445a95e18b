/*
 * NavToUriProcessor variant whose only change is how a URI becomes an Intent: it hands the URI to
 * HybridUtil.getIntent with the application context taken from the provider at construction, an
 * empty string and false.
 */
package in.fenmevan.nearbymerchant.hybrid;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.hybrid.NativeComponentProvider;
import com.cyrabex.essential.hybrid.jscall.NavToUriProcessor;

import in.fenmevan.nearbymerchant.utils.HybridUtil;

public class CustomNavToUriProcessor extends NavToUriProcessor {

    private Context mContext;

    public CustomNavToUriProcessor(NativeComponentProvider provider) {
        super(provider);
        mContext = provider.provideApplicationContext();
    }

    @Override
    protected Intent genIntentByUri(String uri) {
        return HybridUtil.getIntent(mContext, uri, "", false);
    }
}
