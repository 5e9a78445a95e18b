/*
 * Hosts the bank-card account-change fragment and supplies a UserComponent for it. The fragment is
 * fetched in onCreate and returned from onCreateFragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeAccountFragment;

public class MyBankCardChangeAccountActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    private BankCardChangeAccountFragment changeAccountFragment;

    /**
     * Returns an intent with no target class or extras, so the caller must set the component
     * before starting it.
     */
    public static Intent getCallIntent(){
        return new Intent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateFragment returns this field, so it returns null if the base activity asks before
        // this line runs.
        changeAccountFragment = BankCardChangeAccountFragment.getInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return changeAccountFragment;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
