/*
 * Main tabbed screen of the app: a bottom bar of five tabs swaps fragments in one container, and a
 * badge shows the new-message count. onCreate always injects dependencies and binds views, but
 * only for a logged-in user does clearScreenStayLit register the update, robot-message and
 * local-broadcast listeners and pick the start tab; onDestroy removes them. Every tab change goes
 * through selectTab, which marks one tab label and calls a show method that builds that tab's
 * fragment on first use and hands it to switchFragment. The back key opens an exit dialog instead
 * of closing the screen.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.network.HRetrofitCreator;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.share.ShareManager;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.tinker.ICheckHasNewPathDialog;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.tencent.tauth.Tencent;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.DaggerMainComponent;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.di.modules.MainModule;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.receiver.RobotMsgReceiver;
import in.fenmevan.nearbymerchant.ui.fragment.HomeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.HomeServiceFragment;
import in.fenmevan.nearbymerchant.ui.fragment.MeFragment;
import in.fenmevan.nearbymerchant.ui.fragment.WebLogicFragment;
import in.fenmevan.nearbymerchant.ui.fragment.message.MessageFragment;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.HomeView2;
import in.fenmevan.nearbymerchant.view.WebInteraction;
import in.fenmevan.nearbymerchant.widget.NearMsgView;
import in.fenmevan.nearbymerchant.widget.NotifyPointView;

import java.lang.ref.SoftReference;

import javax.inject.Inject;

import timber.log.Timber;

public class MainActivity extends ComponentBaseActivity implements HasComponent<MainComponent>,
        Interaction, ICheckHasNewPathDialog, UpdateManager.OnNeedUpdateVersionListener,
        RobotMsgReceiver.RobotNewMsgListener, HomeView2.HomeInteractionListener, WebInteraction {

    /**
     * Tab ids used by selectTab and read from the "tab" intent extra; selectTab ignores any value
     * outside 1 to 5.
     */
    public static final int FLAG_HOME_TAB = 1;
    public static final int FLAG_HOME_SERVICE = 2;
    public static final int FLAG_KING_TAB = 3;
    public static final int FLAG_MESSAGE_TAB = 4;
    public static final int FLAG_ME_TAB = 5;

    @BindView(R.id.tv_tab_home) TextView tvTabHome;
    @BindView(R.id.tv_tab_message) TextView tvTabMsg;
    @BindView(R.id.tv_tab_me) TextView tvTabMe;
    @BindView(R.id.tv_tab_service) TextView tvService;
    @BindView(R.id.tv_tab_bus_king) TextView tvBusKing;
    @BindView(R.id.ll_bottom_layout) LinearLayout llBottomLayout;
    @BindView(R.id.rl_main_container) FrameLayout rlMainContainer;
    @BindView(R.id.message_dfv) View dfvNewMsgNum;
    /**
     * Tip dot on the me tab, set from the saved unread service count, update notices and robot
     * messages; whichever of these calls came last decides whether it shows.
     */
    @BindView(R.id.me_dfv) View dfvTipPoint;
    @BindView(R.id.msg_dfv) NearMsgView mNewMsgView;
    /**
     * Badge that shows the total new-message count, driven by applyScreenStayLit and
     * showNewMsgNotifyCount.
     */
    @BindView(R.id.view_notify) NotifyPointView notifyPointView;
    @BindView(R.id.fl_tab_bus_king)
    FrameLayout flBusKing;

    @Inject MerchantEnvironment merchantEnvironment;

    /**
     * Fragments are held softly, so the garbage collector may drop one; each show method checks
     * for a cleared reference and builds a fresh fragment before switching.
     */
    private SoftReference<HomeServiceFragment> homeServiceFragmentRef;
    private SoftReference<HomeFragment> homeFragmentRef;
    private SoftReference<MeFragment> meFragmentRef;
    private SoftReference<MessageFragment> messageFragmentRef;
    private SoftReference<WebLogicFragment> webLogicFragmentRef;

    /**
     * The fragment now visible in the container; switchFragment compares against it to hide the
     * old one and to skip any transaction when the same tab is chosen again.
     */
    private Fragment currentFragment;

    private SpManager spManager;

    private Unbinder unbinder;

    /**
     * Intent that opens this screen; callers may add an int "tab" extra, where FLAG_MESSAGE_TAB
     * opens the message tab.
     */
    public static Intent getCallingIntent(Context appContext) {
        return new Intent(appContext, MainActivity.class);
    }

    /**
     * Runs when the new-message broadcast arrives and syncs the badge with NewMessageManager's
     * total. If the badge is showing, a positive count updates its text and 0 hides it; if it is
     * hidden, only a positive count shows it, through the 150 ms delayed showNewMsgNotifyCount. A
     * hidden badge with a count of 0 is left as is.
     */
    private void applyScreenStayLit() {
        int newMsgCount = NewMessageManager.getInstance().getTotalNewMsgCount();
        Timber.d("首页tab当前新消息数 = %d", newMsgCount);
        if (notifyPointView.isShown()) {
            if (newMsgCount > 0) {
                notifyPointView.refreshText(String.valueOf(newMsgCount));
            } else {
                notifyPointView.hide();
            }
        } else if (newMsgCount > 0) {
            showNewMsgNotifyCount(newMsgCount);
        }
    }

    /**
     * Handles a relaunch of the existing instance. The "tab" extra defaults to FLAG_HOME_TAB, and
     * only FLAG_MESSAGE_TAB changes anything here: the "type" extra (default -1) is stored in
     * NewMessageManager before the message tab is selected, so it is already set when that tab is
     * shown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            int activeTab = intent.getIntExtra("tab", FLAG_HOME_TAB);
            if (activeTab == FLAG_MESSAGE_TAB) {
                NewMessageManager.getInstance().setClickPushMsgType(intent.getIntExtra("type", -1));
                selectTab(FLAG_MESSAGE_TAB);
            }
        }

        // The home fragment is told about the new intent only if its soft reference still holds
        // it; a cleared or never-created fragment is skipped.
        if (intent != null && homeFragmentRef != null) {
            final HomeFragment homeFragment = homeFragmentRef.get();
            if (homeFragment != null) {
                homeFragment.onNewIntent();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
        spManager = SpManager.getInstance(getApplicationContext());
        // Injection runs before setContentView so merchantEnvironment is set before any view work;
        // getComponent builds a fresh component for this call.
        getComponent()
                .inject(this);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView because the lookups need the inflated layout; every
        // bound view is null until here.
        unbinder = ButterKnife.bind(this);
        // Without a login none of the tabs, listeners or receiver are set up, so the container
        // stays empty.
        if (UserCache.getInstance(getApplicationContext()).hasLogin()) {
            clearScreenStayLit();
        }
    }

    /**
     * Login-time setup. The two listeners added here and the receiver registered below are removed
     * in onDestroy. The me-tab tip dot starts from the unread customer-service count saved in
     * preferences, which is 0 when the key is missing.
     */
    private void clearScreenStayLit() {
        setHasAppBar(true);
        UpdateManager.getUpdateManager().addOnNeedUpdateVersionListener(this);
        RobotMsgReceiver.addNewMsgListener(this);

        spManager = SpManager.getInstance(this);
        int unreadCount = spManager.getInt("unread_customer_service_count", 0);
        Timber.d("unread custom service msg count: %d", unreadCount);
        setTipPointVisible(unreadCount > 0);

        // Start tab: FLAG_MESSAGE_TAB in the launch intent opens messages; a missing extra or any
        // other value opens home.
        if (getIntent() != null && getIntent().getIntExtra("tab", FLAG_HOME_TAB) == FLAG_MESSAGE_TAB) {
            selectTab(FLAG_MESSAGE_TAB);
        } else {
            selectTab(FLAG_HOME_TAB);
        }

        // This action string must match the one checked in newMsgReceiver, or count changes are
        // dropped.
        LocalBroadcastManager.getInstance(this).registerReceiver(newMsgReceiver, new IntentFilter("in.fenmevan.action.new_message_num_change"));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    private void setTipPointVisible(boolean show) {
        dfvTipPoint.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Marks exactly one of the five tab labels selected and shows the matching fragment; an
     * unknown flag changes neither labels nor fragment.
     */
    private void selectTab(int tab) {
        switch (tab) {
            case FLAG_HOME_SERVICE:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(false);
                tvService.setSelected(true);
                tvBusKing.setSelected(false);

                showHomeServiceTab();
                break;
            case FLAG_HOME_TAB:
                tvTabHome.setSelected(true);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(false);
                tvService.setSelected(false);
                tvBusKing.setSelected(false);
                showHomeTab();
                break;
            case FLAG_ME_TAB:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(true);
                tvTabMsg.setSelected(false);
                tvService.setSelected(false);
                tvBusKing.setSelected(false);
                showMeTab();
                break;
            case FLAG_KING_TAB:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(false);
                tvService.setSelected(false);
                tvBusKing.setSelected(true);
                showBusKingTab();
                break;
            case FLAG_MESSAGE_TAB:
                tvTabHome.setSelected(false);
                tvTabMe.setSelected(false);
                tvTabMsg.setSelected(true);
                tvService.setSelected(false);
                tvBusKing.setSelected(false);

                showMessageTab();
                break;
            default:
                break;
        }
    }

    /**
     * Hides the visible fragment and then shows the target if the fragment manager already has it,
     * or adds it into rl_main_container if not. Choosing the visible fragment again commits
     * nothing. commitAllowingStateLoss lets the switch run even after the activity state was saved
     * instead of throwing, at the cost that such a change may be lost on restore.
     */
    private void switchFragment(Fragment fragment) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (currentFragment != null && currentFragment != fragment) {
            fragmentTransaction.hide(currentFragment);
        }
        if (currentFragment != fragment) {
            currentFragment = fragment;
            if (fragment.isAdded()) {
                fragmentTransaction.show(fragment);
            } else {
                fragmentTransaction.add(R.id.rl_main_container, fragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }


    /**
     * Reuses the held HomeFragment or builds one, and on API 21 and up also sets the status bar to
     * the home header color.
     */
    private void showHomeTab() {

        if (homeFragmentRef == null || homeFragmentRef.get() == null) {
            homeFragmentRef = new SoftReference<>(new HomeFragment());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ResourceUtil.getColor(getResources(), R.color.home_head_background_color));
        }

        HomeFragment fragment = homeFragmentRef.get();
        // The null check covers the soft reference being cleared between creation and this read.
        if (fragment != null) {
            switchFragment(fragment);
        }
    }

    private void showHomeServiceTab() {
        if (homeServiceFragmentRef == null || homeServiceFragmentRef.get() == null) {
            homeServiceFragmentRef = new SoftReference<>(HomeServiceFragment.newInstance());
        }

        HomeServiceFragment fragment = homeServiceFragmentRef.get();
        switchFragment(fragment);
    }

    private void showMessageTab() {
        if (messageFragmentRef == null || messageFragmentRef.get() == null) {
            messageFragmentRef = new SoftReference<>(MessageFragment.newInstance());
        }

        MessageFragment messageFragment = messageFragmentRef.get();
        switchFragment(messageFragment);
    }

    private void showMeTab() {
        if (meFragmentRef == null || meFragmentRef.get() == null) {
            meFragmentRef = new SoftReference<>(new MeFragment());
        }

        MeFragment meFragment = meFragmentRef.get();
        switchFragment(meFragment);
    }

    /**
     * The bus-king tab is a WebLogicFragment built with a fixed page, the tab's title string and
     * an empty third argument; it is built once and reused while the reference holds.
     */
    private void showBusKingTab() {

        if (webLogicFragmentRef == null || webLogicFragmentRef.get() == null) {
            WebLogicFragment webLogicFragment = WebLogicFragment.createFragment(
                    "https://www.baidu.com",
                    getString(R.string.home_tab_bus_king),
                    "");
            webLogicFragmentRef = new SoftReference<>(webLogicFragment);
        }

        WebLogicFragment webLogicFragment = webLogicFragmentRef.get();
        switchFragment(webLogicFragment);
    }

    /**
     * The back key never reaches the default handling: it opens the exit confirmation and returns
     * true, so the screen is not finished. Other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_tab_home)
    public void onTabHomeClicked() {
        selectTab(FLAG_HOME_TAB);
    }

    private void showExitConfirm() {
        showNormalDialog(getString(R.string.text_message), createExitListener());
    }

    /**
     * Confirm clears network resources first and only then finishes every activity through
     * AppManager. Cancel does nothing, leaving the app as it was.
     */
    @NonNull
    private DoubleBtnConfirmDialog.DoubleBtnClickListener createExitListener() {
        return new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
            @Override
            public void onConfirm() {
                //退出前清理网络资源
                HRetrofitCreator.clearResourceBeforeExitApp();
                AppManager.finishAllActivity();
            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * Builds a new MainComponent on each call from the activity module, the application component
     * and a new MainModule; nothing caches it, so each caller gets its own graph.
     */
    @Override
    public MainComponent getComponent() {
        return DaggerMainComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .mainModule(new MainModule())
                .build();
    }

    /**
     * Update notices share the me-tab tip dot with the unread count and robot messages, so the
     * latest of these calls decides whether it shows.
     */
    @Override
    public void onNeedUpdateVersion(boolean need) {
        Timber.d("receive app update notify: %s", need);
        setTipPointVisible(need);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UpdateManager.getUpdateManager().removeOnNeedUpdateVersionListener(this);
        RobotMsgReceiver.removeMsgListener(this);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(newMsgReceiver);
    }

    /**
     * Results with these two request codes are handed to the Tencent SDK with ShareManager as
     * listener; every result, matched or not, still reaches super afterwards.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // QQ分享回调
        if (requestCode == 10103
                || requestCode == 10104) {
            Tencent.onActivityResultData(requestCode, resultCode, data,
                    ShareManager.getInstance(this));
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Created along with the activity, so it exists before clearScreenStayLit registers it. The
     * action check repeats the filter and also ignores a null intent.
     */
    private BroadcastReceiver newMsgReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && "in.fenmevan.action.new_message_num_change".equals(intent.getAction())) {
                applyScreenStayLit();
            }
        }
    };


    /**
     * Service and message tab clicks log a statistic event before switching; home, me and bus-king
     * clicks do not.
     */
    @OnClick(R.id.tv_tab_service)
    public void onTabServiceClicked() {
        NearStatistic.onSdkEvent(getContext(), "TAB_ALL");
        selectTab(FLAG_HOME_SERVICE);
    }

    @OnClick(R.id.fl_tab_me)
    public void onTabMeClicked() {
        Timber.i("click me tab");
        selectTab(FLAG_ME_TAB);
    }

    @OnClick(R.id.fl_tab_msg)
    public void onTabMessageClicked() {
        NearStatistic.onSdkEvent(getContext(), "TAB_MESSAGE");
        selectTab(FLAG_MESSAGE_TAB);
    }

    @OnClick(R.id.fl_tab_bus_king)
    public void onTabBusKingClicked() {
        selectTab(FLAG_KING_TAB);
    }

    /**
     * A robot message count above 0 shows the me-tab tip dot and 0 hides it.
     */
    @Override
    public void onNewMsg(int msgCount, String msgTime) {
        Timber.d("receive new custom service msg : %d", msgCount);
        setTipPointVisible(msgCount > 0);
    }

    @Override
    public void gotoAllServicePage() {
        selectTab(FLAG_HOME_SERVICE);
    }

    /**
     * Shows the badge 150 ms later with the count formatted by formatMsgCount; the parameter holds
     * a message count, as applyScreenStayLit passes it.
     */
    @Override
    public void showNewMsgNotifyCount(int strId) {

        notifyPointView.postDelayed(() -> {
            notifyPointView.show(formatMsgCount(strId));
        }, 150L);
    }

    /**
     * Caps the badge text: counts up to 99 show as digits, so 42 gives "42", and anything above,
     * such as 120, gives "...".
     */
    private String formatMsgCount(int strId) {
        String msgCount = String.valueOf(strId);
        if (strId > 99) {
            msgCount = "...";
        }
        return msgCount;
    }

    /**
     * Hands this activity to Interaction callers.
     */
    @Override
    public MainActivity getActivity() {
        return this;
    }

    @Override
    public void gotoScanQrcodeActivityForResult(int requestCode) {

    }

    @Override
    public void gotoShareActivityForResult(int requestCode) {

    }

    @Override
    public void returnToMainActivity() {

    }

    @Override
    public void openUriActivity(Intent intent) {

    }

    @Override
    public void clearTopWebActivity() {

    }
}
