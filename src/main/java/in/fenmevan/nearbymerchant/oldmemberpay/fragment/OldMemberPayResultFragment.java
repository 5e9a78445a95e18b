/*
 * Shows the outcome of a member payment: a success or failure icon and headline, the amount, the
 * goods name and an expiry time, all supplied by the presenter. createFragment stores the payment
 * details as fragment arguments built by the presenter, and onActivityCreated hands the same
 * arguments back to presenter.init. The render methods then write into views bound in
 * onCreateView, so they must run before onDestroyView unbinds them.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayResultPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayResultView;

public class OldMemberPayResultFragment extends BaseFragment<OldMemberPayResultPresenter> implements OldMemberPayResultView {

    @BindView(R.id.tv_member_pay_result)
    BoldTextView tvMemberPayResult;

    @BindView(R.id.tv_member_pay_result_money)
    BoldTextView tvMemberPayResultMoney;

    @BindView(R.id.tv_member_pay_result_goods_name)
    TextView tvMemberPayResultGoodsName;

    @BindView(R.id.iv_member_pay_result_logo)
    ImageView ivMemberPayResultLogo;

    @BindView(R.id.tv_member_pay_result_expire_time)
    TextView tvMemberPayResultExpireTime;

    private Unbinder unbinder;

    public static OldMemberPayResultFragment createFragment(OldMemberPayPcl oldMemberPayPcl) {
        OldMemberPayResultFragment oldMemberPayResultFragment = new OldMemberPayResultFragment();
        // The Bundle comes from the presenter and is handed back to presenter.init in
        // onActivityCreated, so the two sides must agree on its contents.
        oldMemberPayResultFragment.setArguments(OldMemberPayResultPresenter.getArguments(oldMemberPayPcl));
        return oldMemberPayResultFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The left item is a text label rather than an icon; it and the back key both call
        // presenter.handleBack().
        appBar.setLeftNavigation(getString(R.string.member_pay_result_appbar_left), view -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_service_pay_pay_result_page_nav_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This onAttach(Activity) overload receives the activity directly; the cast throws
        // ClassCastException if the host does not implement InteractionListener.
        if (null != activity) {
            ((MemberComponent)getComponent(MemberComponent.class)).inject(this);
            presenter.setView(this);
            presenter.setInteractionListener((InteractionListener)activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout_ attributes on the layout's root element are not
        // applied.
        View root = inflater.inflate(R.layout.fragment_member_pay_result, null);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound, so init can render into them.
        presenter.init(getArguments());
    }

    @Override
    public void initRender(boolean isSuccess, String goodsName, String money) {
        // isSuccess picks only the icon and the headline; money and goods name are shown unchanged
        // in both cases.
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

    @Override
    public void renderExpireTime(String expireTimeStr) {
        tvMemberPayResultExpireTime.setText(expireTimeStr);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the five bound fields, so initRender and renderExpireTime must not run after this.
        unbinder.unbind();
    }
}
