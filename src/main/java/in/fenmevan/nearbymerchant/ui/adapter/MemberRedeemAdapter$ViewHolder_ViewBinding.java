/*
 * Binds the redeem-row views to a MemberRedeemAdapter.ViewHolder and clears them again. The
 * constructor resolves five typed views and one plain View by id from the row, and each must
 * exist. unbind nulls every field, and a second call is rejected.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

/**
 * The target is kept only so unbind can clear it; null means the binding was released.
 */
public class MemberRedeemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberRedeemAdapter.ViewHolder target;

  @UiThread
  public MemberRedeemAdapter$ViewHolder_ViewBinding(MemberRedeemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCurPoint = Utils.findRequiredViewAsType(source, R.id.tv_curr_point, "field 'tvCurPoint'", TextView.class);
    target.userAvator = Utils.findRequiredViewAsType(source, R.id.user_avator, "field 'userAvator'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'tvTotalPoint'", TextView.class);
    target.tvExchangeNum = Utils.findRequiredViewAsType(source, R.id.tv_exchange_num, "field 'tvExchangeNum'", TextView.class);
    // rootView is looked up without a type check, since the holder declares it as a plain View.
    target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRedeemAdapter.ViewHolder target = this.target;
    // Rejecting a repeated unbind keeps this binding from touching a holder it no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurPoint = null;
    target.userAvator = null;
    target.tvNickname = null;
    target.tvTotalPoint = null;
    target.tvExchangeNum = null;
    target.rootView = null;
  }
}
