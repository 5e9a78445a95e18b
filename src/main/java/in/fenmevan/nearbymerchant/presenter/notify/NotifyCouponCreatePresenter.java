/*
 * Drives the form for creating a notification coupon. initData reads the member count from the
 * arguments Bundle, records a statistic event, then loads a creation config from MemberNotifyRepo
 * through the injected ExecutorTransformer and fills the view with the member count, default
 * validity days and rules. The loaded config stays in a field, and clickPreview later takes notify
 * time and period days from it when it builds a NotifyCouponCreateModel. setView and
 * setFragmentListener must be called before initData, and clickPreview depends on the config
 * request having delivered. Money strings are turned into integer unit prices through MoneyUtil,
 * both for validation and for the model.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.notify.NotifyCouponCreateModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.fragment.notify.NotifyCouponCreateFragment;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponCreateView;

import javax.inject.Inject;

public class NotifyCouponCreatePresenter extends BasePresenter {
    /**
     * Receives finish and navigation requests from initData and clickPreview, so it must be set
     * before either runs.
     */
    private NotifyCouponCreateFragment.OnFragmentInteractionListener fragmentListener;
    private NotifyCouponCreateView view;
    private Context context;
    private MemberNotifyRepo repo;
    private ExecutorTransformer transformer;
    /**
     * Starts at -1 and is overwritten from the Bundle in initData. It appears in the member-count
     * label and is passed on to the preview model.
     */
    private long memberCount = -1;

    /**
     * Stays null until the config request delivers. clickPreview reads it, and a null here makes
     * the model construction throw inside its try block, which ends in a toast and no navigation.
     */
    private NotifyCouponCreateConfigEntity config;

    @Inject
    public NotifyCouponCreatePresenter(Context context, MemberNotifyRepo repo, ExecutorTransformer transformer) {
        this.repo = repo;
        this.transformer = transformer;
        this.context = context;
    }

    public void setView(NotifyCouponCreateView view) {
        this.view = view;
    }

    public void setFragmentListener(NotifyCouponCreateFragment.OnFragmentInteractionListener fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    /**
     * Requires view and fragmentListener to be set already. Each call fires the statistic event
     * and starts a new config request.
     */
    public void initData(Bundle data) {
        memberCount = data.getLong("member_count");
        if (memberCount == -1) {
            view.showToast(context.getString(R.string.param_error));
            fragmentListener.finishActivity();
        }
        NearStatistic.onSdkEvent(context, "NOTIFY_COUPON_CREATE_COUNT");
        view.showLoading();
        // The repo stream goes through the transformer's composition, and the subscription is
        // registered through addSubscription so the BasePresenter keeps hold of it.
        addSubscription(repo.getCreateConfig().compose(transformer.transformer()).subscribe(new DefaultSubscriber<NotifyCouponCreateConfigEntity>(context){
            @Override
            public void onNext(NotifyCouponCreateConfigEntity notifyCouponCreateConfigEntity) {
                fillConfig(notifyCouponCreateConfigEntity);
            }

            // super.onError runs first so DefaultSubscriber's own handling happens before the
            // message toast and the error page.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast(e.getMessage());
                view.setErrorPageVisible(true);
            }

            // Runs the base onNext and stores the entity in the outer config field. It then calls
            // the outer method through the qualified this, because this anonymous method of the
            // same name hides it.
            public void fillConfig(NotifyCouponCreateConfigEntity notifyCouponCreateConfigEntity) {
                super.onNext(notifyCouponCreateConfigEntity);
                config = notifyCouponCreateConfigEntity;
                NotifyCouponCreatePresenter.this.fillConfig(notifyCouponCreateConfigEntity);
            }

            // Clears the loading indicator and hides the error page once the request is over.
            @Override
            protected void onFinally() {
                super.onFinally();
                view.hideLoading();
                view.setErrorPageVisible(false);
            }
        }));
    }

    /**
     * The label is built by concatenation, for example a count of 120 gives notify_people + "120"
     * + common_person. Any exception from the entity getters or the view is caught and replaced by
     * a retry toast.
     */
    private void fillConfig(NotifyCouponCreateConfigEntity configEntity) {
        try{
            view.setNotifyMemberCount(
                    context.getString(R.string.notify_people)+memberCount+context.getString(R.string.common_person));
            view.setDefaultValidateDays(String.valueOf(configEntity.getPeriod_days()));
            view.setRules(configEntity.getRule_descr());
        }catch (Exception e){
            e.printStackTrace();
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    public void clickPreview(String couponMoney, String useCondition) {
        // Drops taps that follow another too quickly, before any validation or toast.
        if (TouchUtil.isFastDoubleClick()) return;
        if (!validateInput(couponMoney, useCondition)) return;
        NotifyCouponCreateModel model = null;
        // Both amounts go through the same unit-price conversion used in validateInput. Any parse
        // error or missing config ends in a toast with the exception message and a return, so
        // gotoPreviewActivity is reached only with a built model.
        try{
            model = new NotifyCouponCreateModel(
                    memberCount,
                    Integer.parseInt(MoneyUtil.convertToUnitPrice(couponMoney,context)),
                    Integer.parseInt(MoneyUtil.convertToUnitPrice(useCondition,context)),
                    config.getNotify_time(),
                    config.getPeriod_days());
        }catch (Exception e){
            e.printStackTrace();
            view.showToast(e.getMessage());
            return;
        }
        fragmentListener.gotoPreviewActivity(model);
    }

    /**
     * Checks run in order and only the first failure shows a toast: empty coupon money, then empty
     * use condition, then coupon money above the condition. It returns true when both fields are
     * filled and the comparison does not reject them.
     */
    private boolean validateInput(String couponMoney, String useCondition) {
        boolean result = false;
        if (TextUtils.isEmpty(couponMoney)) {
            view.showToast(context.getString(R.string.please_input_correct_coupon_money));
        } else if (TextUtils.isEmpty(useCondition)){
            view.showToast(context.getString(R.string.please_input_coupon_use_condition));
        }else {
            try{
                // The comparison uses converted integer unit prices, so decimal input compares by
                // value. If coupon money converts to more than the condition, the condition toast
                // is shown and false is returned. Equal amounts pass.
                if(Integer.parseInt(MoneyUtil.convertToUnitPrice(couponMoney,context))> Integer.parseInt(MoneyUtil.convertToUnitPrice(useCondition,context))){
                    view.showToast(context.getString(R.string.coupon_use_condition_text));
                    return result;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            result = true;
        }
        return result;
    }
}
