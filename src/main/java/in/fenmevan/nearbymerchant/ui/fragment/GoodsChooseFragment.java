/*
 * Lists take-out goods so the user can pick one for a new promotion. On attach the presenter is
 * injected and given this view, plus the host activity as its InteractionListener. Once the
 * activity exists the presenter starts the first load, then calls the render methods here to fill
 * the list, append pages or toggle the empty layout. Scrolling near the bottom asks the presenter
 * for the next page. Tapping a row sends its position to the presenter, which handles the choice.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.GoodsChoosePresenter;
import in.fenmevan.nearbymerchant.ui.adapter.FoodManagerListAdapter;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

/**
 * Take-out goods to choose one for a new promotion; pages load as the list nears its end.
 */
public class GoodsChooseFragment extends BaseFragment<GoodsChoosePresenter> implements GoodsChooseView<FoodInfo.Info>,
        FoodManagerListAdapter.OnRecycleViewListener {

    private RecyclerView rvGoods;
    private View emptyLayout;
    private FoodManagerListAdapter adapter;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setTitle(getString(R.string.goods_choose_title));
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection needs the host, so without an activity the presenter stays unbound and later
        // calls on it would fail.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            // The host activity must implement GoodsChooseView.InteractionListener, or this cast
            // throws on attach.
            presenter.setInteractionListener((GoodsChooseView.InteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_choose, container, false);
        rvGoods = view.findViewById(R.id.rv_goods_choose);
        emptyLayout = view.findViewById(R.id.ll_goods_choose_empty);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvGoods.setLayoutManager(layoutManager);
        adapter = new FoodManagerListAdapter(getContext());
        // Rows are shown without their sub items here. The manage screen keeps the adapter's
        // default instead.
        adapter.setHaveSubItem(false);
        adapter.setOnRecycleViewListener(this);
        rvGoods.setAdapter(adapter);
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count. With 20 rows, loading starts once row index 18 is
                // visible (18 >= 20 - 2), one row before the end. It fires on every such scroll
                // event, not once per page.
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2) {
                    presenter.loadMore();
                }
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading indicator is shown before the first request, so the still-empty list is not
        // read as the final result.
        showLoading();
        presenter.initLoad();
    }

    @Override
    public void showEmptyLayout() {
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout() {
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void initialRenderList(List<FoodInfo.Info> dataList) {
        // The first load replaces the adapter's data. Later callbacks pass no list.
        adapter.setData(dataList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataRender() {
        // This only redraws, so the new rows must already be in the data the adapter holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataChangeRender() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClicked(int position, View rlItem) {
        presenter.itemClick(position);
    }

    /**
     * Edit and delete do nothing here; choosing uses only the row tap.
     */
    @Override
    public void onEditClicked(int position) {
    }

    @Override
    public void onDeleteClicked(int position) {
    }
}
