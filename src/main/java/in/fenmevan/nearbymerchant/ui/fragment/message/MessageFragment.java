/*
 * Message tab that holds two child pages, data reports and system messages, switching them with
 * hide and show in one container and keeping each page after it is first added. The page to show
 * comes from the push type taken from NewMessageManager, both on creation and each time the tab
 * becomes visible; the tab buttons switch pages directly. Leaving a page asks its presenter to
 * clear the new tags and broadcasts a count change. A local receiver, alive from onActivityCreated
 * to onDestroyView, answers that broadcast by redrawing both unread badges, and answers the
 * refresh action by reloading every added page.
 */
package in.fenmevan.nearbymerchant.ui.fragment.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.IntentActionConstant;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;
import in.fenmevan.nearbymerchant.ui.fragment.MsgListFragment;

/**
 * The message tab: data reports and system messages, each page with its unread count.
 */
public class MessageFragment extends BaseFragment {

    @BindView(R.id.tv_tab_data_msg)
    TextView tvTabDataMsg;
    @BindView(R.id.tv_tab_system_msg)
    TextView tvTabSystemMsg;
    @BindView(R.id.tv_data_msg_count)
    TextView tvDataMsgCount;
    @BindView(R.id.tv_system_msg_count)
    TextView tvSystemMsgCount;

    private Unbinder unbinder;

    private DataMsgListFragment dataMsgListFragment;
    private SystemMsgListFragment systemMsgListFragment;
    /**
     * The page now in the container, or null before the first showPage; both showPushTypePage and
     * showPage test it.
     */
    private MsgListFragment<?> currentFragment;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        appBar.setShowLeft(false);
        appBar.setShowRight(false);
        appBar.setTitle(getString(R.string.message_tab_title));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child pages are created anew each time the activity is created for this fragment, so
        // currentFragment starts null for them.
        dataMsgListFragment = DataMsgListFragment.newInstance();
        systemMsgListFragment = SystemMsgListFragment.newInstance();
        IntentFilter filter = new IntentFilter(IntentActionConstant.ACTION_SET_NEW_MESSAGE_NUMBER_CHANGE);
        filter.addAction(IntentActionConstant.ACTION_MSG_PAGE_REFRESH);
        // Registered here and unregistered in onDestroyView, so it only fires while the bound
        // views exist.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        showPushTypePage();
        renderMsgCount();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Coming back into view restores the app bar and may switch to the page of a push
            // clicked meanwhile.
            onInitAppBar(appBar);
            showPushTypePage();
        } else if (currentFragment != null) {
            // Hiding the whole tab counts as leaving the current page, so its new tags are
            // cleared.
            clearNewTag(currentFragment);
        }
    }

    /**
     * Leaving a page marks what was seen there as read.
     */
    private void clearNewTag(MsgListFragment<?> fragment) {
        // Skipped when the page has no presenter or no view yet, so a page never shown is not
        // cleared and no count broadcast is sent.
        if (fragment.presenter != null && fragment.getView() != null) {
            fragment.presenter.clearNewTagAndRefresh();
            // This broadcast reaches this fragment's own receiver, which redraws the badges from
            // NewMessageManager.
            LocalBroadcastManager.getInstance(getContext())
                    .sendBroadcast(new Intent(IntentActionConstant.ACTION_SET_NEW_MESSAGE_NUMBER_CHANGE));
        }
    }

    /**
     * A push of the data report type opens the data page, any other push the system page; without
     * a push the page shown stays.
     */
    private void showPushTypePage() {
        // Taking the type consumes it, so a push opens its page only once, and -1 means no push is
        // pending. Example: with no push and no page yet, the data page is shown; with no push
        // while the system page is showing, nothing changes.
        int type = NewMessageManager.getInstance().takeClickPushMsgType();
        if (type == PushPresenter.PUSH_MSG_TYPE_DATA_REPORT || (type == -1 && currentFragment == null)) {
            showPage(dataMsgListFragment);
        } else if (type != -1) {
            showPage(systemMsgListFragment);
        }
    }

    private void showPage(MsgListFragment<?> fragment) {
        tvTabDataMsg.setSelected(fragment == dataMsgListFragment);
        tvTabSystemMsg.setSelected(fragment == systemMsgListFragment);
        // Choosing the page already shown reloads it instead of running a transaction.
        if (currentFragment == fragment) {
            fragment.reload();
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentFragment != null) {
            clearNewTag(currentFragment);
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_msg_container, fragment);
        }
        // Allowing state loss lets the switch commit even after state is saved, at the price that
        // it may not be restored.
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    private void renderMsgCount() {
        renderCount(tvDataMsgCount, NewMessageManager.getInstance().getNewDataMsgCount());
        renderCount(tvSystemMsgCount, NewMessageManager.getInstance().getNewSystemMsgCount());
    }

    private void renderCount(TextView view, int count) {
        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // A count above 99 shows an ellipsis, and zero or less hides the badge. Example: 5 shows
        // "5", 120 shows the ellipsis.
        view.setText(count > 99 ? "..." : String.valueOf(count));
    }

    @OnClick(R.id.tv_tab_data_msg)
    public void onClickDataTab() {
        showPage(dataMsgListFragment);
    }

    @OnClick(R.id.tv_tab_system_msg)
    public void onClickSystemTab() {
        showPage(systemMsgListFragment);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The bound views are null after unbind, so a broadcast arriving late does nothing.
            if (tvDataMsgCount == null) return;
            if (IntentActionConstant.ACTION_MSG_PAGE_REFRESH.equals(intent.getAction())) {
                for (Fragment fragment : new Fragment[]{dataMsgListFragment, systemMsgListFragment}) {
                    // Only added pages reload; a page never shown has no view to refresh.
                    if (fragment.isAdded()) ((MsgListFragment) fragment).reload();
                }
            } else {
                renderMsgCount();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is removed before unbind, so no broadcast reaches the cleared views.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        unbinder.unbind();
    }
}
