/*
 * Links the three view fields of a TradeFilterPayTypeAdapter.ViewHolder to views under a given
 * root, and later releases them. The constructor looks each view up by id as a required view of
 * the expected class and fails if one is absent. unbind nulls both the fields and the stored
 * holder, so a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class TradeFilterPayTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeFilterPayTypeAdapter.ViewHolder target;

  @UiThread
  public TradeFilterPayTypeAdapter$ViewHolder_ViewBinding(TradeFilterPayTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.dvTypeIcon = Utils.findRequiredViewAsType(source, R.id.dv_type_icon, "field 'dvTypeIcon'", SimpleDraweeView.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tv_trade_type, "field 'tvTradeType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFilterPayTypeAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, the method can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.dvTypeIcon = null;
    target.tvTradeType = null;
  }
}
