/*
 * Binds the scan surface view to the scan fragment's field and clears that field on unbind, which
 * may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class MemberExchangeScanFragment_ViewBinding implements Unbinder {
  private MemberExchangeScanFragment target;

  @UiThread
  public MemberExchangeScanFragment_ViewBinding(MemberExchangeScanFragment target, View source) {
    this.target = target;

    // The lookup throws if the id is absent or the view is not a ScanSurfaceView.
    target.scanSurface = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'scanSurface'", ScanSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberExchangeScanFragment target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanSurface = null;
  }
}
