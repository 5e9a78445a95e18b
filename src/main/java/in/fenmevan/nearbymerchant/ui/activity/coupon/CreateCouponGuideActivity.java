/*
 * Shows a two-button guide from its own layout. Each button checks whether the model allows that
 * coupon kind. If not, it shows a toast with the refusal; if so, it hides the guide and installs a
 * CouponCreateFragment for the chosen type with the model's server time. No fragment is placed at
 * start. The model falls back to a default instance when the intent has none. An optional
 * animation slides the guide up from below the screen.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.coupon.CreateCouponGuideModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFragment;

/**
 * Lets the merchant pick the coupon kind ("20" pay reward, "21" share reward), then runs the first
 * creation step; a finished creation (request code 2) closes this screen too.
 */
public class CreateCouponGuideActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

    /**
     * Not null after onCreate. The click lambdas read it when tapped, not when they are set.
     */
    private CreateCouponGuideModel model;
    private View guideView;

    /**
     * The model is stored under the plain key "create_guide_model", the same key onCreate reads.
     */
    public static Intent getCallingIntent(Context context, CreateCouponGuideModel model) {
        Intent intent = new Intent(context, CreateCouponGuideActivity.class);
        intent.putExtra("create_guide_model", model);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = getIntent().getParcelableExtra("create_guide_model");
        // A missing extra gives a default model, so the click handlers and the animation check
        // never see null. What a default model allows depends on its own defaults.
        if (model == null) {
            model = new CreateCouponGuideModel();
        }
        // The back arrow calls finishActivity, the same call that ends the screen after a
        // successful creation.
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        getAppBar().setTitle(getString(R.string.create_coupon_guide_title));
        getAppBar().setShowRight(false);
        // The layout is set before the findViewById calls below, which look up views inside it.
        setContentView(R.layout.activity_create_coupon_guide);
        guideView = findViewById(R.id.ll_create_coupon_guide);
        findViewById(R.id.tv_create_pay_reward_coupon).setOnClickListener(
                v -> chooseType("20", model.isCanCreatePayRewardCoupon(), model.getForbiddenCreatePayRewardCouponTip()));
        findViewById(R.id.tv_create_share_reward_coupon).setOnClickListener(
                v -> chooseType("21", model.isCanCreateShareRewardCoupon(), model.getForbiddenCreateShareRewardCouponTip()));
        // The guide starts one full screen height below its place and slides to 0 over 500 ms. For
        // example, it starts 1920 px down on a 1920 px tall display.
        if (model.isShowSlipAnim()) {
            guideView.setTranslationY(getResources().getDisplayMetrics().heightPixels);
            guideView.animate().translationY(0).setDuration(500).start();
        }
    }

    private void chooseType(String couponType, boolean canCreate, String forbiddenTip) {
        // A refused type shows the model's tip, or a default message when that tip is null or
        // empty, and leaves the guide visible.
        if (!canCreate) {
            showToast(TextUtils.isEmpty(forbiddenTip) ? getString(R.string.coupon_manager_can_not_create_repeat) : forbiddenTip);
            return;
        }
        // The guide is hidden before the creation fragment is installed, and nothing in this class
        // shows it again.
        guideView.setVisibility(View.GONE);
        initFragment(CouponCreateFragment.createFragment(model.getCurrentServerTime(), couponType));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returning null places no fragment at start; a fragment arrives only through chooseType.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK closes this screen and passes RESULT_OK on to whoever
        // started it. Any other result, including a cancel on request 2, keeps the screen open.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finishActivity();
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A fresh component per call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
