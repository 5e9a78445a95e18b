/*
 * Runs the purchase-details screen: init reads an OldMemberPayPcl from the arguments and renders
 * it, the cheap-code page can add a discount, and confirming places an order that is handed to the
 * pay SDK screen. The outcome of each screen it starts returns through handleActivityResult, keyed
 * by request code: 11 for the cheap code, 12 for payment, 13 for the result page. Payment returns
 * an order id that is queried, and the status decides which result page is opened. State is shared
 * through pcl and cheapCode, so init must run before any click or result handler reads pcl.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.MathUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderModel;
import in.fenmevan.nearbymerchant.oldmemberpay.activity.OldMemberPayResultActivity;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCheapCodeActivity;

import javax.inject.Inject;

public class OldMemberPayDetailPresenter extends BasePresenter {

    /**
     * Key under which getArguments stores the parcel and from which init reads it back, so both
     * sides must use this constant.
     */
    public final static String ARG_MEMBER_PAY = "member_pay";

    private OldMemberPayDetailView view;
    private OldMemberPayDetailView.InteractionListener interactionListener;

    private Context context;
    private MemberManagerDataRepo dataRepo;
    private OldMemberPayDetailModelMapper modelMapper;
    private ExecutorTransformer transformer;
    private UserCache userCache;
    /**
     * Set only by init; applyCheapCode later writes the discount into it, so the result page built
     * from it shows the reduced price.
     */
    private OldMemberPayPcl pcl;
    /**
     * Stays null until a cheap code is applied, and clickConfirm forwards whatever it holds, null
     * included, to the take-order request.
     */
    private String cheapCode; // 从优惠码页面得到的优惠码
    private MemberPayTakeOrderMapper takeOrderMapper;
    private MemberPayOrderStatusMapper orderStatusMapper;

    /**
     * Builds the bundle shape that init expects: one parcelable under ARG_MEMBER_PAY.
     */
    public static Bundle getArguments(OldMemberPayPcl pcl) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(ARG_MEMBER_PAY, pcl);
        return arguments;
    }

    public void setView(OldMemberPayDetailView v) {
        this.view = v;
    }

    public void setInteractionListener(OldMemberPayDetailView.InteractionListener listener) {
        this.interactionListener = listener;
    }

    @Inject
    OldMemberPayDetailPresenter(Context context, OldMemberPayDetailModelMapper modelMapper,
                                MemberPayTakeOrderMapper takeOrderMapper,
                                MemberPayOrderStatusMapper orderStatusMapper,
                                MemberManagerDataRepo dataRepo, ExecutorTransformer transformer) {
        this.context = context;
        this.modelMapper = modelMapper;
        this.dataRepo = dataRepo;
        this.takeOrderMapper = takeOrderMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.transformer = transformer;
        userCache = UserCache.getInstance(context);
    }

    /**
     * Missing arguments or a missing parcel only shows a toast, and pcl keeps its previous value.
     */
    public void init(Bundle arguments) {
        if (arguments != null && arguments.getParcelable(ARG_MEMBER_PAY) != null) {
            pcl = arguments.getParcelable(ARG_MEMBER_PAY);
            view.initRender(modelMapper.transfer(pcl));
        } else {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    /**
     * Opens the cheap-code page for this price level and goods, passing the flag false unchanged.
     * Its answer returns with request code 11 and is handled by handleCheapCodeResult.
     */
    public void clickCheapCode() {
        Intent intent = MemberCheapCodeActivity.getCallIntent(pcl.getPriceLevelCode(), pcl.getGoodsCode(), false);
        interactionListener.startNearActivityForResult(intent, 11,
                MemberCheapCodeActivity.class);
    }

    public void clickConfirm() {
        // The fast-double-click guard stops two rapid taps from placing two orders.
        if (!TouchUtil.isFastDoubleClick()) {
            NearStatistic.onSdkEvent(context, "MEMBERSHIP_PAYMENTDETAILS_CLICK");
            submitTakeOrder(pcl, cheapCode);
        }
    }

    /**
     * The repository takes the goods code before the level code, the reverse of the order used for
     * the cheap-code intent. On success TakeOrderSubscriber launches payment.
     */
    void submitTakeOrder(OldMemberPayPcl pcl, String cheapCode) {
        String levelCode = pcl.getPriceLevelCode();
        String goodCode = pcl.getGoodsCode();
        addSubscription(dataRepo.oldBuyMemberTakeOrder(goodCode, levelCode, cheapCode)
                .map(entity -> takeOrderMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new TakeOrderSubscriber(context)));
    }

    /**
     * Routes each request code to the handler for the screen that was started with it. Any other
     * code is ignored.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12) {
            queryOrderStatus(resultCode, data, pcl);
        } else if (requestCode == 11) {
            handleCheapCodeResult(resultCode, data);
        } else if (requestCode == 13) {
            finishWithResult(resultCode, data);
        }
    }

    /**
     * Only result code 9 is acted on. Missing data or an empty syssn gives the order-error toast.
     * Otherwise a loading indicator is shown and the order status is queried by syssn, and any
     * other result code does nothing.
     */
    void queryOrderStatus(int resultCode, Intent data, final OldMemberPayPcl pcl) {
        if (resultCode == 9 && data == null) {
            view.showToast(context.getString(R.string.member_pay_order_error));
        } else if (resultCode == 9) {
            final String syssn = data.getStringExtra("syssn");
            if (TextUtils.isEmpty(syssn)) {
                view.showToast(context.getString(R.string.member_pay_order_error));
            } else {
                view.showLoading(context.getString(R.string.member_pay_detail_update_order_status));
                addSubscription(dataRepo.queryMemberOrderStatus(syssn)
                        .map(entity -> orderStatusMapper.transfer(entity))
                        .compose(transformer.transformer())
                        .subscribe(new OrderStatusSubscriber(pcl)));
            }
        }
    }

    /**
     * Receives the mapped take-order result. On success it starts payment, and on failure it shows
     * the error message.
     */
    class TakeOrderSubscriber extends DefaultSubscriber<MemberPayTakeOrderModel> {

        public TakeOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MemberPayTakeOrderModel model) {
            super.onNext(model);
            launchPay(model);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        /**
         * Passes the order JSON, with the cached user id as the channel order id, to the pay SDK
         * screen. Request code 12 routes its outcome back to queryOrderStatus.
         */
        public void launchPay(MemberPayTakeOrderModel model) {
            String orderStr = model.getOrderJsonParam();
            String channelOrderId = userCache.getUserId();
            Intent intent = PaySdkActivity.getCallingIntent(context, orderStr, channelOrderId);
            interactionListener.startNearActivityForResult(intent, 12,
                    PaySdkActivity.class);
        }
    }

    class OrderStatusSubscriber extends DefaultSubscriber<MemberPayOrderStatusModel> {

        /**
         * The parcel captured when the status query started, used as the source for the result
         * page.
         */
        private OldMemberPayPcl pcl;

        OrderStatusSubscriber(OldMemberPayPcl pcl) {
            super(context);
            this.pcl = pcl;
        }

        @Override
        protected void onFinally() {
            // Hides the loading indicator that queryOrderStatus showed before starting this query.
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
            unsubscribe();
        }

        @Override
        public void onNext(MemberPayOrderStatusModel model) {
            handleOrderStatus(model);
        }

        /**
         * A status that is still querying only shows the not-paid toast and keeps the
         * subscription. Any other status copies name, expiry, original price and cheaped money
         * into a fresh parcel, marks it successful or failed, and opens the result page. The
         * subscription is then dropped.
         */
        public void handleOrderStatus(MemberPayOrderStatusModel model) {
            super.onNext(model);
            if (model.isOrderQuerying()) {
                view.showToast(context.getString(R.string.member_pay_order_not_pay));
            } else {
                OldMemberPayPcl resultPcl = new OldMemberPayPcl();
                resultPcl.setGoodsName(pcl.getGoodsName());
                resultPcl.setMemberExpireTime(pcl.getMemberExpireTime());
                resultPcl.setOriginPrice(pcl.getOriginPrice());
                resultPcl.setCheapedMoney(pcl.getCheapedMoney());
                if (model.isOrderSuccess()) {
                    resultPcl.setTradeSuccess(true);
                    openResultPage(resultPcl);
                    unsubscribe();
                } else {
                    resultPcl.setTradeSuccess(false);
                    openResultPage(resultPcl);
                    unsubscribe();
                }
            }
        }
    }

    /**
     * Request code 13 sends the result page's answer to finishWithResult.
     */
    private void openResultPage(OldMemberPayPcl pcl) {
        Intent intent = OldMemberPayResultActivity.getCallIntent(pcl);
        interactionListener.startNearActivityForResult(intent, 13,
                OldMemberPayResultActivity.class);
    }

    private void handleCheapCodeResult(int resultCode, Intent data) {
        applyCheapCode(resultCode, data, pcl);
    }

    /**
     * Acts only on RESULT_OK with data. It stores the code, writes the discount into pcl and
     * renders both amounts. For example, a cheap money of 20 is shown as "-20" followed by the
     * common_yuan text. The payable amount is MathUtil.subtract of the original price and 20, with
     * the same suffix.
     */
    void applyCheapCode(int resultCode, Intent data, OldMemberPayPcl pcl) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Parcelable originParcelable = data.getParcelableExtra("result_data");
            MemberCheapCodePcl parcelable = (MemberCheapCodePcl) originParcelable;
            cheapCode = parcelable.getCheapCode(); // 添加 cheapCode
            String cheapMoneyStr = "-" + parcelable.getCheapMoney() +
                    context.getString(R.string.common_yuan);
            pcl.setCheapedMoney(parcelable.getCheapMoney());
            String realPayMoneyStr = MathUtil.subtract(pcl.getOriginPrice(), parcelable.getCheapMoney())
                    + context.getString(R.string.common_yuan);
            view.renderCheapMoney(cheapMoneyStr, realPayMoneyStr);
        }
    }

    /**
     * Only RESULT_OK is passed up together with the data, and this screen is then finished. Any
     * other result leaves the details screen open.
     */
    private void finishWithResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            interactionListener.setActivityResult(Activity.RESULT_OK, data);
            interactionListener.finishActivity();
        }
    }
}
