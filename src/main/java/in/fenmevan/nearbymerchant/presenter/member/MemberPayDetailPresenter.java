/*
 * Drives the membership purchase detail screen. It loads pricing for the goods code passed in its
 * arguments, lets the user apply a discount code, creates an order, hands that order to the pay
 * screen, then checks the order status and opens the result screen. Calls must run in this order:
 * setView and setInteractionListener, then init. init triggers loadDetail, whose DetailSubscriber
 * stores detailModel; clickCheapCode, clickConfirm and the status handling all read that field.
 * Results from each child screen return through handleActivityResult, which dispatches them by
 * request code.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayDetailModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayOrderStatusModel;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderMapper;
import in.fenmevan.nearbymerchant.model.member.MemberPayTakeOrderModel;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayDetailPcl;
import in.fenmevan.nearbymerchant.parcelable.member.MemberPayPcl;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberCheapCodeActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberPayResultActivity;
import in.fenmevan.nearbymerchant.view.member.MemberPayDetailView;

import javax.inject.Inject;

public class MemberPayDetailPresenter extends BasePresenter {
    /**
     * Key under which getArguments stores the parcel and init reads it back.
     */
    public static final String ARG_MEMBER_PAY_DETAIL_PCL = "member_pay_detail_pcl";

    private Context context;
    /**
     * Null until the first detail load succeeds, and replaced on every successful reload.
     */
    private MemberPayDetailModel detailModel;
    private MemberPayDetailModelMapper detailModelMapper;
    private MemberManagerDataRepo repo;
    private MemberPayDetailPcl detailPcl;
    /**
     * Empty means no discount code. The value is sent unchanged to both memberServiceChoose and
     * buyMemberTakeOrder, and it is replaced only by a code returned from the discount screen.
     */
    private String cheapCode = "";
    private MemberPayTakeOrderMapper takeOrderMapper;
    private MemberPayOrderStatusMapper orderStatusMapper;
    private ExecutorTransformer transformer;
    private MemberPayDetailView view;
    private MemberPayDetailView.InteractionListener listener;
    private UserCache userCache;

    public static Bundle getArguments(MemberPayDetailPcl memberPayDetailPcl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_MEMBER_PAY_DETAIL_PCL, memberPayDetailPcl);
        return bundle;
    }

    @Inject
    MemberPayDetailPresenter(Context context, MemberPayDetailModelMapper detailModelMapper,
                             MemberPayTakeOrderMapper takeOrderMapper,
                             MemberPayOrderStatusMapper orderStatusMapper,
                             MemberManagerDataRepo repo,
                             ExecutorTransformer transformer) {
        this.context = context;
        this.detailModelMapper = detailModelMapper;
        this.repo = repo;
        this.takeOrderMapper = takeOrderMapper;
        this.orderStatusMapper = orderStatusMapper;
        this.transformer = transformer;
        // Kept only for the user id read when the pay screen is launched.
        userCache = UserCache.getInstance(context);
    }

    public void setView(MemberPayDetailView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberPayDetailView.InteractionListener listener) {
        this.listener = listener;
    }

    public void init(Bundle arguments) {
        // Both the bundle and the parcel inside it must be present. If either is missing, a toast
        // is shown, nothing loads and detailPcl stays null.
        if (arguments != null && arguments.getParcelable(ARG_MEMBER_PAY_DETAIL_PCL) != null) {
            detailPcl = arguments.getParcelable(ARG_MEMBER_PAY_DETAIL_PCL);
            loadDetail();
        } else {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    private void loadDetail() {
        // The confirm button is hidden while the request runs. Only a successful DetailSubscriber
        // shows it again, so after a failed load it stays hidden.
        view.hideConfirmBtn();
        view.showSwipeRefresh();
        view.renderTitle(detailPcl.getTitle());

        // The same request serves the first load, the reload after a discount code is chosen, and
        // the error-view retry. Each time it sends the current cheapCode.
        addSubscription(repo.memberServiceChoose(detailPcl.getGoodsCode(), cheapCode)
                .map(entity -> detailModelMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new DetailSubscriber(context)));
    }

    public void handleBack() {
        listener.finishActivity();
    }

    public void clickCheapCode() {
        // Reads detailModel, so it needs a finished detail load. The discount screen gets the
        // current price and goods codes, and its result returns under request code 11.
        Intent intent = MemberCheapCodeActivity.getCallIntent(detailModel.getPriceCode(),
                detailModel.getGoodsCode());
        listener.startNearActivityForResult(intent, 11, MemberCheapCodeActivity.class);
    }

    public void clickConfirm() {
        // Taps that TouchUtil reports as fast double clicks are dropped entirely: no statistic
        // events are sent and no order is requested.
        if (!TouchUtil.isFastDoubleClick()) {
            NearStatistic.onSdkEvent(context, "MEMBERSHIP_PAYMENTDETAILS_CLICK");

            NearStatistic.onSdkEvent(context, "MYSERVICE_PAY");
            // Combines the codes from the last loaded detail with the current cheapCode. On
            // success, TakeOrderSubscriber launches the pay screen.
            createTakeOrder(detailModel.getGoodsCode(), detailModel.getPriceCode(), cheapCode);
        }
    }

    /**
     * Requests a new order for the given codes and, on success, launches the pay screen with the
     * returned order parameters.
     */
    void createTakeOrder(String goodsCode, String priceCode, String cheapCode) {
        addSubscription(repo.buyMemberTakeOrder(goodsCode, priceCode, cheapCode)
                .map(entity -> takeOrderMapper.transfer(entity))
                .compose(transformer.transformer())
                .subscribe(new TakeOrderSubscriber(context)));
    }

    // request codes: 12 pay sdk, 11 cheap code, 13 pay result
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code is ignored.
        if (requestCode == 12) {
            checkPayOrderStatus(resultCode, data);
        } else if (requestCode == 11) {
            handleCheapCodeResult(resultCode, data);
        } else if (requestCode == 13) {
            handlePayResult(resultCode, data);
        }
    }

    /**
     * Only result code 9 is acted on. Any other result code from the pay screen does nothing: no
     * toast and no status query. With code 9, a missing intent or an empty syssn extra counts as a
     * payment failure and shows an error toast. Otherwise the order status for that syssn is
     * queried under a loading dialog and handled by OrderStatusSubscriber.
     */
    void checkPayOrderStatus(int resultCode, Intent data) {
        if (resultCode == 9 && data == null) {
            NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_FAIL");
            view.showToast(context.getString(R.string.member_pay_order_error));
        } else if (resultCode == 9) {
            String syssn = data.getStringExtra("syssn");
            if (TextUtils.isEmpty(syssn)) {
                NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_FAIL");
                view.showToast(context.getString(R.string.member_pay_order_error));
            } else {
                view.showLoading(context.getString(R.string.member_pay_detail_update_order_status));
                addSubscription(repo.queryMemberOrderStatus(syssn)
                        .map(entity -> orderStatusMapper.transfer(entity))
                        .compose(transformer.transformer())
                        .subscribe(new OrderStatusSubscriber()));
            }
        }
    }

    /**
     * The result screen reports back under request code 13 into handlePayResult.
     */
    private void openPayResult(MemberPayPcl memberPayPcl) {
        Intent intent = MemberPayResultActivity.getCallIntent(memberPayPcl);
        listener.startNearActivityForResult(intent, 13, MemberPayResultActivity.class);
    }

    @VisibleForTesting
    void handleCheapCodeResult(int resultCode, Intent data) {
        // A cancelled result, or one without data, keeps the previous cheapCode and skips the
        // reload.
        if (resultCode == Activity.RESULT_OK && data != null) {
            MemberCheapCodePcl pcl = data.getParcelableExtra("result_data");
            // The new code replaces the old one before loadDetail runs, so the refetched pricing
            // and any later order both use it.
            cheapCode = pcl.getCheapCode();
            loadDetail();
        }
    }

    /**
     * Only RESULT_OK from the result screen passes the data on to this screen's caller and closes
     * it. Any other result leaves the detail screen open.
     */
    private void handlePayResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            listener.setActivityResult(Activity.RESULT_OK, data);
            listener.finishActivity();
        }
    }

    @Override
    public boolean clickErrorView() {
        super.clickErrorView();
        // Retries the detail load with the current cheapCode and title.
        loadDetail();
        return true;
    }

    class DetailSubscriber extends DefaultSubscriber {

        public DetailSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            // The cast relies on loadDetail mapping every response through detailModelMapper.
            renderDetail((MemberPayDetailModel) obj);
        }

        public void renderDetail(MemberPayDetailModel model) {
            super.onNext(model);
            view.setErrorPageVisible(false);
            view.showConfirmBtn();
            // Stored before rendering, so later clicks and the order status handling read the
            // pricing that is currently shown.
            detailModel = model;
            view.initRender(model);
            // The discount amount is rendered only when it is non-empty. A null or empty value
            // leaves that part of the view untouched.
            if (!TextUtils.isEmpty(model.getCheapMoney())) {
                view.renderCheapMoney(model.getCheapMoney());
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Keeps confirm hidden after a failed load, so the user has to retry through the error
            // page before ordering.
            view.hideConfirmBtn();
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            // Ends the refresh indicator started in loadDetail.
            view.hideSwipeRefresh();
        }
    }

    class TakeOrderSubscriber extends DefaultSubscriber {

        public TakeOrderSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object obj) {
            startPay((MemberPayTakeOrderModel) obj);
        }

        public void startPay(MemberPayTakeOrderModel model) {
            super.onNext(model);
            // The order JSON from the server and the cached user id are all the pay screen
            // receives. Its result returns under request code 12.
            String json = model.getOrderJsonParam();
            String userId = userCache.getUserId();

            Intent intent = PaySdkActivity.getCallingIntent(context, json, userId);
            listener.startNearActivityForResult(intent, 12, PaySdkActivity.class);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure only an error is shown. The detail stays loaded and confirm can be
            // pressed again.
            view.showError(e.getMessage());
        }
    }

    class OrderStatusSubscriber extends DefaultSubscriber {

        OrderStatusSubscriber() {
            super(MemberPayDetailPresenter.this.context);
        }

        @Override
        public void onNext(Object o) {
            handleOrderStatus((MemberPayOrderStatusModel) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_FAIL");
            view.showError(e.getMessage());
            // Unsubscribing stops any further events from this status query.
            this.unsubscribe();
        }

        /**
         * An order still being queried only shows a toast and keeps this subscriber attached. A
         * finished order, whether successful or not, builds a MemberPayPcl from detailModel and
         * opens the result screen.
         */
        public void handleOrderStatus(MemberPayOrderStatusModel model) {
            super.onNext(model);
            view.hideLoading();
            if (model.isOrderQuerying()) {
                view.showToast(context.getString(R.string.member_pay_order_not_pay));
                NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_INTERRUPT");
            } else {
                MemberPayPcl memberPayPcl = new MemberPayPcl();
                memberPayPcl.setGoodsName(detailModel.getGoodsName());
                // Parsed with the pattern yyyy.MM.dd, the same one MemberPayResultPresenter uses
                // to format it back.
                memberPayPcl.setMemberExpireTime(DateUtil.strToLong(detailModel.getExpireTime(),
                        "yyyy.MM.dd"));
                // Strips the localized R.string.yuan text so the result screen receives bare
                // numbers it can subtract. For example, an amount of 30 followed by that text
                // becomes 30.
                memberPayPcl.setOriginPrice(detailModel.getOriginMoney()
                        .replace(context.getString(R.string.yuan), ""));
                memberPayPcl.setCheapedMoney(detailModel.getCheapMoney()
                        .replace(context.getString(R.string.yuan), ""));
                // Both branches open the result screen. Only the success flag and the statistic
                // event differ.
                if (model.isOrderSuccess()) {
                    NearStatistic.onSdkEvent(context, "MYSERVICE_PAY_COMPLETE");
                    memberPayPcl.setTradeSuccess(true);
                    openPayResult(memberPayPcl);
                    this.unsubscribe();
                } else {
                    memberPayPcl.setTradeSuccess(false);
                    openPayResult(memberPayPcl);
                    this.unsubscribe();
                }
            }
        }
    }
}
