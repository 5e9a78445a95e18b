/*
 * Shows the outcome of a payment. createFragment puts the success flag and TradeModel into the
 * arguments. onAttach gives the injected presenter this view and the activity as its Interaction,
 * and onActivityCreated passes the arguments to presenter.init. The presenter then drives the
 * screen through the render and hide callbacks. renderPaySuccess and renderPayFail each set the
 * icon, divider and amount rows for one outcome, while the customer block is filled or hidden
 * separately. Back navigation, the return button, printing and the trade list link all defer to
 * the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.model.pay.PayCustomerModel;
import in.fenmevan.nearbymerchant.model.pay.PayResultModel;
import in.fenmevan.nearbymerchant.presenter.PayResultPresenter;
import in.fenmevan.nearbymerchant.view.PayResultView;

public class PayResultFragment extends BaseFragment<PayResultPresenter> implements PayResultView {

    /**
     * Argument keys for the Bundle handed to presenter.init. createFragment writes only the first
     * two of these keys.
     */
    public static final String ARG_PAY_RESULT = "pay_result";
    public static final String ARG_TRADE_MODEL = "trade_model";
    public static final String ARG_TRADE_BUSI_CD = "busicd";
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_result_originmoney2)
    TextView tvOriginMoney2;
    @BindView(R.id.tv_result_discountmoney)
    TextView tvMerchantDiscount;
    @BindView(R.id.tv_result_couponmoney)
    TextView tvMerchantCoupon;
    @BindView(R.id.v_merchant_coupon)
    View vMerchantCoupon;
    @BindView(R.id.v_payconfirm)
    View vPayConfirm;
    @BindView(R.id.tv_result_payconfirm)
    TextView tvPayConfirm;
    @BindView(R.id.ll_print_button)
    LinearLayout llPrintButton;
    @BindView(R.id.ll_merchant_discount)
    LinearLayout llMerchantDiscount;
    @BindView(R.id.tv_pay_result_actual_pay)
    TextView tvPayResultActualPay;
    //顾客信息
    @BindView(R.id.sdv_pay_result_customer_avatar)
    SimpleDraweeView sdvPayResultCustomerAvatar;
    @BindView(R.id.tv_pay_result_customer_name)
    TextView tvPayResultCustomerName;
    @BindView(R.id.tv_pay_result_customer_pay_info)
    TextView tvPayResultCustomerPayInfo;
    @BindView(R.id.progress_customer)
    ProgressView progressCustomer;
    @BindView(R.id.rl_pay_result_customer_info)
    RelativeLayout rlPayResultCustomerInfo;
    @BindView(R.id.tv_pay_result_customer_hint)
    TextView tvPayResultCustomerHint;
    @BindView(R.id.tv_pay_result_fail_hint)
    TextView tvPayResultFailHint;
    @BindView(R.id.ll_pay_result_actual)
    LinearLayout llPayResultActual;
    @BindView(R.id.divider_pay_result_fail)
    View dividerPayResultFail;
    @BindView(R.id.divider_pay_result_success)
    ImageView dividerPayResultSuccess;
    @BindView(R.id.v_stored_value_pay)
    LinearLayout llStoredValuePay;
    @BindView(R.id.tv_stored_value_pay)
    TextView tvStoredValuePay;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    private Unbinder unbinder;

    /**
     * Stores the outcome under ARG_PAY_RESULT and the trade under ARG_TRADE_MODEL; these are the
     * only arguments presenter.init receives from this factory.
     */
    public static PayResultFragment createFragment(boolean result, TradeModel tradeModel) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_PAY_RESULT, result);
        args.putParcelable(ARG_TRADE_MODEL, tradeModel);

        PayResultFragment fragment = new PayResultFragment();
        fragment.setArguments(args);
        return (fragment);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> presenter.handleBack());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Presenter wiring happens only when an activity is attached. The activity must implement
        // Interaction, or the cast throws ClassCastException.
        if (!(getActivity() == null )){
            PayComponent component = getComponent(PayComponent.class);
            component.inject(this);

            presenter.setView(this);
            presenter.setInteractionListener((Interaction) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_result, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after onCreateView has bound every view, so any render callback made during
        // init finds the bound fields already set.
        presenter.init(getArguments());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderCustomerView(PayCustomerModel customer) {
        // The customer block and its hint become visible on every call, even while loading. Within
        // this class, only hideCustomerInfoLayout hides them again.
        rlPayResultCustomerInfo.setVisibility(View.VISIBLE);
        tvPayResultCustomerHint.setVisibility(View.VISIBLE);
        // While loading, the spinner takes the avatar's place and no image URI is set. Once
        // loaded, the avatar URL is parsed and shown. The name and the pay-info HTML are set in
        // both states.
        if (customer.isLoading()) {
            progressCustomer.setVisibility(View.VISIBLE);
            sdvPayResultCustomerAvatar.setVisibility(View.GONE);
        } else {
            progressCustomer.setVisibility(View.GONE);
            sdvPayResultCustomerAvatar.setVisibility(View.VISIBLE);
            sdvPayResultCustomerAvatar.setImageURI(Uri.parse(customer.getAvatarUrl()));
        }
        tvPayResultCustomerName.setText(customer.getUserName());
        tvPayResultCustomerPayInfo.setText(Html.fromHtml(customer.getPayInfoHtmlStr()));
        String balance = customer.getStoredValueBalance();
        // The balance row is only ever made visible here and never hidden, so an empty balance
        // leaves it as the layout or an earlier call left it.
        if (!TextUtils.isEmpty(balance)) {
            tvBalance.setVisibility(View.VISIBLE);
            tvBalance.setText(Html.fromHtml(balance));
        }
    }

    @Override
    public void hideCustomerInfoLayout() {
        rlPayResultCustomerInfo.setVisibility(View.GONE);
        tvPayResultCustomerHint.setVisibility(View.GONE);
    }

    @Override
    public void renderHeaderTitle(String headerTitle) {
        // This is skipped when the inherited appBar field is null, and the title is then left
        // unset.
        if (appBar != null)
            appBar.setTitle(headerTitle);
    }

    @Override
    public void renderPayFail(String originMoney, String hintStr) {
        // Shows the hint and the failure divider, and hides the discount, actual-pay, coupon and
        // confirm-id rows, leaving the original amount as the only figure. The print button's
        // visibility is not touched.
        tvPayResultFailHint.setVisibility(View.VISIBLE);
        tvPayResultFailHint.setText(hintStr);
        dividerPayResultFail.setVisibility(View.VISIBLE);
        dividerPayResultSuccess.setVisibility(View.GONE);

        ivImage.setImageResource(R.drawable.ic_fail_big);
        tvOriginMoney2.setText(originMoney);
        llMerchantDiscount.setVisibility(View.GONE);
        llPayResultActual.setVisibility(View.GONE);
        vMerchantCoupon.setVisibility(View.GONE);
        vPayConfirm.setVisibility(View.GONE);
    }

    @Override
    public void renderPaySuccess(PayResultModel resultModel) {
        ivImage.setImageResource(R.drawable.ic_success_big);
        dividerPayResultFail.setVisibility(View.GONE);
        dividerPayResultSuccess.setVisibility(View.VISIBLE);

        tvPayResultFailHint.setVisibility(View.GONE);
        tvPayResultActualPay.setText(resultModel.getActualPayMoney());
        tvOriginMoney2.setText(resultModel.getOriginPayMoney());
        //优惠金额
        if (resultModel.isHasMerchantDiscount()) {
            tvMerchantDiscount.setVisibility(View.VISIBLE);
            tvMerchantDiscount.setText(resultModel.getMerchantDiscountInfo());
        } else {
            llMerchantDiscount.setVisibility(View.GONE);
        }
        //是否有优惠券
        if (resultModel.isHasMerchantCoupon()) {
            vMerchantCoupon.setVisibility(View.VISIBLE);
            tvMerchantCoupon.setText(resultModel.getMerchantCouponInfo());
        } else
            vMerchantCoupon.setVisibility(View.GONE);
        //是否储值消费
        if (resultModel.isStoredValuePay()) {
            llStoredValuePay.setVisibility(View.VISIBLE);
            tvStoredValuePay.setText(resultModel.getStoredValueConsume());
        } else {
            llStoredValuePay.setVisibility(View.GONE);
        }

        // The confirmation-id row is shown only when the model asks for it, and the id is filled
        // in at that point.
        if (!resultModel.isShowPayConfirmId()) {
            vPayConfirm.setVisibility(View.GONE);
        } else {
            vPayConfirm.setVisibility(View.VISIBLE);
            tvPayConfirm.setText(resultModel.getOrderConfirmId());
        }
        // 是否支持打印小票
        if (resultModel.isSupportPrint()) {
            llPrintButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Hardware back, the app bar arrow and the return button all call presenter.handleBack, so
        // leaving this screen is decided in one place.
        presenter.handleBack();
        return true;
    }

    @OnClick(R.id.ll_print_button)
    void onPrintButtonClick() {
        presenter.clickPrint();
    }

    @OnClick(R.id.tv_return_qrcode)
    void onConfirmTradeResult() {
        presenter.handleBack();
    }

    /*
    * 跳转到账单列表页
    * */
    @OnClick(R.id.tv_tradelist)
    void onClickTradeList() {
        presenter.clickGoToTradeList();
    }
}
