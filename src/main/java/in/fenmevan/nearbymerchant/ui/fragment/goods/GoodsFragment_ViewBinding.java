/*
 * Wires a GoodsFragment to its inflated layout with ButterKnife helpers. The constructor looks up
 * nine views by id and stores them in the fragment's fields. It then attaches click listeners to
 * three more views, which call the fragment's sort, add-new and sort-done handlers. The clicked
 * views are kept here so unbind can detach their listeners later. The constructor must run on the
 * UI thread once the layout exists, and unbind may be called only once, after which the fragment's
 * view fields are null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private GoodsFragment target;

  private View viewGoodsSort;

  private View viewGoodsAddNew;

  private View viewSortMenuDone;

  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is missing from
    // source or the view is not of the given class, so a layout that drops one of these ids fails
    // here rather than later with a null.
    target.rvGoodsClassifyList = Utils.findRequiredViewAsType(source, R.id.rv_goods_classify_list, "field 'rvGoodsClassifyList'", RecyclerView.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", RecyclerView.class);
    target.llGoodsBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom, "field 'llGoodsBottom'", LinearLayout.class);
    target.rlGoodsSortBottom = Utils.findRequiredViewAsType(source, R.id.rl_goods_sort_bottom, "field 'rlGoodsSortBottom'", RelativeLayout.class);
    target.ivGoodsListEmpty = Utils.findRequiredViewAsType(source, R.id.iv_goods_list_empty, "field 'ivGoodsListEmpty'", ImageView.class);
    target.ivGoodsError = Utils.findRequiredViewAsType(source, R.id.iv_goods_error, "field 'ivGoodsError'", ImageView.class);
    target.llGoodsContent = Utils.findRequiredViewAsType(source, R.id.ll_goods_content, "field 'llGoodsContent'", LinearLayout.class);
    target.tvGoodsSoldOutHint = Utils.findRequiredViewAsType(source, R.id.tv_goods_sold_out_hint, "field 'tvGoodsSoldOutHint'", TextView.class);
    target.srlGoodsList = Utils.findRequiredViewAsType(source, R.id.srl_goods_list, "field 'srlGoodsList'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_sort, "method 'onClickSort'");
    viewGoodsSort = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap runs onClickSort only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_add_new, "method 'onClickAddNewGoods'");
    viewGoodsAddNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNewGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sort_menu_done, "method 'onClickSortDone'");
    viewSortMenuDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSortDone();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsFragment target = this.target;
    // Clearing target first means any later call fails here instead of nulling the fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsClassifyList = null;
    target.rvGoodsList = null;
    target.llGoodsBottom = null;
    target.rlGoodsSortBottom = null;
    target.ivGoodsListEmpty = null;
    target.ivGoodsError = null;
    target.llGoodsContent = null;
    target.tvGoodsSoldOutHint = null;
    target.srlGoodsList = null;

    // Listeners are removed before the stored views are dropped, so the released views stop
    // holding the anonymous listeners that reference the fragment.
    viewGoodsSort.setOnClickListener(null);
    viewGoodsSort = null;
    viewGoodsAddNew.setOnClickListener(null);
    viewGoodsAddNew = null;
    viewSortMenuDone.setOnClickListener(null);
    viewSortMenuDone = null;
  }
}
