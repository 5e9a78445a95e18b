/*
 * Runs the first sign-up screen. It checks whether a phone number is already registered, then
 * sends an SMS code behind a 60-second resend countdown. It validates the phone, code, password
 * and sales phone, then runs a chain of checks ending in a pre-sign-up request. nextConfirm stores
 * the entered values in fields that dialogConfirm's chain and SignUpSubscriber read later, so
 * nextConfirm must run first. The shared RegisterInfo singleton carries data to later screens and
 * lets a retry skip the SMS check; three inner subscribers turn request results into view updates.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.register.ShopInfoActivity;
import in.fenmevan.nearbymerchant.view.register.PhoneVerifyView;

import javax.inject.Inject;

import rx.Observable;

public class PhoneVerifyPresenter extends BasePresenter{
    /**
     * Request code used when the shop-info screen is opened after pre-sign-up;
     * handleActivityResult matches on it.
     */
    public static final int REQUEST_CODE_CONFIRM_NEXT = 0x01;
    private UserDataRepository userDataRepository;
    private Context context;
    private PhoneVerifyView phoneVerifyView;
    /**
     * Created on the first startCountDown and reused after that; resetCountDown and destroy cancel
     * it.
     */
    private CountDownTimer countDownTimer;
    /**
     * Values from the last nextConfirm call; dialogConfirm's chain and SignUpSubscriber read them,
     * so they stay null until nextConfirm has run.
     */
    private String phoneNum;
    private String smsCode;
    private String password;
    private String saleManPhone;

    @Inject
    PhoneVerifyPresenter(UserDataRepository userDataRepository, Context context) {
        this.userDataRepository = userDataRepository;
        this.context = context;
    }

    @Override
    public void create() {
        super.create();
        // Records a sign-up statistics event each time the presenter is created.
        NearStatistic.onSdkEvent(context, "SIGNUP_SETTLED_COUNT");
    }

    public void setView(PhoneVerifyView view){
        this.phoneVerifyView = view;
    }

    public void startCountDown() {
        // Disables the resend control first so it cannot be tapped while the timer runs.
        phoneVerifyView.onTvCountDownEnabled(false);
        if (null == countDownTimer) {
            // Runs 60 seconds with one tick per second; the timer is built once, and each later
            // start() restarts it from the full 60 seconds.
            countDownTimer = new CountDownTimer(60000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left followed by the retry hint: 42500 ms left gives "42" plus
                    // the hint, because integer division drops the remainder.
                    String retderSecond = String.valueOf(millisUntilFinished / 1000) + context.getString(R.string.presenter_hint_second_retry);
                    phoneVerifyView.setCountDownText(retderSecond);
                }

                @Override
                public void onFinish() {
                    // When time runs out, restores the resend label and enables the control again.
                    phoneVerifyView.setCountDownText(context.getString(R.string.presenter_retry_send_verify_code));
                    phoneVerifyView.onTvCountDownEnabled(true);
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Stops the countdown early when sending a code fails and returns the resend control to its
     * ready state, so the user can retry at once.
     */
    private void resetCountDown() {
        countDownTimer.cancel();
        phoneVerifyView.setCountDownText(context.getString(R.string.presenter_retry_send_verify_code));
        phoneVerifyView.onTvCountDownEnabled(true);
    }

    //注册点击下一步
    public void nextConfirm(String phone, String smsCode, String password, String salesPhone){
        // All four checks always run so every field's error icon is updated. errorString keeps
        // only the first failing message, in the order phone, code, password, sales phone; a bad
        // phone plus an empty code shows the phone message with both icons set.
        boolean phoneValid = true;
        boolean smsCodeValid = true;
        boolean passwordCodeValid = true;
        boolean salesPhoneValid = true;
        String errorString = "";
        // Stored before validation so that dialogConfirm, which reads these fields, sees the
        // latest input.
        this.phoneNum = phone;
        this.smsCode = smsCode;
        this.password = password;
        this.saleManPhone = salesPhone;

        if (!ValidateUtil.isMobileNum(phone)) {
            phoneValid = false;
            phoneVerifyView.renderPhoneErrorIcon(true);
            errorString = context.getString(R.string.hint_please_enter_correct_phone_num);
        } else{
            phoneVerifyView.renderPhoneErrorIcon(false);
        }

        if (TextUtils.isEmpty(smsCode)) {
            smsCodeValid = false;
            if (TextUtils.isEmpty(errorString)) {
                errorString = context.getString(R.string.presenter_please_input_correct_code);
            }
            phoneVerifyView.renderVerifyCodeErrorIcon(true);
        } else{
            phoneVerifyView.renderVerifyCodeErrorIcon(false);
        }

        if (!ValidateUtil.isLeaglePasswd(password)) {
            passwordCodeValid = false;
            if (TextUtils.isEmpty(errorString)) {
                errorString = context.getString(R.string.hint_please_enter_correct_password);
            }
            phoneVerifyView.renderPasswdErrorIcon(true);
        } else{
            phoneVerifyView.renderPasswdErrorIcon(false);
        }

        if (!ValidateUtil.isPhone(salesPhone)){
            salesPhoneValid = false;
            if (TextUtils.isEmpty(errorString)){
                errorString = context.getString(R.string.sale_man_phone_verify_error);
            }
            phoneVerifyView.renderSaleManErrorIcon(true);
        } else {
            phoneVerifyView.renderSaleManErrorIcon(false);
        }
        // The pre-sign-up chain starts only when every field passes.
        if (!phoneValid || !smsCodeValid || !passwordCodeValid || !salesPhoneValid) {
            phoneVerifyView.showError(errorString);
        } else {
            dialogConfirm();
        }
    }

    public void dialogConfirm() {
        // Ignores a second tap in quick succession so the chain is not started twice.
        if (TouchUtil.isFastDoubleClick()) return;
        phoneVerifyView.hideSoftKeyBoard();
        phoneVerifyView.showLoading(context.getString(R.string.presenter_checking_please_wait));
        // Runs registration check, SMS code check, sales phone check and pre-sign-up in that
        // order; an error at any step skips the rest and reaches SignUpSubscriber.onError, which
        // hides the loading view.
        addSubscription(userDataRepository
                .checkIsSigned(phoneNum)
                .flatMap(b -> {
                    RegisterInfo registerInfo = RegisterInfo.getInstance();
                    // The boolean from checkIsSigned is not read; only its success lets the chain
                    // go on. The code is checked again only if phone or code differs from
                    // RegisterInfo, which SignUpSubscriber fills after each attempt, so a retry
                    // with the same phone and code skips this request.
                    boolean changedPhoneNum = !phoneNum.equals(registerInfo.getPhoneNum());
                    boolean changedSmsCheckCode = !smsCode.equals(registerInfo.getSmsCheckCode());
                    if (changedPhoneNum || changedSmsCheckCode) {
                        return userDataRepository.checkSmsCode(phoneNum, smsCode, "signup");
                    } else {
                        return Observable.just(true);
                    }
                })
                .flatMap(response -> {
                    // The sales phone is optional: an empty value passes without a server check.
                    if (!TextUtils.isEmpty(saleManPhone)){
                        return userDataRepository.checkIsCorrectSaleManPhone(saleManPhone);
                    } else return Observable.just(true);
                })
                .flatMap(response -> userDataRepository.preSignUp(phoneNum, password, smsCode))
                .map(uid -> {
                    // Keeps the user id returned by pre-sign-up in RegisterInfo for the
                    // image-upload step, then emits true to the subscriber.
                    RegisterInfo.getInstance().setUploadImageUserId(uid);
                    return true;
                })
                .compose(ReactiveExecutor.<Boolean>asycTransformer())
                .subscribe(new SignUpSubscriber(context)));
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes this screen only when the shop-info screen returns result code 13 for this
        // request; any other result leaves the user here.
        if (requestCode == REQUEST_CODE_CONFIRM_NEXT && resultCode == 13) {
            interaction.finishActivity();
        }
    }

    public void showConfirmDialog() {
        // Confirming runs dialogConfirm directly, skipping nextConfirm's validation, so it depends
        // on fields set by an earlier nextConfirm.
        interaction.showNormalDialog(context.getString(R.string.register_phone_confirm_text), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                dialogConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void showExitDialog() {
        interaction.showNormalDialog(context.getString(R.string.hint_confirm_exit_register), new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // Clears the shared registration data so that leaving discards everything entered
                // so far.
                RegisterInfo.clearInstance();
                interaction.finishActivity();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //弹出发送验证码确认对话框
    public void showVerificationCodeDialog(String phone) {
        // Unlike clickGetVerifyCode, confirming here sends the code and starts the countdown
        // without checking registration.
        interaction.showNormalDialog(context.getString(R.string.hint_confirm_phone_num),
                context.getString(R.string.dialog_msg_we_will_send_code_to_this_phone) + phone,
                "",
                "",
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        sendSmsVerifyCode(phone);
                        startCountDown();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    //拨打客服电话
    public void clickCustomerContact() {
        final String phoneNumber = context.getString(R.string.contact_us_phone);
        interaction.showNormalDialog(context.getString(R.string.sure_call_service) + phoneNumber, new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent callDirectly = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                interaction.startOutsideActivity(callDirectly);
            }

            @Override
            public void onCancel() {
            }
        });
    }


    public void clickGetVerifyCode(String phone) {
        // Debounces taps and validates the number locally, so only a valid number reaches the
        // registration check.
        if (TouchUtil.isFastDoubleClick()) return;
        if (!ValidateUtil.isMobileNum(phone)) {
            phoneVerifyView.showError(context.getString(R.string.hint_please_enter_correct_phone_num));
        } else {
            checkPhoneRegistered(phone);
        }
    }

    private void checkPhoneRegistered(String phone) {
        // Stored before the check so that dialogConfirm's comparison treats this number as
        // unchanged.
        RegisterInfo.getInstance().setPhoneNum(phone);
        addSubscription(userDataRepository
                        .checkIsSigned(phone)
                        .compose(ReactiveExecutor.<Boolean>asycTransformer())
                        .subscribe(new PhoneCheckSubscriber(phone))
        );
    }

    public void sendSmsVerifyCode(String phone) {
        // Reads the app's BGGROUP_ID meta value and sends it along with the phone.
        String bggroupID = ApkUtil.getMetaValue(context, "BGGROUP_ID");
        // SendCodeSubscriber handles the result; the caller, not this method, starts the
        // countdown.
        addSubscription(userDataRepository
                        .sendSmsCode(phone, bggroupID)
                        .compose(ReactiveExecutor.<Boolean>asycTransformer())
                        .subscribe(new SendCodeSubscriber(context))
        );
    }

    @Override
    public void destroy() {
        super.destroy();
        // The timer is null if no countdown ever started; cancelling stops its callbacks from
        // reaching the view after destroy.
        if(countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    /**
     * Handles the registration check from clickGetVerifyCode and keeps the phone, so the code goes
     * to the same number that was checked.
     */
    class PhoneCheckSubscriber extends DefaultSubscriber {
        private String phone;

        PhoneCheckSubscriber(String phone){
            super(PhoneVerifyPresenter.this.context);
            this.phone = phone;
        }

        @Override
        public void onNext(Object o) {
            handleCheckResult((Boolean) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            phoneVerifyView.showError(e.getMessage());
        }

        /**
         * super.onNext runs DefaultSubscriber's shared handling first. A true result means the
         * number is already registered, so a toast is shown and no code is sent.
         */
        public void handleCheckResult(Boolean response) {
            super.onNext(response);
            //手机号已经注册
            if (response) {
                phoneVerifyView.showToast(context.getString(R.string.hint_regisger_phone_already_sigined));
                return;
            }
            sendSmsVerifyCode(phone);
            startCountDown();
        }
    }

    /**
     * Handles the send-code result; the countdown is already running when this arrives, so both
     * failure paths reset it.
     */
    class SendCodeSubscriber extends DefaultSubscriber{

        public SendCodeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleSendResult((Boolean) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            phoneVerifyView.showError(e.getMessage());
            resetCountDown();
        }

        /**
         * A false result, like an error, stops the countdown so the user can ask for a new code
         * right away.
         */
        public void handleSendResult(Boolean response) {
            super.onNext(response);
            if (!response) {
                phoneVerifyView.showToast(context.getString(R.string.presenter_hint_get_sms_code_error));
                resetCountDown();
                return;
            }
            phoneVerifyView.showToast(context.getString(R.string.send_verify_code_success));
        }
    }

    /**
     * Ends the dialogConfirm chain; every outcome hides the loading view shown there.
     */
    class SignUpSubscriber extends DefaultSubscriber{

        public SignUpSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            handleSignUpResult((Boolean) o);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            phoneVerifyView.hideLoading();
            phoneVerifyView.showError(e.getMessage());
            // Caches the entered values even on failure, so a retry with the same phone and code
            // skips the SMS check.
            RegisterInfo registerInfo = RegisterInfo.getInstance();
            registerInfo.setPhoneNum(phoneNum);
            registerInfo.setPassword(password);
            registerInfo.setSmsCheckCode(smsCode);
        }

        public void handleSignUpResult(Boolean response) {
            super.onNext(response);
            phoneVerifyView.hideLoading();
            if (!response) {
                phoneVerifyView.showError(context.getString(R.string.data_error_please_retry));
            } else {
                //预注册成功，保存信息，并跳转到店铺信息填写界面
                RegisterInfo registerInfo = RegisterInfo.getInstance();
                registerInfo.setPhoneNum(phoneNum);
                registerInfo.setPassword(password);
                registerInfo.setSmsCheckCode(smsCode);
                // Uses the sales phone the user entered if any; otherwise the two named channels
                // map to fixed numbers, and any other channel leaves it unset.
                if (!TextUtils.isEmpty(saleManPhone)){
                    registerInfo.setSaleManPhone(saleManPhone);
                } else if (ApkUtil.getChannel(context).equalsIgnoreCase("TF1")) {
                    registerInfo.setSaleManPhone("14999999991");
                } else if (ApkUtil.getChannel(context).equalsIgnoreCase("TF2")) {
                    registerInfo.setSaleManPhone("14999999992");
                }
                // Opening shop-info with REQUEST_CODE_CONFIRM_NEXT routes its result back to
                // handleActivityResult.
                interaction.startNearActivityForResult(ShopInfoActivity.getCallIntent(context), REQUEST_CODE_CONFIRM_NEXT);
            }
        }
    }
}
