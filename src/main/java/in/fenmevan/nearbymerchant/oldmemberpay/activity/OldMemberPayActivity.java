/*
 * Hosts the price list of the old member payment flow and carries out its two navigation requests.
 * Choosing a price opens the detail page for a result, and a finished payment opens the result
 * page. The detail page's answer comes back through onActivityResult and goes to the list
 * fragment's presenter only when the request code is the presenter's own. Each call to
 * getComponent builds a new member component.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.oldmemberpay.fragment.OldMemberPayFragment;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayView;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;

/**
 * Hosts the old member service price list and passes the detail page's result to its presenter.
 */
public class OldMemberPayActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>,
        OldMemberPayView.InteractionListener {

    /**
     * Kept so onActivityResult can reach the fragment's presenter.
     */
    private OldMemberPayFragment fragment;

    public static Intent getCallIntent(Context context) {
        return new Intent(context, OldMemberPayActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = OldMemberPayFragment.createFragment();
        initFragment(fragment);
    }

    /**
     * Returns null because onCreate adds the fragment itself through initFragment.
     */
    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    /**
     * A new component is built on every call, so each caller gets its own instance rather than a
     * shared one.
     */
    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }

    @Override
    public void goToPayResultActivity(OldMemberPayPcl pcl) {
        startNearActivity(OldMemberPayResultActivity.getCallIntent(pcl), OldMemberPayResultActivity.class);
    }

    /**
     * Payment goes through the detail page, which places the order for these codes.
     */
    @Override
    public void goToPaySdkActivity(String goodsCode, String priceLevelCode) {
        OldMemberPayPcl pcl = new OldMemberPayPcl();
        pcl.setGoodsCode(goodsCode);
        pcl.setPriceLevelCode(priceLevelCode);
        startNearActivityForResult(OldMemberPayDetailActivity.getCallIntent(pcl),
                OldMemberPayPresenter.REQUEST_CODE, OldMemberPayDetailActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are dropped. The null checks skip delivery when the
        // fragment or its injected presenter is absent.
        if (requestCode == OldMemberPayPresenter.REQUEST_CODE && fragment != null && fragment.getPresenter() != null) {
            fragment.getPresenter().handleActivityResult(resultCode, data);
        }
    }
}
