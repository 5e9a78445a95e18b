/*
 * Shows a guide screen that offers a free trial, a purchase and, for some accounts, another
 * option, and passes every tap to NotifyCreateGuidePresenter. The fragment is built with a
 * free-day count in its arguments. After injection in onAttach and view binding in onCreateView,
 * onActivityCreated hands those arguments to the presenter's init. The presenter reaches back
 * through the NotifyCreateGuideView methods set by setView, which fill the trial text and open the
 * trial intro dialog, and that dialog's confirm button returns to the presenter. The hardware back
 * key and the on-screen back row both end in handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.notify.NotifyCreateGuidePresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.notify.NotifyCreateGuideView;

public class NotifyCreateGuideFragment extends BaseFragment<NotifyCreateGuidePresenter>
        implements NotifyCreateGuideView {
    /**
     * Bundle key under which createFragment stores the free-day count.
     */
    public static final String ARG_FREE_DAYS = "free_days";
    private Unbinder unbinder;

    @BindView(R.id.guide_tv_free_try)
    TextView tvTry;
    @BindView(R.id.guide_tv_other_case)
    TextView tvOtherCase;
    @BindView(R.id.guide_tv_des3)
    TextView tvGuideDes3;

    /**
     * Puts freeDays in the fragment arguments rather than a field, so the value survives the
     * fragment being recreated from saved state.
     */
    public static NotifyCreateGuideFragment createFragment(int freeDays) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_FREE_DAYS, freeDays);
        NotifyCreateGuideFragment fragment = new NotifyCreateGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Every back press is reported as consumed by returning true, so what back actually does
        // is decided only in handleBack.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity == null) {
            return;
        }
        ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify_create_guide, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The other-case entry is hidden when CommonUtils.isBggroup is true for this context and
        // shown otherwise.
        if (CommonUtils.isBggroup(getContext())) {
            tvOtherCase.setVisibility(View.GONE);
        } else {
            tvOtherCase.setVisibility(View.VISIBLE);
        }
        tvGuideDes3.setText(getString(R.string.notify_guide_des3));
        // Runs after onCreateView has bound the views, so presenter callbacks such as initRender
        // can write to tvTry.
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter may be null here, so the user is told the page is gone instead of the
        // result being forwarded.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            showToast(getString(R.string.page_has_destroyed));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here on the bound view fields are null and the click listeners are removed.
        unbinder.unbind();
    }

    @Override
    public void initRender(String freeTipMsg) {
        tvTry.setText(freeTipMsg);
    }

    @Override
    public void showFreeTryIntroDialog() {
        // The dialog's confirm action goes back to the presenter as clickConfirmFreeTry,
        // completing the free-trial flow started by clickFreeTry.
        DialogFactory.getMemberServiceIntroDialogBuilder()
                .setClickListener(() -> presenter.clickConfirmFreeTry())
                .build(getActivity())
                .show();
    }

    @OnClick(R.id.guide_tv_free_try)
    void clickFreeTry() {
        presenter.clickFreeTry();
    }

    @OnClick(R.id.guide_tv_purchase)
    void clickPurchase() {
        presenter.clickPurchase();
    }


    @OnClick(R.id.guide_tv_other_case)
    void clickOtherCase() {
        presenter.clickOtherCase();
    }

    @OnClick(R.id.guide_ll_back)
    void clickBack() {
        presenter.handleBack();
    }
}
