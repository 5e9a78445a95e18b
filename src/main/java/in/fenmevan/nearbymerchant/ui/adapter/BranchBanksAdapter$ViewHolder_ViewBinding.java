/*
 * Binds the group_title and bank_name text views of a BranchBanksAdapter.ViewHolder from one list
 * row, and nulls them on unbind. The constructor fails at once if either id is missing or is not a
 * TextView. A second unbind throws because the holder was already cleared.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class BranchBanksAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchBanksAdapter.ViewHolder holder;

  @UiThread
  public BranchBanksAdapter$ViewHolder_ViewBinding(BranchBanksAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.group_title = Utils.findRequiredViewAsType(source, R.id.group_title, "field 'group_title'", TextView.class);
    holder.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BranchBanksAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.group_title = null;
    holder.bank_name = null;
  }
}
