/*
 * Handles the final step of changing the login account. It sends an SMS code to the new number
 * under the mode modify_username_verify, then submits the change along with the mode and
 * old-account code that init reads from the fragment arguments. When the change returns a result,
 * the repository's cached account is cleared and clearAndReLogin runs. init must be called before
 * changeAccount, because both values it sets are sent to the repository.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.me.NewAccountVerificationView;

import javax.inject.Inject;

public class NewAccountVerificationPresenter extends AbstractVerifyCodePresenter<NewAccountVerificationView> {

    /**
     * Both fields are set in init. The earlier steps open this fragment with either mobile and an
     * SMS code or idnumber and an ID number.
     */
    private String accountMode;
    private String oldAccountCode;

    @Inject
    public NewAccountVerificationPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        super(context, userDataRepository, executorTransformer);
    }

    @Override
    protected String getVerifyCodeMode() {
        return "modify_username_verify";
    }

    @Override
    protected void onBeforeSendCode() {
        NearStatistic.onSdkEventWithAccountRole(mContext, "CLICK_GET_VERIFICATION_CODE_FROM_NEW_PHONE_BUTTON");
    }

    public void init(Bundle argument) {
        accountMode = argument.getString("parameter_mode");
        oldAccountCode = argument.getString("parameter_old_account_code");
    }

    /**
     * Checks the new number first, then the code, and stops with one toast at the first failure.
     * Only when both pass is the event logged, loading shown and the request sent.
     */
    public void changeAccount(final String newAccount, final String newAccountCode) {
        if (!ValidateUtil.isMobileNum(newAccount)) {
            mView.showToast(mContext.getString(R.string.hint_please_enter_correct_phone_num));
        } else if (TextUtils.isEmpty(newAccountCode)){
            mView.showToast(mContext.getString(R.string.input_sms_verify_code));
        } else {
            NearStatistic.onSdkEventWithAccountRole(mContext, "CLICK_CONFIRM_CHANGE_BUTTON");
            mView.showLoading();
            mUserDataRepository.changeAccount(accountMode, newAccount, oldAccountCode, newAccountCode)
                    .map(result -> {
                        mUserDataRepository.clearCachedAccount();
                        return result;
                    })
                    .compose(mExecutorTransformer.<Boolean>transformer())
                    .subscribe(new DefaultSubscriber(mContext) {
                        public void handleChangeResult(Boolean result) {
                            super.onNext(result);
                            mView.showToast(mContext.getString(R.string.change_login_account_success));
                            // Called with false after the success toast has been shown.
                            CommonUtils.clearAndReLogin(mContext, false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.showToast(e.getMessage());
                        }

                        // Loading is hidden here rather than in onNext and onError, so both
                        // outcomes undo showLoading in one place.
                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            mView.hideLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleChangeResult((Boolean) o);
                        }
                    });
        }
    }
}
