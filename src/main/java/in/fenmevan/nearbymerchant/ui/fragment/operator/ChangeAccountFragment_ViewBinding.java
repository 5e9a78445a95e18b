/*
 * Binds ChangeAccountFragment's four header views on top of what BaseListFragment_ViewBinding
 * binds for the base class, and clears them again on unbind.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ChangeAccountFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ChangeAccountFragment target;

  @UiThread
  public ChangeAccountFragment_ViewBinding(ChangeAccountFragment target, View source) {
    // super runs first, so the inherited fields are bound before these four.
    super(target, source);

    this.target = target;

    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", BoldTextView.class);
    target.ltvAccountType = Utils.findRequiredViewAsType(source, R.id.ltv_account_type, "field 'ltvAccountType'", LabelTextView.class);
    target.ltvLoginAccount = Utils.findRequiredViewAsType(source, R.id.ltv_login_account, "field 'ltvLoginAccount'", LabelTextView.class);
    // Each lookup throws if the id is missing from source or has a different view type.
    target.ltvOpId = Utils.findRequiredViewAsType(source, R.id.ltv_op_id, "field 'ltvOpId'", LabelTextView.class);
  }

  @Override
  public void unbind() {
    ChangeAccountFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountName = null;
    target.ltvAccountType = null;
    target.ltvLoginAccount = null;
    target.ltvOpId = null;

    // This class's fields are cleared first, then the base binding clears the inherited ones.
    super.unbind();
  }
}
