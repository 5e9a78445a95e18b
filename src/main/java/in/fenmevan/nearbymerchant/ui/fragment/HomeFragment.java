/*
 * Shows the merchant home screen as a RecyclerView fed by HomePresenter and reloads it when the
 * screen returns after certain local broadcasts. onAttach injects the presenter and connects it to
 * this view and to the host activity's interaction listener. onActivityCreated then registers the
 * broadcast receiver, builds the list and calls presenter.initData(). The receiver only sets
 * needRefresh, and onResume turns that flag into one delayed reload, so several broadcasts
 * received while the screen is away lead to a single refresh. Adapter clicks and pull-to-refresh
 * go to the presenter, which calls back through the HomeView2 methods to render data, toggle
 * loading and show dialogs.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.manager.DialogManager;
import in.fenmevan.nearbymerchant.manager.UpdateManager;
import in.fenmevan.nearbymerchant.model.UpdateInfoModel;
import in.fenmevan.nearbymerchant.presenter.HomePresenter;
import in.fenmevan.nearbymerchant.ui.activity.CommonSingleActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.adapter.HomeAdapter;
import in.fenmevan.nearbymerchant.ui.custom.HomeRvDecoration;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.diaog.StatusChangeDialog;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.HomeView2;
import in.fenmevan.nearbymerchant.widget.FeedbackDialog;
import in.fenmevan.nearbymerchant.widget.HomePDRRecycleView;

import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeAdapter.HomeOperateListener, HomeView2 {

    @BindView(R.id.home_recycle_view)
    HomePDRRecycleView recycleView;

    @BindView(R.id.iv_beer)
    ImageView ivBear;

    @BindView(R.id.home_v_progress)
    View vProgress;

    LinearLayoutManager layoutManager;

    HomeAdapter adapter;
    private Unbinder unbinder;
    /**
     * Starts true so the first onResume loads data. The receiver sets it back to true, and
     * scheduleRefresh clears it.
     */
    private boolean needRefresh = true;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The shared app bar is hidden on this screen. onHiddenChanged hides it again when the
        // fragment is shown, because other fragments such as HomeServiceFragment turn it on.
        setHasAppBar(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // The Unbinder is kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These actions must match the strings checked in the receiver below; an action registered
        // here but missing there is delivered and then ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.fenmevan.action.member_pay_success");
        intentFilter.addAction("in.fenmevan.action.member_free_trail");

        intentFilter.addAction("in.fenmevan.action.tm_create");
        intentFilter.addAction("in.fenmevan.action.tm_delete");
        intentFilter.addAction("in.fenmevan.action.tm_update");
        intentFilter.addAction("in.fenmevan.action.jd_create");
        intentFilter.addAction("in.fenmevan.action.jd_delete");
        intentFilter.addAction("in.fenmevan.action.jd_update");
        intentFilter.addAction("in.fenmevan.action.hb_create");
        intentFilter.addAction("in.fenmevan.action.hb_delete");
        intentFilter.addAction("in.fenmevan.action.hb_update");
        intentFilter.addAction("in.fenmevan.action.tz_create");
        intentFilter.addAction("in.fenmevan.action.tz_delete");
        intentFilter.addAction("in.fenmevan.action.tz_update");
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view, not the fragment.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, intentFilter);

        layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.setHasFixedSize(true);
        recycleView.addItemDecoration(new HomeRvDecoration(getContext()));
        adapter = new HomeAdapter(getContext());
        adapter.setListener(this);
        recycleView.setAdapter(adapter);
        // initData runs before the first onResume, which schedules the actual reload through
        // scheduleRefresh.
        presenter.initData();
        // The image is hidden when CommonUtils.isBggroup returns true for this context and shown
        // otherwise.
        if (CommonUtils.isBggroup(getContext())) {
            ivBear.setVisibility(View.GONE);
        } else {
            ivBear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before scheduling, so later resumes skip the reload until a
        // broadcast sets it again.
        if (needRefresh) {
            needRefresh = false;
            scheduleRefresh();
        }

        // Resuming tells the adapter it is visible, and onPause tells it the opposite, so the
        // adapter receives paired calls.
        if (adapter != null) {
            adapter.onHiddenChanged(false);
        }
    }

    /**
     * Waits 1000 ms on the RecyclerView's handler, then reloads. With cached data it shows the
     * adapter's refresh indicator over the old content; without cached data it shows the
     * full-screen progress view.
     */
    private void scheduleRefresh() {
        recycleView.postDelayed(() -> {
            // The delayed task can still run after the fragment has been detached; in that case
            // the check skips the presenter call.
            if (!isDetached()) {
                if (presenter.hasCacheData()) {
                    startRefresh();
                } else {
                    showLoading();
                }
                presenter.refreshData();
            }
        }, 1000);
    }

    /**
     * Marks the home data as stale instead of reloading at once, so the reload waits for the next
     * onResume. A null intent, or a presenter not yet injected, is ignored.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || presenter == null) return;
            String action = intent.getAction();
            if ("in.fenmevan.action.member_pay_success".equals(action) ||
                    "in.fenmevan.action.member_free_trail".equals(action) ||
                    "in.fenmevan.action.hb_create".equals(action) ||
                    "in.fenmevan.action.hb_delete".equals(action) ||
                    "in.fenmevan.action.hb_update".equals(action) ||
                    "in.fenmevan.action.jd_create".equals(action) ||
                    "in.fenmevan.action.jd_delete".equals(action) ||
                    "in.fenmevan.action.jd_update".equals(action) ||
                    "in.fenmevan.action.tm_create".equals(action) ||
                    "in.fenmevan.action.tm_delete".equals(action) ||
                    "in.fenmevan.action.tm_update".equals(action) ||
                    "in.fenmevan.action.tz_create".equals(action) ||
                    "in.fenmevan.action.tz_delete".equals(action) ||
                    "in.fenmevan.action.tz_update".equals(action)) {
                needRefresh = true;
            }
        }
    };

    /**
     * Reloads immediately, without the one-second delay or the needRefresh flag. It always uses
     * the adapter's refresh indicator, whether or not there is a cache. It does nothing before
     * injection has set the presenter.
     */
    public void onNewIntent() {
        if (presenter != null) {
            startRefresh();
            presenter.refreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setHasAppBar(false);
        }
        if (adapter != null) {
            adapter.onHiddenChanged(hidden);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.onHiddenChanged(true);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection supplies the presenter, so it must run before the presenter is used. The cast
        // below throws ClassCastException if the host activity does not implement
        // HomeView2.HomeInteractionListener.
        getComponent(MainComponent.class).inject(this);
        if (getActivity() != null) {
            presenter.setView(this);
            presenter.setInteractionListener((HomeView2.HomeInteractionListener) getActivity());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }

    @Override
    public void showLoading() {
        // After onDestroyView has unbound the views, vProgress is null and the visibility change
        // is skipped.
        if (vProgress != null) {
            vProgress.setVisibility(View.VISIBLE);
        }
        // This calls the base method directly, so the override below, which sets the retry text,
        // does not run. The error page stays hidden while loading.
        super.setErrorPageVisible(false);
    }

    @Override
    public void hideLoading() {
        vProgress.setVisibility(View.GONE);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        if (visible) {
            // tvError comes from BaseFragment. Each time the error page is shown, its text is
            // replaced with the network retry message.
            tvError.setText(getString(R.string.common_net_error_retry));
        }
    }

    @Override
    public void clickErrorView() {
        // A retry from the error page always uses the full-screen progress view, not the adapter's
        // indicator.
        showLoading();
        presenter.refreshData();
    }

    @Override
    public void updateApp(UpdateInfoModel originModel) {
        UpdateManager.getUpdateManager().startUpdate(getActivity(), originModel);
    }

    @Override
    public void showAuditUpdateDialog() {
        // A click opens the shop info screen, with CommonSingleActivity hosting SignInfoFragment,
        // and also switches the main screen to the Me tab.
        StatusChangeDialog dialog = DialogFactory.getStatusChangeDialogBuilder()
                .setStatusChangeClickListener(() -> {
                    startActivity(CommonSingleActivity.getCallingIntent(getActivity(),
                            getActivity().getString(R.string.shop_info_title), SignInfoFragment.class.getName()));
                    changeToMeTab();
                })
                .build(getActivity());
        DialogManager.getInstance().addDialog(dialog, 0);
    }

    @Override
    public void showFeedbackDialog(DoubleBtnConfirmDialog.DoubleBtnClickListener listener) {
        FeedbackDialog feedbackDialog = new FeedbackDialog(getActivity());
        feedbackDialog.setDoubleBtnClickListener(listener);
        DialogManager.getInstance().addDialog(feedbackDialog, 2);
    }

    @Override
    public void startRefresh() {
        adapter.startRefresh();
    }

    @Override
    public void stopRefresh() {
        adapter.stopRefresh();
    }

    @Override
    public void renderData(List<HomePresenter.BlockDataWrapper> datas) {
        // The second argument is true when the presenter has no cached data, for example on a
        // first load with an empty cache.
        adapter.notifyDataChanged(datas, !presenter.hasCacheData());
    }

    @Override
    public void refreshAdvice(HomePresenter.BlockDataWrapper wrapper) {
        adapter.refreshAdvice(wrapper);
    }

    @Override
    public void setRefreshable(boolean refreshable) {
        adapter.setRefreshable(refreshable);
    }

    @Override
    public void changeToMeTab() {
        FragmentActivity fragmentActivity = getActivity();
        // Has an effect only when the host is MainActivity; any other host ignores the tab switch.
        if (fragmentActivity instanceof MainActivity) {
            ((MainActivity) fragmentActivity).onTabMeClicked();
        }
    }

    @Override
    public void onClickHeaderBtn(String clickUrl) {
        presenter.clickHeaderBtn(clickUrl);
    }

    @Override
    public void onClickNotify() {
        presenter.clickNotify();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads without touching the progress view, and records a
        // PULL_DOWN_RELOAD statistic event.
        presenter.refreshData();
        NearStatistic.onSdkEvent(getContext(), "PULL_DOWN_RELOAD");
    }

    @Override
    public void onClickService(int position) {
        presenter.clickHomeService(position);
    }

    @Override
    public void onClickData(int position) {
        presenter.clickDataCard(position);
    }

    @Override
    public void onClickAdvice() {
        presenter.clickAdvice();
    }

    @Override
    public void onClickBanner(int position) {
        presenter.clickBanner(position);
    }

    @Override
    public void onClickNextAdvice() {
        presenter.clickNextAdvice();
    }
}
