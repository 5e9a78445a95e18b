/*
 * Lets the merchant manage goods categories: list them, add one through an edit dialog, rename
 * one, mark one sold out, and reorder rows by dragging in a separate sort mode. The presenter is
 * injected in onAttach, and it loads data through init when the activity is created, on
 * pull-to-refresh and on an error-view tap. It then drives this fragment through the GoodsTypeView
 * methods to render rows and to toggle the bottom menus, the empty image and the dialog. Button
 * taps bound by ButterKnife go straight to the presenter. View fields are valid only between
 * onCreateView and onDestroyView, where the unbinder clears them.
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
import com.cyrabex.essential.widget.dialog.SimpleEditDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypePresenter;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeDetailAdapter;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.ui.custom.drag.OnStartDragListener;
import in.fenmevan.nearbymerchant.ui.custom.drag.SimpleItemTouchHelperCallback;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeView;

import java.util.List;

public class GoodsTypeFragment extends BaseFragment<GoodsTypePresenter> implements SwipeRefreshLayout.OnRefreshListener,
    OnStartDragListener, GoodsTypeView {

  /**
   * Created on the first renderGoodsTypeList call and reused afterwards; it is null before then,
   * which renderGoodsTypeListAsSortLayout checks.
   */
  private GoodsTypeDetailAdapter adapter;
  /**
   * Null until the first render, so onStartDrag ignores drag requests that arrive before the list
   * exists.
   */
  private ItemTouchHelper itemTouchHelper;
  /**
   * Dragging is allowed only while sort mode has called setCanDrag(true) on this callback.
   */
  private SimpleItemTouchHelperCallback touchHelperCallback;
  private Unbinder unbinder;
  /**
   * Built on first use and reused for every later create-category prompt.
   */
  private SimpleEditDialog editDialog;

  public static GoodsTypeFragment createFragment(){
    return  new GoodsTypeFragment();
  }

  @BindView(R.id.rv_goods_type_list) RecyclerView rvGoodsTypeList;
  @BindView(R.id.ll_goods_type_add_new) LinearLayout llGoodsTypeAddNew;
  @BindView(R.id.ll_goods_type_sort) LinearLayout llGoodsTypeSort;
  @BindView(R.id.ll_goods_type_bottom) LinearLayout llGoodsTypeBottom;
  @BindView(R.id.tv_goods_type_sort_menu_done) TextView tvGoodsTypeSortMenuDone;
  @BindView(R.id.rl_goods_type_sort_bottom) RelativeLayout rlGoodsTypeSortBottom;
  @BindView(R.id.iv_goods_type_error) ImageView ivGoodsTypeError;
  @BindView(R.id.srl_goods_type_list) SwipeRefreshLayout srlGoodsTypeList;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if(activity != null){
      getComponent(ManageComponent.class).inject(this);
      presenter.setView(this);
      // The host activity must implement GoodsTypeView.InteractionListener, or this cast throws.
      presenter.setInteractionListener(((GoodsTypeView.InteractionListener)activity));
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_goods_type, container, false);
    // Binding must come before the swipe-refresh setup below, because the bind call is what
    // assigns srlGoodsTypeList.
    unbinder = ButterKnife.bind(this, v);
    srlGoodsTypeList.setColorSchemeResources(R.color.palette_orange);
    srlGoodsTypeList.setOnRefreshListener(this);
    return v;
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // First load; init is also the reload path for pull-to-refresh and for the error view.
    presenter.init();
  }

  @Override
  public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
      if(itemTouchHelper != null){
          itemTouchHelper.startDrag(viewHolder);
      }
  }

  @Override
  public void renderGoodsTypeList(List<GoodsTypeModel> dataList) {
    // On the first call this builds the adapter with its edit and sold-out callbacks, attaches
    // drag-and-drop to the list and sets the layout manager, all before any data is shown.
    if(adapter == null){
      adapter = new GoodsTypeDetailAdapter(getContext());
      adapter.setItemClickListener(new GoodsTypeDetailAdapter.GoodsItemClickListener() {
        @Override
        public void onEdit(View view, int position) {
          presenter.editGoodsTypeName(position);
        }

        @Override
        public void onSoldOut(View view, int position) {
          presenter.editGoodsTypeAsSoldOut(position);
        }
      });
      touchHelperCallback = new SimpleItemTouchHelperCallback(adapter);
      itemTouchHelper = new ItemTouchHelper(touchHelperCallback);
      itemTouchHelper.attachToRecyclerView(rvGoodsTypeList);
      adapter.setData(dataList);
      rvGoodsTypeList.setLayoutManager(new LinearLayoutManager(getContext()));
      rvGoodsTypeList.setAdapter(adapter);

    }else{
      // Later calls reuse the adapter. A new list ends sort mode, so rows go back to the normal
      // layout and dragging is disabled before the data is swapped and redrawn.
      adapter.renderAsSortTypeLayout(false);
      touchHelperCallback.setCanDrag(false);
      adapter.setData(dataList);
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void hideBottomMenu() {
    llGoodsTypeBottom.setVisibility(View.GONE);
  }

  @Override
  public void showBottomMenu() {
    llGoodsTypeBottom.setVisibility(View.VISIBLE);
  }

  @Override
  public void showSortBottomMenu() {
    rlGoodsTypeSortBottom.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideSortBottomMenu() {
    rlGoodsTypeSortBottom.setVisibility(View.GONE);
  }

  @Override
  public void renderGoodsTypeListAsSortLayout(boolean isSorted) {
    // Ignored before the first render, because the adapter and touch callback do not exist yet.
    // Otherwise drag permission and row layout are switched together, then every row is redrawn.
    if(adapter != null){
      if(isSorted){
        touchHelperCallback.setCanDrag(true);
        adapter.renderAsSortTypeLayout(true);
      }else{
        touchHelperCallback.setCanDrag(false);
        adapter.renderAsSortTypeLayout(false);
      }
      adapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showEmptyLayout() {
    ivGoodsTypeError.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmptyLayout() {
    ivGoodsTypeError.setVisibility(View.GONE);
  }

  @Override
  public void hideTypeList() {
    rvGoodsTypeList.setVisibility(View.GONE);
  }

  @Override
  public void showTypeList() {
    rvGoodsTypeList.setVisibility(View.VISIBLE);
  }

  @Override
  public void showCreateNewTypeDialog(String content, String title) {
    if(editDialog == null){
      // Input is capped at 100 characters. The left button passes the typed text to the presenter
      // and the right one only dismisses; touching outside the dialog also dismisses it.
      editDialog = DialogFactory.getSimpleEditDialogBuilder().setEditInputMaxLength(100)
          .setEditHint(getString(R.string.goods_type_dialog_input_hint)).setConfirmClickListener(new SimpleEditDialog.Builder.OnBtnClickListener() {
            @Override public void onLeftBtnClick(SimpleEditDialog dialog, String edit) {
              presenter.confirmAddNewType(edit);
            }

            @Override public void onRightBtnClick(SimpleEditDialog dialog, String edit) {
              dialog.dismiss();
            }
          }).setTouchOutDismiss(true).build(getActivity());
    }

    // Title and text are set again on every call because the same dialog instance is shared across
    // prompts.
    editDialog.setDialogTitlle(title);
    editDialog.setEditMsg(content);
    editDialog.show();
  }

  @Override
  public void hideCreateNewTypeDialog() {
    if(editDialog != null){
      editDialog.hide();
    }
  }

  @Override
  public void showSortSaveDialog() {
    // Only forwards to the presenter; no dialog is built in this fragment.
    presenter.showSortSaveDialog();
  }

  @Override
  public void stopRefreshLayoutProgress() {
    // The null check covers calls that arrive after onDestroyView, when unbind has already cleared
    // the view fields.
    if(srlGoodsTypeList != null){
      srlGoodsTypeList.setRefreshing(false);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The unbinder is assigned only in onCreateView; it nulls the bound fields and removes the
    // click listeners.
    unbinder.unbind();
  }

  public void handleBack(){
    // presenter stays null until onAttach injects it, so a back press routed here before then does
    // nothing.
    if(presenter != null) {
      presenter.handleBack();
    }
  }

  @Override public void onRefresh() {
    presenter.init();
  }

  @Override public void clickErrorView() {
    super.clickErrorView();
    presenter.init();
  }

  //////////   UI Click Listener////////

  @OnClick(R.id.ll_goods_type_add_new)
  public void onClickAddNewGoodsType(){
    // Add, sort and sort-done taps are passed to the presenter unchanged.
    presenter.clickAddNewGoodsType();
  }

  @OnClick(R.id.ll_goods_type_sort)
  public void onClickSortGoodsType(){
    presenter.clickSortGoodsType();
  }

  @OnClick(R.id.tv_goods_type_sort_menu_done)
  public void onClickTypeSortDone(){
   presenter.clickGoodsTypeSortDone();
  }

}
