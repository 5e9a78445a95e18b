/*
 * Drives the coupon activity list screen: it requests pages of coupon activities for the current
 * activityStatus, maps them to CouponModel rows and keeps them in couponList, which rendering,
 * detail navigation and material download all index by position. For status 1, initData zips the
 * first page with the account pay state, so the pay-state prompts, the open-service and create
 * guides and the create button are all decided from one combined result; other statuses use the
 * base list refresh. The server time and the pay/share coupon counts from the latest page are kept
 * in fields and later feed the guide model built when the user taps create. The view must be set
 * before setActivityStatus(2) or initData, since both call into it.
 */
package in.fenmevan.nearbymerchant.presenter.coupon;

import android.content.Context;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.base.lib.utils.ImageUtils;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.manager.FileDownLoader;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;
import in.fenmevan.nearbymerchant.data.utils.CachePathUtil;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponActivityListModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponModel;
import in.fenmevan.nearbymerchant.model.coupon.CouponsModelMapper;
import in.fenmevan.nearbymerchant.model.coupon.CreateCouponGuideModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponDetailInfoActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CouponOpenServiceGuideActivity;
import in.fenmevan.nearbymerchant.ui.activity.coupon.CreateCouponGuideActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.OpenServiceDialog;
import in.fenmevan.nearbymerchant.view.coupon.CouponListView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class CouponActivityListPresenter extends BaseListPresenter<CouponListView, CouponActivityListModel> {
    /**
     * The screen view, supplied through setView; the download callbacks check it for null before
     * using it.
     */
    private  CouponListView view;
    /**
     * Filter passed to every list request and to the mapper. It defaults to 0; 1 makes initData
     * use the combined account load, and 2 hides the create button.
     */
    private int activityStatus = 0;
    private Context context;
    private FileDownLoader fileDownLoader;
    private CouponActivityDataRepo dataRepo;
    private CouponsModelMapper mapper;
    private ExecutorTransformer transformer;
    private SpManager spManager;
    private ServiceExpireTipPresenter expireTipPresenter;
    /**
     * Rows on screen: cleared and refilled on refresh, appended on load more, and indexed by item
     * positions from the view.
     */
    private List<CouponModel> couponList = new ArrayList<>();
    /**
     * Server time from the latest page. It stays 0 until a page arrives, which
     * createNewCouponActivity uses to tell that the first refresh has not finished.
     */
    private long currentSystemTime = 0;
    /**
     * Counts from the latest refresh, compared against the configured maxima in
     * buildCreateGuideModel.
     */
    private int currentPayCouponCount;
    private int currentShareCouponCount;
    /**
     * Pay state from the last combined load; it stays null until a status-1 initData has
     * succeeded.
     */
    private AccountPayStateModel accountPayState;
    /**
     * Lets showCreateGuideIfNeeded act once, except when it returns early because the page already
     * has rows.
     */
    private boolean canShowCreateGuide = true;

    /**
     * All collaborators arrive through injection; the view is not among them and is set
     * separately.
     */
    @Inject
    CouponActivityListPresenter(Context context,
                                CouponActivityDataRepo dataRepo,
                                CouponsModelMapper mapper,
                                FileDownLoader fileDownLoader,
                                ExecutorTransformer transformer,
                                SpManager spManager,
                                ServiceExpireTipPresenter expireTipPresenter) {
        super(context);
        this.context = context;
        this.dataRepo = dataRepo;
        this.mapper = mapper;
        this.fileDownLoader = fileDownLoader;
        this.transformer = transformer;
        this.spManager = spManager;
        this.expireTipPresenter = expireTipPresenter;
    }

    @Override
    public CouponListView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(CouponListView view) {
        this.view = view;
    }

    @Override
    public void create() {
        super.create();
        // Records a page statistic, then starts the expire-tip presenter so its lifecycle follows
        // this one; destroy mirrors this.
        NearStatistic.onSdkEventWithAccountRole(context,
                "COUPON_PAGE");
        expireTipPresenter.create();
    }

    @Override
    public void destroy() {
        super.destroy();
        expireTipPresenter.destroy();
    }

    public void setExpireTipView(ServiceExpireTipView view) {
        expireTipPresenter.setView(view);
    }

    /**
     * With status 2 the create button is hidden at once, so the view must already be set.
     */
    public void setActivityStatus(int status) {
        activityStatus = status;
        if (status == 2) {
            view.hideCreateCouponActivityBtn();
        }
    }

    public void initData() {
        // Status 1 loads the first page together with the account pay state; any other status
        // takes the base class's plain refresh path.
        if (activityStatus == 1) {
            loadBefore(0);

            // zip emits only once both the page request and the "coupon" account request have
            // emitted, so handleLoadedData always gets a list and a pay state together.
            Subscription subscription = Observable.zip(generateRequestObservable(
                    getPageSize(), getPageNum()), expireTipPresenter.getAccountObservable("coupon"),
                    (listModel, accountPayStateModel) -> new LoadedData(accountPayStateModel, listModel))
                    .compose(transformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                        @Override
                        public void onNext(Object o) {
                            onLoaded((LoadedData)o);
                        }

                        // Casts the untyped value back to LoadedData and passes it to super first,
                        // so DefaultSubscriber's own handling still runs.
                        private void onLoaded(LoadedData loadedData) {
                            super.onNext(loadedData);
                            handleLoadedData(loadedData);
                        }

                        // Clears the loading and refresh indicators in DefaultSubscriber's final
                        // hook.
                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                            view.stopRefresh();
                        }

                        // A failure in either zipped request shows its message and finishes the
                        // activity.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                            interaction.finishActivity();
                        }
                    });
            addSubscription(subscription);
        } else {
            refresh();
        }
    }

    /**
     * Order matters: accountPayState is stored first because later helpers read the field, and
     * onRefreshLoad sets currentSystemTime before the open-service and create guides read it.
     */
    private void handleLoadedData(LoadedData loadedData) {
        accountPayState = loadedData.accountPayState;
        CouponActivityListModel listModel = loadedData.couponListModel;
        onRefreshLoad(listModel);
        loadFinish(listModel, 1);
        handleLoseCustomerTip(accountPayState.getAccountPayState());
        showOpenServiceGuideIfNeeded( loadedData.couponListModel.getTotalCouponCount());
        expireTipPresenter.checkIsShowAccountExpireTip(loadedData.accountPayState);
        handleFreeExpirePrompt(loadedData.accountPayState.getAccountPayState());
        showCreateGuideIfNeeded(loadedData.accountPayState.getAccountPayState(),
                loadedData.couponListModel.getTotalCouponCount(), loadedData.couponListModel.getCouponViewModelList().size());
        updateCreateButton(loadedData.couponListModel.getCouponViewModelList());
    }

    /**
     * For pay state "3" or "5" the lost-member count is passed to the adapter; other states leave
     * it unchanged.
     */
    private void handleLoseCustomerTip(String payState) {
        if (payState.equals("3") || payState.equals("5")) {
            //显示当前流失顾客的数量
            view.setLoseCustomerToAdapter(accountPayState.getLoseMemberNum());
        }
    }

    /**
     * In pay state "3" or "5" the free-expiry dialog shows only if the stored flag is false, and
     * the flag is then set. Any other state resets the flag, so a later return to "3" or "5" shows
     * the dialog again.
     */
    private void handleFreeExpirePrompt(String payState) {
        if (payState.equals("3") || payState.equals("5")) {
            //未显示过时弹出免费到期提示，并记录已显示
            boolean isShowed = spManager.getBoolean("showed_coupon_free_expire", false);
            if(!isShowed) {
                view.showAccountFreeExpireDialog();
                spManager.save("showed_coupon_free_expire", true);
            }
        } else {
            spManager.save("showed_coupon_free_expire", false);
            return;
        }
    }

    /**
     * expireTipPresenter decides from the pay state and the total coupon count; the guide receives
     * the server time formatted as yyyy-MM-dd HH:mm:ss.
     */
    private void showOpenServiceGuideIfNeeded(final int couponCount) {
        if (expireTipPresenter.checkIsShowOpenServicePage(accountPayState, couponCount)) {
            interaction.startNearActivity(CouponOpenServiceGuideActivity.getCallingIntent(context,
                    accountPayState.getFree(), DateUtil.longToStr(currentSystemTime, "yyyy-MM-dd HH:mm:ss")));
        }
    }

    /**
     * couponList is cleared and refilled rather than reassigned, so renderList always receives the
     * same list instance. The counts are taken only here, not on load more.
     */
    @Override
    public void onRefreshLoad(CouponActivityListModel model) {
        List<CouponModel> couponModelList = model.getCouponViewModelList();
        currentSystemTime = model.getCurrentSystemTime();
        currentPayCouponCount = model.getCurrentPayCouponCount();
        currentShareCouponCount = model.getCurrentShareCouponCount();
        couponList.clear();
        couponList.addAll(couponModelList);
        view.renderList(couponList);
    }

    /**
     * Only the server time is updated for later pages, so the coupon counts stay from the last
     * refresh. A null page list leaves the rows and the view untouched.
     */
    @Override
    public void onLoadMore(CouponActivityListModel model) {
        currentSystemTime = model.getCurrentSystemTime();
        List<CouponModel> couponModelList = model.getCouponViewModelList();
        if (couponModelList != null) {
            couponList.addAll(couponModelList);
            view.renderList(couponList);
        }
    }

    /**
     * The same activityStatus goes to both the request and the mapper, so each page is mapped for
     * the status it was fetched with.
     */
    @Override
    public Observable<CouponActivityListModel> generateRequestObservable(final int pageSize, final int page) {
        return dataRepo.getCouponActivityList(activityStatus, pageSize, page)
                .map(couponsListEntity -> {
                    return mapper.map(couponsListEntity, activityStatus);
                });
    }

    @Override
    public int provideListDataSize() {
        // Gives the base list logic the accumulated row count.
        return couponList.size();
    }

    public void onListItemClick(int pos) {
        startCouponDetail(pos);
    }

    /**
     * Positions at or beyond the list size are ignored. The loading indicator stays up until the
     * gallery save ends, the download fails or it is cancelled.
     */
    public void onDownLoadMaterialBtnClick(int pos) {
        if (couponList != null && pos < couponList.size()) {
            String url = couponList.get(pos).getCouponActMaterialUrl();
            view.showLoading(context.getString(R.string.common_download_material_please_waite));
            // Saves into the image cache directory under a millisecond-timestamp .jpg name, so
            // repeated downloads do not overwrite each other.
            fileDownLoader.url(url)
                    .filePath(CachePathUtil.getImageCacheDir())
                    .fileName(System.currentTimeMillis() + ".jpg")
                    .setListener(new FileDownLoader.DownLoadProgressCallBack() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onSuccess(File file) {
                            if (view != null) {
                                saveMaterialToGallery(file);
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            if (view != null) {
                                view.hideLoading();
                                view.showToast(e.getMessage());
                            }
                        }

                        @Override
                        public void onCancel() {
                            if (view != null) {
                                view.hideLoading();
                            }
                        }
                    });
            // The URL, path, name and listener must all be set on the downloader before downLoad
            // starts it.
            fileDownLoader.downLoad();
        }
    }

    /**
     * Copies the downloaded file into the gallery through transformer; a true result toasts
     * success, while a false one only hides loading.
     */
    private void saveMaterialToGallery(File file) {
        Subscription subscription = Observable.create(subscriber -> {
            boolean result = false;
            try {
                result = ImageUtils.saveImage2Gallery(context, file.getParent(), file.getName());
            } catch (IOException e) {
                e.printStackTrace();
                subscriber.onError(new Throwable(e));
            }
            subscriber.onNext(result);
        }).compose(transformer.transformer())
          .subscribe(new DefaultSubscriber(context) {
              @Override
              public void onNext(Object o) {
                  onSaved((Boolean)o);
              }

              private void onSaved(Boolean result) {
                  super.onNext(result);
                  view.hideLoading();
                  if (result) {
                      view.showToast(context.getString(R.string.coupon_manager_save_success_check_in_gallery));
                  }
              }

              @Override
              public void onError(Throwable e) {
                  super.onError(e);
                  if (view != null) {
                      view.hideLoading();
                      view.showToast(context.getString(R.string.common_save_fail_please_retry));
                  }
              }
          });
        addSubscription(subscription);
    }

    public void onCheckDetailBtnClick(int pos) {
        startCouponDetail(pos);
    }

    /**
     * Both the item tap and the check-detail button open the detail screen with the row's activity
     * id; positions at or beyond the list size do nothing.
     */
    private void startCouponDetail(int pos) {
        if (couponList != null && pos < couponList.size()) {
            CouponModel couponModel = couponList.get(pos);
            interaction.startNearActivity(CouponDetailInfoActivity.getCallingIntent(context, couponModel.getActivityId()));
        }
    }

    private boolean hasCouponPermission() {
        // A missing value counts as allowed: only a stored value other than 1 blocks creation.
        return spManager.getInt("PERMISSION_COUPON", 1) == 1;
    }

    /**
     * Every tap is counted before the double-click filter. The checks then run in order:
     * permission, an unfinished first load, a needed payment and, for status 1, at most two rows;
     * only then does the create guide open. For example, status 1 with two listed coupons shows
     * the repeat toast instead.
     */
    public void createNewCouponActivity() {
        NearStatistic.onSdkEvent(context,
                "COUPON_CREATE_COUNT");
        if (!TouchUtil.isFastDoubleClick()) {
            if (!hasCouponPermission()) {
                view.showToast(context.getString(R.string.permission_forbidden_tip));
            } else if (isRefreshing() && currentSystemTime == 0) {
                view.showToast(context.getString(R.string.common_requiring_data_please_waite));
            } else {
                String title = context.getString(R.string.open_service_dialog_title);
                String content = context.getString(R.string.coupon_open_service_dialog_content);
                // When payment is needed, confirming the dialog opens the payment page and
                // cancelling does nothing.
                if (expireTipPresenter.needPay(accountPayState)) {
                    view.showAccountPayTipDialog(title, content, new OpenServiceDialog.Builder.OpenServiceDialogClickListener() {
                        @Override
                        public void onConfirm() {
                            clickBuyBtn();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    if (activityStatus == 1) {
                        if (couponList != null && couponList.size() >= 2) {
                            view.showToast(context.getString(R.string.coupon_manager_can_not_create_repeat));
                            return;
                        }
                    }
                    interaction.startNearActivity(CreateCouponGuideActivity.getCallingIntent(context,
                            buildCreateGuideModel()));
                }
            }
        }
    }

    /**
     * Only for status 1. With no coupons in total, permission granted and pay state "2" or "4", it
     * opens the create guide with the slide animation. Coupons in total but none on this page
     * switch to the over fragment. In every case except the early return, canShowCreateGuide is
     * cleared, even when nothing was shown.
     */
    private void showCreateGuideIfNeeded(String payState, int totalCouponCount, int couponListSize) {
        if (activityStatus == 1 && canShowCreateGuide) {
            if (totalCouponCount < 1 && hasCouponPermission()) {
                if (payState.equals("2") || payState.equals("4")) {
                    CreateCouponGuideModel model = new CreateCouponGuideModel();
                    model.setCurrentServerTime(currentSystemTime);
                    model.setCanCreateShareRewardCoupon(true);
                    model.setCanCreatePayRewardCoupon(true);
                    model.setShowSlipAnim(true);
                    interaction.startNearActivity(CreateCouponGuideActivity.getCallingIntent(context, model));
                }
            } else {
                if (couponListSize == 0) {
                    view.changeToOverFragment();
                } else {
                    // Rows on this page skip clearing canShowCreateGuide, so a later load can
                    // still act.
                    return;
                }
            }
            canShowCreateGuide = false;
        }
    }

    private void updateCreateButton(List<CouponModel> couponModelList) {
        // Only status 1 touches the button: it is enabled with fewer than two rows on this page
        // and no payment needed, and disabled otherwise.
        if (activityStatus == 1) {
            boolean currentAccountNeedPay = expireTipPresenter.needPay(accountPayState);
            if (couponModelList.size() < 2 && !currentAccountNeedPay) {
                view.enableCreateCouponActivityBtn();
            } else {
                view.disableCreateCouponActivityBtn();
            }
        }
    }

    /**
     * Both coupon kinds start allowed. A single existing row of type "20" blocks pay-reward
     * creation and one of type "21" blocks share-reward creation, each with its tip; count limits
     * are checked next.
     */
    private CreateCouponGuideModel buildCreateGuideModel() {
        CreateCouponGuideModel model = new CreateCouponGuideModel();
        model.setCurrentServerTime(currentSystemTime);
        model.setCanCreateShareRewardCoupon(true);
        model.setCanCreatePayRewardCoupon(true);
        model.setShowSlipAnim(false);
        if (couponList != null && couponList.size() == 1) {
            CouponModel couponModel = couponList.get(0);
            if ("20".equals(couponModel.getCouponType())) {
                model.setCanCreatePayRewardCoupon(false);
                model.setForbiddenCreatePayRewardCouponTip(context.getString(R.string.coupon_have_underway_pay_coupon));
            }
            if ("21".equals(couponModel.getCouponType())) {
                model.setCanCreateShareRewardCoupon(false);
                model.setForbiddenCreateShareRewardCouponTip(context.getString(R.string.coupon_have_underway_share_coupon));
            }
        }
        // The maxima come from the cached app config when present, otherwise 5000 each.
        AppConfigModelCache cache = new AppConfigModelCache(context);
        AppConfigModel appConfigModel = null;
        if (cache.isCached()) {
            appConfigModel = cache.get();
        }
        final int maxPayCouponCount = appConfigModel != null ? appConfigModel.getCouponMaxPayCouponCount() : 5000;
        final int maxShareCouponCount = appConfigModel != null ? appConfigModel.getCouponMaxShareCouponCount() : 5000;
        Timber.v("mCurrentPayCouponCount--->" + currentPayCouponCount);
        Timber.v("mCurrentShareCouponCount--->" + currentShareCouponCount);
        Timber.v("maxPayCouponCount--->" + maxPayCouponCount);
        Timber.v("maxShareCouponCount--->" + maxShareCouponCount);
        // Reaching a maximum blocks that kind: 5000 current pay coupons against the default 5000
        // disables pay reward with a tip naming 5000.
        if (currentPayCouponCount >= maxPayCouponCount) {
            model.setCanCreatePayRewardCoupon(false);
            model.setForbiddenCreatePayRewardCouponTip(context.getString(R.string.coupon_create_guide_dialog_tip1, String.valueOf(maxPayCouponCount)));
        }
        if (currentShareCouponCount >= maxShareCouponCount) {
            model.setCanCreateShareRewardCoupon(false);
            model.setForbiddenCreateShareRewardCouponTip(context.getString(R.string.coupon_create_guide_dialog_tip2, String.valueOf(maxShareCouponCount)));
        }
        return model;
    }

    public void clickBuyBtn() {
        // Starts the payment screen from the intent expireTipPresenter builds for the stored pay
        // state and the "coupon" source.
        interaction.startNearActivity(expireTipPresenter.startToPay(accountPayState, "coupon"));
    }

    //共同存放两个请求的返回结果
    class LoadedData {
        AccountPayStateModel accountPayState;
        CouponActivityListModel couponListModel;
        LoadedData(AccountPayStateModel accountPayStateModel, CouponActivityListModel couponListModel) {
            this.accountPayState = accountPayStateModel;
            this.couponListModel = couponListModel;
        }
    };
}
