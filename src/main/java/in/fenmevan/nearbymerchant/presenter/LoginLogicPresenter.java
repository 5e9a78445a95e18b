/*
 * Runs the login flow and saves the resulting session. login stores the inputs and calls the user
 * repository, and a map step persists the login state before the result reaches LoginSubscriber,
 * which reports to the LoginListener. On devices where DeviceUtil reports A8pos or BraroVik,
 * MerchantEnvironment.configCyrabexManager must succeed before the listener hears of the user.
 * Saving state writes group flags, the cached user and the login way, starts push, tags statistics
 * and logs, clears web cookies, and starts the printer binding and push token requests.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DeviceUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.telnora.lib.trade.init.callback.InitCallBack;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;

import javax.inject.Inject;

import rx.Subscription;

import timber.log.Timber;

public class LoginLogicPresenter extends BasePresenter {

    private Context context;
    private UserDataRepository userRepository;
    private PrinterDataRepository printerRepository;
    private ExecutorTransformer executorTransformer;
    /**
     * account, verifyCode, password and loginFlag hold the inputs of the last login call;
     * saveLoginState reads verifyCode to pick the login way.
     */
    private String account;
    private String password;
    private String verifyCode;
    private LoginListener listener;
    private boolean loginFlag;
    private SpManager spManager;

    @Inject
    LoginLogicPresenter(Context context,
                        UserDataRepository userRepository,
                        PrinterDataRepository printerRepository,
                        ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userRepository = userRepository;
        this.printerRepository = printerRepository;
        this.executorTransformer = executorTransformer;
        this.spManager = SpManager.getInstance(context);
    }

    public void setLoginListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Password-only login passes an empty verify code, which later records login way 1.
     */
    public Subscription login(String account, String password, boolean loginFlag) {
        return login(account, "", password, loginFlag);
    }

    /**
     * Requires setLoginListener first, since every outcome is reported through the listener
     * without a null check.
     */
    public Subscription login(String account, String verifyCode, String password, boolean loginFlag) {
        this.account = account;
        this.verifyCode = verifyCode;
        this.password = password;
        this.loginFlag = loginFlag;

        return doLogin(account, verifyCode, password);
    }

    /**
     * saveLoginState sits in a map step before the transformer and subscriber, so the session is
     * stored before the listener hears of the user. An exception thrown while saving reaches
     * onError instead.
     */
    private Subscription doLogin(String account, String verifyCode, String password) {

        return userRepository
                .login(account, verifyCode, password, loginFlag)
                .map(user -> {
                    saveLoginState(user);
                    return user;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new LoginSubscriber(context));
    }

    class LoginSubscriber extends DefaultSubscriber {

        LoginSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LoginLogicPresenter.this.listener.onError(e);
        }

        @Override
        public void onNext(Object o) {
            UserLoginEntity user = (UserLoginEntity) o;
            handleLoginSuccess(user);
        }

        public void handleLoginSuccess(UserLoginEntity user) {
            super.onNext(user);

            // On these devices success is reported only from the configuration callback; on others
            // the user is passed on at once.
            if (DeviceUtil.isA8posDevice() || DeviceUtil.isBraroVikDevice()) {
                UserLoginEntity.OperatorInfo opinfo = user.getOpinfo();

                // The operator id defaults to 0 when there is no operator info or its id is empty.
                String opUserId = "0";
                if (opinfo != null && !TextUtils.isEmpty(opinfo.opuid)) {
                    opUserId = opinfo.opuid;
                }

                MerchantEnvironment.configCyrabexManager(String.valueOf(user.getUserid()),
                        user.getSessionid(),
                        opUserId,
                        user.getTerminalids(),
                        new InitCallBack() {
                            @Override
                            public void onSuccess(String s) {
                                Timber.i("qfpaysdk config suc, msg is %s", s);
                                LoginLogicPresenter.this.listener.onNext(user);
                            }

                            // A failure here never calls the listener, so neither onNext nor
                            // onError fires for this login. The dialog, showing the failure code,
                            // appears only when an interaction is attached.
                            @Override
                            public void onFailure(String code, String desc) {
                                Timber.e("qfpaysdk config failed, error code is %s, error msg is %s", code, desc);

                                if (LoginLogicPresenter.this.interaction != null) {
                                    LoginLogicPresenter.this.interaction.showSingleBtnDialog(
                                            LoginLogicPresenter.this.context.getString(R.string.common_dialog_title),
                                            LoginLogicPresenter.this.context.getString(R.string.swipe_card_config_fail_please_retry, code),
                                            LoginLogicPresenter.this.context.getString(R.string.text_ok),
                                            null);
                                }
                            }
                        });

            } else {
                LoginLogicPresenter.this.listener.onNext(user);
            }
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            LoginLogicPresenter.this.listener.onFinally();
        }
    }

    /**
     * A group value other than 0 or 1 leaves boolean_is_joint as previously stored, whereas
     * is_qf_group is set false for any value but 1.
     */
    private void saveLoginState(UserLoginEntity user) {
        int loginWay = 1;

        if (user.getIs_bpgroup() == 1) {
            spManager.save("boolean_is_joint", true);
        } else if (user.getIs_bpgroup() == 0) {
            spManager.save("boolean_is_joint", false);
        }

        if (user.getIs_qfgroup() == 1) {
            spManager.save("is_qf_group", true);
        } else {
            spManager.save("is_qf_group", false);
        }

        UserCache userCache = UserCache.getInstance(context);
        userCache.cacheUser(user);

        // A non-empty verify code means login way 2, and anything else means 1; e.g.
        // login(account, password, flag) passes an empty code and stores 1.
        loginWay = !TextUtils.isEmpty(verifyCode) ? 2 : 1;
        spManager.save("last_login_way", loginWay);

        // 已登录, 启动推送
        CommonUtils.startPushService(context);
        NearStatistic.setUserId(context, userCache.getUserId());
        CyrabexLogLibrary.getInstance().addExtraParam("user_id", String.valueOf(user.getUserid()));

        // Removes every stored web cookie on each successful login.
        clearWebCookies();

        bindSunmiPrinter(user);

        // The result gets only the default subscriber's handling, and the subscription is kept
        // through addSubscription.
        addSubscription(userRepository.pushTokenSet(false)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context)));
    }

    /**
     * Binds only when a Sunmi device id is stored. The shop name becomes the device name and falls
     * back to empty when the shop info or its name is missing, since TextUtils.isEmpty also covers
     * null.
     */
    private void bindSunmiPrinter(UserLoginEntity user) {
        String deviceId = SettingConfigUtils.getSunmiDeviceId(context);
        if (!TextUtils.isEmpty(deviceId)) {
            String deviceName = "";

            if (user.getShop_info() != null) {
                deviceName = user.getShop_info().getShopname();
            }

            if (TextUtils.isEmpty(deviceName)) {
                deviceName = "";
            }

            addSubscription(printerRepository.bindSunmiAndBtPrinter(deviceId, deviceName, "")
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context)));
        }
    }

    /**
     * Creates the CookieSyncManager singleton before clearing, which older Android versions expect
     * before CookieManager is used.
     */
    private void clearWebCookies() {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }

    /**
     * Receives the login outcome; onFinally is called from the subscriber's finish step.
     */
    public interface LoginListener {
        void onNext(UserLoginEntity user);
        void onFinally();
        void onError(Throwable throwable);
    }
}
