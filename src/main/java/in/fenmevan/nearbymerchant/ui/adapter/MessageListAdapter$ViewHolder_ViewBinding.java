/*
 * Fills the five view fields of a message row holder from the row view, and on unbind nulls them
 * and drops its own reference to the holder. A second unbind call throws, because the target is
 * already null by then.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has a different type, with
    // the quoted field name in the message, so a layout change that drops one of these ids fails
    // as soon as the row holder is created.
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.message_iv_icon, "field 'ivMsg'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.message_tv_content, "field 'tvContent'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.message_tv_action, "field 'tvAction'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.message_iv_line, "field 'ivLine'", ImageView.class);
    target.tvNewMsgTag = Utils.findRequiredViewAsType(source, R.id.iv_new_msg_tag, "field 'tvNewMsgTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMsg = null;
    target.tvContent = null;
    target.tvAction = null;
    target.ivLine = null;
    target.tvNewMsgTag = null;
  }
}
