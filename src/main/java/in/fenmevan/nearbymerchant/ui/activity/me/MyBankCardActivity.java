/*
 * Hosts the bank-card fragment under an app bar with a back button and a right-hand button.
 * onCreate sets up the bar and creates the fragment, and onCreateFragment hands that same instance
 * to the base activity. onNewIntent forwards later intents to the fragment, so it also sees
 * intents delivered to an already running activity.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardFragment;

public class MyBankCardActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    private BankCardFragment bankCardFragment;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        applyScreenStayLit();
        bankCardFragment = new BankCardFragment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // bankCardFragment is assigned in onCreate, which runs before any onNewIntent, so it is
        // set by the time this line runs.
        bankCardFragment.onNewIntent(intent);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return bankCardFragment;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    /**
     * Turns the app bar on before configuring it. The back button finishes the activity, and the
     * right button opens a fixed web page in WebActivity.
     */
    private void applyScreenStayLit() {
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, view -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(R.string.bank_card_title);
        getAppBar().setRightNavigation(R.drawable.ic_question_orange, view -> {
            startNearActivity(WebActivity.getIntent(getContext(), "https://wx.example/near-v2/bank-qa.html", "", false));
        });
    }

    /**
     * Returns null if called before onCreate.
     */
    public Fragment getFragment() {
        return bankCardFragment;
    }
}
