/*
 * Shows the price breakdown for a member service payment: service name, expiry time, original,
 * discount and final price, the service group and an icon. createFragment stores the parcelable as
 * arguments via the presenter. onAttach injects the presenter and links it both to this view and
 * to the host activity's interaction listener. onActivityCreated calls presenter.init with those
 * arguments, and pull-to-refresh repeats that same call. The presenter drives the screen back
 * through the MemberPayDetailView methods, while back presses, the discount-code link and the
 * confirm button are forwarded to it.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

public class MemberPayDetailFragment extends BaseFragment<MemberPayDetailPresenter> implements MemberPayDetailView {

    private Unbinder unbinder;

    @BindView(R.id.sdv_member_pay_detail_icon)
    SimpleDraweeView sdvMemberPayDetailIcon;
    @BindView(R.id.tv_member_pay_detail_time)
    TextView tvMemberPayDetailTime;
    @BindView(R.id.tv_member_pay_service_name)
    TextView tvMemberPayServiceName;
    @BindView(R.id.tv_member_pay_detail_origin_price)
    TextView tvMemberPayDetailOriginPrice;
    @BindView(R.id.tv_member_pay_detail_cheap_money)
    TextView tvMemberPayDetailCheapMoney;
    @BindView(R.id.tv_member_pay_detail_actual_price)
    BoldTextView tvMemberPayDetailActualPrice;
    @BindView(R.id.tv_member_pay_detail_confirm)
    TextView tvMemberPayDetailConfirm;
    @BindView(R.id.srl_member_pay_detail)
    SwipeRefreshLayout srlMemberPayDetail;
    @BindView(R.id.view_service_group)
    ServiceGroupView viewServiceGroup;

    /**
     * The presenter builds the arguments, so its init reads back the same bundle layout it wrote.
     */
    public static MemberPayDetailFragment createFragment(MemberPayDetailPcl pcl) {
        Bundle argument = MemberPayDetailPresenter.getArguments(pcl);
        MemberPayDetailFragment fragment = new MemberPayDetailFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Toolbar back and system back both go to presenter.handleBack.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_pay_detail_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true reports the press as handled here, after the presenter has dealt with it.
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            ((MemberComponent) getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            // The host activity must implement the interaction listener, or this cast throws
            // ClassCastException on attach.
            presenter.setInteractionListener((MemberPayDetailView.InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings after the base teardown; no bound view may be used after
        // this.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        srlMemberPayDetail.setColorSchemeResources(R.color.palette_orange);
        // A refresh reloads from the same arguments the first load used.
        srlMemberPayDetail.setOnRefreshListener(
                () -> presenter.init(getArguments()));
        presenter.init(getArguments());
    }

    @Override
    public void showSwipeRefresh() {
        srlMemberPayDetail.setRefreshing(true);
    }

    @Override
    public void hideSwipeRefresh() {
        srlMemberPayDetail.setRefreshing(false);
    }

    @Override
    public void hideConfirmBtn() {
        tvMemberPayDetailConfirm.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmBtn() {
        tvMemberPayDetailConfirm.setVisibility(View.VISIBLE);
    }

    @Override
    public void initRender(MemberPayDetailModel model) {
        // Every text is shown as the model gives it; the discount line may later be replaced by
        // renderCheapMoney.
        tvMemberPayServiceName.setText(model.getGoodsName());
        tvMemberPayDetailTime.setText(model.getExpireTime());
        tvMemberPayDetailOriginPrice.setText(model.getOriginMoney());
        tvMemberPayDetailCheapMoney.setText(model.getCheapMoney());
        tvMemberPayDetailActualPrice.setText(model.getActualMoney());
        viewServiceGroup.setHasGroupLine(false);
        // The group line is turned off before the data is set.
        viewServiceGroup.setData(model.getServiceGroupModel());
        sdvMemberPayDetailIcon.setImageURI(Uri.parse(model.getServiceIconUrl()));
    }

    @Override
    public void renderCheapMoney(String cheapMoney) {
        // Wraps the amount in the minus_money string resource.
        tvMemberPayDetailCheapMoney.setText(getString(R.string.minus_money, cheapMoney));
    }

    @Override
    public void renderTitle(String title) {
        // The null check drops a title update when no app bar is set.
        if (null != appBar) {
            appBar.setTitle(title);
        }
    }

    @OnClick(R.id.tv_member_pay_detail_use_cheap_code)
    public void clickCheapCode() {
        presenter.clickCheapCode();
    }

    @OnClick(R.id.tv_member_pay_detail_confirm)
    public void clickConfirm() {
        presenter.clickConfirm();
    }
}
