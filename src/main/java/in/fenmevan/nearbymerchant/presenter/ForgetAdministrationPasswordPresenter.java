/*
 * Drives the reset of the administration password: it validates input, requests an SMS code with a
 * 60-second resend countdown, and submits the new password together with the code. The view,
 * context, repository and transformer come from the parent presenter. The countdown timer is
 * shared by the send flow and its failure paths: clickGetVerifyCode starts it before sending, a
 * failed send resets it, and destroy cancels it.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.ForgetAdministrationPasswordView;

import javax.inject.Inject;

public class ForgetAdministrationPasswordPresenter extends AbstractAdministrationPasswordPresenter
        <ForgetAdministrationPasswordView> {
    private CountDownTimer countDownTimer;

    @Inject
    ForgetAdministrationPasswordPresenter(Context context, UserDataRepository userDataRepository,
                                          ExecutorTransformer executorTransformer) {
        super(context, userDataRepository, executorTransformer);
    }

    /**
     * Checks run in order: phone, then code, then passwords. The first failure shows a toast and
     * stops; only when all pass is loading shown and the new password sent with the code.
     */
    public void changePassword(final String phoneNum, String verifyCode, String newPassword, String newPasswordAgain) {
        if (!ValidateUtil.isMobileNum(phoneNum)) {
            mView.showToast(mContext.getString(R.string.hint_please_enter_correct_phone_num));
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            mView.showToast(mContext.getString(R.string.presenter_please_input_correct_code));
            return;
        }

        // Both calls run the password-pair check, and both must return true before the request
        // starts.
        if (super.validateTwoPassword(newPassword, newPasswordAgain)
                && validateTwoPassword(newPassword, newPasswordAgain)) {
            mView.showLoading(mContext.getString(R.string.setting_manage_password));
            addSubscription(
                    userDataRepository.setManagePassword(newPassword, verifyCode)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(mContext) {
                        @Override
                        public void onNext(Boolean result) {
                            handleChangeResult(result);
                        }

                        // super.onError logs the error and runs onFinally, so requesetFinally runs
                        // before requestError receives the message.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            requestError(e.getMessage());
                        }

                        // A false result is treated as an error with no message.
                        public void handleChangeResult(Boolean result) {
                            super.onNext(result);
                            if (result) {
                                requestSuccess();
                            } else {
                                requestError(null);
                            }
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            requesetFinally();
                        }
                    }));
        }
    }

    /**
     * Fast repeated taps are dropped. With a valid number the countdown starts before the request,
     * so the resend control is disabled at once; a failed send re-enables it.
     */
    public void clickGetVerifyCode(String phoneNum) {
        if (!TouchUtil.isFastDoubleClick()) {
            if (!ValidateUtil.isMobileNum(phoneNum)) {
                mView.showToast(mContext.getString(R.string.hint_please_enter_correct_phone_num));
            } else {
                startCountDown();
                requestVerifyCode(phoneNum);
            }
        }
    }

    /**
     * Reads the BGGROUP_ID meta value and asks for a reset_pwd code; this call uses
     * ReactiveExecutor's async transformer instead of the injected one.
     */
    private void requestVerifyCode(String phone) {
        String bggroupId = ApkUtil.getMetaValue(mContext, "BGGROUP_ID");

        addSubscription(userDataRepository.sendSmsCode(phone, "reset_pwd", bggroupId)
                .compose(ReactiveExecutor.<Boolean>asycTransformer())
                .subscribe(new SendCodeSubscriber(mContext)));
    }

    /**
     * The timer is created on the first call and reused after that; each start runs for 60 seconds
     * with one tick per second.
     */
    public void startCountDown() {
        mView.onTvCountDownEnabled(false);
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(60000, 1000) {
                public void onTick(long millisUntilFinished) {
                    // Whole seconds come from integer division: 45300 ms left shows 45 followed by
                    // the retry suffix.
                    String second = millisUntilFinished / 1000 + mContext.getString(R.string
                            .presenter_hint_second_retry);
                    mView.setCountDownText(second);
                }

                public void onFinish() {
                    mView.setCountDownText(mContext.getString(R.string.presenter_retry_send_verify_code));
                    mView.onTvCountDownEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Needs a timer created by startCountDown; clickGetVerifyCode always starts the countdown
     * before the request whose failure calls this.
     */
    private void resetCountDown() {
        countDownTimer.cancel();
        mView.setCountDownText(mContext.getString(R.string.presenter_retry_send_verify_code));
        mView.onTvCountDownEnabled(true);
    }

    /**
     * Cancelling the timer stops further ticks from writing to the view after destroy.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    class SendCodeSubscriber extends DefaultSubscriber<Boolean> {

        public SendCodeSubscriber(Context context) {
            super(context);
        }

        /**
         * A false result counts as a failed send: the error toast is shown and the resend control
         * comes back at once.
         */
        public void handleSendResult(Boolean result) {
            super.onNext(result);
            if (!result) {
                mView.showToast(mContext.getString(R.string.presenter_hint_get_sms_code_error));
                resetCountDown();
            } else {
                mView.showToast(mContext.getString(R.string.send_verify_code_success));
            }
        }

        /**
         * The error's own message is shown, then the countdown is reset so the user can retry.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.showToast(e.getMessage());
            resetCountDown();
        }

        @Override
        public void onNext(Boolean result) {
            handleSendResult(result);
        }
    }
}
