/*
 * Binds and releases the five views of a ChangeAccountListAdapter operator row. The constructor
 * looks each view up by id in the row's root view and stores it in the holder's fields. unbind
 * clears them again, and it can succeed only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ChangeAccountListAdapter$OperatorViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private ChangeAccountListAdapter.OperatorViewHolder target;

  @UiThread
  public ChangeAccountListAdapter$OperatorViewHolder_ViewBinding(
      ChangeAccountListAdapter.OperatorViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. A layout edit that drops or retypes one of these views therefore fails here, at
    // bind time.
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", BoldTextView.class);
    target.ltvAccountType = Utils.findRequiredViewAsType(source, R.id.ltv_account_type, "field 'ltvAccountType'", LabelTextView.class);
    target.ltvLoginAccount = Utils.findRequiredViewAsType(source, R.id.ltv_login_account, "field 'ltvLoginAccount'", LabelTextView.class);
    target.ltvOpId = Utils.findRequiredViewAsType(source, R.id.ltv_op_id, "field 'ltvOpId'", LabelTextView.class);
    target.tvChangeAccount = Utils.findRequiredViewAsType(source, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAccountListAdapter.OperatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.ltvAccountType = null;
    target.ltvLoginAccount = null;
    target.ltvOpId = null;
    target.tvChangeAccount = null;
  }
}
