/*
 * Looks up NearProtocolFragment's refresh layout and row container by ID and assigns them to its
 * fields; each lookup throws if the view is missing or has another type. unbind nulls both fields
 * again.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class NearProtocolFragment_ViewBinding implements Unbinder {
  private NearProtocolFragment target;

  @UiThread
  public NearProtocolFragment_ViewBinding(NearProtocolFragment target, View source) {
    this.target = target;

    target.vRefresh = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'vRefresh'", SwipeRefreshLayout.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.protocol_ll_content, "field 'contentView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearProtocolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeat call throw.
    this.target = null;

    target.vRefresh = null;
    target.contentView = null;
  }
}
