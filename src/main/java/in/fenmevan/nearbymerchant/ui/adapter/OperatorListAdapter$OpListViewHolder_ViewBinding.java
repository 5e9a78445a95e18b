/*
 * Binds the detail layout, name and number texts, status switch, status hint and info text of an
 * OperatorListAdapter.OpListViewHolder from its row view, and nulls them in unbind. Every lookup
 * is typed and required, so a missing id or a view of another class throws with the field name in
 * the message. unbind works only once: it clears target first, so a repeated call throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class OperatorListAdapter$OpListViewHolder_ViewBinding implements Unbinder {
  private OperatorListAdapter.OpListViewHolder target;

  @UiThread
  public OperatorListAdapter$OpListViewHolder_ViewBinding(OperatorListAdapter.OpListViewHolder target,
      View source) {
    this.target = target;

    target.layoutCheckDetail = Utils.findRequiredViewAsType(source, R.id.layout_check_detail, "field 'layoutCheckDetail'", LinearLayout.class);
    target.tvOpName = Utils.findRequiredViewAsType(source, R.id.tv_op_name, "field 'tvOpName'", TextView.class);
    target.tvOpNum = Utils.findRequiredViewAsType(source, R.id.tv_op_num, "field 'tvOpNum'", TextView.class);
    target.rbOpStatus = Utils.findRequiredViewAsType(source, R.id.rb_op_status, "field 'rbOpStatus'", Switch.class);
    target.tvStatusHint = Utils.findRequiredViewAsType(source, R.id.tv_status_hint, "field 'tvStatusHint'", TextView.class);
    target.tvCheckInfo = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tvCheckInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorListAdapter.OpListViewHolder target = this.target;
    // A null target means unbind already ran for this binding and the holder's fields were nulled
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutCheckDetail = null;
    target.tvOpName = null;
    target.tvOpNum = null;
    target.rbOpStatus = null;
    target.tvStatusHint = null;
    target.tvCheckInfo = null;
  }
}
