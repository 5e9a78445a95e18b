/*
 * Lets the user pick a location with a map and a keyword search. onCreate adds a map fragment and
 * a search fragment, then switches between them: focusing the keyword box enters search mode,
 * typing or pressing the IME search key searches around the map's current location, and the cancel
 * button returns to the map. showSearchFragment and showMapFragment mirror each other, each
 * flipping container visibility, the cancel button, the keyword margin and fragment visibility
 * together.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.ui.NearFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.AMapFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.PoiSearchFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

public class AMapActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    public static final String SELECT_RESULT = "result";

    @BindView(R.id.et_keyword) EditText etKeyword;
    @BindView(R.id.rl_top) RelativeLayout rlTop;
    @BindView(R.id.tv_cancel) TextView tvCancel;
    @BindView(R.id.layout_fragment_map) FrameLayout layoutFragmentMap;
    @BindView(R.id.layout_fragment_search) FrameLayout layoutFragmentSearch;

    private Unbinder unbinder;
    private AMapFragment mapFragment;
    private PoiSearchFragment searchFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, AMapActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amap);
        unbinder = ButterKnife.bind(this);

        initAppBar();

        // The listeners below call both fragments directly, so these fields must be set before the
        // listeners are registered.
        mapFragment = AMapFragment.newInstance();
        searchFragment = PoiSearchFragment.newInstance();
        //add 两个fragment，初始显示mapFragment
        addFragment(mapFragment, R.id.layout_fragment_map);
        addFragment(searchFragment, R.id.layout_fragment_search);
        // Both are added up front so later switches only show and hide them instead of adding them
        // again.
        showFragment(mapFragment);

        //输入框获取焦点，跳转到检索页面
        etKeyword.setOnFocusChangeListener((view, hasFocus) -> {
            // Only gaining focus matters here; switching back to the map is left to onClickCancel.
            if (hasFocus) {
                showSearchFragment();
            }
        });
        etKeyword.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchFragment.startSearch(mapFragment.getCurrMapLocation(), etKeyword.getText().toString());
            }
            // Returning false leaves the action unconsumed, so the default handling of the key
            // still runs.
            return false;
        });
        etKeyword.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                super.onTextChanged(sequence, start, before, count);
                // Fires on every edit, including the clear() in onClickCancel, so an empty-keyword
                // search runs then as well.
                searchFragment.startSearch(mapFragment.getCurrMapLocation(), sequence.toString());
            }
        });
    }

    public void addFragment(NearFragment fragment, int containerViewId) {
        // Guarantees each fragment has an arguments bundle, even when it was created without one.
        if (fragment.getArguments() == null) {
            fragment.setArguments(new Bundle());
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(containerViewId, fragment, fragment.getClass().getName());
        transaction.addToBackStack(null);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // addition may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    private void initAppBar() {
        appBar = getAppBar();
        appBar.setTitle(getString(R.string.layout_region_which_shop_locate));
        appBar.setTitleColor(ResourceUtil.getColor(getResources(), R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> exitPage());
        appBar.setShowRight(false);
        appBar.setBackgroundResourceX(R.color.palette_white);
        StatusBarUtil.setColor(this, ResourceUtil.getColor(getResources(), R.color.palette_white));
    }

    private void exitPage() {
        // Records a statistics event for leaving the address page before closing.
        NearStatistic.onSdkEvent(getContext().getApplicationContext(), "SIGNUP_SHOPINFORMATION_EXIT_ADDRESS_COUNT");
        finish();
    }

    @OnClick(R.id.tv_cancel)
    public void onClickCancel() {
        // Moving focus to the top bar takes it off etKeyword, so the next tap on the box gains
        // focus again and re-enters search mode.
        rlTop.setFocusableInTouchMode(true);
        rlTop.requestFocus();
        InputTypeUtil.closeSoftKeyBoard(this, etKeyword);
        showMapFragment();
        // Cleared after switching to the map, so the resulting text-change search runs while the
        // search fragment is hidden.
        etKeyword.getText().clear();
    }



    private void showSearchFragment() {
        ((RelativeLayout.LayoutParams) etKeyword.getLayoutParams()).rightMargin = 0;
        layoutFragmentMap.setVisibility(View.GONE);
        layoutFragmentSearch.setVisibility(View.VISIBLE);
        tvCancel.setVisibility(View.VISIBLE);
        showFragment(searchFragment);
        hideFragment(mapFragment);
        // Runs an empty-keyword search at the current map location as soon as search mode opens.
        searchFragment.startSearch(mapFragment.getCurrMapLocation(), "");
    }

    private void showMapFragment() {
        ((RelativeLayout.LayoutParams) etKeyword.getLayoutParams()).rightMargin = ScreenUtil.dip2px(this, 15f);
        layoutFragmentMap.setVisibility(View.VISIBLE);
        layoutFragmentSearch.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        showFragment(mapFragment);
        hideFragment(searchFragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns null; this activity sets its own layout and adds its fragments itself in
        // onCreate.
        return null;
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new UserComponent, including a UserModule, on every call.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }
}
