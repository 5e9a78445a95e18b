/*
 * Hosts the user-validation fragment of the bank-card change flow and supplies a UserComponent for
 * it. The fragment is created in onCreate and returned from onCreateFragment.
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
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeValidateUserFragment;

public class MyBankCardChangeValidateUserActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    private BankCardChangeValidateUserFragment validateUserFragment;

    /**
     * Returns an intent with no target class or extras, so the caller sets the component.
     */
    public static Intent getCallIntent() {
        return new Intent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateFragment returns this field, so it yields null if called before this assignment.
        validateUserFragment = BankCardChangeValidateUserFragment.getInstance();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return validateUserFragment;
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
