/*
 * Shows the shop-information registration form through a ShopInfoFragment and offers a user-scoped
 * Dagger component. Results of activities launched from that screen are passed on to the
 * fragment's presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopInfoFragment;

public class ShopInfoActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Kept so onActivityResult can reach the fragment; it is set in onCreate and is null before
     * that.
     */
    private ShopInfoFragment shopInfoFragment;


    public static Intent getCallIntent(Context context) {
        return new Intent(context, ShopInfoActivity.class);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shopInfoFragment = ShopInfoFragment.createFragment();
        // Attached here with addFragment, so onCreateFragment returns null.
        addFragment(shopInfoFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed because the fragment is null before onCreate and its presenter
        // may not be set yet; in either case the result is dropped.
        if (shopInfoFragment != null && shopInfoFragment.getPresenter() != null)
            shopInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public UserComponent getComponent() {
        // A new component is built on each call from the application component, this activity and
        // a new UserModule.
        return DaggerUserComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .userModule(new UserModule())
                .build();
    }
}
