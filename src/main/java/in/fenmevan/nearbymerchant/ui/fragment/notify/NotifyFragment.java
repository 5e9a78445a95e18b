/*
 * Shows a notification summary: active and inactive member counts, two circular progress rings, an
 * expiry tip and a list of notify types, all filled by NotifyPresenter through the NotifyView
 * callbacks. Data is loaded with initData(false) on first setup and when the error view is tapped.
 * It is reloaded with initData(true) when a member payment or free-trial broadcast arrives, or
 * when a market is created or deleted. The broadcast receiver and the state-change listener are
 * registered in onActivityCreated and removed in onDestroyView, so they live only as long as the
 * view. List taps, the buy button and back are all handed to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.member.NotifyPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.NotifyAdapter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.member.NotifyView;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

import java.util.List;

import javax.inject.Inject;

public class NotifyFragment extends BaseFragment<NotifyPresenter>
        implements StateChangeListenerManager.StateChangeListener, NotifyAdapter.OnItemClickListener,
        ServiceExpireTipView.ExpireTipViewListener, NotifyView{

    private NotifyAdapter adapter;

    @Inject
    StateChangeListenerManager stateChangeListenerManager;

    @BindView(R.id.progress_real_name)
    CircleProgress cpProgress;
    @BindView(R.id.notify_cp_progress_small)
    CircleProgress cpProgressSmall;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.notify_tv_active)
    TextView tvActive;
    @BindView(R.id.notify_tv_inactive)
    RiseNumberTextView rnTvInActive;
    @BindView(R.id.notify_tv_inactive_des)
    TextView tvInActiveDes;
    @BindView(R.id.view_service_expire_tip)
    ServiceExpireTipView expireTipView;
    @BindView(R.id.notify_ll_header)
    View headerView;
    @BindView(R.id.notify_rv)
    RecyclerView rvList;
    private Unbinder unbinder;

    /**
     * Receives local broadcasts only, and only for the two actions added to the filter in
     * onActivityCreated; the action strings here must match those.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent or a presenter that is not yet set ends the call without a reload.
            if (intent == null || presenter == null) {
                return;
            }
            if ("in.fenmevan.action.member_pay_success".equals(intent.getAction())
                    || "in.fenmevan.action.member_free_trail".equals(intent.getAction())) {
                presenter.initData(true);
            }
        }
    };

    public static NotifyFragment createFragment() {
        return new NotifyFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // This page has no app bar; its own layout carries the title text and the back icon.
        setHasAppBar(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Without an activity there is nothing to inject from or to cast to Interaction, so setup
        // is skipped.
        if (getActivity() == null) {
            return;
        }
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        presenter.setView(this);
        // The host activity must implement Interaction, or this cast throws ClassCastException.
        presenter.setListener((Interaction) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notify, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setText(getString(R.string.notify_fragment_title));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        expireTipView.setOnExpireTipViewListener(this);
        // The expiry tip view is handed to the presenter before the first load. The tip's show and
        // hide events reach this fragment through the listener set just above.
        presenter.setServiceExpireView(expireTipView);
        // This is the first load; reloads after a payment, a trial or a market change pass true
        // instead.
        presenter.initData(false);
        adapter = new NotifyAdapter(getContext());
        adapter.setListener(this);
        rvList.setHasFixedSize(true);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        IntentFilter filter = new IntentFilter();
        filter.addAction("in.fenmevan.action.member_pay_success");
        filter.addAction("in.fenmevan.action.member_free_trail");
        // This registration pairs with the unregisterReceiver call on the same receiver instance
        // in onDestroyView.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, filter);
        stateChangeListenerManager.registerChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Once unregistered, no broadcast can request a reload after the view is gone.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        stateChangeListenerManager.unregisterChangeListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        } else {
            showToast(getString(R.string.page_has_destroyed));
        }
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        presenter.handleBack();
    }

    @Override
    public void renderSummary(NotifySummaryModel model) {
        tvActive.setText(model.getActiveCount());
        tvInActiveDes.setText(model.getInActiveDes());

        // A non-zero inactive count animates from 0 up to the count over 1000 ms, with the
        // common_person suffix. A zero count shows the zero_people string with no animation.
        if (model.getInActiveCountL() != 0) {
            rnTvInActive.withNumber(0 , model.getInActiveCountL());
            rnTvInActive.setDuration(1000);
            rnTvInActive.setSuffix(getString(R.string.common_person));
            rnTvInActive.start();
        } else {
            rnTvInActive.setText(R.string.zero_people);
        }
        // Both rings are driven from the same model.
        updateProgress(cpProgress, model);
        updateProgress(cpProgressSmall, model);
    }

    private void updateProgress(CircleProgress progress, NotifySummaryModel model) {
        // A zero total returns before the division below, leaving the ring and its text unchanged.
        if (model.getTotalCountL() == 0) {
            return;
        }
        // With no inactive members the ring is not animated; only the total is set as its text.
        if (model.getInActiveCountL() != 0) {
            progress.setAnimDuration(1000);
            progress.setInterpolator(new AccelerateDecelerateInterpolator());
            // The sweep is the inactive share of the total as a percentage; for example, 30
            // inactive out of 120 total gives 30 * 100 / 120 = 25.
            progress.setSweepValue(model.getInActiveCountL() * 100 / model.getTotalCountL());
            progress.setValueText(model.getTotalCount());
            progress.anim();
        } else {
            progress.setValueText(model.getTotalCount());
        }
    }

    @Override
    public void renderTypeList(List<NotifyTypeModel> typeList) {
        // Replaces the adapter's data. The adapter exists only once onActivityCreated has run.
        adapter.setData(typeList);
    }

    @Override
    public void clickErrorView() {
        // Retrying after an error repeats the first-load call.
        presenter.initData(false);
    }

    @Override
    public void showDialog(String msg) {
        DialogFactory.getSingleBtnDialogBuilder()
                .setTitle("")
                .setMsg(msg)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .build(getActivity())
                .show();
    }

    @Override
    public void onMarketCreated() {
        // Creating or deleting a market reloads with true, the same way as the payment broadcasts.
        presenter.initData(true);
    }

    @Override
    public void onMarketDeleted() {
        presenter.initData(true);
    }

    @Override
    public void onMarketModified() {

    }

    @Override
    public void onExpireTipShow(int height) {
        // headerView is null once the binding is cleared in onDestroyView, so a late tip event is
        // ignored.
        if (headerView != null) {
            // The header uses a second background while the expiry tip is showing and switches
            // back in onExpireTipHide.
            headerView.setBackgroundResource(R.drawable.layer_member_notify_bg2);
        }
    }

    @Override
    public void onExpireTipHide() {
        if (headerView != null) {
            headerView.setBackgroundResource(R.drawable.layer_member_notify_bg);
        }
    }

    @Override
    public void onClickBuyBtn() {
        presenter.clickBuyBtn();
    }

    @Override
    public void clickItem(int type) {
        // Item taps pass only the type value from the adapter on to the presenter.
        presenter.clickItem(type);
    }
}
