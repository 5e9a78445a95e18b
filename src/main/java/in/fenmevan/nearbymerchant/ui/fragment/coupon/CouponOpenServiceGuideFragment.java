/*
 * Shows a guide screen for opening a paid service, and forwards each button press to its
 * presenter. onAttach injects the presenter and gives it this view. onCreateView binds the layout
 * and keeps the unbinder, and onActivityCreated decides whether the example link shows before
 * passing the arguments bundle from newInstance to the presenter. The presenter calls back through
 * setUseBtnText and showConfirmFreeUseDialog. Views are released again in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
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
import in.fenmevan.nearbymerchant.presenter.coupon.CouponOpenServiceGuidePresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.MemberServiceIntroDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.coupon.CouponOpenServiceGuideView;

public class CouponOpenServiceGuideFragment extends BaseFragment<CouponOpenServiceGuidePresenter> implements
        CouponOpenServiceGuideView {
    public static final String ARG_FREE_DAYS = "free_days";
    public static final String ARG_SERVER_TIME = "server_time";

    @BindView(R.id.tv_use)
    TextView tvUse;
    @BindView(R.id.tv_other_case)
    TextView tvOtherCase;

    private Unbinder unbinder;

    /**
     * The free day count and server time travel in the arguments bundle that onActivityCreated
     * hands unchanged to presenter.iniParams.
     */
    public static CouponOpenServiceGuideFragment newInstance(int freeDays, String serverTime) {
        CouponOpenServiceGuideFragment fragment = new CouponOpenServiceGuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_FREE_DAYS, freeDays);
        args.putString(ARG_SERVER_TIME, serverTime);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coupon_open_service, container, false);

        // The unbinder is kept because onDestroyView must release these bindings.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        MemberComponent component = getComponent(MemberComponent.class);
        component.inject(this);
        // The view is set at attach time, ahead of iniParams in onActivityCreated, so the
        // presenter can already call back when it reads its parameters.
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The example link is hidden when CommonUtils.isBggroup is true for this context and shown
        // otherwise.
        if (CommonUtils.isBggroup(getContext())) {
            tvOtherCase.setVisibility(View.GONE);
        } else {
            tvOtherCase.setVisibility(View.VISIBLE);
        }
        presenter.iniParams(getArguments());
    }

    @OnClick(R.id.tv_open_now)
    public void onClickOpenNow() {
        presenter.clickPayBtn();
    }

    @OnClick(R.id.tv_other_case)
    public void onClickCheckOtherShop() {
        presenter.clickCheckOtherShopExampleBtn();
    }

    @OnClick(R.id.tv_use)
    public void onClickFreeUse() {
        presenter.clickUseBtn();
    }

    @Override
    public void onInitAppBar(AppBar bar) {
        super.onInitAppBar(bar);
        bar.setTitle(getString(R.string.title_coupon_manager));
        bar.setTitleColor(getResources().getColor(R.color.palette_white));
        // Back navigation goes through the host activity's onBackPressed.
        bar.setLeftNavigation(R.drawable.btn_back_white, (view) ->
                getActivity().onBackPressed()
        );
        bar.setBaseDividerVisible(false);
        bar.setBackgroundResourceX(R.color.coupon_service_title_bg);
    }

    @Override
    public void setUseBtnText(String useBtnText) {
        tvUse.setText(useBtnText);
    }

    @Override
    public void showConfirmFreeUseDialog(MemberServiceIntroDialog.MemberServiceIntroDialogClickListener listener) {
        MemberServiceIntroDialog dialog = DialogFactory
                .getMemberServiceIntroDialogBuilder()
                .setClickListener(listener)
                .build(getContext());
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super releases the view references bound in onCreateView, which are
        // rebound if the view is created again.
        unbinder.unbind();
    }
}
