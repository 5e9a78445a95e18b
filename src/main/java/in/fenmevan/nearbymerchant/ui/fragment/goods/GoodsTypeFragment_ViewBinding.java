/*
 * Wires a GoodsTypeFragment to its inflated layout with ButterKnife helpers. It fills the
 * fragment's eight view fields by id and makes the add-new, sort and sort-done views call the
 * fragment's matching click handlers. Those three views act as both fields and click targets, so
 * each is looked up once, cast for its field and kept here for unbind. The constructor must run on
 * the UI thread with the layout already inflated. unbind reverses all of this and may be called
 * only once.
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

public class GoodsTypeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null so that a repeated call can be rejected.
   */
  private GoodsTypeFragment target;

  private View viewGoodsTypeAddNew;

  private View viewGoodsTypeSort;

  private View viewGoodsTypeSortMenuDone;

  @UiThread
  public GoodsTypeFragment_ViewBinding(final GoodsTypeFragment target, View source) {
    this.target = target;

    View view;
    target.rvGoodsTypeList = Utils.findRequiredViewAsType(source, R.id.rv_goods_type_list, "field 'rvGoodsTypeList'", RecyclerView.class);
    // One lookup feeds both the field and the listener. findRequiredView throws if the id is
    // missing from source, and castView throws IllegalStateException naming the field if the view
    // is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_goods_type_add_new, "field 'llGoodsTypeAddNew' and method 'onClickAddNewGoodsType'");
    target.llGoodsTypeAddNew = Utils.castView(view, R.id.ll_goods_type_add_new, "field 'llGoodsTypeAddNew'", LinearLayout.class);
    viewGoodsTypeAddNew = view;
    // The debounced listener skips further clicks until the main thread has handled this one, so a
    // fast double tap runs onClickAddNewGoodsType only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddNewGoodsType();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_type_sort, "field 'llGoodsTypeSort' and method 'onClickSortGoodsType'");
    target.llGoodsTypeSort = Utils.castView(view, R.id.ll_goods_type_sort, "field 'llGoodsTypeSort'", LinearLayout.class);
    viewGoodsTypeSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSortGoodsType();
      }
    });
    target.llGoodsTypeBottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_type_bottom, "field 'llGoodsTypeBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_type_sort_menu_done, "field 'tvGoodsTypeSortMenuDone' and method 'onClickTypeSortDone'");
    target.tvGoodsTypeSortMenuDone = Utils.castView(view, R.id.tv_goods_type_sort_menu_done, "field 'tvGoodsTypeSortMenuDone'", TextView.class);
    viewGoodsTypeSortMenuDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTypeSortDone();
      }
    });
    target.rlGoodsTypeSortBottom = Utils.findRequiredViewAsType(source, R.id.rl_goods_type_sort_bottom, "field 'rlGoodsTypeSortBottom'", RelativeLayout.class);
    target.ivGoodsTypeError = Utils.findRequiredViewAsType(source, R.id.iv_goods_type_error, "field 'ivGoodsTypeError'", ImageView.class);
    target.srlGoodsTypeList = Utils.findRequiredViewAsType(source, R.id.srl_goods_type_list, "field 'srlGoodsTypeList'", SwipeRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsTypeFragment target = this.target;
    // A second unbind call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsTypeList = null;
    target.llGoodsTypeAddNew = null;
    target.llGoodsTypeSort = null;
    target.llGoodsTypeBottom = null;
    target.tvGoodsTypeSortMenuDone = null;
    target.rlGoodsTypeSortBottom = null;
    target.ivGoodsTypeError = null;
    target.srlGoodsTypeList = null;

    // Listeners are detached before the stored views are dropped, so those views stop holding the
    // anonymous listeners that reference the fragment.
    viewGoodsTypeAddNew.setOnClickListener(null);
    viewGoodsTypeAddNew = null;
    viewGoodsTypeSort.setOnClickListener(null);
    viewGoodsTypeSort = null;
    viewGoodsTypeSortMenuDone.setOnClickListener(null);
    viewGoodsTypeSortMenuDone = null;
  }
}
