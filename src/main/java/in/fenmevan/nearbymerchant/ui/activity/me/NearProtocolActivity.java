/*
 * Shows the agreement fragment in the shared single-fragment host, titled from a string resource.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.os.Bundle;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.NearProtocolFragment;

/**
 * The service agreements, opened by nearmcht://view-near-protocol from the settings.
 */
public class NearProtocolActivity extends CommonSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both extras go on the launching intent before super.onCreate, so the base onCreate
        // already sees the class name and the title.
        getIntent().putExtra("fragment_class_name", NearProtocolFragment.class.getName());
        getIntent().putExtra("title", getString(R.string.near_protocol_title));
        super.onCreate(savedInstanceState);
    }
}
