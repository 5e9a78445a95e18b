/*
 * Fills and clears the single view field of a FilterOperatorListAdapter.OperatorViewHolder. The
 * constructor looks up the operator name TextView by id in the row view, and unbind sets that
 * field back to null.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class FilterOperatorListAdapter$OperatorViewHolder_ViewBinding implements Unbinder {
  private FilterOperatorListAdapter.OperatorViewHolder target;

  @UiThread
  public FilterOperatorListAdapter$OperatorViewHolder_ViewBinding(
      FilterOperatorListAdapter.OperatorViewHolder target, View source) {
    this.target = target;

    target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.tv_operator_name, "field 'tvOperatorName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterOperatorListAdapter.OperatorViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOperatorName = null;
  }
}
