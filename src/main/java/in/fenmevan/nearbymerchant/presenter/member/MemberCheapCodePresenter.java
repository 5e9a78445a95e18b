/*
 * Handles entry of a discount code for a goods code and price code pair. init reads both codes and
 * a version flag from the Bundle built by getArguments. Confirm validates the three inputs and
 * asks the repository to check the code, with the version flag choosing between two repository
 * calls. On success the subscriber converts the returned amount with MoneyUtil and returns it,
 * with the entered code, as the activity result. It then closes the screen after 500 ms and hides
 * the soft keyboard in its onFinally hook.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class MemberCheapCodePresenter extends BasePresenter {
    private MemberCheapCodeView view;
    private MemberCheapCodeView.InteractionListener interactionListener;

    /**
     * Bundle keys shared by getArguments and init.
     */
    public static final String ARG_PRICE_CODE = "priceCode";
    public static final String ARG_GOODS_CODE = "goodsCode";
    public static final String ARG_IS_NEW_VERSION = "isNewVersion";


    private String goodsCode;
    private String priceCode;
    /**
     * Last code entered, kept so the success handler can return it together with the amount.
     */
    private String cheapCode;
    private boolean isNewVersion;

    private Context context;
    private ExecutorTransformer executorTransformer;
    private MemberManagerDataRepo memberRepo;

    public static Bundle getArguments(String priceCode, String goodsCode, boolean isNewVersion) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PRICE_CODE, priceCode);
        bundle.putString(ARG_GOODS_CODE, goodsCode);
        bundle.putBoolean(ARG_IS_NEW_VERSION, isNewVersion);

        return bundle;
    }

    @Inject
    MemberCheapCodePresenter(Context context,
                             ExecutorTransformer executorTransformer,
                             MemberManagerDataRepo memberRepo) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.memberRepo = memberRepo;
    }

    public void setView(MemberCheapCodeView view) {
        this.view = view;
    }

    public void setInteractionListener(MemberCheapCodeView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * Without arguments only a toast is shown. The codes stay null, so a later confirm fails the
     * empty-input check.
     */
    public void init(Bundle arguments) {
        if (arguments == null) {
            view.showToast(context.getString(R.string.data_error_please_retry));
        } else {
            goodsCode = arguments.getString(ARG_GOODS_CODE);
            priceCode = arguments.getString(ARG_PRICE_CODE);
            isNewVersion = arguments.getBoolean(ARG_IS_NEW_VERSION);
        }
    }

    public void clickConfirm(String cheapCode) {
        checkCheapCode(priceCode, goodsCode, cheapCode);
    }

    /**
     * The code is stored before validation, so the field holds the last attempt even when the
     * input is rejected. Any empty value shows the input-error toast and sends no request.
     */
    void checkCheapCode(String priceCode, String goodsCode, String cheapCode){
        this.cheapCode = cheapCode;
        if(TextUtils.isEmpty(priceCode) || TextUtils.isEmpty(goodsCode) || TextUtils.isEmpty(cheapCode)) {
            view.showToast(context.getString(R.string.member_cheap_code_error_input));
            return;
        }

        view.showLoadToast(context.getString(R.string.member_checking_cheap_code));
        Observable<MemberCheapCodeEntity> observable;
        // isNewVersion is false when the key was absent from the arguments, which selects the old
        // check call.
        if (isNewVersion) {
            observable = memberRepo.checkCheapCode(goodsCode, priceCode, cheapCode);
        } else {
            observable = memberRepo.checkCheapCodeOld(goodsCode, priceCode, cheapCode);
        }
        Subscription subscription = observable
                .compose(executorTransformer.transformer())
                .subscribe(new CheckCheapCodeSubscriber(context));
        addSubscription(subscription);
    }

    public void handleBack() {
        view.hideSoftKeyBoard();
        interactionListener.finishActivity();
    }

    class CheckCheapCodeSubscriber extends DefaultSubscriber {
        @Override
        public void onNext(Object o) {
            handleCheckResult((MemberCheapCodeEntity) o);
        }

        public CheckCheapCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.loadToastFail();
            view.showError(e.getMessage());
        }

        /**
         * Builds the result parcel from the response amount and the stored code, then closes the
         * screen after a 500 ms delay. res must be non-null, since its amount is read directly.
         */
        public void handleCheckResult(MemberCheapCodeEntity res) {
            super.onNext(res);
            MemberCheapCodePcl pcl = new MemberCheapCodePcl();
            pcl.setCheapMoney(MoneyUtil.convertFromUnitPrice(res.getAmt(), context));
            pcl.setCheapCode(cheapCode);
            view.loadToastSuccess();
            interactionListener.setResult(Activity.RESULT_OK, pcl);
            interactionListener.finishActivityDelay(500L);
        }

        /**
         * Adds hiding the soft keyboard to the base onFinally hook.
         */
        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideSoftKeyBoard();
        }
    }
}
