/*
 * Displays goods as a type list beside a goods list, with swipe-to-refresh, empty and error
 * states, bottom menus and a drag-to-reorder sort mode. GoodsPresenter drives the screen through
 * the GoodsView methods, while the fragment forwards user actions (type taps, edit, sold-out,
 * sort, add, refresh, back) and toggles view visibility. onAttach injects and connects the
 * presenter, onCreateView binds the views, and onActivityCreated calls presenter.init, so the
 * first render lands in views that already exist. Both adapters are created on their first render
 * call and reused after that.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeSimpleListAdapter;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.SimpleItemTouchHelperCallback;
import in.fenmevan.nearbymerchant.view.goods.GoodsView;

import java.util.List;

public class GoodsFragment extends BaseFragment<GoodsPresenter> implements
        SwipeRefreshLayout.OnRefreshListener,
        OnStartDragListener,
        GoodsView {
    private Unbinder unbinder;

    @BindView(R.id.rv_goods_classify_list)
    RecyclerView rvGoodsClassifyList;
    @BindView(R.id.rv_goods_list)
    RecyclerView rvGoodsList;
    @BindView(R.id.srl_goods_list)
    SwipeRefreshLayout srlGoodsList;
    @BindView(R.id.iv_goods_list_empty)
    ImageView ivGoodsListEmpty;
    @BindView(R.id.ll_goods_bottom)
    LinearLayout llGoodsBottom;
    @BindView(R.id.rl_goods_sort_bottom)
    RelativeLayout rlGoodsSortBottom;
    @BindView(R.id.ll_goods_content)
    LinearLayout llGoodsContent;
    @BindView(R.id.iv_goods_error)
    ImageView ivGoodsError;
    @BindView(R.id.tv_goods_soldout_hint)
    TextView tvGoodsSoldOutHint;

    /**
     * Created lazily by the first renderClassifyList and renderGoodsList calls. Methods that use
     * them without a null check expect those calls to have happened first.
     */
    private GoodsTypeSimpleListAdapter typeAdapter;
    private GoodsListAdapter goodsAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Controls whether rows can be dragged; it is created together with itemTouchHelper on the
     * first goods render.
     */
    private SimpleItemTouchHelperCallback touchCallback;

    public GoodsFragment() {
    }

    public static GoodsFragment createFragment() {
        return new GoodsFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity == null) {
            return;
        }
        ((ManageComponent) getComponent(ManageComponent.class)).inject(this);
        presenter.setView(this);
        // The host activity must implement GoodsView.InteractionListener, otherwise this cast
        // throws ClassCastException.
        presenter.setInteractionListener((GoodsView.InteractionListener) activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so anything init renders finds the bound views.
        presenter.init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_goods, container, false);

        unbinder = ButterKnife.bind(this, root);
        // The fragment itself handles pull-to-refresh through onRefresh.
        srlGoodsList.setOnRefreshListener(this);
        srlGoodsList.setColorSchemeResources(R.color.palette_orange);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderClassifyList(List<GoodsTypeModel> list) {
        if(typeAdapter == null) {
            typeAdapter = new GoodsTypeSimpleListAdapter(getContext());
            typeAdapter.setData(list);
            // A tap on a type only reports its position; the presenter decides what follows.
            typeAdapter.setGoodsTypeListener((msg, position) -> presenter.clickGoodsType(position));
            rvGoodsClassifyList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsClassifyList.setAdapter(typeAdapter);
        }else {
            // Later calls reuse the adapter and redraw every row with the new list.
            typeAdapter.setData(list);
            typeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void renderGoodsList(List<NewGoodsModel> list) {
        if(goodsAdapter == null) {
            goodsAdapter = new GoodsListAdapter(getContext());
            goodsAdapter.setData(list);

            goodsAdapter.setItemClickListener(new GoodsListAdapter.GoodsItemClickListener() {
                @Override
                public void onEdit(View view, int pos) {
                    // Edit and sold-out taps pass only the row position to the presenter.
                    presenter.clickEditGoods(pos);
                }

                @Override
                public void onSoldOut(View view, int pos) {
                    presenter.clickSoldOut(pos);
                }
            });

            rvGoodsList.setLayoutManager(new LinearLayoutManager(getContext()));
            rvGoodsList.setAdapter(goodsAdapter);

            // Dragging is wired to rvGoodsList once; after that, touchCallback switches drag on
            // and off for sort mode.
            touchCallback = new SimpleItemTouchHelperCallback(goodsAdapter);
            itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(rvGoodsList);
        }else {
            // Any later render leaves sort mode: drag is disabled and the normal row layout is
            // restored before the new data is shown.
            if (touchCallback != null) {
                touchCallback.setCanDrag(false);
            }
            goodsAdapter.renderAsSortTypeLayout(false);
            goodsAdapter.setData(list);
            goodsAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showBottomMenu() {
        llGoodsBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomMenu() {
        llGoodsBottom.setVisibility(View.GONE);
    }

    @Override
    public void showBottomSortMenu() {
        rlGoodsSortBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomSortMenu() {
        rlGoodsSortBottom.setVisibility(View.GONE);
    }

    @Override
    public void renderGoodsListAsSortType(boolean isSortType) {
        // Sort mode enables dragging and the sort row layout, and leaving it disables both.
        // goodsAdapter must already exist from renderGoodsList.
        if (isSortType) {
            if (touchCallback != null) {
                touchCallback.setCanDrag(true);
            }
            goodsAdapter.renderAsSortTypeLayout(true);
        } else {
            if (touchCallback != null) {
                touchCallback.setCanDrag(false);
            }
            goodsAdapter.renderAsSortTypeLayout(false);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderChoosedType(int position) {
        // Marks the chosen type and redraws all rows so the previously chosen one loses its chosen
        // state. typeAdapter must already exist.
        rvGoodsClassifyList.setHasFixedSize(true);
        typeAdapter.setCurrentChoosedPositon(position);
        typeAdapter.notifyItemRangeChanged(0, typeAdapter.getItemCount());
    }


    @Override
    public void showGoodsListEmptyView() {
        ivGoodsListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideGoodsListEmptyView() {
        ivGoodsListEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        ivGoodsError.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyView() {
        ivGoodsError.setVisibility(View.GONE);
    }

    @Override
    public void showListLayout() {
        llGoodsContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLayout() {
        llGoodsContent.setVisibility(View.GONE);
    }

    @Override
    public void showSoldOutHintView() {
        tvGoodsSoldOutHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSoldOutHintView() {
        tvGoodsSoldOutHint.setVisibility(View.GONE);
    }

    @Override
    public void showSortSaveDialog() {
        // Round-trips to the presenter, keeping dialog handling out of the view.
        presenter.showSortSaveDialog();
    }

    @Override
    public void stopRefreshLayoutProgress() {
        // The swipe layout may already be null once the views are unbound, so late presenter
        // callbacks are ignored here.
        if (srlGoodsList != null) {
            srlGoodsList.setRefreshing(false);
        }
    }

    @Override
    public void hideRefresh() {
        if(srlGoodsList != null) {
            srlGoodsList.setRefreshing(false);
        }
    }

    @Override
    public void showRefresh() {
        if(srlGoodsList != null) {
            srlGoodsList.setRefreshing(true);
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // itemTouchHelper is null until the first goods render, so a drag request before that is
        // dropped.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    @Override
    public void clickErrorView() {
        super.clickErrorView();
        // Retrying from the error view restarts loading from scratch through init rather than a
        // plain refresh.
        presenter.init();
    }

    @Override
    public void onRefresh() {
        // Triggered by the swipe gesture; the spinner is stopped later through
        // stopRefreshLayoutProgress or hideRefresh.
        presenter.refreshGoodsList();
    }

    @OnClick(R.id.ll_goods_sort)
    public void onClickSort() {
        presenter.clickSort();
    }

    @OnClick(R.id.ll_goods_add_new)
    public void onClickAddNewGoods() {
        presenter.clickAddNewGoods();
    }

    @OnClick(R.id.tv_goods_sort_done)
    public void onClickSortDone() {
        presenter.clickSortDone();
    }

    /**
     * Public so the host can forward the back key; presenter is null if injection in onAttach has
     * not happened.
     */
    public void handleBack() {
        if (presenter != null) {
            presenter.handleBack();
        }
    }
}
