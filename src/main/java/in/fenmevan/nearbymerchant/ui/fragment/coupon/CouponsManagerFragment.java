/*
 * Hosts two coupon activity list pages, ongoing and finished, in a `ViewPager` with a `TabLayout`,
 * plus a service-expiry tip bar. `onViewCreated` builds both lists, links each one back to this
 * fragment, and gives only the ongoing list the tip view. Create and delete notifications go to
 * both lists. Tip show and hide callbacks move the tab strip's top margin, and the tip's buy
 * button goes to the ongoing list's presenter. `scheduleTabSwitch` posts a delayed jump to the
 * second page, which `onDestroyView` cancels.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.adapter.CouponManagerAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

public class CouponsManagerFragment extends BaseFragment implements ServiceExpireTipView.ExpireTipViewListener {
    private Unbinder unbinder;

    @BindView(R.id.tl_coupon_manager)
    TabLayout tlCouponManager;
    @BindView(R.id.vp_coupon_manager)
    ViewPager vpCouponManager;
    @BindView(R.id.view_service_expire_tip)
    ServiceExpireTipView expireTipView;

    /**
     * Both are null until `onViewCreated`, which is why every method that uses them checks for
     * null first.
     */
    private CouponActivityListFragment underwayFragment;
    private CouponActivityListFragment overFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_coupon_manager, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the pages nested fragments of this one, so their
        // lifecycle follows this fragment.
        CouponManagerAdapter adapter = new CouponManagerAdapter(getChildFragmentManager());
        underwayFragment = CouponActivityListFragment.newInstance(false);
        overFragment = CouponActivityListFragment.newInstance(true);
        underwayFragment.setParentFragment(this);
        overFragment.setParentFragment(this);
        // The order of adding sets the page indices: 0 is the ongoing list and 1 is the finished
        // list. `switchToOverTask` depends on index 1.
        adapter.addFragment(underwayFragment, getString(R.string.coupon_underway));
        adapter.addFragment(overFragment, getString(R.string.coupon_over));

        vpCouponManager.setAdapter(adapter);
        tlCouponManager.setupWithViewPager(vpCouponManager);

        expireTipView.setOnExpireTipViewListener(this);
        // Only the ongoing list receives the tip view; the finished list never gets a reference to
        // it.
        underwayFragment.setExpireTipView(expireTipView);
    }

    public void notifyCreateSuccess() {
        if (underwayFragment != null) {
            underwayFragment.createSuccessNotify();
        }
        if (overFragment != null) {
            overFragment.createSuccessNotify();
        }
    }

    public void notifyDeleteSuccess() {
        if (underwayFragment != null) {
            underwayFragment.deleteSuccessNotify();
        }
        if (overFragment != null) {
            overFragment.deleteSuccessNotify();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (vpCouponManager != null) {
            // This must happen before `unbind`, which sets `vpCouponManager` to null and would
            // leave a pending switch impossible to cancel.
            vpCouponManager.removeCallbacks(switchToOverTask);
        }
        unbinder.unbind();
    }

    /**
     * The task checks for null again because it runs up to a second after it is posted, and by
     * then the pager may have been unbound.
     */
    private Runnable switchToOverTask = new Runnable() {
        @Override
        public void run() {
            if (vpCouponManager != null) {
                vpCouponManager.setCurrentItem(1);
            }
        }
    };

    /**
     * Each call posts the task again, so repeated calls can queue several switches.
     * `removeCallbacks` in `onDestroyView` removes all of them.
     */
    void scheduleTabSwitch() {
        if (vpCouponManager != null) {
            vpCouponManager.postDelayed(switchToOverTask, 1000);
        }
    }

    @Override
    public void onExpireTipShow(int expireViewHeight) {
        if (tlCouponManager != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tlCouponManager.getLayoutParams();
            // The tab strip's top is set to the tip's bottom edge minus 7 dp, so the two overlap
            // slightly. For example, with the tip's bottom at 200 px and density 2.0, the margin
            // is 200 − 14 = 186 px. The cast requires the tab strip's parent to be a
            // `RelativeLayout`.
            params.topMargin = expireTipView.getBottom() - ScreenUtil.dip2px(getContext(), 7);
            tlCouponManager.setLayoutParams(params);
        }
    }

    @Override
    public void onExpireTipHide() {
        if (tlCouponManager != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) tlCouponManager.getLayoutParams();
            // Puts the tab strip back at the top of its parent once the tip is hidden.
            params.topMargin = 0;
            tlCouponManager.setLayoutParams(params);
        }
    }

    @Override
    public void onClickBuyBtn() {
        // The statistics event is recorded even if the ongoing list does not exist yet and no
        // purchase flow starts.
        NearStatistic.onSdkEvent(getContext(), "COUPON_OPEN_REMIND_CLICK");
        if (underwayFragment != null) {
            underwayFragment.getPresenter().clickBuyBtn();
        }
    }
}
