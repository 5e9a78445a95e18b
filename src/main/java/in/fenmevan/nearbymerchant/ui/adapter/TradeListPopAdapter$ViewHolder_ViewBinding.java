/*
 * Connects a TradeListPopAdapter.ViewHolder to the title text and logo image of a pop list item:
 * the constructor resolves both by ID with type checks, failing if either is missing, and unbind()
 * nulls them.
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

public class TradeListPopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TradeListPopAdapter.ViewHolder target;

  @UiThread
  public TradeListPopAdapter$ViewHolder_ViewBinding(TradeListPopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListPopAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind() throw rather than run twice.
    this.target = null;

    target.tvTitle = null;
    target.ivLogo = null;
  }
}
