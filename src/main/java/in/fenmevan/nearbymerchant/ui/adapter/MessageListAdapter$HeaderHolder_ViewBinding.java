/*
 * Looks up the header TextView inside a header row and stores it in the holder's header field,
 * then clears it again on unbind; unbind may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MessageListAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.HeaderHolder target;

  @UiThread
  public MessageListAdapter$HeaderHolder_ViewBinding(MessageListAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming field 'header' when the row has no view with this id or that
    // view is not a TextView.
    target.header = Utils.findRequiredViewAsType(source, R.id.message_tv_header, "field 'header'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
  }
}
