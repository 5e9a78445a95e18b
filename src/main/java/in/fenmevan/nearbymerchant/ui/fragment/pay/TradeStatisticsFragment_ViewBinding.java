/*
 * Connects TradeStatisticsFragment to its layout when the fragment binds its root view in
 * onCreateView. The constructor finds the app bar, list, refresh layout and title by id and stores
 * them in the fragment's fields, and unbind nulls them again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

public class TradeStatisticsFragment_ViewBinding implements Unbinder {
  private TradeStatisticsFragment target;

  @UiThread
  public TradeStatisticsFragment_ViewBinding(TradeStatisticsFragment target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing from the layout.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_base_list_fragment, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_base_list_fragment, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_naviation_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeStatisticsFragment target = this.target;
    // Only the first unbind succeeds; a repeat throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.title = null;
  }
}
