/*
 * getIntent packs the url, title and share flag as extras, and onCreate turns the url into a
 * WebLogicFragment. That fragment becomes the screen's content and receives its activity results.
 * The WebInteraction methods let the web content open other screens, return to MainActivity or
 * close this page.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.NearFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.view.WebInteraction;

/**
 * Shows a web page (online, or an offline hybrid page) in WebLogicFragment. Subclasses host their
 * own fragments in the same shell.
 */
public class WebActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>, WebInteraction {

    /**
     * These extra keys are shared by getIntent and onCreate; a change on one side must be made on
     * the other.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_SHOW_SHARE_BTN = "show_share_btn";

    private WebLogicFragment webLogicFragment;

    public static Intent getIntent(Context context, String url, String title, boolean showShareBtn) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_SHOW_SHARE_BTN, showShareBtn);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a page opened through getIntent carries a url; subclasses bring their own fragment.
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url, webLogicFragment stays null, so onCreateFragment returns null and no
        // results are forwarded.
        if (url != null) {
            webLogicFragment = WebLogicFragment.createFragment(url, getIntent().getStringExtra(EXTRA_TITLE));
        }
    }

    /**
     * Subclasses return their own BaseFragment, or null when they show it themselves.
     */
    @Override
    protected NearFragment onCreateFragment() {
        return webLogicFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only when this activity made its own WebLogicFragment.
        if (webLogicFragment != null) {
            webLogicFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void openUriActivity(Intent intent) {
        // The intent is started through startNearActivity unchanged.
        startNearActivity(intent);
    }

    @Override
    public void returnToMainActivity() {
        Intent intent = MainActivity.getCallingIntent(this);
        // CLEAR_TOP with SINGLE_TOP brings back the running MainActivity and closes the screens
        // above it. This page then finishes itself.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startNearActivity(intent);
        finishActivity();
    }

    @Override
    public void clearTopWebActivity() {
        // Only this activity is finished; other web pages below it stay open.
        finishActivity();
    }

    @Override
    public void gotoScanQrcodeActivityForResult(int requestCode) {

    }

    @Override
    public void gotoShareActivityForResult(int requestCode) {

    }
}
