/*
 * Shows a preview of a coupon activity before it is created and passes the user's actions to a
 * `CouponPreviewPresenter`. `createFragment` packs the create model and the header title into
 * arguments. `onAttach` injects dependencies and gives the presenter this view and the host
 * activity as its interaction listener. `onActivityCreated` sizes the custom header and hands the
 * arguments to `presenter.init`. The render methods implement `CouponPreviewView` and fill the
 * bound views from a `CouponPreviewModel`. Exactly one of the constant-money and random-money
 * blocks is visible, depending on which render method ran last.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.Html;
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

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.coupon.CouponCreateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponPreviewModel;
import in.fenmevan.nearbymerchant.presenter.coupon.CouponPreviewPresenter;
import in.fenmevan.nearbymerchant.view.coupon.CouponPreviewView;

public class CouponPreviewFragment extends BaseFragment<CouponPreviewPresenter> implements CouponPreviewView {
    /**
     * Argument key for the `CouponCreateModel` passed to `createFragment`.
     */
    public static final String ARG_COUPON_CREATE_INFO = "coupon_create_info";
    /**
     * Argument key for the header title string passed to `createFragment`.
     */
    public static final String ARG_HEADER_TITLE = "is_show_bottom_button";
    /**
     * Set in `onCreateView` and used in `onDestroyView` to clear the view fields and click
     * listeners.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.tv_confirm_coupon_create)
    TextView tvConfirmCouponCreate;
    @BindView(R.id.tv_coupon_card_title)
    TextView tvCouponCardTitle;
    @BindView(R.id.tv_coupon_preview_card_budget_all)
    TextView tvCouponPreviewCardBudgetAll;
    @BindView(R.id.tv_coupon_preview_card_coupon_money)
    TextView tvCouponPreviewCardCouponMoney;
    @BindView(R.id.tv_coupon_preview_card_coupon_count)
    TextView tvCouponPreviewCardCouponCount;
    @BindView(R.id.tv_coupon_preview_card_start_time)
    TextView tvCouponPreviewCardStartTime;
    @BindView(R.id.tv_coupon_preview_card_end_time)
    TextView tvCouponPreviewCardEndTime;
    @BindView(R.id.cv_coupon_card_detail)
    CardView cvCouponCardDetail;
    @BindView(R.id.tv_attention_note)
    TextView tvAttentionNote;
    @BindView(R.id.tv_coupon_rule_one)
    TextView tvCouponRuleOne;
    @BindView(R.id.tv_coupon_rule_four)
    TextView tvCouponRuleFour;
    @BindView(R.id.tv_coupon_rule_two)
    TextView tvCouponRuleTwo;
    @BindView(R.id.tv_coupon_rule_three)
    TextView tvCouponRuleThree;
    @BindView(R.id.tv_coupon_rule_five)
    TextView tvCouponRuleFive;
    @BindView(R.id.fl_coupon_preview_container)
    LinearLayout flCouponPreviewContainer;
    @BindView(R.id.tv_coupon_preview_coupon_count_label)
    TextView tvCouponPreviewCouponCountLabel;
    @BindView(R.id.tv_coupon_preview_asterisk)
    TextView tvCouponPreviewAsterisk;
    @BindView(R.id.ll_coupon_preview_card_constant)
    LinearLayout llCouponPreviewCardConstant;
    @BindView(R.id.tv_coupon_preview_card_coupon_random_max)
    TextView tvCouponPreviewCardCouponRandomMax;
    @BindView(R.id.tv_coupon_preview_card_coupon_random_min)
    TextView tvCouponPreviewCardCouponRandomMin;
    @BindView(R.id.ll_coupon_preview_card_random)
    LinearLayout llCouponPreviewCardRandom;
    @BindView(R.id.tv_coupon_preview_header_title)
    TextView tvCouponPreviewHeaderTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;


    /**
     * `couponInfo` is stored with `putParcelable`, so it stays in the arguments Bundle when the
     * framework recreates the fragment. Either argument may be null; this method does not check
     * them.
     */
    public static CouponPreviewFragment createFragment(CouponCreateModel couponInfo, String headerTitle) {
        CouponPreviewFragment couponPreviewFragment = new CouponPreviewFragment();
        Bundle data = new Bundle();
        data.putParcelable(ARG_COUPON_CREATE_INFO, couponInfo);
        data.putString(ARG_HEADER_TITLE, headerTitle);
        couponPreviewFragment.setArguments(data);
        return couponPreviewFragment;
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true consumes the back press, so leaving this screen is decided only by
        // `presenter.handleBack`, the same path as the header back button.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The shared app bar is hidden because this layout draws its own header (`rlHead`) with
        // its own back button.
        appBar.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (null != activity) {
            ManageComponent manageComponent = getComponent(ManageComponent.class);
            manageComponent.inject(this);
            presenter.setView(this);
            // The host activity must implement `InteractionListener`; otherwise this cast throws
            // `ClassCastException` during attach.
            presenter.setInteractionListener((InteractionListener) activity);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's `layout_*` attributes are not
        // applied here.
        View root = inflater.inflate(R.layout.fragment_coupon_preview, null);
        mUnbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the status bar is made transparent, the header grows to cover it. Its height
        // becomes 35 dp in pixels plus the status bar height. For example, at density 3.0 with a
        // 72 px status bar, that is 105 + 72 = 177 px.
        if (ScreenUtil.setStatusBarTransparentWithLayoutTop(getActivity(), rlHead)) {
            rlHead.getLayoutParams().height = ScreenUtil.dip2px(getActivity(), 35) + ScreenUtil.getStatusBarHeight(getActivity());
        }
        hideSoftKeyBoard();
        // Runs after the views are bound and the header is sized, so the presenter can call the
        // render methods at once with the data from the arguments.
        presenter.init(getArguments());
    }

    @Override
    public void renderConstantMoneyPreview(CouponPreviewModel couponPreviewModel) {
        // Constant mode: the count label switches to the coupon number text, and only the single
        // fixed amount is shown.
        tvCouponPreviewCouponCountLabel.setText(R.string.coupon_num);
        llCouponPreviewCardConstant.setVisibility(View.VISIBLE);
        llCouponPreviewCardRandom.setVisibility(View.GONE);
        tvCouponPreviewCardCouponMoney.setText(couponPreviewModel.getCardCouponMoney());
    }

    @Override
    public void renderRandomMoneyPreview(CouponPreviewModel couponPreviewModel) {
        // Random mode: the count label changes, the fixed-amount block is hidden, and the minimum
        // and maximum amounts fill the random block.
        tvCouponPreviewCouponCountLabel.setText(R.string.predicate_give);
        llCouponPreviewCardConstant.setVisibility(View.GONE);
        llCouponPreviewCardRandom.setVisibility(View.VISIBLE);
        tvCouponPreviewCardCouponRandomMin.setText(couponPreviewModel.getCardCouponRandomMoneyMin());
        tvCouponPreviewCardCouponRandomMax.setText(couponPreviewModel.getCardCouponRandomMoneyMax());
    }

    @Override
    public void renderHeader(String headerTitle) {
        // The null check lets `renderHeader` run safely after `onDestroyView`, when unbinding has
        // set the field to null.
        if (tvCouponPreviewHeaderTitle != null) {
            tvCouponPreviewHeaderTitle.setText(headerTitle);
        }
    }

    @Override
    public void renderCommonDetailInfo(CouponPreviewModel couponPreviewModel) {
        tvCouponCardTitle.setText(couponPreviewModel.getCardCouponActivityTitle());
        tvCouponPreviewCardCouponCount.setText(couponPreviewModel.getCouponCount());
        tvCouponPreviewCardBudgetAll.setText(couponPreviewModel.getCouponBudgetAll());
        tvCouponPreviewCardStartTime.setText(couponPreviewModel.getCardCouponStartTime());
        tvCouponPreviewCardEndTime.setText(couponPreviewModel.getCardCouponEndTime());
        // The attention note and the five rule strings are parsed as HTML, so markup in them is
        // rendered as styled text rather than shown as raw tags.
        tvAttentionNote.setText(Html.fromHtml(couponPreviewModel.getCouponAttentionNote()));
        tvCouponRuleOne.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleOneHtmlStr()));
        tvCouponRuleTwo.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleTwoHtmlStr()));
        tvCouponRuleThree.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleThreeHtmlStr()));
        tvCouponRuleFour.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleFourStr()));
        tvCouponRuleFive.setText(Html.fromHtml(couponPreviewModel.getCouponUseRuleFiveStr()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and both click listeners; calling it a second time throws
        // `IllegalStateException`.
        mUnbinder.unbind();
    }

    @OnClick(R.id.tv_confirm_coupon_create)
    public void onClickConfirm() {
        // Confirm does nothing locally; the presenter decides whether and how to create the
        // coupon.
        presenter.confirmToCreate();
    }

    @OnClick(R.id.ll_coupon_preview_back)
    public void onClickBack() {
        presenter.handleBack();
    }
}
