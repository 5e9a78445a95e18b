/*
 * Drives a settings screen: it loads a grouped list of setting tabs, turns tab clicks and switch
 * changes into navigation, saved preferences or background jobs, and pushes results back to a
 * SettingLogicView. Work runs as RxJava Observables composed with the injected ExecutorTransformer
 * and registered through addSubscription, and each subscriber updates the view from its callbacks.
 * The presenter keeps the last loaded tab entity and the tab views it was handed, so later
 * callbacks can re-render the list or flip a switch back. setView must be called before init,
 * because loading shows a refresh indicator on the view at once. init registers this presenter for
 * update-version notices and destroy removes it.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.FileUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.log.LogUploadManager;
import in.fenmevan.nearbymerchant.common.log.entity.Response;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.MeTabEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.DialogManager;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelMapper;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.me.VoiceBroadcastActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.SettingLogicView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class SettingPresenter extends BasePresenter implements UpdateManager.OnNeedUpdateVersionListener {

    private Context context;
    private SpManager spManager;
    private UserCache userCache;
    private UserDataRepository userDataRepository;
    private EnvironmentDataRepo environmentDataRepo;
    private AppInitModelMapper appInitModelMapper;
    private MeTabMapper meTabMapper;
    private ExecutorTransformer executorTransformer;
    private SettingLogicView view;
    private MeTabView voiceBroadcastTab;
    private MeTabView autoUpdateTab;
    private MeTabView screenLightTab;
    private MeTabEntity meTabEntity;

    @Inject
    SettingPresenter(Context context, UserDataRepository userDataRepository,
                     EnvironmentDataRepo environmentDataRepo, AppInitModelMapper appInitModelMapper,
                     MeTabMapper meTabMapper, ExecutorTransformer executorTransformer) {
        // The preference store and user cache are singletons looked up from the context rather
        // than passed in by the injector.
        spManager = SpManager.getInstance(context);
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.environmentDataRepo = environmentDataRepo;
        this.appInitModelMapper = appInitModelMapper;
        this.meTabMapper = meTabMapper;
        this.executorTransformer = executorTransformer;
        this.userCache = UserCache.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
        // The screen-open event goes through the account-role variant of the statistic call,
        // unlike most other events here.
        NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_SETTING_PAGE");
    }

    @Override
    public boolean clickErrorView() {
        // Retrying after an error reruns the whole init, so the update listener is registered
        // again as well as the tabs being reloaded.
        init();
        return true;
    }

    public void setView(SettingLogicView view) {
        this.view = view;
    }

    public void init() {
        loadMeTabs();
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);
    }

    /**
     * The raw entity is cached inside map before conversion, so refreshMeTabs can rebuild the list
     * later without another request.
     */
    private void loadMeTabs() {
        view.showSwipeRefresh();
        addSubscription(
                userDataRepository.getMeTabList("settings")
                        .map(meTabEntity -> {
                            this.meTabEntity = meTabEntity;
                            return meTabMapper.transfer(meTabEntity);
                        })
                        .compose(executorTransformer.transformer())
                        .subscribe(new MeTabSubscriber(context)));
    }

    private void uploadLogs() {
        File logDir = new File(CachePathUtil.getLogDir());
        // A missing log directory is reported to the user and no background work starts.
        if (!logDir.exists()) {
            view.showToast("没有需要上传的日志！");
        } else {
            view.showLoading("正在上传，请稍后！");
            addSubscription(
                    Observable.<Boolean>create(subscriber -> {
                        File[] files = logDir.listFiles();
                        Response response;
                        // Each file is uploaded in turn, and only files whose response reports
                        // success are deleted; the rest stay in the directory for the next
                        // attempt.
                        for (File item : files) {
                            response = LogUploadManager.uploadLogFile(item);
                            if (response != null && response.isUploadSuccess()) {
                                FileUtil.deleteFile(item);
                            }
                        }
                        // True is emitted once the loop ends, whatever the per-file results were,
                        // so the success toast depends only on the loop not throwing.
                        subscriber.onNext(true);
                        subscriber.onCompleted();
                    })
                            .compose(executorTransformer.transformer())
                            .subscribe(new DefaultSubscriber<Boolean>(context) {
                                @Override
                                public void onNext(Boolean aBoolean) {
                                    onUploadResult(aBoolean);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    view.showToast("日志文件上传失败！");
                                }

                                void onUploadResult(Boolean result) {
                                    super.onNext(result);
                                    view.showToast("日志文件上传成功！");
                                }

                                @Override
                                protected void onFinally() {
                                    super.onFinally();
                                    view.hideLoading();
                                }
                            }));
        }
    }

    private void applyScreenStayLit(boolean isStayLit) {
        Timber.d("屏幕常亮开关：%b", isStayLit);
        // The listener is used only on the switch-off path, where the change waits for the user to
        // confirm.
        DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener = new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                spManager.save("boolean_screen_stay_lit", isStayLit);
                view.setScreenStayLitTabStatus(isStayLit);
            }

            @Override
            public void onCancel() {
                if (screenLightTab != null) {
                    // Cancelling a switch-off puts the switch back to on, since !isStayLit is true
                    // here; nothing is saved.
                    screenLightTab.setSwitchChecked(!isStayLit);
                }
            }
        };

        // Turning the screen light off needs confirmation, while turning it on is saved and
        // applied at once.
        if (!isStayLit) {
            String errMsg = context.getString(R.string.mine_setting_page_close_screen_light_tip);
            interaction.showNormalDialog(errMsg, doubleBtnClickListener);
        } else {
            spManager.save("boolean_screen_stay_lit", isStayLit);
            view.setScreenStayLitTabStatus(isStayLit);
        }

        // The open or close event is sent as soon as the switch moves, before any confirmation, so
        // a cancelled switch-off still counts as a close.
        if (isStayLit) {
            NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_BRIGHT_OPEN");
        } else {
            NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_BRIGHT_CLOSE");
        }
    }

    public void clickItem(MeTabView clickItemView, MeTabModel model) {
        // Every click is reported first, including auto_print, which has no event and so sends
        // nothing.
        reportSettingEvent(model.getTag());

        // the auto print tab is handled by its switch only
        if (!"auto_print".equalsIgnoreCase(model.getTag())) {
            if ("auto_update".equalsIgnoreCase(model.getTag())) {
                autoUpdateTab = clickItemView;
                checkAppUpdate();
            } else if ("license".equals(model.getTag())) {
                Intent callIntent = WebActivity.getIntent(context, model.getClickUrl(), context.getString(R.string.setting_module_software_auth_tip), true);
                interaction.startNearActivity(callIntent);
            } else if ("voice_broadcast".equals(model.getTag())) {
                interaction.startNearActivity(VoiceBroadcastActivity.getCallIntent(context));
            } else if ("manager_password".equalsIgnoreCase(model.getTag()) && !userCache.hasSetManagePassword()) {
                NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD_VERIFICATION");
                view.showValidateLoginPasswordDialog(model);
            } else if ("logout".equals(model.getTag())) {
                logout();
            } else {
                // Tags with no special case open their URL in a hybrid page, and a tab with an
                // empty URL does nothing.
                String modelUrl = model.getClickUrl();
                if (!TextUtils.isEmpty(modelUrl)) {
                    Intent intent = HybridUtil.getIntent(context, modelUrl, "", true);
                    interaction.startNearActivity(intent);
                }
            }
        }
    }

    private void reportSettingEvent(String tag) {
        String event = null;
        // Matching is case-sensitive here, while clickItem compares some of the same tags ignoring
        // case.
        switch (tag) {
            case "license":
                event = "SETTING_SOFEWARE_LICENSE";
                break;
            case "voice_broadcast":
                event = "SETTING_BROADCAST";
                break;
            case "reset_username":
                event = "CLICK_CHANGE_ACCOUNT_BUTTON";
                break;
            case "common":
                event = "SETTING_COMON_PROBLEM";
                break;
            case "manager_password":
                // This tag sends its own account-role event and leaves event null, so the generic
                // send below is skipped.
                NearStatistic.onSdkEventWithAccountRole(context, "SETTING_MANAGE_PASSWORD");
                break;
            default:
                break;
        }

        if (event != null) {
            NearStatistic.onSdkEvent(context, event);
        }
    }

    public void clickAppBar(MotionEvent event) {
    }

    /**
     * Tab views are remembered when their switch moves, so later dialog results or update notices
     * can change that same view.
     */
    public void itemSwitchChanged(MeTabView meTabView, MeTabModel tabModel, boolean checked) {
        if ("voice_broadcast".equalsIgnoreCase(tabModel.getTag())) {
            voiceBroadcastTab = meTabView;
            applyVoiceSwitch(checked);
        } else if ("auto_print".equalsIgnoreCase(tabModel.getTag())) {
            SettingConfigUtils.setAutoPrintOpen(context, checked);
        }else if ("screen_light_set".equalsIgnoreCase(tabModel.getTag())) {
            screenLightTab = meTabView;
            applyScreenStayLit(checked);
        } else if ("upload_log".equalsIgnoreCase(tabModel.getTag())) {
            uploadLogs();
        }
    }

    private void applyVoiceSwitch(boolean isOpen) {
        if (!isOpen) {
            // Switching voice off only opens a confirmation; the preference changes later, in
            // clickVoiceCloseAlert, once the view reports the user's answer.
            view.showVoiceCloseAlertDialog();
        } else {
            if (voiceBroadcastTab != null) voiceBroadcastTab.setSwitchChecked(true);
            spManager.save("settingPushVoiceSwitch", true);
        }
    }

    /**
     * Called with the user's answer to the voice-off alert: true saves the switch as off, false
     * turns the switch and preference back on, but only if a voice tab view was stored.
     */
    public void clickVoiceCloseAlert(boolean close) {
        if (close) {
            spManager.save("settingPushVoiceSwitch", false);
        } else {
            if (voiceBroadcastTab != null) {
                voiceBroadcastTab.setSwitchChecked(true);
                spManager.save("settingPushVoiceSwitch", true);
            }
        }
    }

    public void logout() {
        NearStatistic.onSdkEvent(context, "SETTING_EXIT");
        view.showProgress();
        performLogout();
    }

    private void performLogout() {
        Subscription subscription =
                userDataRepository
                        .pushTokenSet(true).retry(2)
                        .flatMap(wrapper -> userDataRepository.logout())
                        .map((entity) -> {
                            // The app cache is cleared inside the chain once logout emits, and
                            // LogoutSubscriber.onError clears it too, so both paths leave a
                            // cleared cache.
                            CommonUtils.clearAppCache(context);
                            return entity;
                        })
                        .compose(executorTransformer.transformer())
                        .subscribe(new LogoutSubscriber(context));
        addSubscription(subscription);
    }

    @Override
    public void onNeedUpdateVersion(boolean needUpdateVersion) {
        // autoUpdateTab is set only after the user clicks the auto_update tab, so notices that
        // arrive before that change nothing.
        if (autoUpdateTab != null) {
            autoUpdateTab.setNewViewVisibility(needUpdateVersion);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Unregistering here balances the add in init.
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
        DialogManager.getInstance().release();
    }

    private void checkAppUpdate() {
        NearStatistic.onSdkEvent(context, "MYPAGE_SETTING_UPDATE_COUNT");
        view.showLoading();
        // The app-init call returns update info, which AppInitSubscriber hands to the view before
        // showing any queued dialogs.
        addSubscription(environmentDataRepo
                .appInit("", "operate")
                .map(appInitEntity -> appInitModelMapper.transfer(appInitEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new AppInitSubscriber(context)));
    }

    /**
     * Binds the converted tab model and always adds a logout group before rendering, reused by
     * both the first load and refreshMeTabs.
     */
    class MeTabSubscriber extends DefaultSubscriber<MeModel> {

        /**
         * Holds the model from onNext so onFinally can append to it; it stays null if no model was
         * delivered.
         */
        MeModel meModel;

        MeTabSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(MeModel meModel) {
            bindMeModel(meModel);
        }

        /**
         * Routing through this method lets the base onNext run before the model is stored.
         */
        void bindMeModel(MeModel meModel) {
            super.onNext(meModel);
            this.meModel = meModel;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The error message is shown, and the tab list is still rendered in onFinally with
            // only the logout group.
            view.showError(e.getMessage());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideSwipeRefresh();
            // a logout entry is always appended as the last group
            List<MeTabModel> tabModels = new ArrayList<>(1);

            MeTabModel son = new MeTabModel();
            son.setText(context.getString(R.string.text_logout));
            son.setTag("logout");

            tabModels.add(son);

            // Without a delivered model a new one is built holding one group, the logout item
            // alone, with tabCount 1.
            if (meModel == null) {
                meModel = new MeModel();
                meModel.setTabCount(1);
                List<List<MeTabModel>> meTabModels = new ArrayList<>();
                meTabModels.add(tabModels);
                meModel.setMeTabModels(meTabModels);
            } else {
                // With a delivered model the logout group is added as the last group and the count
                // goes up by one, for example from 3 groups to 4.
                meModel.getMeTabModels().add(tabModels);
                int count = meModel.getTabCount();
                meModel.setTabCount(count + 1);
            }

            view.renderClickItems(meModel);
        }
    }

    class AppInitSubscriber extends DefaultSubscriber<AppInitModel> {

        @Override
        public void onNext(AppInitModel appInitModel) {
            handleAppInit(appInitModel);
        }

        AppInitSubscriber(Context context) {
            super(context);
        }

        void handleAppInit(AppInitModel appInitModel) {
            super.onNext(appInitModel);
            view.updateApp(appInitModel.getUpdateInfo());
            // The dialog manager gets a fixed strategy of 0 before show, so the update dialog
            // prepared by view.updateApp is shown.
            DialogManager.getInstance().setMultiDialogShowStrategy(0);
            DialogManager.getInstance().show();
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }
    }

    class LogoutSubscriber extends DefaultSubscriber<Boolean> {

        LogoutSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Boolean result) {
            onLogoutSuccess(result);
        }

        /**
         * The base onError is not called, so a failed logout shows no error and finishes the same
         * way as a success.
         */
        @Override
        public void onError(Throwable e) {
            CommonUtils.clearAppCache(context);
            finishLogout();
        }

        void onLogoutSuccess(Boolean result) {
            finishLogout();
        }

        private void finishLogout() {
            // The printer plan is reset to 0 before every activity is closed and the login screen
            // opens.
            SettingConfigUtils.savePrinterPlan(context, 0);
            CommonUtils.finishAllActivityAndOpenLogin(context);
        }
    }

    /**
     * Checks the login password on the server; on success with a non-empty url it opens that page
     * for result with request code 1 and then runs action.
     */
    public void validatePassword(String password, String url, Runnable action) {
        // An empty password is stopped locally with a toast and no request is sent.
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.common_please_input_login_password));
        } else {
            view.showLoading(context.getString(R.string.common_uploading_please_waite));
            addSubscription(userDataRepository.validatePassword(password, null)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onNext(Boolean aBoolean) {
                            onValidateResult(aBoolean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showError(e.getMessage());
                        }

                        void onValidateResult(Boolean result) {
                            super.onNext(result);
                            if (result) {
                                // With an empty url, a correct password does nothing more, and
                                // action is not run.
                                if (!TextUtils.isEmpty(url)) {
                                    Intent intent = HybridUtil.getIntent(context, url, "", true);
                                    interaction.startNearActivityForResult(intent, 1);
                                    action.run();
                                }
                            } else {
                                view.showToast(context.getString(R.string.password_error_retry));
                            }
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                        }
                    }));

        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the page opened by validatePassword, so returning OK from it
        // rebuilds the tab list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            refreshMeTabs();
        }
    }

    private void refreshMeTabs() {
        // The cached entity from the last loadMeTabs is mapped again without a network call, and
        // no refresh indicator is shown for it.
        addSubscription(Observable.just(meTabEntity)
                .map(meTabEntity -> {
                    this.meTabEntity = meTabEntity;
                    return meTabMapper.transfer(meTabEntity);
                })
                .compose(executorTransformer.transformer())
                .subscribe(new MeTabSubscriber(context)));

    }
}
