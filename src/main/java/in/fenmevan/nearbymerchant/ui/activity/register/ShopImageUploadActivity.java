/*
 * Hosts the shop-image upload step in a ShopImageUploadFragment and gives the fragment layer a
 * user-scoped Dagger component. A caller either starts it with no data or passes a ShopImageInfo.
 * That object travels as a Parcelable extra, and its presence decides which fragment factory
 * onCreate calls.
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
import in.fenmevan.nearbymerchant.parcelable.register.ShopImageInfo;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.ShopImageUploadFragment;

public class ShopImageUploadActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    public static Intent getCallIntent(Context context) {
        return new Intent(context, ShopImageUploadActivity.class);
    }

    public static Intent getCallIntent(Context context, ShopImageInfo info) {
        Intent intent = new Intent(context, ShopImageUploadActivity.class);
        // The key must match the one read back in onCreate; with a different key, onCreate would
        // fall through to the fragment built without data.
        intent.putExtra("shop_upload_img", info);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent;
        ShopImageUploadFragment shopImageUploadFragment;

        intent = getIntent();
        if (intent != null) {
            ShopImageInfo info;
            // Yields null when the intent came from the no-argument getCallIntent, which leads to
            // the data-less factory below.
            info = intent.getParcelableExtra("shop_upload_img");
            if (info != null) {
                shopImageUploadFragment = ShopImageUploadFragment.createFragment(info);
            } else
                shopImageUploadFragment = ShopImageUploadFragment.createFragment();
        } else
            shopImageUploadFragment = ShopImageUploadFragment.createFragment();

        // The fragment is built here and handed to initFragment, which is why onCreateFragment
        // returns null.
        initFragment(shopImageUploadFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a fresh component on every call from the base activity's application component,
        // this activity's module and a new UserModule; a caller that needs one shared graph must
        // keep the returned instance.
        return DaggerUserComponent
                    .builder()
                    .applicationComponent(getApplicationComponent())
                    .activityModule(new ActivityModule(this))
                    .userModule(new UserModule())
                    .build();
    }
}
