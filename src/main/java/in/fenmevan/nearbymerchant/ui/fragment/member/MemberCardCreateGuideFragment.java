/*
 * Shows a guide screen for creating a member card, with buttons for a free trial, a paid purchase
 * and an "other case" option. The fragment only draws what it is told and passes every tap to the
 * presenter. createFragment stores the caller's values in the fragment's arguments. onAttach
 * injects the presenter and links it to this view, and onCreateView binds the layout's views.
 * onActivityCreated then hands the arguments to presenter.init. The presenter answers through the
 * view callbacks: the trial text, the two dialogs and whether the pay button shows.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Build;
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

import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberCardCreateGuidePresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.member.MemberCardCreateGuideView;

public class MemberCardCreateGuideFragment extends BaseFragment<MemberCardCreateGuidePresenter> implements
        MemberCardCreateGuideView {
    @BindView(R.id.tv_member_card_create_guide_free_try)
    TextView tvMemberCardCreateGuideFreeTry;
    @BindView(R.id.tv_member_card_create_guide_know_detail)
    TextView tvMemberCardCreateGuideKnowDetail;
    @BindView(R.id.tv_member_card_create_guide_other_case)
    TextView tvOtherCase;

    /**
     * These keys are written by createFragment, and the whole Bundle goes to presenter.init, so
     * whatever reads the values there must use the same keys.
     */
    public static final String ARG_CURRENT_SERVER_TIME = "current_server_time";
    public static final String ARG_MAX_ACTIVITY_DAYS = "max_activity_days";
    public static final String ARG_START_DAYS_LIMIT = "start_days_limit";
    public static final String ARG_FREE_TRAIL_DAYS = "free_trail_days";
    public static final String ARG_USER_STATUS = "user_status";

    private Unbinder unbinder;

    /**
     * The values go into setArguments rather than fields, so the system keeps them if it recreates
     * the fragment.
     */
    public static MemberCardCreateGuideFragment createFragment(long currentServerTime, int maxActivityDays,
                                                               int startDaysLimit, int trailDays, @AccountPayState.AccountPayStateDef String userStatus) {
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_CURRENT_SERVER_TIME, currentServerTime);
        bundle.putInt(ARG_MAX_ACTIVITY_DAYS, maxActivityDays);
        bundle.putInt(ARG_START_DAYS_LIMIT, startDaysLimit);
        bundle.putInt(ARG_FREE_TRAIL_DAYS, trailDays);
        bundle.putString(ARG_USER_STATUS, userStatus);
        MemberCardCreateGuideFragment fragment = new MemberCardCreateGuideFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The shared app bar is hidden; the layout's own back row, wired to clickBack, takes its
        // place.
        appBar.setVisibility(View.GONE);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press, so only the presenter decides whether to leave
        // the screen.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection fills the presenter field, and setView must run before onActivityCreated calls
        // presenter.init; otherwise the presenter has no view to call back.
        if (activity != null) {
            MemberComponent memberComponent = getComponent(MemberComponent.class);
            memberComponent.inject(this);

            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_member_card_create_guide, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, inflatedView);
        return inflatedView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
        // default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.palette_purple_royal));
        }

        // The "other case" option is hidden whenever CommonUtils.isBggroup returns true for this
        // context, and shown otherwise.
        if (CommonUtils.isBggroup(getContext())) {
            tvOtherCase.setVisibility(View.GONE);
        } else {
            tvOtherCase.setVisibility(View.VISIBLE);
        }
        // This runs last, after the views are bound, because the presenter may call back into
        // initRender or onPayBtnVisible straight away.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound TextView fields are null, so any presenter callback that
        // arrives later would fail on them.
        unbinder.unbind();
    }

    @Override
    public void initRender(String content) {
        tvMemberCardCreateGuideFreeTry.setText(content);
    }

    @OnClick(R.id.tv_member_card_create_guide_free_try)
    void clickFreeTry() {
        // The statistic event is sent before the presenter handles the tap, so a tap is counted
        // even if the presenter then fails.
        NearStatistic.onSdkEvent(getContext(), "MEMBER_EXPERIENCE_CLICK");
        presenter.clickConfirm();
    }

    @OnClick(R.id.tv_member_card_create_guide_know_detail)
    void clickKnowDetail() {
        NearStatistic.onSdkEvent(getContext(), "MEMBER_OPEN_REMIND_GUIDE_CLICK");
        presenter.clickPurchase();
    }

    @OnClick(R.id.tv_member_card_create_guide_other_case)
    void clickOtherCase() {
        presenter.clickOtherCase();
    }

    @OnClick(R.id.ll_member_create_guide_form_back)
    void clickBack() {
        presenter.handleBack();
    }

    @Override
    public void showFreeTryIntroDialog() {
        // Confirming in the intro dialog is a second, separate call, clickConfirmFreeTry, distinct
        // from the first tap's clickConfirm.
        DialogFactory.getMemberServiceIntroDialogBuilder().
                setClickListener(() -> presenter.clickConfirmFreeTry()).
                build(getActivity()).
                show();
    }

    @Override
    public void showPaySuccessDialog() {
        String content = getString(R.string.member_card_create_guide_pay_content);

        OpenServiceDialog dialog = DialogFactory.
                getOpenServiceDialogBuilder().
                setTitle(getString(R.string.member_card_create_guide_pay_hint)).
                setContent(content).
                setClickListener(new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        presenter.clickConfirmPurchaseSuccess();
                    }

                    // Cancel is left empty, so dismissing the dialog does nothing; only confirm
                    // reaches the presenter.
                    @Override
                    public void onCancel() {

                    }
                }).
                build(getActivity());
        dialog.show();
    }

    @Override
    public void onPayBtnVisible(boolean visible) {
        // GONE is used rather than INVISIBLE, so the hidden pay button takes no room in the
        // layout.
        if (visible) {
            tvMemberCardCreateGuideKnowDetail.setVisibility(View.VISIBLE);
        } else {
            tvMemberCardCreateGuideKnowDetail.setVisibility(View.GONE);
        }
    }
}
