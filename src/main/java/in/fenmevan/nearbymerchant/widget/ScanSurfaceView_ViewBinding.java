/*
 * Binds ScanSurfaceView's four child-view fields by id from its inflated layout and clears them on
 * unbind. Each lookup is required, so a missing id or a view of the wrong type throws while
 * binding, and a second unbind throws because target is already null.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ScanSurfaceView_ViewBinding implements Unbinder {
  private ScanSurfaceView target;

  @UiThread
  public ScanSurfaceView_ViewBinding(ScanSurfaceView target) {
    // The single-argument form searches the view itself for the children.
    this(target, target);
  }

  @UiThread
  public ScanSurfaceView_ViewBinding(ScanSurfaceView target, View source) {
    this.target = target;

    target.scanPreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'scanPreview'", SurfaceView.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'scanLine'", ImageView.class);
    // The crop view is kept as a plain View, so no type cast is done.
    target.captureCropView = Utils.findRequiredView(source, R.id.capture_crop_view, "field 'captureCropView'");
    target.tvScanHint = Utils.findRequiredViewAsType(source, R.id.tv_scan_hint, "field 'tvScanHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanSurfaceView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a repeated call fails at the guard.
    this.target = null;

    target.scanPreview = null;
    target.scanLine = null;
    target.captureCropView = null;
    target.tvScanHint = null;
  }
}
