/*
 * Opens the shop-name change flow and picks its first fragment from the status of a
 * ShopNameApplyEntity passed in the intent. getCallingIntent stores the entity as a parcelable
 * extra. onCreate reads it back and sets up the app bar, and onCreateFragment branches on the
 * status.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.me.ShopNameApplyEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyErrorFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyFragment;
import in.fenmevan.nearbymerchant.ui.fragment.me.ShopNameChangeApplyInFragment;

public class ShopNameChangeApplyActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    private ShopNameApplyEntity shopNameApplyEntity;

    public static Intent getCallingIntent(Context context, ShopNameApplyEntity entity) {
        Intent intent = new Intent();
        intent.setClass(context, ShopNameChangeApplyActivity.class);
        intent.putExtra("PARAMETER_SHOP_NAME_APPLY_ENTITY", entity);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present, because onCreateFragment dereferences this field without a
        // null check.
        shopNameApplyEntity = getIntent().getParcelableExtra("PARAMETER_SHOP_NAME_APPLY_ENTITY");
        getAppBar().setTitle(R.string.update_shop_name);
        // Back pops the fragment stack rather than finishing the activity directly.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> popFragment());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Status 1 shows ShopNameChangeApplyInFragment and status 4 shows
        // ShopNameChangeApplyErrorFragment, both given the entity. Any other status, for example 0
        // or 2, shows a fresh ShopNameChangeApplyFragment without it.
        return shopNameApplyEntity.getStatus() == 1 ? ShopNameChangeApplyInFragment.newInstance(shopNameApplyEntity) :
                shopNameApplyEntity.getStatus() == 4 ? ShopNameChangeApplyErrorFragment.newInstance(shopNameApplyEntity)
                        : ShopNameChangeApplyFragment.newInstance();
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
