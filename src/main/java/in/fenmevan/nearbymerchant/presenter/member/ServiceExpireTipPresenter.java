/*
 * Decides whether to show a service-expiry tip and what a pay click does, based on an account
 * pay-state code fetched for a member. requestAccountPayState loads the state through the user
 * repository, maps it to a model, runs it under ReactiveExecutor's async transformer and updates
 * the tip view when it arrives. The other checks work on a model the caller already holds and
 * compare its pay-state string with fixed codes. startToPay records a statistics event for the
 * click and returns the intent for the member pay screen; it does not start that screen itself.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.common.ServiceExpireMode;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModelMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.IntentHelper;

import javax.inject.Inject;

import rx.Observable;

public class ServiceExpireTipPresenter extends BasePresenter {

    private UserDataRepository userDataRepository;
    private AccountPayStateModelMapper accountPayStateModelMapper;

    private Context presenterContext;
    private ServiceExpireTipView serviceExpireTipView;

    @Inject
    public ServiceExpireTipPresenter(Context presenterContext,
                                     UserDataRepository userDataRepository,
                                     AccountPayStateModelMapper accountPayStateModelMapper) {
        this.presenterContext = presenterContext;
        this.userDataRepository = userDataRepository;
        this.accountPayStateModelMapper = accountPayStateModelMapper;
    }

    /**
     * Must be set before a pay state arrives, because checkIsShowAccountExpireTip writes straight
     * to this view.
     */
    public void setView(ServiceExpireTipView serviceExpireTipView) {
        this.serviceExpireTipView = serviceExpireTipView;
    }

    public void requestAccountPayState(String memberId) {
        // The fetch and mapping run under the async transformer, and the subscription is handed to
        // the base presenter through addSubscription.
        addSubscription(getAccountObservable(memberId)
                .compose(ReactiveExecutor.asycTransformer())
                .subscribe(new DefaultSubscriber<AccountPayStateModel>(presenterContext) {
                    @Override
                    public void onNext(AccountPayStateModel accountPayStateModel) {
                        handleAccountPayState(accountPayStateModel);
                    }

                    // The DefaultSubscriber's own onNext runs first, then the tip view is updated
                    // from the same model.
                    public void handleAccountPayState(AccountPayStateModel accountPayStateModel) {
                        super.onNext(accountPayStateModel);
                        checkIsShowAccountExpireTip(accountPayStateModel);
                    }
                })
        );
    }

    @NonNull
    public Observable<AccountPayStateModel> getAccountObservable(String memberId) {
        return userDataRepository.getAccountPayState(memberId)
                .map(accountPayStateEntity -> accountPayStateModelMapper.map(accountPayStateEntity));
    }

    public void checkIsShowAccountExpireTip(AccountPayStateModel accountPayStateModel) {
        // When the model asks for the tip, both the tip text and the pay button label come from
        // it; otherwise the tip is hidden, so a tip from an earlier state does not stay on screen.
        if (accountPayStateModel.isShowExpireTip()) {
            serviceExpireTipView.showAccountExpireTip(accountPayStateModel.getExpireTip());
            serviceExpireTipView.setPayBtnText(accountPayStateModel.getPayBtnText());
        } else {
            serviceExpireTipView.hideAccountExpireTip();
        }
    }

    public boolean checkIsShowOpenServicePage(AccountPayStateModel accountPayStateModel, int position) {
        // True only for state "1" at position 0, so state "1" at position 1 gives false; equals is
        // called on the state, so the model's state must not be null.
        return accountPayStateModel.getAccountPayState().equals("1") && (position == 0);
    }

    /**
     * A null model gives false; states "1", "3" and "5" give true and any other string gives
     * false, so "2" gives false.
     */
    public boolean needPay(AccountPayStateModel accountPayStateModel){
        if (accountPayStateModel != null) {
            String accountPayState = accountPayStateModel.getAccountPayState();
            if (accountPayState.equals("1") || accountPayState.equals("3") || accountPayState.equals("5")) {
                return true;
            }
        }
        return false;
    }

    public Intent startToPay(AccountPayStateModel accountPayStateModel, @ServiceExpireMode.ServiceExpireModeDef String from) {
        // The click is recorded before the pay intent is built, so statistics are kept even if the
        // caller never starts the intent.
        recordRenewClick(accountPayStateModel, from);
        return IntentHelper.getInstance().getMemberPayIntent(presenterContext, false);
    }

    private void recordRenewClick(AccountPayStateModel accountPayStateModel, @ServiceExpireMode.ServiceExpireModeDef String from) {
        // With no model or an empty state, nothing is recorded.
        if (accountPayStateModel == null || TextUtils.isEmpty(accountPayStateModel.getAccountPayState())) {
            return;
        }
        String accountPayState = accountPayStateModel.getAccountPayState();
        // States "2" and "3" log a new-pay event and "4" and "5" log a renew event, chosen by a
        // case-insensitive match on the source; for example, "4" from "member_card" logs
        // MEMBERSHIP_RENEW_REMIND_CLICK, while any other state or source logs nothing.
        if (accountPayState.equals("2") || accountPayState.equals("3")) {
            if ("coupon".equalsIgnoreCase(from)) {
                NearStatistic.onSdkEvent(presenterContext, "COUPON_NEWPAY_REMIND_CLICK");
            } else if ("member_card".equalsIgnoreCase(from)) {
                NearStatistic.onSdkEvent(presenterContext, "MEMBERSHIP_NEWPAY_REMIND_CLICK");
            }
        } else if (accountPayState.equals("4") || accountPayState.equals("5")) {
            if ("coupon".equalsIgnoreCase(from)) {
                NearStatistic.onSdkEvent(presenterContext, "COUPON_RENEW_REMIND_CLICK");
            } else if ("member_card".equalsIgnoreCase(from)) {
                NearStatistic.onSdkEvent(presenterContext, "MEMBERSHIP_RENEW_REMIND_CLICK");
            }
        }
    }
}
