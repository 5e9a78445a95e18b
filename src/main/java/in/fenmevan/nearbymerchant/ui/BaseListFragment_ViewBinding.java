/*
 * Binds BaseListFragment's view fields and click handlers from an inflated root, and undoes this
 * on unbind. The constructor looks up each view by id and throws for any missing required view,
 * while flContentRoot is simply left null when absent. The empty and error views also get
 * debouncing click listeners that call the fragment's handlers. unbind clears every field and
 * listener and can succeed only once.
 */
package in.fenmevan.nearbymerchant.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import in.fenmevan.nearbymerchant.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  /**
   * Kept apart from target.emptyView so unbind can still remove this listener after setEmptyView
   * replaces that field. A view set that way gets no click listener from here.
   */
  private View emptyViewClickTarget;

  private View errorViewClickTarget;

  @UiThread
  public BaseListFragment_ViewBinding(final BaseListFragment target, View source) {
    this.target = target;

    View view;
    target.rvBaseListFragment = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'rvBaseListFragment'", RecyclerView.class);
    target.srlBaseListFragment = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'srlBaseListFragment'", SwipeRefreshLayout.class);
    target.pvLoadmore = Utils.findRequiredViewAsType(source, R.id.pv_loadmore, "field 'pvLoadmore'", ProgressView.class);
    view = Utils.findRequiredView(source, R.id.common_v_empty, "field 'emptyView' and method 'onClickCommonEmptyView'");
    target.emptyView = view;
    emptyViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommonEmptyView();
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.common_tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_v_error, "field 'errorView' and method 'onClickCommonErrorView'");
    target.errorView = view;
    errorViewClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCommonErrorView();
      }
    });
    // Optional lookup: it gives null instead of throwing when the layout has no view with this id.
    target.flContentRoot = Utils.findOptionalViewAsType(source, R.id.fl_content_root, "field 'flContentRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of touching the
    // views again.
    this.target = null;

    target.rvBaseListFragment = null;
    target.srlBaseListFragment = null;
    target.pvLoadmore = null;
    target.emptyView = null;
    target.tvEmpty = null;
    target.errorView = null;
    target.flContentRoot = null;

    emptyViewClickTarget.setOnClickListener(null);
    emptyViewClickTarget = null;
    errorViewClickTarget.setOnClickListener(null);
    errorViewClickTarget = null;
  }
}
