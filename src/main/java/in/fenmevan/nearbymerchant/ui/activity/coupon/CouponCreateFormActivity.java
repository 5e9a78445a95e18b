/*
 * Hosts the coupon form, built from a CouponCreateFormModel passed in the intent, and listens to
 * both the form and its preview. When the form asks for a preview, a CouponPreviewFragment with
 * the created coupon and its name is added over it. The preview's back event calls popFragment to
 * leave it. Both fragments get their dependencies from a ManageComponent that is built on demand.
 */
package in.fenmevan.nearbymerchant.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateFormModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponCreateFormFragment;
import in.fenmevan.nearbymerchant.ui.fragment.coupon.CouponPreviewFragment;
import in.fenmevan.nearbymerchant.view.coupon.CouponCreateFormView;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

/**
 * Second step of coupon creation: the form, then its preview on top of it.
 */
public class CouponCreateFormActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>,
        CouponCreateFormView.InteractionListener, CouponPreviewView.InteractionListener {

    private BaseFragment fragment;

    /**
     * The model travels as a parcelable extra under the form fragment's own argument key, which is
     * the same key onCreate reads back.
     */
    public static Intent getCallIntent(Context context, CouponCreateFormModel formModel) {
        Intent intent = new Intent(context, CouponCreateFormActivity.class);
        intent.putExtra(CouponCreateFormFragment.ARG_COUPON_CREATE_FORM, formModel);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields null here, and createFragment receives that null unchanged.
        CouponCreateFormModel formModel = getIntent().getParcelableExtra(CouponCreateFormFragment.ARG_COUPON_CREATE_FORM);
        fragment = CouponCreateFormFragment.createFragment(formModel);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Returns the instance made in onCreate, not a new one on each call.
        return fragment;
    }

    @Override
    public void onCreateCouponPreview(CouponCreateModel couponCreateModel, String couponName) {
        // The preview receives the model and display name chosen on the form, and the form
        // fragment stays beneath it.
        addFragment(CouponPreviewFragment.createFragment(couponCreateModel, couponName), true);
    }

    @Override
    public void onCouponPreviewFragmentBack() {
        popFragment();
    }

    @Override
    public ManageComponent getComponent() {
        // A new component on every call, so each fragment that asks gets its own graph.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
