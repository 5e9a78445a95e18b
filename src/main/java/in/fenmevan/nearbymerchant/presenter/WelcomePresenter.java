/*
 * Runs a splash screen: it picks a start-page image and click target from cached app data, shows
 * it with a skip countdown, and then opens the main or login screen. create() reads saved skip
 * settings and both caches on a worker through executorTransformer, and every branch also requests
 * fresh init data from environmentDataRepo. When that load ends, the page is shown and the
 * countdown starts. Countdown completion and clickAdImage both end in changeToNextView, which
 * finishes the welcome activity. setView must be called before create, since the countdown writes
 * to the view.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.base.lib.exception.NearFabric;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.register.PhoneVerifyActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.RxTimer;
import in.fenmevan.nearbymerchant.view.WelcomeView;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class WelcomePresenter extends BasePresenter {

    private WelcomeView welcomeView;
    /**
     * Seconds the countdown runs; starts at 3 and is overwritten in initStartPage from saved
     * settings or from the cached config.
     */
    private int skipDelayTime = 3;
    private boolean showSkipButton = true;
    /**
     * Kept so clickAdImage can cancel the countdown before it would navigate on its own.
     */
    private Subscription countdownSubscription;

    private String startPageUrl;
    private String clickUrl;

    private Context context;

    private EnvironmentDataRepo environmentDataRepo;
    private MerchantEnvironment merchantEnvironment;
    private ExecutorTransformer executorTransformer;
    private AppInitModelMapper appInitModelMapper;
    private AppConfigModelCache appConfigModelCache;
    private AppInitModelCache appInitModelCache;

    private UserCache userCache;
    private SpManager spManager;

    @Inject
    WelcomePresenter(Context context,
                     EnvironmentDataRepo environmentDataRepo,
                     MerchantEnvironment merchantEnvironment,
                     ExecutorTransformer executorTransformer,
                     AppInitModelMapper appInitModelMapper,
                     AppConfigModelCache appConfigModelCache,
                     SpManager spManager) {
        this.context = context;
        this.environmentDataRepo = environmentDataRepo;
        this.merchantEnvironment = merchantEnvironment;
        this.executorTransformer = executorTransformer;
        this.appInitModelMapper = appInitModelMapper;
        this.appConfigModelCache = appConfigModelCache;
        this.appInitModelCache = AppInitModelCache.getInstance(context);
        this.userCache = UserCache.getInstance(context);
        this.spManager = spManager;
        // Tags crash reports with the user id cached at construction time.
        NearFabric.setUserId(userCache.getUserId());
    }

    @Override
    public void create() {
        super.create();
        // The start page is loaded first; the push service starts right after, without waiting for
        // that load.
        initStartPage();

        CommonUtils.startPushService(context);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void setView(WelcomeView view) {
        this.welcomeView = view;
    }

    private void initStartPage() {
        addSubscription(Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            // Defaults 3 and true apply until StartPageSubscriber saves values, which it does only
            // when saveConfig is true.
            skipDelayTime = spManager.getInt("start_page_skip_time", 3);
            showSkipButton = spManager.getBoolean("BOOLEAN_SHOW_SKIP_BUTTON", true);

            AppConfigModel appConfigModel = appConfigModelCache.get();
            AppInitModel appInitModel = appInitModelCache.get();
            // The cached config wins over the cached init model; in that case the network refresh
            // runs with saveConfig false, so it refreshes the cache without redrawing the page.
            if (appConfigModel != null && appConfigModel.getAppInitModel() != null && isHttpUrl(appConfigModel.getAppInitModel().getStartPageUrl())) {

                AppInitModel initModel = appConfigModel.getAppInitModel();
                startPageUrl = initModel.getStartPageUrl();
                clickUrl = initModel.getClickUrl();
                // Taken as is, whereas handleAppInit maps a delay of 0 to 3.
                skipDelayTime = initModel.getStartPageDelayTime();
                showSkipButton = appConfigModel.getAppInitModel().isShowSkipButton();

                //update start pageUrl

                fetchAppInit(false);

            } else if (appInitModel != null && isHttpUrl(appInitModel.getStartPageUrl())) {
                // Only the URLs come from this cache; skip time and button flag keep the saved
                // values read above.
                startPageUrl = appInitModel.getStartPageUrl();
                clickUrl = appInitModel.getClickUrl();

                fetchAppInit(true);
            } else {
                fetchAppInit(true);
            }
            // Emits nothing; the presenter acts only in onFinally once this block ends.
            subscriber.onCompleted();
        }).compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Object>(context) {
                    @Override
                    protected void onFinally() {
                        super.onFinally();

                        // Uses whatever URLs the caches gave; a network result can later replace
                        // the page through StartPageSubscriber.
                        showStartPage(startPageUrl, clickUrl);
                        startCountdown();
                    }
                }));
    }

    private void startCountdown() {
        String skipText = context.getString(R.string.login_skip);
        updateSkipButton(skipDelayTime, showSkipButton, skipText);

        // Each emitted value is treated as the remaining seconds; completion moves to the next
        // screen.
        countdownSubscription = RxTimer.countDown(skipDelayTime).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
                changeToNextView();
            }

            @Override
            public void onError(Throwable e) {
                ThrowableExtension.printStackTrace(e);
            }

            @Override
            public void onNext(Object o) {
                updateSkipLabel((Integer) o);
            }

            public void updateSkipLabel(Integer second) {
                updateSkipButton(second, showSkipButton, skipText);
            }
        });
        // Also registered with the presenter's subscriptions so the base class can release it.
        addSubscription(countdownSubscription);
    }

    /**
     * The login_skip string is used as a format pattern with the seconds as its argument; when
     * showButton is false the button is hidden and its text left unchanged.
     */
    private void updateSkipButton(Integer second, boolean showButton, String skipText) {
        welcomeView.setSkipButtonVisible(showButton);
        if (showButton) {
            welcomeView.setSkipButtonText(String.format(skipText, second));
        }
    }

    private void fetchAppInit(boolean isSaveConfig) {
        String userId = UserCache.getInstance(context).getUserId();
        // A null or empty id is sent as "" so the request never carries null.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        // Not added to the presenter's subscriptions; StartPageSubscriber unsubscribes itself in
        // onFinally.
        environmentDataRepo.appInit(userId, "auto")
                .map(appInitEntity -> {
                    AppInitModel result = appInitModelMapper.transfer(appInitEntity);
                    // Runs for every successful response whatever saveConfig is, so the next
                    // launch can use the else-if branch of initStartPage.
                    appInitModelCache.save(result);
                    return result;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new StartPageSubscriber(context, isSaveConfig));
    }

    /**
     * Receives the network init result and decides whether it replaces the page shown from cache.
     */
    class StartPageSubscriber extends DefaultSubscriber {

        /**
         * False when the cached config already chose the page, so the response only updates the
         * cache.
         */
        private boolean saveConfig;

        StartPageSubscriber(Context context, boolean saveConfig) {
            super(context);
            this.saveConfig = saveConfig;
        }

        @Override
        public void onNext(Object o) {
            handleAppInit((AppInitModel) o);
        }

        @Override
        public void onError(Throwable e) {
            // clear the stored signup control value when app init fails
            spManager.save("signup_control", "");
            super.onError(e);
            // After a failure the view falls back to its default page.
            showDefaultStartPage();
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            unsubscribe();
        }

        public void handleAppInit(AppInitModel appInitModel) {
            super.onNext(appInitModel);
            if (saveConfig) {
                // A delay of 0 becomes 3; a delay of 5 stays 5.
                int skipTime = appInitModel.getStartPageDelayTime() == 0 ? 3 : appInitModel.getStartPageDelayTime();
                // A non-http URL shows the default page and leaves the saved skip settings
                // untouched.
                if (isHttpUrl(appInitModel.getStartPageUrl())) {
                    showStartPage(appInitModel.getStartPageUrl(), appInitModel.getClickUrl());
                    spManager.save("start_page_skip_time", skipTime);
                    boolean showSkipButton = appInitModel.isShowSkipButton();
                    spManager.save("BOOLEAN_SHOW_SKIP_BUTTON", showSkipButton);
                } else {
                    showDefaultStartPage();
                }
            }
        }
    }

    public void clickAdImage(Object object) {
        if (object == null) {
            return;
        }
        NearStatistic.onSdkEventWithAccountRole(context, "START_PAGE");

        // Cancelled first so countdown completion cannot open a second next screen.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }

        changeToNextView();

        // Started after changeToNextView, so the page for the clicked value opens on top of the
        // main or login screen.
        Intent intent = HybridUtil.getIntent(context, object.toString(), "", true);
        interaction.startNearActivity(intent);
    }

    private boolean isHttpUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("http://");
    }

    private void showDefaultStartPage() {
        if (welcomeView != null) {
            welcomeView.showDefaultStartPage();
        }
    }

    private void showStartPage(String url, String clickUrl) {
        // Both URLs are required; a start page without a click URL is not shown.
        if (welcomeView != null && !TextUtils.isEmpty(url) && !TextUtils.isEmpty(clickUrl)) {
            Timber.d("load start page : %s", url);
            welcomeView.showStartPage(url, clickUrl);
        }
    }

    /**
     * Chooses by login state, then always finishes the welcome activity.
     */
    public void changeToNextView() {
        if (userCache.hasLogin()) {
            interaction.startNearActivity(MainActivity.getCallingIntent(context));
        } else {
            interaction.startNearActivity(LoginActivity.getCallingIntent(context));
        }
        interaction.finishActivity();
    }

    /**
     * Drops the view and interaction references so the presenter no longer holds the screen.
     */
    public void releaseResource() {
        this.welcomeView = null;
        this.interaction = null;
    }

    /**
     * Unlike clickLogin, the welcome activity stays open underneath.
     */
    public void clickRegister() {
        interaction.startNearActivity(PhoneVerifyActivity.getCallingIntent(context));
    }

    public void clickLogin() {
        interaction.startNearActivity(LoginActivity.getCallingIntent(context));
        interaction.finishActivity();
    }
}
