/*
 * Shows a merchant's activity list filtered by one of several status tabs, with pull-to-refresh
 * and loading of more rows on scroll. The presenter is injected in onAttach, the views are bound
 * in onCreateView, and onActivityCreated wires the list and picks the first tab from the
 * arguments. Each tab change goes through selectTab, which restyles the tabs, stores tabType and
 * asks the presenter for an initial load. The presenter answers through the view callbacks:
 * render, empty layout, loading and error. The add and empty-state buttons open the goods chooser,
 * and a successful result switches to tab 1.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.utils.SnackBarUtils;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.ActivityManagePresenter;
import in.fenmevan.nearbymerchant.ui.activity.goods.GoodsChooseActivity;
import in.fenmevan.nearbymerchant.ui.adapter.ActivityManageListAdapter;
import in.fenmevan.nearbymerchant.view.ActivityManageView;

import java.util.List;

/**
 * Serves three roles at once: swipe-refresh listener, receiver of row button callbacks from the
 * adapter, and the view the presenter drives.
 */
public class ActivityManageFragment extends BaseFragment<ActivityManagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener,ActivityManageListAdapter.OnRecycleViewListener,ActivityManageView<ActivityInfo.Info>{

    @BindView(R.id.rv_takeout_food_manage)
    RecyclerView rvTakeoutFoodManage;
    @BindView(R.id.srl_takeout_food_manage)
    SwipeRefreshLayout srlTakeoutFoodManage;
    @BindView(R.id.tv_takeout_all)
    TextView tvTakeoutAll;
    @BindView(R.id.tv_wait_audit)
    TextView tvWaitAudit;
    @BindView(R.id.tv_takeout_onsale)
    TextView tvTakeoutOnsale;
    @BindView(R.id.tv_put_down)
    TextView tvPutDown;
    @BindView(R.id.cv_empty_hint)
    CardView cvEmptyHint;
    @BindView(R.id.tv_empty_hint_msg)
    TextView tvEmptyHintMsg;
    @BindView(R.id.tv_empty_btn_msg)
    TextView tvEmptyBtnMsg;
    @BindView(R.id.ll_activity_top_tab)
    LinearLayout llActivityTopTab;
    /**
     * Request code used by both launch points of the goods chooser and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_ACTIVITY_OPERATE = 10;
    private Unbinder unbinder;
    private ActivityManageListAdapter listAdapter;
    /**
     * Holds 0 until the first selectTab call and afterwards only 1, 2 or 3; onRefresh reuses it
     * and initialRenderList hands it to the adapter.
     */
    private int tabType;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // Styles the host activity's app bar rather than the one passed in, so the host must be a
        // BaseActivity or the cast throws.
        AppBar mAppBar = ((BaseActivity) getActivity()).getAppBar();
        mAppBar.setTitle(getString(R.string.takeout_manage_title));
        mAppBar.setLeftNavigation(R.drawable.btn_back_orange, view -> onFragmentBackPressed());
        mAppBar.setRightNavigation(R.drawable.btn_add, view -> startActivityForResult(GoodsChooseActivity.getIntent(getActivity()),REQUEST_CODE_ACTIVITY_OPERATE));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored; on success selectTab(1) restyles the tabs
        // and reloads the list.
        if(Activity.RESULT_OK == resultCode){
            switch (requestCode){
                case REQUEST_CODE_ACTIVITY_OPERATE:
                    selectTab(1);
                    break;
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_take_out_food_manage, container, false);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvEmptyBtnMsg.setText(R.string.add_taoke_out);
        tvEmptyHintMsg.setText(R.string.take_out_hint);
        srlTakeoutFoodManage.setColorSchemeResources(R.color.palette_orange);
        srlTakeoutFoodManage.setOnRefreshListener(this);

        listAdapter = new ActivityManageListAdapter(getActivity());
        listAdapter.setOnRecycleViewListener(this);
        final RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());

        rvTakeoutFoodManage.setHasFixedSize(true);
        rvTakeoutFoodManage.setLayoutManager(layoutManager);
        rvTakeoutFoodManage.setAdapter(listAdapter);
        rvTakeoutFoodManage.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Asks for more when the last visible row is the last item and the user scrolls
                // downward; for example, with 20 items, position 19 and dy 5 trigger loadMore.
                // This fires on every such scroll event, not just once.
                if((((LinearLayoutManager)layoutManager).findLastVisibleItemPosition()>=layoutManager.getItemCount()-1) && dy>0){
                    presenter.loadMore();
                }
            }
        });
        // A missing or zero TabChoice falls back to tab 2. A given value is used once and then
        // removed, so a later onActivityCreated call also falls back to tab 2.
        if(null == getArguments() || getArguments().getInt("TabChoice") == 0){
            selectTab(2);
        }else{
            selectTab(getArguments().getInt("TabChoice"));
            getArguments().remove("TabChoice");
        }
    }

    /**
     * Maps 2, 3 and 1 to their own tab; any other value, including the 0 sent by the All tab, is
     * handled as tab 2. Every call reloads, even when the same tab is chosen again.
     */
    private void selectTab(int type) {
        resetTabStyles();
        if(type == 2){
            tvTakeoutOnsale.setTextColor(getResources().getColor(R.color.palette_white));
            tvTakeoutOnsale.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_left_corner_edge));
            tabType = 2;
        }else if(type == 3){
            tvPutDown.setTextColor(getResources().getColor(R.color.palette_white));
            tvPutDown.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_right_corner_edge));
            tabType = 3;
        }else if(type == 1){
            tvWaitAudit.setTextColor(getResources().getColor(R.color.palette_white));
            tvWaitAudit.setBackgroundColor(getResources().getColor(R.color.palette_orange));
            tabType = 1;
        }else {
            tvTakeoutOnsale.setTextColor(getResources().getColor(R.color.palette_white));
            tvTakeoutOnsale.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_left_corner_edge));
            tabType = 2;
        }
        // Runs after tabType is set, so the load and the later initialRenderList both use the new
        // tab.
        presenter.initialLoad(tabType);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields first and then lets the presenter release its own
        // resources.
        unbinder.unbind();
        presenter.destroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the presenter reference, so no callback that uses the presenter may run after
        // detach.
        presenter = null;
    }

    @Override
    public void showEmptyLayout() {
        // Swaps the list and the empty card; hideEmptyLayout reverses this.
        srlTakeoutFoodManage.setVisibility(View.GONE);
        cvEmptyHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        srlTakeoutFoodManage.setVisibility(View.VISIBLE);
        cvEmptyHint.setVisibility(View.GONE);
    }

    @Override
    public void initialRenderList(List<ActivityInfo.Info> dataList) {
        listAdapter.setData(dataList);
        // Sets the data type before the notify, so the rows render for the tab that was current
        // when the data arrived.
        listAdapter.setDataType(tabType);
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataRender() {
        // Only redraws all rows; no new list is passed here.
        listAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Finishes the whole host activity and returns true to mark the back press as handled.
        getActivity().finish();
        return true;
    }

    @Override
    public void onDataChangeRender() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTabChoose(int position) {
        // Uses the same 1/2/3 codes as the tab clicks.
        selectTab(position);
    }


    @OnClick(R.id.tv_takeout_all)
    void onAllClick() {
        // Passes 0, which selectTab handles as tab 2.
        selectTab(0);
    }

    @OnClick(R.id.tv_takeout_onsale)
    void onTakeOutOnSaleClick() {
        selectTab(2);
    }

    @OnClick(R.id.tv_wait_audit)
    void onWaitAuditClick() {
        selectTab(1);
    }

    @OnClick(R.id.tv_put_down)
    void onPutDownClick() {
        selectTab(3);
    }

    @OnClick(R.id.ll_empty_btn_click)
    void onEmptyAddClick() {
        startActivityForResult(GoodsChooseActivity.getIntent(getActivity()),REQUEST_CODE_ACTIVITY_OPERATE);
    }
    /**
     * Puts all four tabs back to orange text on a transparent background, so only the tab chosen
     * afterwards stands out.
     */
    private void resetTabStyles() {
        tvPutDown.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
        tvPutDown.setTextColor(getResources().getColor(R.color.palette_orange));

        tvTakeoutAll.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
        tvTakeoutAll.setTextColor(getResources().getColor(R.color.palette_orange));

        tvTakeoutOnsale.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
        tvTakeoutOnsale.setTextColor(getResources().getColor(R.color.palette_orange));

        tvWaitAudit.setBackgroundColor(getResources().getColor(R.color.palette_transparent));
        tvWaitAudit.setTextColor(getResources().getColor(R.color.palette_orange));
    }
    @Override
    public void onRefresh() {
        // Reloads the tab currently shown, without restyling.
        presenter.initialLoad(tabType);
    }

    @Override
    public void onItemClicked(int position, View view) {
    }

    @Override
    public void onEditClicked(int position, View view) {
        presenter.navigateToActivityEditFragment(position);
    }

    @Override
    public void onDeleteClicked(int position, View view) {
        presenter.clickDelete(position);
    }

    @Override
    public void onPutDownClicked(int position, View view) {
        presenter.clickPutDown(position);
    }

    @Override
    public void onPutOnClicked(int position, View view) {
        presenter.clickPutOn(position);
    }

    @Override
    public void showLoading() {
        // Skipped when a user pull has already started the spinner; the set is posted so it runs
        // after the layout pass.
        if (!srlTakeoutFoodManage.isRefreshing())
            srlTakeoutFoodManage.post(() -> srlTakeoutFoodManage.setRefreshing(true));
    }

    @Override
    public void hideLoading() {
        srlTakeoutFoodManage.setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        // getView is null once the view is destroyed, and then the message is dropped.
        if (null != getView())
            SnackBarUtils.showShortSnackBar(getView(), msg);
    }

    @Override
    public Fragment getFragment() {
        // Gives the presenter the fragment itself.
        return this;
    }
}
