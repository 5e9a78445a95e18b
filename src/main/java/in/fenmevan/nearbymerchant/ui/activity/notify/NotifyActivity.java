/*
 * Shows the member notify fragment in the shared single-fragment host.
 */
package in.fenmevan.nearbymerchant.ui.activity.notify;

import android.os.Bundle;

import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyFragment;

/**
 * The member notify list, opened by nearmcht://view-member-notify.
 */
public class NotifyActivity extends CommonSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the intent carries the class name when the base onCreate
        // runs.
        getIntent().putExtra("fragment_class_name", NotifyFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
