/*
 * Reuses CommonSingleActivity by naming LanguageSetFragment's class in the intent's
 * "fragment_class_name" extra before the base onCreate runs.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.os.Bundle;

import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.fragment.LanguageSetFragment;

/**
 * The language choice, opened by nearmcht://view-setting-language.
 */
public class LanguageSetActivity extends CommonSingleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Written before super.onCreate so the extra is already on the intent when the base class
        // runs.
        getIntent().putExtra("fragment_class_name", LanguageSetFragment.class.getName());
        super.onCreate(savedInstanceState);
    }
}
