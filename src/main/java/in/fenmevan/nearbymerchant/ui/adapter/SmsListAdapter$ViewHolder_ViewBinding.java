/*
 * Fills the seven view fields of an SMS list row holder from its inflated layout when constructed,
 * and nulls them on unbind so the holder lets go of its views; unbind may run only once per
 * binding.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SmsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which marks the binding as cleared.
   */
  private SmsListAdapter.ViewHolder target;

  @UiThread
  public SmsListAdapter$ViewHolder_ViewBinding(SmsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist under source with the given type, and the quoted field
    // name only labels the error ButterKnife raises when it does not.
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", TextView.class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field 'tvSendStatus'", TextView.class);
    target.tvSmsContent = Utils.findRequiredViewAsType(source, R.id.tv_sms_content, "field 'tvSmsContent'", TextView.class);
    target.tvTemplateName = Utils.findRequiredViewAsType(source, R.id.tv_template_name, "field 'tvTemplateName'", TextView.class);
    target.tvSendCount = Utils.findRequiredViewAsType(source, R.id.tv_send_count, "field 'tvSendCount'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.cvRoot = Utils.findRequiredViewAsType(source, R.id.cv_root, "field 'cvRoot'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSendTime = null;
    target.tvSendStatus = null;
    target.tvSmsContent = null;
    target.tvTemplateName = null;
    target.tvSendCount = null;
    target.tvPayMoney = null;
    target.cvRoot = null;
  }
}
