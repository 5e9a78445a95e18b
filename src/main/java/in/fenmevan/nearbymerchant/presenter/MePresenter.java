/*
 * Drives the merchant "me" page. init reads the cached user and registers preference, update,
 * robot-message and local-broadcast listeners, then renders the shop, operator and tag headers and
 * starts loading the tab list. initTabList fetches the "main" tab list through the repository and
 * mapper. MeSubscriber renders that list and replays any stored unread customer-service count into
 * the badge through onNewMsg. clickItem first records a statistic in trackTabClick, then opens a
 * share sheet, a member page, a dialer or a hybrid page. setView must be called before init,
 * because the load and render paths call the view without a null check.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.share.ShareDataEntity;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabMapper;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModel;
import in.fenmevan.nearbymerchant.model.member.MemberTimeExtendModelMapper;
import in.fenmevan.nearbymerchant.receiver.RobotMsgReceiver;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberTimeExtendActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.MeView;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MePresenter extends BasePresenter implements UpdateManager.OnNeedUpdateVersionListener, RobotMsgReceiver.RobotNewMsgListener {

    /**
     * Converts the repository's tab entity into the MeModel that MeSubscriber receives.
     */
    private MeTabMapper meTabMapper;

    /**
     * Receives the mapped tab list. Its onFinally hides the pull-to-refresh spinner that
     * initTabList shows.
     */
    public class MeSubscriber extends DefaultSubscriber {

        MeSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            // initTabList maps the stream through meTabMapper, so the item is expected to be a
            // MeModel; any other type would fail this cast.
            MeModel meModel = (MeModel) o;

            handleMeModel(meModel);
        }

        public void handleMeModel(MeModel meModel) {
            super.onNext(meModel);
            // Keeps the grouped tab rows, a list of lists, from the latest successful load.
            meTabModels = meModel.getMeTabModels();

            // Hides the error page that an earlier failed load may have shown through onError.
            view.setErrorPageVisible(false);
            view.renderClickItems(meModel);
            view.showEditEntry(meModel.isShowEditEntry());

            // The stored unread count is replayed only after renderClickItems has built the items,
            // because onNewMsg looks the customer-service item up by tag. The 800 ms post runs on
            // the calling thread's looper. A count of 0 leaves the badge untouched, and the count
            // is passed as onNewMsg's id argument.
            int count = spManager.getInt("unread_customer_service_count", 0);
            if (count > 0) {
                new Handler().postDelayed(() -> onNewMsg(count, ""), 800);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Reports the message both as an error and on the error page. clickErrorView then
            // retries through initTabList.
            super.onError(e);
            view.showError(e.getMessage());
            view.setErrorPageVisible(true, e.getMessage());
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideSwipeRefresh();
        }
    }

    /**
     * Handles the account pay-state request started by requestAccountPayState. Its onFinally hides
     * the loading indicator shown there.
     */
    class MemberPayStateSubscriber extends DefaultSubscriber {

        @Override
        public void onNext(Object o) {
            MemberTimeExtendModel model = (MemberTimeExtendModel) o;
            handlePayState(model);
        }

        MemberPayStateSubscriber(Context context) {
            super(context);
        }

        @Override
        protected void onFinally() {
            super.onFinally();
            view.hideLoading();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showError(e.getMessage());
        }

        public void handlePayState(MemberTimeExtendModel model) {
            super.onNext(model);
            // A pay status of exactly "1" opens the member pay page with false as its flag, where
            // clickItem passes true. Any other value, including null, opens the membership
            // extension page.
            if ("1".equals(model.getPayStatus())) {
                interaction.startNearActivity(IntentHelper.getInstance().getMemberPayIntent(context, false));
            } else {
                interaction.startNearActivity(MemberTimeExtendActivity.getCallIntent(context));
            }
        }
    }

    /**
     * Reloads the tab list when the current user's audit state or audit title entry changes. Each
     * key is the base name plus userId, so for userId "42" the watched keys are
     * "int_audit_state42" and "string_audit_title42".
     */
    private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // userId is set only in init, so changes that arrive before init are ignored.
                    if (TextUtils.isEmpty(userId)) {
                        return;
                    }
                    if (key.equals("int_audit_state" + userId) || key.equals("string_audit_title" + userId)) {
                        initTabList();
                    }
                }
            };

    private ExecutorTransformer executorTransformer;
    private UserCache userCache;
    private SpManager spManager;
    private Context context;
    /**
     * Customer-service tab view, looked up lazily in onNewMsg and cached once found.
     */
    private MeTabView customerServiceView;
    private MeView view;
    private String userId;
    private List<List<MeTabModel>> meTabModels;
    private UserDataRepository userDataRepository;
    private MemberTimeExtendModelMapper memberTimeExtendModelMapper;
    /**
     * Created in registerShopNameReceiver and unregistered in destroy.
     */
    private BroadcastReceiver shopNameChangeReceiver;

    /**
     * The UserCache singleton is fetched here rather than injected. The view arrives later through
     * setView.
     */
    @Inject
    MePresenter(
            Context context,
            SpManager spManager,
            ExecutorTransformer executorTransformer,
            MemberTimeExtendModelMapper memberTimeExtendModelMapper,
            UserDataRepository userDataRepository,
            MeTabMapper meTabMapper) {
        this.context = context;
        this.spManager = spManager;
        this.userCache = UserCache.getInstance(context);
        this.userDataRepository = userDataRepository;
        this.memberTimeExtendModelMapper = memberTimeExtendModelMapper;
        this.executorTransformer = executorTransformer;
        this.meTabMapper = meTabMapper;
    }

    @Override
    public void create() {
        super.create();
        // Records the page-view statistic tagged with the account role.
        NearStatistic.onSdkEventWithAccountRole(context, "MY_PAGE");
    }

    public void setView(MeView view) {
        this.view = view;
    }

    public void init() {
        // Must run before the preference listener is registered, since that listener builds its
        // keys from userId.
        userId = UserCache.getInstance(context).getUserId();
        spManager.getSharedPreferences().registerOnSharedPreferenceChangeListener(sharedPreferenceListener);
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);
        RobotMsgReceiver.addNewMsgListener(this);
        // Starts the asynchronous tab load. The header calls below read the cache synchronously.
        initTabList();
        renderShopInfo();
        renderOpInfo();
        showShopTag();
        registerShopNameReceiver();
    }

    private void registerShopNameReceiver() {
        // Re-renders the shop name and images whenever a local broadcast with the shop-name-change
        // action arrives. Being registered with LocalBroadcastManager, it hears only broadcasts
        // sent inside this app process.
        shopNameChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                MePresenter.this.renderShopInfo();
            }
        };
        LocalBroadcastManager.getInstance(context).registerReceiver(shopNameChangeReceiver,
                new IntentFilter("in.fenmevan.action.shop_name_change_success"));
    }

    /**
     * Chooses the label text, icon and background for the account type. A non-empty operator id
     * means a cashier label for both the merchant and submerchant roles. Otherwise merchant gets
     * the store label, submerchant gets its own text with the store icon and background, and
     * bigmerchant always gets the enterprise label.
     */
    private void showShopTag() {
        String tagText = null;
        int left = 0;
        int background = 0;
        UserCache userCache = UserCache.getInstance(context);
        String merchantRole = userCache.getMerchantRole();
        // The role must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (merchantRole) {
            case "merchant": {
                if (!TextUtils.isEmpty(userCache.getOpId())) {
                    tagText = context.getString(R.string.common_cashier);
                    left = R.drawable.ic_cashier_label;
                    background = R.drawable.shape_tag_bg_cashier;
                } else {
                    tagText = context.getString(R.string.common_store);
                    left = R.drawable.ic_store_label;
                    background = R.drawable.shape_tag_bg_store;
                }
            }
            break;

            case "submerchant": {
                if (!TextUtils.isEmpty(userCache.getOpId())) {
                    tagText = context.getString(R.string.common_cashier);
                    left = R.drawable.ic_cashier_label;
                    background = R.drawable.shape_tag_bg_cashier;
                } else {
                    tagText = context.getString(R.string.mine_page_feidian_symbol_text);
                    left = R.drawable.ic_store_label;
                    background = R.drawable.shape_tag_bg_store;
                }
            }
            break;

            case "bigmerchant": {
                tagText = context.getString(R.string.common_enterprise);
                left = R.drawable.ic_enterprise_label;
                background = R.drawable.shape_tag_bg_enterprise;
            }
            break;

        }
        // unknown roles show no tag icon
        Drawable leftDrawable = left != 0 ? ResourceUtil.getDrawable(context.getResources(), left) : null;
        // For an unmatched role, tagText also stays null and background stays 0.
        view.showShopTag(tagText, leftDrawable, background);
    }

    private void renderOpInfo() {
        String opName = userCache.getOpName();
        String opId = userCache.getOpId();

        // The operator block is shown only when both name and id are cached; if either is empty,
        // it is hidden.
        if (TextUtils.isEmpty(opName) || TextUtils.isEmpty(opId)) {
            view.setOpInfoViewVisible(false);
        } else {
            view.setOpInfoViewVisible(true);
            view.setOpName(opName);
            view.setOpId(opId);
        }
    }

    public void initTabList() {
        // MeSubscriber.onFinally hides the spinner again.
        view.showSwipeRefresh();
        // addSubscription lets the base presenter track the request. executorTransformer sets the
        // threads on which the fetch and mapping run.
        addSubscription(userDataRepository.getMeTabList("main")
                .map(meTabEntity -> meTabMapper.transfer(meTabEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new MeSubscriber(context))
        );
    }

    public void clickShopInfoEdit() {
        // A throwaway tab model lets the edit click reuse trackTabClick, where this URL maps to
        // the revise-information event.
        MeTabModel tabModel = new MeTabModel();
        tabModel.setClickUrl("nearmcht://view-edit-shop-info");
        trackTabClick(tabModel);
        view.openShopInfoEditView();
    }

    @Override
    public void onNewMsg(int id, String msg) {
        // The lookup is retried on each message until it succeeds, since the tabs may not be
        // rendered yet. The view check covers messages that arrive before setView.
        if (customerServiceView == null && view != null) {
            customerServiceView = view.getChildViewByTag("customer_service");
        }
        if (customerServiceView == null) {
            Timber.e("con't find the customer service view, just return.");
            return;
        }

        // id is used as the unread count. For 3, the badge shows 3; for 0 or less, the badge is
        // hidden but still receives that value.
        customerServiceView.setMsgCountVisible(id > 0);
        customerServiceView.setMsgCount(id);
    }

    private void renderShopInfo() {
        String shopName = userCache.getShopName();

        String tel = userCache.getMobile();
        String username = "";
        // A null number, or one of four characters or fewer, leaves username empty. For example,
        // "12345678901" becomes "123****8901". A five-character "12345" becomes "123****2345",
        // because the kept prefix and suffix overlap.
        if (tel != null && tel.length() > 4) {
            // mask the middle digits of the mobile number
            username = tel.substring(0, 3) + "****" + tel.subSequence(tel.length() - 4, tel.length());
            // The localized username prefix is added only when a number was masked.
            username = context.getString(R.string.username) + username;
        }
        view.renderShopInfo(shopName, username);
        // The images come from the cache here; onActivityResult replaces them with the URLs from a
        // result intent.
        view.setShopImage(userCache.getLogoUri(), userCache.getHeadUri());
    }

    public void clickItem(MeTabView meTabView, MeTabModel meTabModel) {
        String url = meTabModel.getClickUrl();
        // The statistic is attempted before any branch is taken, whichever page follows.
        trackTabClick(meTabModel);
        // URLs are matched case-insensitively here, while trackTabClick matches them exactly. A
        // null URL matches nothing and falls through to the hybrid page.
        if ("nearmcht://view-mine-share".equalsIgnoreCase(url)) {
            loadShareInfo();
        } else if ("nearmcht://view-my-service".equalsIgnoreCase(url)) {
            interaction.startNearActivity(IntentHelper.getInstance().getMemberPayIntent(context, true));
        } else if ("nearmcht://view-my-service-old".equalsIgnoreCase(url)) {
            onMembershipClick();
        } else if ("nearmcht://view-mine-salesman".equalsIgnoreCase(url)) {
            // The salesman item dials the number shown as the tab's right-hand text.
            interaction.startDialActivity(meTabModel.getTabRightText());
        } else {
            interaction.startNearActivity(HybridUtil.getIntent(context, url, "", true));
        }
    }

    /**
     * Maps a click to a statistic event. The URL is checked first and the tag second, so a
     * matching tag replaces a URL event. If neither matches, nothing is sent.
     */
    private void trackTabClick(MeTabModel meTabModel) {
        String event = null;
        String clickUrl = meTabModel.getClickUrl();
        String tag = meTabModel.getTag();
        // The null checks on both values are needed because switching on a null String throws.
        if (clickUrl != null) {
            switch (clickUrl) {
                case "nearmcht://view-shop-list":
                    event = "MYPAGE_SHOP_MANAGEMENT";
                    break;
                case "nearmcht://view-edit-shop-info":
                    event = "MYPAGE_REVISE_INFORMATION";
                    break;
                case "nearmcht://view-mine-set":
                    event = "MYPAGE_SETTING";
                    break;
                default:
                    break;
            }
        }
        if (tag != null) {
            switch (tag) {
                case "feedback":
                    event = "MYPAGE_OPINION_FEEDBACK";
                    break;
                case "change_shifts":
                    event = "CLICK_MYPAGE_EXCHANGE_ACCOUNT";
                    break;
                case "contact_salesman":
                    event = "CLICK_CONTACT_SALESMAN";
                    break;
                default:
                    break;
            }
        }
        if (event != null) {
            NearStatistic.onSdkEventWithAccountRole(context, event);
        }
    }

    public void onActivityResult(Intent intent) {
        // A null intent changes nothing. An absent or empty extra becomes a null Uri for that
        // image.
        if (intent != null) {
            String logoUrl = intent.getStringExtra("logoUrl");
            String headImage = intent.getStringExtra("headImage");
            Uri logo = TextUtils.isEmpty(logoUrl) ? null : Uri.parse(logoUrl);
            Uri head = TextUtils.isEmpty(headImage) ? null : Uri.parse(headImage);
            view.setShopImage(logo, head);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Removes the update, robot-message and shop-name listeners that init registered.
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
        RobotMsgReceiver.removeMsgListener(this);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(shopNameChangeReceiver);
    }

    @Override
    public void onNeedUpdateVersion(boolean needUpdate) {
        // The needUpdate flag is ignored; any notification reloads the tab list.
        initTabList();
    }

    public void share(ShareManager shareManager, ShareDataEntity shareDataEntity, int platform) {
        // Codes 1 to 4 go to the four ShareManager targets in the order listed. Code 5 copies the
        // share link to the clipboard and shows a toast. Any other value does nothing.
        switch (platform) {
            case 1:
                shareManager.share2WxFriend(shareDataEntity);
                break;
            case 2:
                shareManager.share2WxMoments(shareDataEntity);
                break;
            case 3:
                shareManager.share2QQFriend(shareDataEntity);
                break;
            case 4:
                shareManager.share2QQZone(shareDataEntity);
                break;
            case 5:
                InputTypeUtil.saveClipBoard(context, shareDataEntity.getLink());
                ToastUtil.showLong(context, context.getString(R.string.copy_success));
                break;
            default:
                break;
        }
    }

    private void loadShareInfo() {
        NearStatistic.onSdkEvent(context, "MYPAGE_SHARE_COUNT");
        // Reads through a new SpManager on the context instead of the injected field. The stored
        // value is share data in JSON form.
        SpManager spManager = new SpManager(context);
        String appShareInfo = spManager.getString("app_share_info", "");
        ShareDataEntity shareDataEntity = null;
        // Both an empty preference and JSON that fails to parse report failure to the view with a
        // null entity. A parse exception is only printed.
        if (TextUtils.isEmpty(appShareInfo)) {
            view.onGetShareInfo(false, null);
        } else {
            try {
                shareDataEntity = new Gson().fromJson(appShareInfo, ShareDataEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (shareDataEntity == null) {
                view.onGetShareInfo(false, null);
            } else {
                view.onGetShareInfo(true, shareDataEntity);
            }

        }
    }


    private void onMembershipClick() {
        // Counts the membership click, then looks up the pay state to decide which page to open.
        NearStatistic.onSdkEvent(context, "MYPAGE_MEMBERSHIP_CLICK");
        requestAccountPayState();
    }

    private void requestAccountPayState() {
        // MemberPayStateSubscriber.onFinally hides this again.
        view.showLoading();
        addSubscription(userDataRepository.getAccountPayState("")
                .map(accountPayStateEntity -> memberTimeExtendModelMapper.transfer(accountPayStateEntity))
                .compose(executorTransformer.transformer())
                .subscribe(new MemberPayStateSubscriber(context)));
    }

    @Override
    public boolean clickErrorView() {
        // Retries the tab load, then always returns true.
        super.clickErrorView();
        initTabList();
        return true;
    }
}
