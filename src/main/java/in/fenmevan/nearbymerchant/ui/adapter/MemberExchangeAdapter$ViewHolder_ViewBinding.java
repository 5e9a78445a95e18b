/*
 * Holds the view lookups for one member-exchange record row. The constructor finds eight views in
 * the row layout and assigns them to a ViewHolder: avatar, nickname, gender icon, exchange time,
 * redeem code, root, divider and blank spacer. unbind clears every assigned field.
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

public class MemberExchangeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberExchangeAdapter.ViewHolder target;

  @UiThread
  public MemberExchangeAdapter$ViewHolder_ViewBinding(MemberExchangeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The divider and the blank spacer are plain Views. The adapter changes the divider's left
    // margin and the spacer's visibility to mark group ends.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
    target.userAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'userAvator'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvExchangeTime = Utils.findRequiredViewAsType(source, R.id.tv_exchange_time, "field 'tvExchangeTime'", TextView.class);
    // rootView is the view the adapter hides when a record has no customer data.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.vBlank = Utils.findRequiredView(source, R.id.record_v_blank, "field 'vBlank'");
    target.tvRedeemCode = Utils.findRequiredViewAsType(source, R.id.tv_redeem_code, "field 'tvRedeemCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExchangeAdapter.ViewHolder target = this.target;
    // If target is already null, a previous unbind has run. The call is rejected rather than
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDivider = null;
    target.userAvator = null;
    target.tvNickname = null;
    target.ivGender = null;
    target.tvExchangeTime = null;
    target.rootView = null;
    target.vBlank = null;
    target.tvRedeemCode = null;
  }
}
