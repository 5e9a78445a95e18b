/*
 * Drives an SMS verification step. It validates a phone number, asks the repository to send a
 * code, runs a 60-second resend countdown on the view, and later checks the code the user typed.
 * Subclasses supply the mode string used for both sending and checking, a hook that runs before
 * each send, and optionally what happens once a code is accepted. setView must be called first,
 * since every path writes to mView. A send failure resets the shared countdown timer, and destroy
 * cancels it.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.me.VerifyCodeView;

public abstract class AbstractVerifyCodePresenter<T extends VerifyCodeView> extends BasePresenter {

    protected final UserDataRepository mUserDataRepository;
    protected final ExecutorTransformer mExecutorTransformer;
    protected final Context mContext;
    /**
     * Set through setView after construction; each UI path below uses it directly.
     */
    protected T mView;

    /**
     * Runs after the phone number passes validation and before the countdown and the send request
     * start.
     */
    protected abstract void onBeforeSendCode();
    /**
     * Passed to both sendSmsCode and checkSmsCode, so one subclass sends and checks its codes
     * under the same mode.
     */
    protected abstract String getVerifyCodeMode();

    public void setView(T view) {
        this.mView = view;
    }

    public AbstractVerifyCodePresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        mContext = context;
        mUserDataRepository = userDataRepository;
        mExecutorTransformer = executorTransformer;
    }

    /**
     * Does nothing when TouchUtil reports a fast double click. The countdown starts before the
     * request, so the resend control is already disabled while the request is in flight.
     */
    public void clickGetVerifyCode(String phoneNumber) {
        if (!TouchUtil.isFastDoubleClick()) {
            if (!ValidateUtil.isMobileNum(phoneNumber)) {
                mView.showToast(mContext.getString(R.string.hint_please_enter_correct_phone_num));
            } else {
                onBeforeSendCode();
                startCountDown();
                sendVerifyCode(phoneNumber);
            }
        }
    }

    private void sendVerifyCode(String phoneNumber) {
        if (!ValidateUtil.isMobileNum(phoneNumber)) {
            mView.showToast(mContext.getString(R.string.hint_please_enter_correct_phone_num));
        } else {
            // The value ApkUtil.getMetaValue returns for the BGGROUP_ID key is sent along with the
            // number and mode.
            String bgGroupId = ApkUtil.getMetaValue(mContext, "BGGROUP_ID");

            addSubscription(mUserDataRepository.sendSmsCode(phoneNumber, getVerifyCodeMode(), bgGroupId)
                    .compose(ReactiveExecutor.<Boolean>asycTransformer())
                    .subscribe(new SendCodeSubscriber(mContext)));
        }
    }

    /**
     * If sending fails or returns false, this shows a toast and calls resetCountDown, so the user
     * can retry at once instead of waiting out the 60 seconds. A true result shows the success
     * toast and lets the countdown run.
     */
    class SendCodeSubscriber extends DefaultSubscriber {

        public SendCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.showToast(e.getMessage());
            resetCountDown();
        }

        public void handleSendResult(Boolean result) {
            super.onNext(result);
            if (!result) {
                mView.showToast(mContext.getString(R.string.presenter_hint_get_sms_code_error));
                resetCountDown();
            } else {
                mView.showToast(mContext.getString(R.string.send_verify_code_success));
            }
        }

        @Override
        public void onNext(Object o) {
            handleSendResult((Boolean) o);
        }
    }

    private CountDownTimer countDownTimer;

    public void startCountDown() {
        mView.onTvCountDownEnabled(false);

        if (countDownTimer == null) {
            // The timer is built once and reused, so later clicks restart the same 60000 ms timer,
            // which ticks every 1000 ms.
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The label is the whole seconds left plus the retry suffix. Integer division
                    // truncates, so 59980 ms remaining shows 59.
                    String countDownString = millisUntilFinished / 1000
                            + mContext.getString(R.string.presenter_hint_second_retry);
                    mView.setCountDownText(countDownString);
                }

                @Override
                public void onFinish() {
                    mView.setCountDownText(mContext.getString(R.string.presenter_retry_send_verify_code));
                    mView.onTvCountDownEnabled(true);
                }
            };
        }

        countDownTimer.start();
    }

    /**
     * Stops the timer early and leaves the view as onFinish would. countDownTimer must already
     * exist, which clickGetVerifyCode ensures by starting the countdown before sending.
     */
    private void resetCountDown() {
        countDownTimer.cancel();
        mView.setCountDownText(mContext.getString(R.string.presenter_retry_send_verify_code));
        mView.onTvCountDownEnabled(true);
    }

    /**
     * An empty code only shows a toast. Otherwise the check uses the same mode as the send,
     * loading is hidden in onFinally, and a result leads to verifyCodeSuccess with the account and
     * code.
     */
    public void verifyCode(final String account, final String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)){
            mView.showToast(mContext.getString(R.string.input_sms_verify_code));
        } else {
            NearStatistic.onSdkEventWithAccountRole(mContext, "CLICK_NEXTSTEP_CHANGE_ACCOUNT_BUTTON");
            mView.showLoading();
            mUserDataRepository.checkSmsCode(account, verifyCode, getVerifyCodeMode())
                    .compose(mExecutorTransformer.<Boolean>transformer())
                    .subscribe(new DefaultSubscriber(mContext) {
                        public void handleVerifyResult(Boolean result) {
                            super.onNext(result);
                            verifyCodeSuccess(account, verifyCode);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mView.showError(e.getMessage());
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            mView.hideLoading();
                        }

                        @Override
                        public void onNext(Object o) {
                            handleVerifyResult((Boolean) o);
                        }
                    });
        }
    }

    /**
     * No-op hook; subclasses override it to move on once a code has been accepted.
     */
    protected void verifyCodeSuccess(String account, String verifyCode) {}

    @Override
    public void destroy() {
        super.destroy();
        // Stops onTick and onFinish from writing to the view after destroy. The timer is still
        // null if no code was ever requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
