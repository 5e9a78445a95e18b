/*
 * Shows the settings fragment in the shared single-fragment host.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.os.Bundle;

import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.SettingFragment;

/**
 * The settings screen, opened by nearmcht://view-mine-set from the Me tab.
 */
public class SettingActivity extends CommonSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the intent carries the class name when the base onCreate
        // runs.
        getIntent().putExtra("fragment_class_name", SettingFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
