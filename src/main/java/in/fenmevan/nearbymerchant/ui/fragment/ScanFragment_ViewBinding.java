/*
 * Assigns the required scan_surface view, cast to ScanSurfaceView, to ScanFragment.scanSurface,
 * and throws if that view is missing. unbind sets the field back to null and rejects a second
 * call.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  @UiThread
  public ScanFragment_ViewBinding(ScanFragment target, View source) {
    this.target = target;

    target.scanSurface = Utils.findRequiredViewAsType(source, R.id.scan_surface, "field 'scanSurface'", ScanSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scanSurface = null;
  }
}
