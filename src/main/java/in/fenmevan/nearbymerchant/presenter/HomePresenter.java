/*
 * Drives the merchant home screen. It checks the stored user, starts push and statistics, then
 * fills the HomeView2 in two passes: first from the cached app config and cached service icons,
 * then from a network refresh that zips app config, service config, statistics panels and one
 * advice entry. Both passes go through buildBlocks, which records the latest models in fields and
 * turns them into an ordered list of typed blocks for the view. The click handlers later read
 * those fields to resolve a position or URL into an intent for the interaction listener. setView
 * and setInteractionListener must be called before initData, refreshData or any click handler,
 * since nearly every path dereferences them.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearFabric;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.FileUtil;
import com.cyrabex.essential.hybrid.update.WebProUpdateManager;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.common.AppScheme;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.data.cache.MchtServiceTipCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.PermissionEntity;
import in.fenmevan.nearbymerchant.data.entity.UserLoginEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.data.repository.PrinterDataRepository;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.manager.DialogManager;
import in.fenmevan.nearbymerchant.manager.MyPushManager;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.AppConfigModelMapper;
import in.fenmevan.nearbymerchant.model.AppInitModel;
import in.fenmevan.nearbymerchant.model.AppInitModelCache;
import in.fenmevan.nearbymerchant.model.home.Banner;
import in.fenmevan.nearbymerchant.model.home.BannerConfig;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModel;
import in.fenmevan.nearbymerchant.model.home.HomeConfigModelMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardMapper;
import in.fenmevan.nearbymerchant.model.home.HomeDataCardModel;
import in.fenmevan.nearbymerchant.model.home.HomeGroupModelData;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModel;
import in.fenmevan.nearbymerchant.model.home.MchtAdviceModelMapper;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModelMapper;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.ui.activity.ShopInfoUpdateActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.HomeView2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * Also acts as the progress callback for the coupon guide video download, so the downloader
 * reports back to this presenter.
 */
public class HomePresenter extends BasePresenter implements FileDownLoader.DownLoadProgressCallBack {
    private Context context;
    private HomeView2 view;
    private HomeView2.HomeInteractionListener interactionListener;
    private UserDataRepository userRepository;
    private EnvironmentDataRepo environmentRepository;
    private MessageDataRepository messageRepository;
    private PrinterDataRepository printerRepository;
    private HomeConfigModelMapper homeConfigMapper;
    private HomeDataCardMapper dataCardMapper;
    private ServiceGroupModelMapper serviceGroupMapper;
    private MchtAdviceModelMapper mchtAdviceMapper;
    private MchtServiceTipCache serviceTipCache;
    private AppConfigModelCache appConfigCache;
    private AppInitModelCache appInitCache;
    private ExecutorTransformer executorTransformer;
    private SpManager spManager;
    private UserCache userCache;

    /**
     * These five fields are a snapshot written only by buildBlocks (mchtAdvice also by
     * clickNextAdvice) and read by the click handlers to map a position back to its model.
     */
    private List<MchtServiceModel> homeServices;
    private HomeAppConfigModel homeAppConfig;
    private HomeConfigModel homeConfigModel;
    private AppConfigModel appConfig;
    private List<HomeDataCardModel> dataCards;
    private MchtAdviceModel mchtAdvice;
    /**
     * Fixed advice category passed to every getMchtAdvice request, both on refresh and on "next
     * advice".
     */
    private final String adviceType = "normal";
    private AppConfigModelMapper appConfigMapper;

    /**
     * Becomes true after any successful render, cached or refreshed; the cached pass sets it back
     * to false on error. Exposed through hasCacheData.
     */
    private boolean cacheLoaded = false;
    /**
     * Assigned from the app config tag right after the H5 update starts. onFinish reads this field
     * only when it fires, so it saves whatever value the field holds at that moment.
     */
    private String hybridUpdateTag = "";

    /**
     * Called by dependency injection. The init-model cache and the user cache are not injected;
     * both are fetched as singletons from the context.
     */
    @Inject
    HomePresenter(Context context,
                  UserDataRepository userRepository,
                  EnvironmentDataRepo environmentRepository,
                  MessageDataRepository messageRepository,
                  PrinterDataRepository printerRepository,
                  HomeConfigModelMapper homeConfigMapper,
                  HomeDataCardMapper dataCardMapper,
                  ServiceGroupModelMapper serviceGroupMapper,
                  MchtAdviceModelMapper mchtAdviceMapper,
                  MchtServiceTipCache serviceTipCache,
                  AppConfigModelCache appConfigCache,
                  ExecutorTransformer executorTransformer,
                  SpManager spManager,
                  AppConfigModelMapper appConfigMapper) {
        this.context = context;
        this.userRepository = userRepository;
        this.environmentRepository = environmentRepository;
        this.messageRepository = messageRepository;
        this.printerRepository = printerRepository;
        this.homeConfigMapper = homeConfigMapper;
        this.dataCardMapper = dataCardMapper;
        this.serviceGroupMapper = serviceGroupMapper;
        this.mchtAdviceMapper = mchtAdviceMapper;
        this.serviceTipCache = serviceTipCache;
        this.appConfigCache = appConfigCache;
        this.appInitCache = AppInitModelCache.getInstance(context);
        this.executorTransformer = executorTransformer;
        this.spManager = spManager;
        this.userCache = UserCache.getInstance(context);
        this.appConfigMapper = appConfigMapper;
    }

    @Override
    public void create() {
        super.create();
        // Records the home page event once per presenter creation, after the base class has set
        // itself up.
        NearStatistic.onSdkEventWithAccountRole(context, "HOME_PAGE");
    }

    public void setView(HomeView2 view) {
        this.view = view;
    }

    public void setInteractionListener(HomeView2.HomeInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // With no stored user id, the user is sent back to login and none of the loads below run.
        String userId = userCache.getUserId();
        if (TextUtils.isEmpty(userId)) {
            CommonUtils.clearAndReLogin(context, true);
        } else {
            spManager.setCommitMode(false);
            NearFabric.setUserId(userId);
            // The early return matters: when the shop profile still needs filling in, this
            // activity is finishing. Skipping the rest avoids showing dialogs, starting push or
            // firing requests for a screen that is going away.
            if (redirectToShopInfoUpdate()) return;

            //显示更新通知
            showUpdateDialog();
            NearStatistic.setUserId(context, userId);
            //实时推送消息
            startPush2(context);
            CyrabexLogLibrary.getInstance().addExtraParam("user_id", userId);
            // Renders the cached home first. The following calls each add an independent
            // subscription, so the message count, permissions and shop info requests are not
            // ordered against each other.
            loadHomeData();
            loadNewMsgCount();
            //获取用户权限
            loadUserPermission();
            //获取用户基本信息
            loadMchntInfo();
        }
    }

    /**
     * 启动推送并连接华为推送
     */
    private void startPush2(final Context context) {
        // Push start and push agent connection run inside an Observable composed with
        // executorTransformer, so they run on the schedulers that transformer applies, not inline
        // in initData. The subscriber emits nothing; the work is done purely for its side effects.
        // getActivity is called when the work runs, so the interaction listener must already be
        // set.
        addSubscription(Observable.unsafeCreate((Observable.OnSubscribe<Object>) subscriber -> {
            MyPushManager.getInstance().startPush(context);
            MyPushManager.getInstance().connectHwPushAgent(interactionListener.getActivity());
        }).compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<Object>(context) {
                    @Override
                    protected void onFinally() {
                        super.onFinally();
                    }
                }));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Releases the shared DialogManager that applyHomeConfig fills and shows, after the base
        // class has torn down its subscriptions.
        DialogManager.getInstance().release();
    }

    /**
     * 获取用户信息
     */
    private void loadMchntInfo() {
        // The response is cast to UserLoginEntity, and its shop name and address are written into
        // UserCache. applyHomeConfig later reads that shop name to decide whether to force a
        // re-login.
        addSubscription(userRepository.getMchntInfo()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        UserLoginEntity userLoginEntity = (UserLoginEntity) o;
                        cacheShopInfo(userLoginEntity);
                    }

                    public void cacheShopInfo(UserLoginEntity userLoginEntity) {
                        // Keeps DefaultSubscriber's own onNext handling before the cache writes.
                        // getShop_info is dereferenced without a check, so a response without shop
                        // info fails here.
                        super.onNext(userLoginEntity);
                        UserCache userCache = UserCache.getInstance(context);
                        userCache.updateShopName(userLoginEntity.getShop_info().getShopname());
                        userCache.updateLocalShopAddress(userLoginEntity.getShop_info().getAddress());
                    }
                }));
    }

    /**
     * 缓存用户权限
     */
    private void loadUserPermission() {
        // Flattens the seven permission flags into fixed keys and saves them in one SpManager
        // call, so other screens can read them without another request.
        addSubscription(userRepository.getUserPermission()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        PermissionEntity permissionEntity = (PermissionEntity) o;
                        savePermissions(permissionEntity);
                    }

                    public void savePermissions(PermissionEntity permissionEntity) {
                        super.onNext(permissionEntity);
                        Map<String, Integer> permis = new HashMap<>();
                        permis.put("PERMISSION_CARD", permissionEntity.getCard());
                        permis.put("PERMISSION_COUPON", permissionEntity.getCoupon());
                        permis.put("PERMISSION_PREPAID", permissionEntity.getPrepaid());
                        permis.put("PERMISSION_REFUND", permissionEntity.getRefund());
                        permis.put("PERMISSION_MEMBER", permissionEntity.getMember());
                        permis.put("PERMISSION_SALES", permissionEntity.getSales());
                        permis.put("PERMISSION_SHOP_NOTICE", permissionEntity.getShop_notice());
                        spManager.save(permis);
                    }
                }));
    }

    /**
     * 取缓存数据展示在主页面
     */
    private void loadHomeData() {
        // Cached first pass. Both sources emit one value and complete, so zip emits once. Only the
        // config and the services are filled, which leaves dataCards and mchtAdviceModel null.
        // buildBlocks can therefore produce at most the header, service and banner blocks, and it
        // clears the dataCards and mchtAdvice fields.
        addSubscription(Observable.zip(
                getCachedAppConfig(),
                getHomeServices(),
                (homeAppConfigModel, mchtServiceModels) -> {
                    HomeGroupModelData homeGroupModelData = new HomeGroupModelData();
                    HomeConfigModel homeConfigModel = new HomeConfigModel();
                    homeConfigModel.setHomeService(mchtServiceModels);
                    homeGroupModelData.homeConfigModel = homeConfigModel;
                    homeGroupModelData.homeAppConfigModel = homeAppConfigModel;
                    return homeGroupModelData;
                })
                .map(this::buildBlocks)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        renderHomeData((List<BlockDataWrapper>) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed cached load marks that nothing is on screen, so hasCacheData
                        // reports false.
                        cacheLoaded = false;
                    }

                    public void renderHomeData(List<BlockDataWrapper> homeBlocks) {
                        super.onNext(homeBlocks);
                        view.renderData(homeBlocks);
                        // Set only after view.renderData has been called, so hasCacheData means
                        // blocks were actually rendered.
                        cacheLoaded = true;
                    }
                }));
    }


    /**
     * 展示升级弹窗
     */
    private void showUpdateDialog() {
        // The default is the current time, so with no stored next-show time the check below passes
        // and the dialog is offered. Example: a stored time of 10:00 read at 09:00 skips the
        // dialog until 10:00 has passed.
        long showTime = spManager.getLong("long_update_dialog_next_show_tm", System.currentTimeMillis());
        if (System.currentTimeMillis() >= showTime) {
            AppInitModel appInitModel = appInitCache.get();
            if (appInitModel != null) {
                // Offered only when an AppInitModel has been cached; otherwise nothing happens,
                // even when the time is due.
                view.updateApp(appInitModel.getUpdateInfo());
            }

        }
    }

    /**
     * 获取新消息数量
     */
    private void loadNewMsgCount() {
        //上次更新的数据消息的时间
        long dataMsgUpdateTm = spManager.getLong("long_timestamp_latest_data_msg", 0L);
        //上次更新的系统消息时间
        long systemMsgUpdateTm = spManager.getLong("long_timestamp_latest_system_msg", 0L);
        // Sends the last seen data and system message timestamps; both default to 0 when never
        // stored. Counts are broadcast only when the total is above zero, so a zero result leaves
        // any existing badges untouched.
        addSubscription(
                messageRepository.getNewMsgCount(dataMsgUpdateTm, systemMsgUpdateTm)
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber(context) {
                            @Override
                            public void onNext(Object o) {
                                showNewMsgCount((NewMsgCount) o);
                            }

                            public void showNewMsgCount(NewMsgCount newMsgCount) {
                                super.onNext(newMsgCount);
                                if (newMsgCount.getTotal() > 0) {
                                    broadcastNewMsgCount(newMsgCount);
                                }
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                            }
                        }));
    }

    /**
     * 添加用户信息判断
     *
     * @return true 需要跳转
     */
    private boolean redirectToShopInfoUpdate() {
        // Returns true after starting the profile update screen and finishing the current
        // activity. initData uses that to stop all further setup.
        if (userCache.needAddUserInformation()) {
            interactionListener.startNearActivity(ShopInfoUpdateActivity.getCallingIntent(context));
            interactionListener.finishActivity();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Network refresh. zip waits until all four requests have emitted, so one failing request
     * fails the whole refresh and nothing is rendered. Subscribing to getAppConfig also updates
     * the appConfig field and the config cache. The advice request continues from the index of the
     * advice currently held.
     */
    public void refreshData() {
        addSubscription(
                Observable.zip(getAppConfig(),
                        userRepository.getUserServiceConfigAndState().map(homeConfigMapper::map),
                        userRepository.getUserStatisticsData().map(userStatisticsDataListEntity -> dataCardMapper.map(userStatisticsDataListEntity.getPanels())),
                        userRepository.getMchtAdvice(adviceType, getAdviceIndex())
                                .map(mchtAdviceMapper::map),
                        (homeAppConfigModel, homeConfigModel, dataCards, mchtAdviceModel) -> {
                            HomeGroupModelData homeGroupModelData = new HomeGroupModelData();
                            homeGroupModelData.homeAppConfigModel = homeAppConfigModel;
                            homeGroupModelData.homeConfigModel = homeConfigModel;
                            homeGroupModelData.dataCards = dataCards;
                            homeGroupModelData.mchtAdviceModel = mchtAdviceModel;
                            return homeGroupModelData;
                        }
                )
                        .map(this::buildBlocks)
                        .compose(executorTransformer.transformer())
                        .subscribe(new DefaultSubscriber(context) {
                            @Override
                            public void onNext(Object o) {
                                renderHomeData((List<BlockDataWrapper>) o);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                                view.stopRefresh();
                                view.showToast(throwable.getMessage());
                                // homeServices is still null when no render has stored a service
                                // list. In that case the error page replaces the content and
                                // pull-to-refresh is turned off; otherwise the old content stays
                                // with only a toast.
                                if (homeServices == null) {
                                    view.setErrorPageVisible(true);
                                    view.setRefreshable(false);
                                }
                            }

                            public void renderHomeData(List<BlockDataWrapper> homeBlocks) {
                                super.onNext(homeBlocks);
                                view.stopRefresh();
                                view.setErrorPageVisible(false);
                                view.renderData(homeBlocks);
                                cacheLoaded = true;
                                view.setRefreshable(true);
                                // The argument here is the presenter field that buildBlocks has
                                // just set, not the zip lambda's parameter. It therefore carries
                                // this refresh's service config, and the config-driven side
                                // effects run after every successful refresh.
                                applyHomeConfig(homeConfigModel);
                            }

                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                // The loading indicator is hidden from onFinally rather than from
                                // onNext or onError, so it is cleared by one shared path.
                                view.hideLoading();
                            }
                        }));
    }

    /**
     * 获取商户消息的索引
     */
    private int getAdviceIndex() {
        // Starts at 1 when no advice is held; otherwise the next request passes the held advice's
        // index.
        return mchtAdvice == null ? 1 : mchtAdvice.getIndex();
    }

    /**
     * 获取已缓存的主页服务图标列表
     */
    private Observable<List<MchtServiceModel>> getHomeServices() {
        // Reads the service icons from the repository's cache and maps the groups to a flat list
        // of MchtServiceModel.
        return userRepository.getHomeServiceFromCache().map(serviceGroupMapper::mapServices);
    }

    /**
     * 应用首页显示配置
     */
    private void applyHomeConfig(HomeConfigModel homeConfigModel) {
        // The shop name comes from UserCache, which loadMchntInfo fills in parallel. An empty name
        // at this point clears the session and re-logs in, and none of the steps below run.
        if (TextUtils.isEmpty(UserCache.getInstance(context).getShopName())) {
            CommonUtils.clearAndReLogin(context, true);
        } else {
            // Persists two display flags from the service config so they can be read later through
            // SpManager.
            spManager.save("show_balance", homeConfigModel.isShowBalance());
            spManager.save("is_qf_group", homeConfigModel.isQfGroup());
            bindPrinter();
            // appConfig is the model stored by getAppConfig during this same refresh. The H5
            // package is downloaded only when that config flags an update.
            if (appConfig != null && appConfig.isH5NeedUpdate()) {
                updateH5Component(appConfig.getUpdateZipDownloadUrl());
                hybridUpdateTag = appConfig.getTag();
            } else {
                Timber.v("h5 已是最新版本");
            }

            //数据中心优惠券示例视频
            downloadCouponGuideVideo();
            // The feedback prompt is skipped when CommonUtils.isBggroup is true for this context.
            if (!CommonUtils.isBggroup(context)) {
                showFeedbackDialog();
            }
            if (homeConfigModel.isAuditUpdate()) {
                showAuditUpdate();
            }
            // Dialogs requested above through DialogManager are shown together here, after every
            // check has had a chance to add one.
            DialogManager.getInstance().setMultiDialogShowStrategy(0);
            DialogManager.getInstance().show();
        }
    }

    private void showFeedbackDialog() {
        // The default interval is seven days: 7*24*60*60*1000 = 604,800,000 ms. The install
        // timestamp defaults to now, which makes the difference about 0, so without a stored
        // timestamp the prompt is not shown. Example: installed 8 days ago with the default
        // interval, and the flag still false, means the prompt is shown.
        long showInterval = spManager.getLong("long_feedback_dialog_show_interval", 7 * 24 * 60 * 60 * 1000);
        long time = spManager.getLong("long_app_install_or_update_timestamp", System.currentTimeMillis());
        boolean showFeedbackDialog = spManager.getBoolean("boolean_show_feedback_dialog", false);
        if (System.currentTimeMillis() - time >= showInterval && !showFeedbackDialog) {

            view.showFeedbackDialog(new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                @Override
                public void onConfirm() {
                    NearStatistic.onSdkEventWithAccountRole(context, "OPINION_FEEDBACK_YES");
                    // Either answer sets the flag, so the prompt is offered at most once per
                    // stored state.
                    spManager.save("boolean_show_feedback_dialog", true);
                    view.changeToMeTab();
                    interaction.startNearActivity(WebActivity.getIntent(context, "https://www.wjx.top/jq/18232130.aspx", "", true));

                }

                @Override
                public void onCancel() {
                    NearStatistic.onSdkEventWithAccountRole(context, "OPINION_FEEDBACK_ON");
                    spManager.save("boolean_show_feedback_dialog", true);
                }
            });
        }
    }

    /**
     * 广播新消息提示
     */
    private void broadcastNewMsgCount(NewMsgCount newMsgCount) {
        // The badge counts are stored in NewMessageManager before the broadcast goes out, because
        // the intent carries no extras. Receivers read the counts from that manager.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("in.fenmevan.action.new_message_num_change");
        NewMessageManager.getInstance().setNewSystemMsgCount(newMsgCount.getMsg_badges());
        NewMessageManager.getInstance().setNewDataMsgCount(newMsgCount.getData_badges());
        broadcastManager.sendBroadcast(intent);
    }

    private void bindPrinter() {
        // Rebinds only when a device id was saved earlier. A missing shop info or shop name is
        // sent as an empty string instead of null.
        final String bindDeviceId = SettingConfigUtils.getBindDeviceId(context);
        if (!TextUtils.isEmpty(bindDeviceId)) {//原绑定蓝牙打印机
            UserLoginEntity.ShopInfoEntity shopInfoEntity = UserCache.getInstance(context).getShopInfo();
            String shopName = "";
            if (shopInfoEntity != null) {
                shopName = shopInfoEntity.getShopname();
            }
            shopName = TextUtils.isEmpty(shopName) ? "" : shopName;
            // Fire-and-forget: the result is handled only by DefaultSubscriber's default behavior.
            addSubscription(printerRepository.bindSunmiAndBtPrinter(bindDeviceId, shopName, "").compose(executorTransformer.transformer()).subscribe(new DefaultSubscriber(context)));
        }
    }

    /**
     * Handles three cases once a download URL is stored. If no URL was recorded before, it records
     * the URL and downloads. If the URL matches the recorded one, it downloads again only when the
     * saved file path no longer exists. If the URL differs, it records the new URL and downloads.
     * An empty download URL does nothing.
     */
    private void downloadCouponGuideVideo() {
        final String url = spManager.getString("coupon_guide_video_url_download", "");
        final String oldUrl = spManager.getString("coupon_guide_video_url", "");
        if (!TextUtils.isEmpty(url)) {
            final FileDownLoader downloader = FileDownLoader.newInstance(context)
                    .filePath(CachePathUtil.getVideoCacheDir())
                    .fileName("coupon.mp4")
                    .setDownLoadModel(4);
            if (TextUtils.isEmpty(oldUrl)) {//第一次下载
                // The URL is recorded before the download completes. The file path is saved
                // separately, in onSuccess.
                spManager.save("coupon_guide_video_url", url);
                downloader.url(url).setListener(this).downLoad();
            } else {
                if (oldUrl.equals(url)) {//判断下载资源是否被删除
                    String path = spManager.getString("coupon_guide_video_path", "");
                    if (!FileUtil.isFileExist(path)) {
                        downloader.url(oldUrl).setListener(this).downLoad();
                    }
                } else {//下载新视频
                    spManager.save("coupon_guide_video_url", url);
                    downloader.url(url).setListener(this).downLoad();
                }
            }
        }
    }


    /**
     * The map step has side effects that run each time refreshData subscribes. It keeps the full
     * AppConfigModel in appConfig for applyHomeConfig and saves it to the cache that
     * getCachedAppConfig reads on the next start. Only the home part flows on into the zip.
     */
    private Observable<HomeAppConfigModel> getAppConfig() {
        return environmentRepository.appConfig()
                .compose(executorTransformer.transformer())
                .map(appConfigEntity -> {
                    AppConfigModel appConfigModel = appConfigMapper.transfer(appConfigEntity);
                    this.appConfig = appConfigModel;
                    appConfigCache.save(appConfigModel);
                    return appConfigModel.getHomeAppConfigModel();
                });
    }

    /**
     * Emits exactly one value and then completes, so the zip in loadHomeData always receives a
     * value from this side. With no cache, or a cache without home config, it emits an empty
     * HomeAppConfigModel. Because that value is never null, the cached pass always adds the header
     * block.
     */
    private Observable<HomeAppConfigModel> getCachedAppConfig() {
        return Observable.unsafeCreate(subscriber -> {
            AppConfigModel appConfigModelCache = appConfigCache.get();
            HomeAppConfigModel homeAppConfigModel = new HomeAppConfigModel();
            if (appConfigModelCache != null && appConfigModelCache.getHomeAppConfigModel() != null) {
                homeAppConfigModel = appConfigModelCache.getHomeAppConfigModel();
            }
            subscriber.onNext(homeAppConfigModel);
            subscriber.onCompleted();
        });
    }

    /**
     * Only the two listed scheme URLs record statistics events. Every URL, including unmatched
     * ones, is opened through HybridUtil.
     */
    public void clickHeaderBtn(String jumpUrl) {
        if ("nearmcht://view-collection-service".equalsIgnoreCase(jumpUrl)) {
            NearStatistic.onSdkEvent(context, "CLICK_START_COLLECTION");
        }
        if ("nearmcht://view-trade-list".equalsIgnoreCase(jumpUrl)) {
            NearStatistic.onSdkEvent(context, "CLICK_ORDERLIST");
        }
        interactionListener.startNearActivity(HybridUtil.getIntent(context, jumpUrl, "", true));
    }

    /**
     * 更新h5组件
     */
    private void updateH5Component(String downloadPath) {
        // The same singleton manager is cancelled after both finish and error. On error the new
        // tag is not saved.
        final WebProUpdateManager updateManager = WebProUpdateManager.getInstance();
        updateManager.update(context, downloadPath, new WebProUpdateManager.UpdateListener() {
            @Override
            public void onStart() {
                Timber.v("开始下载Web组件");
            }

            @Override
            public void onDownloading(float progress) {

            }

            @Override
            public void onUnzip() {
                Timber.v("开始解压");
            }

            @Override
            public void onFinish(String fileName) {
                Timber.v("更新完成, dir = %s", fileName);
                //保存更新后新的tag
                spManager.save("hybrid_update_zip_tag", hybridUpdateTag);
                updateManager.cancel();
            }

            @Override
            public void onError(int code, String s) {
                Timber.e("update web component fail, the error code is %s, the error message is %s.", code, s);
                updateManager.cancel();
            }
        });
    }

    /**
     * Progress, failure and cancel are ignored. Only onSuccess changes any state.
     */
    @Override
    public void onProgress(int curIndex) {

    }

    @Override
    public void onSuccess(File file) {
        // The absolute path saved here is what downloadCouponGuideVideo later checks with
        // FileUtil.isFileExist to decide whether to download again.
        spManager.save("coupon_guide_video_path", file.getAbsolutePath());
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onCancel() {

    }

    /**
     * The event name includes the raw position; for example, position 2 logs "HOME_BANNER2", even
     * when no banner matches. The URL is opened only when the position is within the stored banner
     * list and the click URL is not empty.
     */
    public void clickBanner(int position) {
        NearStatistic.onSdkEvent(context, "HOME_BANNER" + position);
        if (homeAppConfig != null) {
            BannerConfig bannerConfig = homeAppConfig.getBannerConfig();
            if (bannerConfig != null) {
                List<Banner> bannerList = bannerConfig.getBannerList();
                if (bannerList != null && position < bannerList.size() && position >= 0) {
                    String url = bannerList.get(position).getClickUrl();
                    if (!TextUtils.isEmpty(url)) {
                        interactionListener.startNearActivity(HybridUtil.getIntent(context, url, "", true));
                    }
                }
            }
        }
    }

    /**
     * Resolves the position against the list stored by the last buildBlocks. A service that shows
     * a recommendation has its recommend id added to the tip cache when clicked.
     */
    public void clickHomeService(int position) {
        if (homeServices != null && homeServices.size() > 0 && position < homeServices.size()) {
            MchtServiceModel service = homeServices.get(position);
            //存储tip服务id
            if (service.isHasRecommendView()) {
                serviceTipCache.addTipIp(service.getRecommendId());
            }

            // The event name embeds the service id; for example, id "pay" gives
            // "HOME_pay_MODULE_COUNT". getClickUrl is used without a null check.
            NearStatistic.onSdkEventWithAccountRole(context, "HOME_" + service.getId() + "_MODULE_COUNT");
            String serviceId = service.getId();
            String clickUrl = service.getClickUrl();
            String serviceName = service.getName();
            // The all-services scheme switches to the all-services page instead of starting an
            // activity. Every other URL is turned into an intent by AppScheme using the id and
            // name.
            if (clickUrl.equalsIgnoreCase("nearmcht://tab_all_service")) {//所有服务
                interactionListener.gotoAllServicePage();
            } else {
                Intent intent = AppScheme.genIntentBySchemeAndCode(context, clickUrl, serviceId, serviceName);
                interactionListener.startNearActivity(intent);
            }
        }
    }

    /**
     * dataCards is set to null by the cached pass, so card clicks do nothing until a network
     * refresh has rendered cards.
     */
    public void clickDataCard(int position) {
        if (dataCards != null && position < dataCards.size()) {
            String clickUrl = dataCards.get(position).getClickUrl();
            if (!TextUtils.isEmpty(clickUrl)) {
                String statKey = getCardStatKey(clickUrl);
                NearStatistic.onSdkEvent(context, statKey);
                Intent intent = HybridUtil.getIntent(context, clickUrl, "", true);
                interactionListener.startNearActivity(intent);
            }
        }
    }

    /**
     * Checks substrings in a fixed order, and the first match wins. A URL that matches none of
     * them returns an empty string, which is still sent as the event name.
     */
    private String getCardStatKey(String clickUrl) {
        String statKey = "";
        if (clickUrl.contains("nearmcht://view-coupon-activity")) {
            statKey = "CARD_COUPON_COUNT";
        } else if (clickUrl.contains("nearmcht://view-member-card")) {
            statKey = "CARD_MEMBER_COUNT";
        } else if (clickUrl.contains("nearmcht://view-member-notify")) {
            statKey = "CARD_NOTIFY_COUPON_COUNT";
        } else if (clickUrl.contains("nearmcht://view-special-sale")) {
            statKey = "CARD_SALE_COUNT";
        } else if (clickUrl.contains("https://o2.merchant.example/prepaid/v1/page/b/index.html")) {
            statKey = "CARD_RECHARGE_COUNT";
        }
        return statKey;
    }

    /**
     * Opens the page notice's URL only when the stored home config has a notice with a non-empty
     * click URL.
     */
    public void clickNotify() {
        if (homeAppConfig != null) {
            NotifyMsgModel pageNotify = homeAppConfig.getPageNotify();
            if (pageNotify != null) {
                if (!TextUtils.isEmpty(pageNotify.getClickUrl())) {
                    interactionListener.startNearActivity(HybridUtil.getIntent(context, pageNotify.getClickUrl(), "", true));
                }
            }
        }
    }


    /**
     * Called from applyHomeConfig only when the service config flags an audit update.
     */
    private void showAuditUpdate() {
        view.showAuditUpdateDialog();
    }

    /**
     * Opens the link of the advice currently held, which is the one last set by buildBlocks or
     * clickNextAdvice.
     */
    public void clickAdvice() {
        NearStatistic.onSdkEvent(context, "ADVICE_CREATE_CLICK");
        Intent intent = HybridUtil.getIntent(context, mchtAdvice.getLink(), "", true);
        interactionListener.startNearActivity(intent);
    }

    /**
     * Lets the view decide whether cached content is already on screen, based on the cacheLoaded
     * flag.
     */
    public boolean hasCacheData() {
        return cacheLoaded;
    }

    /**
     * Requests the advice that follows the current index, replaces mchtAdvice, and wraps the
     * result as block type 3. Only the advice block is refreshed, and the next click continues
     * from the new advice's index.
     */
    public void clickNextAdvice() {
        NearStatistic.onSdkEvent(context, "ADVICE_NEXT_CLICK");
        addSubscription(userRepository.getMchtAdvice(adviceType, getAdviceIndex())
                .map(mchtAdviceMapper::map)
                .map(mchtAdviceModel -> {
                    mchtAdvice = mchtAdviceModel;
                    return new BlockDataWrapper<>(3, mchtAdviceModel);
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @Override
                    public void onNext(Object o) {
                        refreshAdvice((BlockDataWrapper) o);
                    }

                    public void refreshAdvice(BlockDataWrapper blockDataWrapper) {
                        super.onNext(blockDataWrapper);
                        view.refreshAdvice(blockDataWrapper);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                    }
                }));
    }

    /**
     * Observable 创建 data wrapper
     *
     * @param homeGroupModelData 数据
     * @return data wrapper
     */
    private List<BlockDataWrapper> buildBlocks(HomeGroupModelData homeGroupModelData) {
        // Block order is fixed as header config (0), services (1), banner (4), data cards (2),
        // then advice (3), which is five at most. Each block except the header is added only when
        // its data is present and non-empty. All snapshot fields are overwritten, including with
        // nulls. Example: cached data with three services and two banners gives types [0, 1, 4].
        List<BlockDataWrapper> homeBlockList = new ArrayList<>(5);
        if (homeGroupModelData != null) {
            HomeAppConfigModel homeAppConfigModel = homeGroupModelData.homeAppConfigModel;
            BannerConfig bannerConfig = null;
            if (homeAppConfigModel != null) {
                bannerConfig = homeAppConfigModel.getBannerConfig();
            }
            List<MchtServiceModel> homeServices = null;
            if (homeGroupModelData.homeConfigModel != null) {
                homeServices = homeGroupModelData.homeConfigModel.getHomeService();
            }
            List<HomeDataCardModel> dataCards = homeGroupModelData.dataCards;
            MchtAdviceModel mchtAdviceModel = homeGroupModelData.mchtAdviceModel;

            // Stored before the blocks are built, so the click handlers resolve positions against
            // the same data the view renders.
            this.homeAppConfig = homeGroupModelData.homeAppConfigModel;
            this.homeServices = homeServices;
            this.homeConfigModel = homeGroupModelData.homeConfigModel;
            this.dataCards = dataCards;
            this.mchtAdvice = mchtAdviceModel;

            if (homeAppConfigModel != null) {
                homeBlockList.add(new BlockDataWrapper(0, homeAppConfigModel));
            }
            if (homeServices != null && homeServices.size() > 0) {
                homeBlockList.add(new BlockDataWrapper(1, homeServices));
            }
            if (bannerConfig != null && bannerConfig.getBannerList() != null && bannerConfig.getBannerList().size() > 0) {
                homeBlockList.add(new BlockDataWrapper(4, bannerConfig));
            }

            if (dataCards != null && dataCards.size() > 0) {//数据面板
                homeBlockList.add(new BlockDataWrapper(2, dataCards));
            }

            if (mchtAdviceModel != null && !mchtAdviceModel.isEmpty()) {
                homeBlockList.add(new BlockDataWrapper(3, mchtAdviceModel));
            }
        }
        return homeBlockList;
    }

    /**
     * Pairs a block type code with its payload. The codes as built here are 0 app config, 1
     * service list, 2 data cards, 3 advice and 4 banner config.
     */
    public static class BlockDataWrapper<T> {
        private int blockType;
        private T blockData;


        public BlockDataWrapper(int blockType, T blockData) {
            this.blockType = blockType;
            this.blockData = blockData;
        }

        public int getBlockType() {
            return blockType;
        }

        public T getBlockData() {
            return blockData;
        }


    }

}
