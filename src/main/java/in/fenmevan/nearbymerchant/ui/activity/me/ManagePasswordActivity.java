/*
 * Chooses which password page the shared single-fragment host shows: the change page once a
 * management password exists, otherwise the first-time setup page.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.os.Bundle;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ChangeAdministrationPasswordFragment;
import in.fenmevan.nearbymerchant.ui.fragment.InitAdministrationPasswordFragment;

/**
 * The admin password, opened by nearmcht://view-manage-password from the settings: set the first one, then change it.
 */
public class ManagePasswordActivity extends CommonSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The choice is read from the user cache on every onCreate; the extra carries the
        // fragment's fully qualified class name.
        Class<?> page = UserCache.getInstance(this).hasSetManagePassword()
                ? ChangeAdministrationPasswordFragment.class : InitAdministrationPasswordFragment.class;
        // Written before super.onCreate so the intent already holds it when the base onCreate
        // runs.
        getIntent().putExtra("fragment_class_name", page.getName());
        super.onCreate(savedInstanceState);
    }
}
