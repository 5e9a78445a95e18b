/*
 * Reuses CommonSingleActivity by naming LoginAccountChangeFragment's class in the intent's
 * "fragment_class_name" extra before the base onCreate runs.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.os.Bundle;

import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.me.LoginAccountChangeFragment;

/**
 * Changing the login account, opened by nearmcht://view-reset-username from the settings.
 */
public class LoginAccountChangeActivity extends CommonSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Has to come before super.onCreate so the base class finds the extra on the intent.
        getIntent().putExtra("fragment_class_name", LoginAccountChangeFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
