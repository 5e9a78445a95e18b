/*
 * Runs region choice with an optional city-choice step. onCreate adds a RegionChooseFragment,
 * prefilled with a city when the intent carries both a city id and name. When the region fragment
 * asks for a city, goToCityChooseFragment shows a cascade chooser over it; the chooser either
 * cancels through finishCascadeChooseFragment or picks a city through onCascadeChoose. Both paths
 * pop the back stack, show the region fragment again and reapply its app bar before telling its
 * presenter the outcome.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.model.ShopTypeModel;
import in.fenmevan.nearbymerchant.presenter.RegionChoosePresenter;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.CascadeChooseFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.RegionChooseFragment;
import in.fenmevan.nearbymerchant.view.CascadeChooseView;
import in.fenmevan.nearbymerchant.view.RegionChooseView;

/**
 * 接收参数格式：{@link #getCallIntent(Context, String, String)}
 * 返回的参数在这里，可自取：{@link #RESULT_ARG_CITY_NAME}...
 */
public class RegionChooseActivity extends ComponentBaseActivity
        implements HasComponent<UserComponent>,
        CascadeChooseView.InteractionListener,
        RegionChooseView.InteractionListener {

    private RegionChooseFragment regionFragment;
    /**
     * Created on the first city request and reused afterwards.
     */
    private CascadeChooseFragment cascadeFragment;

    public static final String RESULT_ARG_PROVINCE_NAME = "province_name";
    public static final String RESULT_ARG_PROVINCE_ID = "province_id";
    public static final String RESULT_ARG_CITY_NAME = "city_name";
    public static final String RESULT_ARG_CITY_ID = "city_id";
    public static final String RESULT_ARG_REGION_NAME = "region_name";
    public static final String RESULT_ARG_REGION_ID = "region_id";
    public static final String RESULT_ARG_REGION_LATITUDE = "region_latitude";
    public static final String RESULT_ARG_REGION_LONGITUDE = "region_longitude";

    public static Intent getCallIntent(Context context) {
        // Without extras, onCreate reads cityId as null and uses the no-argument
        // RegionChooseFragment.
        Intent callIntent = new Intent(context, RegionChooseActivity.class);
        return callIntent;
    }

    public static Intent getCallIntent(Context context, String cityId, String cityName) {
        Intent callIntent = new Intent(context, RegionChooseActivity.class);
        callIntent.putExtra("cityId", cityId);
        callIntent.putExtra("cityName", cityName);
        return callIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String cityId = intent.getStringExtra("cityId");
            String cityName = intent.getStringExtra("cityName");
            // Both values must be non-empty; a city id with an empty name, for example, still
            // falls back to the no-argument fragment.
            if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)) {
                regionFragment = RegionChooseFragment.createFragment(cityId, cityName);
            } else {
                regionFragment = RegionChooseFragment.createFragment();
            }
            // If there is no intent, regionFragment stays null, which the callbacks below check
            // for.
            addFragment(regionFragment);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public void goToCityChooseFragment() {
        if (cascadeFragment == null) {
            cascadeFragment = CascadeChooseFragment.createCityChooseFragment(
                    getString(R.string.city_choose));
        }
        // A reused fragment that is still attached is only shown again, not added a second time.
        if (cascadeFragment.isAdded()) {
            showFragment(cascadeFragment);
        } else {
            addFragment(cascadeFragment);
        }
        hideFragment(regionFragment);
    }

    @Override
    public void finishCascadeChooseFragment() {
        // Pops the top back-stack entry before showing the region fragment again.
        getSupportFragmentManager().popBackStack();
        if (regionFragment != null) {
            showFragment(regionFragment);
            // Reapplies the region fragment's own settings to the activity's shared app bar.
            regionFragment.onInitAppBar(getAppBar());
            if (regionFragment.getPresenter() != null) {
                regionFragment.getPresenter().onCityChooseCancel();
            }
        }
    }

    @Override
    public void onCascadeChoose(ShopTypeModel shopTypeModel) {
        // Does nothing if the region fragment was never created or is not attached.
        if (regionFragment != null && regionFragment.isAdded()) {
            getSupportFragmentManager().popBackStack();
            showFragment(regionFragment);
            regionFragment.onInitAppBar(getAppBar());
            RegionChoosePresenter presenter = regionFragment.getPresenter();
            // Ids become strings by concatenation, so id 110 becomes "110"; the city is applied
            // before the province.
            presenter.getRegionInfoByCityId("" + shopTypeModel.getId(),
                    shopTypeModel.getName());
            presenter.setProvinceInfo("" + shopTypeModel.getParent_id(),
                    shopTypeModel.getParentName());
        }
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
