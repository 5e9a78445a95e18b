/*
 * Shows member service status: a header with icon, title and shop name, the list of service
 * groups, a renew row with its end time, and up to two level-up buttons. The fragment only renders
 * and forwards: the injected MemberPayPresenter decides what to show by calling the MemberPayView
 * methods here, and every click or back press is sent to it. Lifecycle order matters: onAttach
 * injects and wires the presenter, onCreateView binds views, onActivityCreated hands the arguments
 * to presenter.init, and onDestroyView unbinds, after which the bound fields are null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayPresenter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.member.MemberPayView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.List;

public class MemberPayFragment extends BaseFragment<MemberPayPresenter> implements MemberPayView {

    @BindView(R.id.rl_navigation_right) RelativeLayout rlNavigationRight;
    @BindView(R.id.layout_navigation_header) RelativeLayout layoutNavigationHeader;
    @BindView(R.id.sdv_service_icon) SimpleDraweeView sdvServiceIcon;
    @BindView(R.id.tv_navigation_header_right) TextView tvNavigationHeaderRight;
    @BindView(R.id.ll_service_head) LinearLayout llServiceHead;
    @BindView(R.id.ll_service_group_container) LinearLayout llServiceGroupContainer;
    @BindView(R.id.tv_service_end_time) TextView tvServiceEndTime;
    @BindView(R.id.tv_renew) TextView tvRenew;
    @BindView(R.id.ll_service_renew) LinearLayout llServiceRenew;
    @BindView(R.id.tv_service_title) TextView tvServiceTitle;
    @BindView(R.id.tv_level_up_to_basic) TextView tvLevelUpToBasic;
    @BindView(R.id.tv_level_up_to_vip) TextView tvLevelUpToVip;
    @BindView(R.id.ll_level_up_btn) LinearLayout llLevelUpBtn;
    /**
     * Separator between the two level-up buttons, visible only when both buttons are.
     */
    @BindView(R.id.divider_level_up) View dividerLevelUp;
    @BindView(R.id.tv_shop_name) TextView tvShopName;

    private Unbinder unbinder;

    /**
     * Stores the maintain flag under "is_maintain_activity"; the bundle reaches the presenter
     * unchanged through presenter.init in onActivityCreated.
     */
    public static MemberPayFragment createFragment(boolean isMaintain) {

        Bundle bundle = new Bundle();
        bundle.putBoolean("is_maintain_activity", isMaintain);
        MemberPayFragment fragment = new MemberPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns true so the back press is consumed here and the presenter alone decides where to go,
     * the same path as the header back button.
     */
    @Override protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must come first, since presenter is filled by the MemberComponent; the host
        // activity must implement MemberPayView.InteractionListener or the cast throws
        // ClassCastException.
        if (activity != null) {
            ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((MemberPayView.InteractionListener)activity);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay, container, false);
        // The unbinder is kept so onDestroyView can clear the bindings made here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), llServiceHead);
        setHasAppBar(false);
        // init runs last so that every bound view exists before the presenter starts calling the
        // render methods.
        presenter.init(getArguments());
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so render methods must not be called past
        // this point.
        unbinder.unbind();
    }

    /**
     * Rebuilds the group list from scratch; removeAllViews prevents duplicates on a repeated call.
     * For three groups the container ends up with five children: group, divider, group, divider,
     * group. An empty list leaves it visible but empty.
     */
    @Override public void renderServices(List<ServiceGroupModel> sgms) {
        llServiceGroupContainer.setVisibility(View.VISIBLE);
        llServiceGroupContainer.removeAllViews();

        for (int i = 0; i < sgms.size(); i++) {
            ServiceGroupModel sgm = sgms.get(i);
            ServiceGroupView sgv = new ServiceGroupView(getContext());
            sgv.setOnServiceClickListener(pair -> {
            });
            sgv.setData(sgm);
            sgv.setHasGroupLine(false);
            sgv.setBackgroundColor(getResources().getColor(R.color.palette_white));
            llServiceGroupContainer.addView(sgv);
            if (isNotLastGroup(sgms, i)) addDivider();
        }
    }

    /**
     * True for every index but size - 1; with three groups, indices 0 and 1 get a divider and
     * index 2 does not.
     */
    private boolean isNotLastGroup(List<ServiceGroupModel> serviceGroupModels, int groupIndex) {
        return groupIndex != serviceGroupModels.size() -1;
    }

    /**
     * Adds a full-width gap 10 dp tall, converted to pixels for the current screen density, in the
     * common background color.
     */
    private void addDivider() {
        View view = new View(getContext());
        view.setBackgroundResource(R.color.common_background_color);
        view.setLayoutParams(
            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(getContext(), 10.0F)));
        llServiceGroupContainer.addView(view);

    }

    @Override public void hideRenewLayout() {
        llServiceRenew.setVisibility(View.GONE);
    }

    @Override public void showRenewLayout(String expireTime) {
        llServiceRenew.setVisibility(View.VISIBLE);
        tvServiceEndTime.setText(expireTime);
    }

    /**
     * The icon URL is parsed into a Uri and loaded by the drawee view; the title and shop name are
     * shown as given.
     */
    @Override public void renderCurrentStatusInfo(String iconUrl, String text, String shopName) {
        sdvServiceIcon.setImageURI(Uri.parse(iconUrl));
        tvServiceTitle.setText(text);
        tvShopName.setText(shopName);
    }

    @Override public void showDoubleLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.VISIBLE);
        tvLevelUpToBasic.setVisibility(View.VISIBLE);
        tvLevelUpToVip.setVisibility(View.VISIBLE);
        dividerLevelUp.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps only the VIP button; the basic button and the divider are hidden so no stray separator
     * remains.
     */
    @Override public void showSingleLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.VISIBLE);
        tvLevelUpToBasic.setVisibility(View.GONE);
        tvLevelUpToVip.setVisibility(View.VISIBLE);
        dividerLevelUp.setVisibility(View.GONE);
    }

    /**
     * Hides the container only; the children keep whatever visibility the last show call gave
     * them, and a later show call sets them again.
     */
    @Override public void hideLevelUpBtn() {
        llLevelUpBtn.setVisibility(View.GONE);
    }

    /**
     * Each tier color method recolors the title and the shop name together, so the two always
     * match.
     */
    @Override public void renderFreeLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_free_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_free_color));
    }

    @Override public void renderBasicLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_basic_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_basic_color));
    }

    @Override public void renderVipLayoutColor() {
        tvServiceTitle.setTextColor(getResources().getColor(R.color.my_service_vip_color));
        tvShopName.setTextColor(getResources().getColor(R.color.my_service_vip_color));
    }

    /**
     * Only the confirm button leads to presenter.confirmLevelUpToVip.
     */
    @Override public void showLevelUpToVipAlert() {
        DialogFactory.getSingleBtnDialogBuilder()
            .setMsg(getString(R.string.member_pay_level_up_vip_alert))
            .setTitle(getString(R.string.service_level_up_alert))
            .setConfirmBtnText(getString(R.string.i_know_and_proceed))
            .setTouchOutDismiss(true)
            .setConfirmClickListener(
                () -> presenter.confirmLevelUpToVip())
            .build(getActivity()).show();
    }

    /**
     * The click handlers below are wired by MemberPayFragment_ViewBinding and only forward to the
     * presenter.
     */
    @OnClick(R.id.rl_navigation_left)
    public void onClickHeaderBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.rl_navigation_right)
    public void onClickPurchaseHistory() {
        presenter.clickPurchaseHistory();

    }

    @OnClick(R.id.tv_renew)
    public void onClickRenew() {
        presenter.clickRenew();

    }

    @OnClick(R.id.tv_level_up_to_basic)
    public void onClickLevelUpToBasic() {
        presenter.clickLevelUpToBasic();

    }

    @OnClick(R.id.tv_level_up_to_vip)
    public void onClickLevelUpToVip(){
        presenter.clickLevelUpToVip();
    }


}
