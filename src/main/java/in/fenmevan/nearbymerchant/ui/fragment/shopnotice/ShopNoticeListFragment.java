/*
 * List screen of the shop's promotion notices, with a summary header and a create button. The
 * injected presenter loads data and calls back through the ShopNoticeListView methods to fill the
 * adapter, header and button. reloadList takes a type code: 0 on first load, 1 after a notice is
 * created and 2 after one is deleted. The last two come from StateChangeListenerManager, which
 * this fragment joins in onActivityCreated and leaves in onDestroyView. Back, create and row
 * delete taps all go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.presenter.shopnotice.ShopNoticeListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.ShopNoticeListAdapter;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeListView;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

import java.util.List;

import javax.inject.Inject;

public class ShopNoticeListFragment extends BaseListFragment<ShopNoticeListPresenter> implements
        StateChangeListenerManager.StateChangeListener, ShopNoticeListAdapter.OnItemClickListener, ShopNoticeListView {

    @BindView(R.id.notify_header) NotifyListHeaderView headerView;
    @BindView(R.id.tv_create) TextView tvCreate;

    /**
     * Shared manager that delivers notice create, modify and delete events to this fragment.
     */
    @Inject StateChangeListenerManager stateListenerManager;

    private ShopNoticeListAdapter listAdapter;

    public static ShopNoticeListFragment newInstance() {
        return new ShopNoticeListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_notice_list, container, false);
        // unbinder is inherited from BaseListFragment.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is set before the first reload, so list data from the presenter has
        // somewhere to go.
        listAdapter = new ShopNoticeListAdapter(getContext());
        listAdapter.setListener(this);
        rvBaseListFragment.setAdapter(listAdapter);

        // reload type: first load
        reloadList(0);
        stateListenerManager.registerChangeListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection and presenter setup are skipped when no activity is attached. The host
        // activity must implement Interaction, since it is cast to it here.
        if (getActivity() != null) {
            ((UserComponent) getComponent(UserComponent.class)).inject(this);

            presenter.setView(this);
            presenter.setListener((Interaction) getActivity());

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stateListenerManager.unregisterChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // presenter is null if injection has not happened, and then results are not forwarded.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.tv_back)
    void clickBack() {
        presenter.handleBack();
    }

    @OnClick(R.id.tv_create)
    void clickCreate() {
        presenter.createNotifyMarket();
    }

    @Override
    public void renderList(List<ShopNoticeItemModel> data) {
        listAdapter.setData(data);
    }

    @Override
    public void addSingleMarketModel(ShopNoticeItemModel data) {
        // The item is added after a 500 ms delay and only if the list view is still bound; the
        // list then scrolls to position 0.
        new Handler().postDelayed(() -> {
            if (rvBaseListFragment != null) {
                listAdapter.addData(data);
                rvBaseListFragment.scrollToPosition(0);
            }

        }, 500);
    }

    private void reloadList(int type) {
        presenter.reloadListData(type);
    }

    @Override
    public void renderSummary(ShopNoticeSummaryModel model) {
        headerView.setLeftText(model.getMemberCount());
        headerView.setRightText(model.getPayCount());
    }

    @Override
    public void renderCreateBtnState(boolean isAbleToCreate) {
        // Only the background colour changes, orange when creation is allowed and gray otherwise;
        // the click still reaches the presenter either way.
        if (isAbleToCreate) {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_orange));
        } else {
            tvCreate.setBackgroundColor(getResources().getColor(R.color.palette_gray));
        }
    }

    @Override
    public void showTipDialog(String message) {
        presenter.showTipDialog(message);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(false);
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        super.setErrorPageVisible(visible);
        // The create button is hidden while the error page shows and shown again once it hides.
        if (visible) {
            tvCreate.setVisibility(View.GONE);
        } else {
            tvCreate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void clickDelete(int position) {
        showDeleteConfirmDialog(position);
    }

    private void showDeleteConfirmDialog(int position) {
        presenter.showDelConfirmDialog(position);
    }


    @Override
    public void onMarketCreated() {
        // reload type: after create
        reloadList(1);
    }

    /**
     * Modifications do not trigger a reload.
     */
    @Override
    public void onMarketModified() {

    }

    @Override
    public void onMarketDeleted() {
        // reload type: after delete
        reloadList(2);
    }
}
