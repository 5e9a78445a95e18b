/*
 * Shows the outcome of a member service payment: a success or failure icon and caption, the
 * amount, the goods name and an expiry time. The presenter is injected in onAttach and receives
 * the arguments in onActivityCreated. It then drives the display through initRender and
 * renderExpireTime. Back presses and the app bar's left button both go to presenter.handleBack.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberPayResultView;

public class MemberPayResultFragment extends BaseFragment<in.fenmevan.nearbymerchant.presenter.member.MemberPayResultPresenter> implements MemberPayResultView {
    @BindView(R.id.iv_member_pay_result_logo) ImageView ivMemberPayResultLogo;
    @BindView(R.id.tv_member_pay_result) BoldTextView tvMemberPayResult;
    @BindView(R.id.tv_member_pay_result_money) BoldTextView tvMemberPayResultMoney;
    @BindView(R.id.tv_member_pay_result_goods_name) TextView tvMemberPayResultGoodsName;
    @BindView(R.id.ll_pay_result_actual) LinearLayout llPayResultActual;
    @BindView(R.id.tv_member_pay_result_expire_time) TextView tvMemberPayResultExpireTime;

    private Unbinder unbinder;

    /**
     * The bundle is built by MemberPayResultPresenter.getArguments from the parcelable and handed
     * back unchanged to presenter.init in onActivityCreated.
     */
    public static MemberPayResultFragment createFragment(MemberPayPcl pcl) {
        MemberPayResultFragment fragment = new MemberPayResultFragment();
        Bundle args = MemberPayResultPresenter.getArguments(pcl);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets a text-labelled left navigation that routes to presenter.handleBack, sets a page title,
     * and hides the right side of the bar.
     */
    @Override public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);

        appBar.setLeftNavigation(getString(R.string.member_pay_result_appbar_left), v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_service_pay_pay_result_page_nav_title));
        appBar.setShowRight(false);
    }

    /**
     * Returns true to consume the back press, leaving navigation to the presenter.
     */
    @Override protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The presenter field exists only after inject; the host activity must implement
        // MemberPayResultView.InteractionListener or the cast throws.
        if (activity != null) {
            ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((MemberPayResultView.InteractionListener)activity);
        }
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_result, null);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the presenter starts rendering.
        presenter.init(getArguments());
    }

    /**
     * isSuccess picks only the icon and the caption; money and goods name are shown as given in
     * both cases.
     */
    @Override public void initRender(boolean isSuccess, String goodsName, String money) {
        if (isSuccess) {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_success_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_success));
        } else {
            ivMemberPayResultLogo.setImageResource(R.drawable.ic_fail_big);
            tvMemberPayResult.setText(getString(R.string.member_pay_failed));
        }
        tvMemberPayResultMoney.setText(money);
        tvMemberPayResultGoodsName.setText(goodsName);
    }

    @Override public void renderExpireTime(String expireTime) {
        tvMemberPayResultExpireTime.setText(expireTime);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null.
        unbinder.unbind();
    }

}
