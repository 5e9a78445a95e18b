/*
 * Looks up the required scan_surface view as a ScanSurfaceView and assigns it to
 * QrcodeScanFragment.scanSurface. unbind clears it, and a second unbind throws
 * IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class QrcodeScanFragment_ViewBinding implements Unbinder {
  private QrcodeScanFragment target;

  @UiThread
  public QrcodeScanFragment_ViewBinding(QrcodeScanFragment target, View source) {
    this.target = target;

    target.scanSurface = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'scanSurface'", ScanSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanSurface = null;
  }
}
