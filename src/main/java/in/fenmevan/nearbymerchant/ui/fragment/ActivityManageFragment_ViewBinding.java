/*
 * Connects ActivityManageFragment's annotated fields and click handlers to views in its inflated
 * layout. The constructor looks up each view by id, assigns it to the fragment and attaches click
 * listeners that call the fragment's handler methods. References to the clickable views are kept
 * only so that unbind can detach their listeners later. unbind clears every fragment field and
 * listener, and calling it a second time throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ActivityManageFragment_ViewBinding implements Unbinder {
  /**
   * A non-null value marks live bindings; unbind sets it to null.
   */
  private ActivityManageFragment target;

  /**
   * The clickable views are kept only to remove their listeners in unbind.
   */
  private View emptyBtnClickView;

  private View takeoutAllView;

  private View waitAuditView;

  private View takeoutOnsaleView;

  private View putDownView;

  @UiThread
  public ActivityManageFragment_ViewBinding(final ActivityManageFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup throws when the id is absent or the view has a different type; the
    // quoted text names the field in that error.
    target.rvTakeoutFoodManage = Utils.findRequiredViewAsType(source, R.id.rv_takeout_food_manage, "field 'rvTakeoutFoodManage'", RecyclerView.class);
    target.srlTakeoutFoodManage = Utils.findRequiredViewAsType(source, R.id.srl_takeout_food_manage, "field 'srlTakeoutFoodManage'", SwipeRefreshLayout.class);
    // One lookup serves both a field and a click method, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_takeout_all, "field 'tvTakeoutAll' and method 'onAllClick'");
    target.tvTakeoutAll = Utils.castView(view, R.id.tv_takeout_all, "field 'tvTakeoutAll'", TextView.class);
    takeoutAllView = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, so quick
    // double taps don't reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wait_audit, "field 'tvWaitAudit' and method 'onWaitAuditClick'");
    target.tvWaitAudit = Utils.castView(view, R.id.tv_wait_audit, "field 'tvWaitAudit'", TextView.class);
    waitAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWaitAuditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_takeout_onsale, "field 'tvTakeoutOnsale' and method 'onTakeOutOnSaleClick'");
    target.tvTakeoutOnsale = Utils.castView(view, R.id.tv_takeout_onsale, "field 'tvTakeoutOnsale'", TextView.class);
    takeoutOnsaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTakeOutOnSaleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_put_down, "field 'tvPutDown' and method 'onPutDownClick'");
    target.tvPutDown = Utils.castView(view, R.id.tv_put_down, "field 'tvPutDown'", TextView.class);
    putDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPutDownClick();
      }
    });
    target.cvEmptyHint = Utils.findRequiredViewAsType(source, R.id.cv_empty_hint, "field 'cvEmptyHint'", CardView.class);
    target.tvEmptyHintMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint_msg, "field 'tvEmptyHintMsg'", TextView.class);
    target.tvEmptyBtnMsg = Utils.findRequiredViewAsType(source, R.id.tv_empty_btn_msg, "field 'tvEmptyBtnMsg'", TextView.class);
    target.llActivityTopTab = Utils.findRequiredViewAsType(source, R.id.ll_activity_top_tab, "field 'llActivityTopTab'", LinearLayout.class);
    // Bound only for its click; the fragment has no field for this row.
    view = Utils.findRequiredView(source, R.id.ll_empty_btn_click, "method 'onEmptyAddClick'");
    emptyBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmptyAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityManageFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTakeoutFoodManage = null;
    target.srlTakeoutFoodManage = null;
    target.tvTakeoutAll = null;
    target.tvWaitAudit = null;
    target.tvTakeoutOnsale = null;
    target.tvPutDown = null;
    target.cvEmptyHint = null;
    target.tvEmptyHintMsg = null;
    target.tvEmptyBtnMsg = null;
    target.llActivityTopTab = null;

    // Detaching the listeners means the views no longer keep references to the fragment through
    // the handlers.
    takeoutAllView.setOnClickListener(null);
    takeoutAllView = null;
    waitAuditView.setOnClickListener(null);
    waitAuditView = null;
    takeoutOnsaleView.setOnClickListener(null);
    takeoutOnsaleView = null;
    putDownView.setOnClickListener(null);
    putDownView = null;
    emptyBtnClickView.setOnClickListener(null);
    emptyBtnClickView = null;
  }
}
