/*
 * Connects ScanPayView's view fields to the child views in its layout by resource id, and wires
 * three views to the ScanPayView click handlers; unbind reverses all of this. Each lookup is
 * required, so a missing id or a view of the wrong type throws while binding. unbind works once
 * only: the first call clears target, so a second call throws.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ScanPayView_ViewBinding implements Unbinder {
  private ScanPayView target;

  /**
   * Each of the three click sources is kept in a field so that unbind can detach its listener.
   */
  private View ivOpenFlashView;

  private View navigationBackView;

  private View scanChangeView;

  @UiThread
  public ScanPayView_ViewBinding(ScanPayView target) {
    // The single-argument form uses the target itself as the root for view lookups.
    this(target, target);
  }

  @UiThread
  public ScanPayView_ViewBinding(final ScanPayView target, View source) {
    this.target = target;

    View view;
    target.tvNavigationTitle = Utils.findRequiredViewAsType(source, R.id.tv_naviation_title, "field 'tvNavigationTitle'", TextView.class);
    target.capturePreview = Utils.findRequiredViewAsType(source, R.id.capture_preview, "field 'capturePreview'", SurfaceView.class);
    target.captureScanLine = Utils.findRequiredViewAsType(source, R.id.capture_scan_line, "field 'captureScanLine'", ImageView.class);
    target.tvAmt = Utils.findRequiredViewAsType(source, R.id.tv_amt, "field 'tvAmt'", TextView.class);
    target.captureCropView = Utils.findRequiredViewAsType(source, R.id.capture_crop_view, "field 'captureCropView'", RelativeLayout.class);
    // The flash icon is both a field and a click source. It is looked up once as a plain View,
    // cast for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_open_flash, "field 'ivOpenFlash' and method 'onClickOpenFlash'");
    target.ivOpenFlash = Utils.castView(view, R.id.iv_open_flash, "field 'ivOpenFlash'", ImageView.class);
    ivOpenFlashView = view;
    // The debouncing listener guards against rapid repeated clicks before it calls the handler on
    // the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenFlash();
      }
    });
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    // The back arrow is only a click source; no field on the target receives it.
    view = Utils.findRequiredView(source, R.id.iv_navigation_header_left, "method 'onClickBack'");
    navigationBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The switch control also only gets a click handler and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_scan_change_to_qrcode, "method 'onClickChange'");
    scanChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is cleared before any other work, so a repeated call fails at the guard and does
    // not clear the fields twice.
    ScanPayView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvNavigationTitle = null;
    target.capturePreview = null;
    target.captureScanLine = null;
    target.tvAmt = null;
    target.captureCropView = null;
    target.ivOpenFlash = null;
    target.tvMoneySymbol = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, which hold the
    // target, after unbinding.
    ivOpenFlashView.setOnClickListener(null);
    ivOpenFlashView = null;
    navigationBackView.setOnClickListener(null);
    navigationBackView = null;
    scanChangeView.setOnClickListener(null);
    scanChangeView = null;
  }
}
