/*
 * Shows the details of one trade or refund and forwards the user's actions to the presenter.
 * createFragment packs the consumer info, trade code and refund flag into the arguments. onAttach
 * injects the presenter, and onCreateView binds the views and passes the arguments to
 * presenter.initParameter. onActivityCreated then calls presenter.requestTradeInfo, so parameters
 * are set before the first request. The PayRefundDetailView callbacks renderOrderDetail,
 * renderOrderHeader, renderMemo, setTitle and setErrorPageVisible fill the screen. Clicks on
 * refund, print, user, memo and refund history each call one presenter method, and refresh repeats
 * the trade request.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay.refund;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.DeviceUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.ConsumerInfo;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundDetailPresenter;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.PayRefundDetailView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class PayRefundDetailFragment extends BaseFragment<PayRefundDetailPresenter> implements PayRefundDetailView {

    /**
     * ButterKnife.bind in onCreateView assigns the bound fields, and unbind in onDestroyView
     * releases them. Touch them only while the view exists.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sdv_icon)
    SimpleDraweeView sdvIcon;
    @BindView(R.id.iv_pay_type_icon)
    SimpleDraweeView ivPayTypeIcon;
    @BindView(R.id.tv_pay_type_name)
    TextView tvPayTypeName;
    @BindView(R.id.tabv_origin)
    MeTabView tabvOrigin;
    @BindView(R.id.tv_money_sign)
    TextView tvMoneySign;
    @BindView(R.id.tv_pay_actual_money)
    TextView tvPayActualMoney;
    @BindView(R.id.tv_pay_actual_money_txt)
    TextView tvPayActualMoneyTxt;
    @BindView(R.id.tabv_discount)
    MeTabView tabvDiscount;
    @BindView(R.id.tabv_coupon)
    MeTabView tabvCoupon;
    @BindView(R.id.tabv_union_coupon)
    MeTabView tabvUnionCoupon;
    @BindView(R.id.tabv_subsidy)
    MeTabView tabvSubsidy;
    @BindView(R.id.tabv_confirm_code)
    MeTabView tabvConfirmCode;
    @BindView(R.id.tabv_order_id)
    MeTabView tabvOrderId;
    @BindView(R.id.tabv_pay_status)
    MeTabView tabvPayStatus;
    @BindView(R.id.layout_success)
    View layoutSuccess;
    @BindView(R.id.tabv_trade_id)
    MeTabView tabvTradeId;
    @BindView(R.id.tabv_pay_time)
    MeTabView tabvPayTime;
    @BindView(R.id.tabv_shop_name)
    MeTabView tabShopName;
    @BindView(R.id.tv_refund_confirm)
    TextView tvRefundConfirm;
    @BindView(R.id.ll_print_view)
    LinearLayout llPrintView;
    @BindView(R.id.ll_print_button)
    LinearLayout llPrintButton;
    @BindView(R.id.tabv_operate_name)
    MeTabView tabOperateName;
    @BindView(R.id.tabv_memo)
    MeTabView tabMemo;
    @BindView(R.id.user_view)
    View userView;
    @BindView(R.id.tv_refund_history)
    TextView tvRefundHistory;
    @BindView(R.id.tabv_refund_order_id)
    MeTabView tabvRefundOrderId;
    @BindView(R.id.tv_refund_cannot_do_hint)
    TextView tvRefundCannotDoHint;

    private Unbinder unbinder;
    private Interaction interaction;


    /**
     * The keys "consume_model", "trade_code" and "is_refund" are how these values reach
     * presenter.initParameter through getArguments().
     */
    public static PayRefundDetailFragment createFragment(String tradeCode, boolean isRefund, ConsumerInfo consumerInfo){
        Bundle bundle = new Bundle();
        bundle.putParcelable("consume_model", consumerInfo);
        bundle.putString("trade_code", tradeCode);
        bundle.putBoolean("is_refund", isRefund);
        PayRefundDetailFragment refundFragment = new PayRefundDetailFragment();
        refundFragment.setArguments(bundle);
        return refundFragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onFragmentBackPressed());
        appBar.setShowRight(false);

        // The title is not set here. presenter.initTitle handles it, and setTitle below is the
        // view method that writes it to the app bar.
        presenter.initTitle();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Without an Interaction host, nothing is popped, but the method still returns true.
        if (interaction != null) {
            interaction.popFragment();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            ((PayComponent)getComponent(PayComponent.class)).inject(this);
            presenter.setView(this);
            // Unlike the confirm screen, the host is cast only when it implements Interaction, so
            // interaction may stay null.
            if (context instanceof Interaction) {
                interaction = (Interaction) context;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so it fires once per fragment instance rather than each time the
        // view is recreated.
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_LOOKOVER_DETAIL");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_pay_refund, container, false);
        unbinder = ButterKnife.bind(PayRefundDetailFragment.this, root);
        // Print-area visibility is set from settings right after binding. renderOrderDetail sets
        // it again, where the pay type can also hide it.
        llPrintView.setVisibility(
                SettingConfigUtils.isSupportPrint(getActivity()) ? View.VISIBLE : View.GONE);
        // The arguments go to the presenter here, before requestTradeInfo runs in
        // onActivityCreated.
        presenter.initParameter(getArguments());
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.requestTradeInfo();
        // The currency sign lives in its own view, which is why the actual amount in
        // renderOrderDetail is formatted without a symbol.
        tvMoneySign.setText(MoneyUtil.getCurrencySymbol(getContext().getApplicationContext()));
        ColorMatrix grayMatrix = new ColorMatrix();
        grayMatrix.setSaturation(0);
        grayMatrix.setSaturation(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderOrderDetail(TradeModel tradeModel) {
        // A null trade leaves the screen unchanged. Otherwise the success layout is shown and the
        // rows are filled from the model.
        if (tradeModel != null) {
            layoutSuccess.setVisibility(View.VISIBLE);

            // The customer block needs a customer id that is non-empty and not "None" in any
            // letter case. With a user icon, the avatar shows it and the pay type badge is
            // visible. Without one, the avatar falls back to the pay type logo and the badge is
            // hidden. The name is overwritten only when it is non-empty.
            if (!TextUtils.isEmpty(tradeModel.getCustomerId())
                    && !tradeModel.getCustomerId().equalsIgnoreCase("None")) {
                userView.setVisibility(View.VISIBLE);
                if (tradeModel.getUserIcon() != null) {
                    sdvIcon.setImageURI(tradeModel.getUserIcon());
                    ivPayTypeIcon.setVisibility(View.VISIBLE);
                }else {
                    sdvIcon.setImageURI(tradeModel.getPayTypeLogo());
                    ivPayTypeIcon.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(tradeModel.getUserName())) {
                    tvName.setText(tradeModel.getUserName());
                }
            } else {
                userView.setVisibility(View.GONE);
            }

            // The badge gets the pay type logo even when the step above hid it.
            ivPayTypeIcon.setImageURI(tradeModel.getPayTypeLogo());
            tvPayTypeName.setText(tradeModel.getPayTypeName());
            final String originMoney = tradeModel.getOriginMoney();
            // Empty origin money hides its row. Otherwise the row shows the currency symbol
            // followed by the amount converted by MoneyUtil.convertFromUnitPrice.
            if (TextUtils.isEmpty(originMoney)) {
                tabvOrigin.setVisibility(View.GONE);
            } else {
                tabvOrigin.setVisibility(View.VISIBLE);
                String money_txt = MoneyUtil.getCurrencySymbol(getContext().getApplicationContext())
                        + MoneyUtil.convertFromUnitPrice(originMoney,
                        getContext().getApplicationContext());
                tabvOrigin.setRightText(money_txt);
            }

            final String actualMoney = tradeModel.getActualMoney();
            tvPayActualMoney.setText(MoneyUtil
                    .convertFromUnitPrice(actualMoney, getContext().getApplicationContext()));
            // The discount, coupon, union coupon and subsidy rows are hidden whenever
            // MoneyUtil.isEmpty reports the amount empty. The discount is placed unconverted into
            // a string resource. The other three are converted and prefixed with the currency
            // symbol.
            if (MoneyUtil.isEmpty(tradeModel.getMerchantDiscount())) {
                tabvDiscount.setVisibility(View.GONE);
            } else {
                tabvDiscount.setVisibility(View.VISIBLE);
                tabvDiscount.setRightText(getString(R.string.strigula_money_sign_placeholder,
                        tradeModel.getMerchantDiscount()));
            }
            if (MoneyUtil.isEmpty(tradeModel.getMerchantCoupon())) {
                //商户优惠金额为空
                tabvCoupon.setVisibility(View.GONE);
            } else {
                tabvCoupon.setVisibility(View.VISIBLE);
                String merchant_coupon_txt = MoneyUtil
                        .getCurrencySymbol(getContext().getApplicationContext())
                        + MoneyUtil.convertFromUnitPrice(tradeModel.getMerchantCoupon(),
                        getContext().getApplicationContext());
                tabvCoupon.setRightText(merchant_coupon_txt);

            }
            if (MoneyUtil.isEmpty(tradeModel.getUnionCouponAmt())) {
                //联名卡优惠金额为空
                tabvUnionCoupon.setVisibility(View.GONE);
            } else {
                tabvUnionCoupon.setVisibility(View.VISIBLE);
                String unionCoupon = MoneyUtil
                        .getCurrencySymbol(getContext().getApplicationContext())
                        + MoneyUtil.convertFromUnitPrice(tradeModel.getUnionCouponAmt(),
                        getContext().getApplicationContext());
                tabvUnionCoupon.setRightText(unionCoupon);
            }
            if (MoneyUtil.isEmpty(tradeModel.getNearSubsidy())) {
                //补贴金额为空
                tabvSubsidy.setVisibility(View.GONE);
            } else {
                tabvSubsidy.setVisibility(View.VISIBLE);
                String subsidy = MoneyUtil
                        .getCurrencySymbol(getContext().getApplicationContext())
                        + MoneyUtil.convertFromUnitPrice(tradeModel.getNearSubsidy(),
                        getContext().getApplicationContext());
                tabvSubsidy.setRightText(subsidy);
            }
            if (TextUtils.isEmpty(tradeModel.getTradeListFormatOrderId())) {
                tabvConfirmCode.setVisibility(View.GONE);
            } else {
                tabvConfirmCode.setVisibility(View.VISIBLE);
                tabvConfirmCode.setRightText(tradeModel.getTradeListFormatOrderId());
            }

            // The trade id row is only ever made visible here. With an empty channel serial
            // number, it keeps whatever visibility it already had.
            tabvOrderId.setRightText(tradeModel.getOrderId());
            String tradeId = tradeModel.getChannelSn();
            if (!TextUtils.isEmpty(tradeId)) {
                tabvTradeId.setVisibility(View.VISIBLE);
                tabvTradeId.setRightText(tradeId);
            }
            tabvPayTime.setRightText(tradeModel.getOrderTime());
            // Settings decide print visibility first. For pay type ids starting with "0000", the
            // print area is then hidden on devices where DeviceUtil.isSupportSwipeCard is false,
            // so this step can only narrow what settings allowed.
            llPrintView.setVisibility(SettingConfigUtils.isSupportPrint(getActivity()) ? View.VISIBLE : View.GONE);

            if (tradeModel.getPayTypeId().startsWith("0000")) {
                if (!DeviceUtil.isSupportSwipeCard()) {
                    llPrintView.setVisibility(View.GONE);
                }
            }

            tabShopName.setRightText(tradeModel.getShopName());
            tabOperateName.setRightText(tradeModel.getOperatorName());
            renderMemo(tradeModel.getMemo());

            renderRefundButton(tradeModel);
            renderRefundCannotDoHint(tradeModel.getDiscountInfo());

            // The refund history link follows isTradeCanceled. The source trade row appears only
            // when a refund source trade code is present.
            if (tradeModel.isTradeCanceled()) {
                tvRefundHistory.setVisibility(View.VISIBLE);
            } else {
                tvRefundHistory.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(tradeModel.getRefundSourceTradeCode())) {
                tabvRefundOrderId.setVisibility(View.GONE);
            } else {
                tabvRefundOrderId.setVisibility(View.VISIBLE);
                tabvRefundOrderId.setRightText(tradeModel.getRefundSourceTradeCode());
            }
        }
    }

    /**
     * The refund button shows only when the trade supports refund, except where the device is not
     * an A8pos and the pay type id starts with "0000". For example, a refundable trade with such a
     * pay type shows the button on an A8pos device and hides it elsewhere. A trade that does not
     * support refund hides it on every device.
     */
    private void renderRefundButton(TradeModel tradeModel) {
        if (tradeModel.isSupportRefund()) {
            //非A8pos设备上,支付类型为刷卡的订单不显示退款按钮
            if (!DeviceUtil.isA8posDevice()
                    && tradeModel.getPayTypeId().startsWith("0000")) {
                tvRefundConfirm.setVisibility(View.GONE);
            } else {
                tvRefundConfirm.setVisibility(View.VISIBLE);
            }
        } else {
            tvRefundConfirm.setVisibility(View.GONE);
        }
    }

    /**
     * Filled from the trade's discount info. A null or empty value hides the hint.
     */
    private void renderRefundCannotDoHint(String refundCannotDoHint) {
        if (TextUtils.isEmpty(refundCannotDoHint)) {
            tvRefundCannotDoHint.setVisibility(View.GONE);
        } else {
            tvRefundCannotDoHint.setVisibility(View.VISIBLE);
            tvRefundCannotDoHint.setText(refundCannotDoHint);
        }
    }


    /**
     * The null check skips the update when the views are not bound. An empty memo shows the
     * add-note prompt in the primary colour; a real memo is shown in black.
     */
    @Override
    public void renderMemo(String memo) {
        if (tabMemo != null) {
            if (!TextUtils.isEmpty(memo)) {
                tabMemo.setRightText(memo);
                tabMemo.setRightTextColor(getContext().getResources().getColor(R.color.palette_black));
            } else {
                tabMemo.setRightText(getString(R.string.add_note));
                tabMemo.setRightTextColor(getContext().getResources().getColor(R.color.primary));
            }
        }
    }

    @Override
    public void setTitle(String title) {
        appBar.setTitle(title);
    }

    /**
     * Switches the labels for time, status, amount caption and order id between refund and sale
     * wording. The values themselves are filled by renderOrderDetail.
     */
    @Override
    public void renderOrderHeader(boolean isRefund) {
        if (isRefund) {
            tabvPayTime.setTabInfo(getString(R.string.refund_time_with_colon));
            tabvPayStatus.setRightText(getString(R.string.filter_trade_status_refund));
            tvPayActualMoneyTxt.setText(R.string.refund_amount);
            tabvOrderId.setTabInfo(getString(R.string.refund_order_id));
        }else {
            tabvPayTime.setTabInfo(getString(R.string.trade_time));
            tabvPayStatus.setRightText(getString(R.string.common_customer_money));
            tvPayActualMoneyTxt.setText(R.string.trade_deal_money);
            tabvOrderId.setTabInfo(getString(R.string.trade_detail_order_sn));
        }
    }

    @OnClick(R.id.tv_refund_confirm)
    public void onRefundConfirmClick() {
        // Logs the event before handing the refund action to presenter.confirm.
        NearStatistic.onSdkEvent(getContext(), "CLICK_REPEAL");
        presenter.confirm();
    }

    @OnClick(R.id.ll_print_button)
    public void onPrintButtonClick() {
        presenter.print();
    }

    @OnClick(R.id.user_view)
    void clickUser() {
        presenter.clickUser();
    }

    @OnClick(R.id.tabv_memo)
    void clickMemo() {
        presenter.clickMemo();
    }


    /**
     * The error page and the success layout are kept opposite: showing one hides the other.
     */
    @Override
    public void setErrorPageVisible(boolean isVisible) {
        super.setErrorPageVisible(isVisible);
        layoutSuccess.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Public entry that repeats the same request made in onActivityCreated.
     */
    public void refresh() {
        presenter.requestTradeInfo();
    }

    @OnClick(R.id.tv_refund_history)
    void goToRefundHistory() {
        NearStatistic.onSdkEvent(getContext(), "CLICK_REFUND_HISTORY_BUTTON");
        presenter.clickRefundHistory();
    }
}
