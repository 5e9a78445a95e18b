/*
 * Screen for completing shop information: it hosts one ShopInfoUpdateFragment and, to edit the
 * address or the shop name, hides it and adds a DescriptionFragment. When the text is done,
 * onCompleteDescription passes it to the main fragment's presenter according to its type, and
 * onDescriptionFragmentPopBack shows the main fragment again and restores its app bar and
 * selection. Activity results are forwarded to that presenter as well.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.fragment.DescriptionFragment;
import in.fenmevan.nearbymerchant.ui.fragment.ShopInfoUpdateFragment;
import in.fenmevan.nearbymerchant.view.ShopInfoUpdateView;

/**
 * 完善店铺信息
 */

public class ShopInfoUpdateActivity extends ComponentBaseActivity implements
        HasComponent<UserComponent>, DescriptionFragment.InteractionListener,
        ShopInfoUpdateView.InteractionListener{


    /**
     * The single main fragment, created in onCreate; every callback below checks it for null.
     */
    private ShopInfoUpdateFragment shopInfoFragment;

    public static Intent getCallingIntent(Context appContext){
        return new Intent(appContext, ShopInfoUpdateActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopInfoFragment = new ShopInfoUpdateFragment();
        addFragment(shopInfoFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    /**
     * Results go to the base class first, then to the fragment's presenter, which is skipped while
     * the presenter is still null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shopInfoFragment != null && shopInfoFragment.getPresenter() != null){
            shopInfoFragment.getPresenter().handleActivityResult(requestCode,resultCode,data);
        }
    }

    //选择地址
    @Override
    public void goToInputAddressFragment(String address, boolean isAreaEnable) {
        if (shopInfoFragment != null){
            hideFragment(shopInfoFragment);
        }
        // Type 1 here must match the address branch in onCompleteDescription; isAreaEnable is
        // passed through unchanged.
        addFragment(DescriptionFragment.createFragment(address,1,isAreaEnable));
    }


    //输入店铺名称
    @Override
    public void goToInputShopNameFragment(String name) {
        if (shopInfoFragment != null){
            hideFragment(shopInfoFragment);
        }
        // Type 2 matches the shop-name branch; the area flag is always false for names.
        addFragment(DescriptionFragment.createFragment(name,2,false));
    }

    /**
     * Builds a new UserComponent on each call; no instance is cached here.
     */
    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }

    //DescriptionFragment的回调，type 1 为地址，2 为店铺名称
    @Override
    public void onCompleteDescription(String description, int type) {
        // A type other than 1 or 2 updates nothing.
        if (shopInfoFragment !=null && type == 1){
            shopInfoFragment.presenter.setShopDetailAddress(description);
        }
        if (shopInfoFragment !=null && type == 2){
            shopInfoFragment.presenter.setShopName(description);
        }
    }

    @Override
    public void onDescriptionFragmentPopBack() {
        if (shopInfoFragment != null){
            // The fragment is shown first, then its app bar is rebuilt through onInitAppBar, and
            // then it is marked as the selected fragment in the base activity.
            showFragment(shopInfoFragment);
            shopInfoFragment.onInitAppBar(getAppBar());
            setSelectedFragment(shopInfoFragment);
        }
    }
}
