/*
 * Connects PrinterBluetoothFragment's annotated fields and click methods to the views of its
 * inflated layout, and later undoes that. The constructor finds each view by id in the root view,
 * casts it to the field's type and stores it on the fragment. For the four clickable views it also
 * keeps its own reference and attaches a debouncing click listener that calls the matching
 * fragment method. unbind nulls the fragment fields, removes those listeners and drops the
 * references, and may run only once per instance.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollListView;

public class PrinterBluetoothFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already released.
   */
  private PrinterBluetoothFragment target;

  /**
   * These four references are kept only so that unbind can remove the click listeners from these
   * views.
   */
  private View tvBluetoothScanView;
  private View btnSetAgainView;
  private View btnPrintTestView;
  private View btnConAgainView;

  /**
   * Must run on the UI thread; a missing id or a view of the wrong type throws here, and the
   * quoted description names the field or method in that error.
   */
  @UiThread
  public PrinterBluetoothFragment_ViewBinding(final PrinterBluetoothFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, since each needs both the field cast and a listener.
    View view;
    target.lvPairedDevices = Utils.findRequiredViewAsType(source, R.id.lv_paired_devices, "field 'lvPairedDevices'", NoScrollListView.class);
    target.lvNewDevices = Utils.findRequiredViewAsType(source, R.id.lv_new_devices, "field 'lvNewDevices'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.tv_bluetooth_scan, "field 'tvBluetoothScan' and method 'clickScanDevice'");
    target.tvBluetoothScan = Utils.castView(view, R.id.tv_bluetooth_scan, "field 'tvBluetoothScan'", TextView.class);
    tvBluetoothScanView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // fast double tap doesn't start two scans.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScanDevice();
      }
    });
    target.switchPrinterPush = Utils.findRequiredViewAsType(source, R.id.switch_printer_push, "field 'switchPrinterPush'", Switch.class);
    target.tvPushStatus = Utils.findRequiredViewAsType(source, R.id.tv_push_status, "field 'tvPushStatus'", TextView.class);
    target.llPushSwitch = Utils.findRequiredViewAsType(source, R.id.ll_push_switch, "field 'llPushSwitch'", LinearLayout.class);
    target.tvPrinterName = Utils.findRequiredViewAsType(source, R.id.tv_printer_name, "field 'tvPrinterName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set_again, "field 'btnSetAgain' and method 'clickSetPrintAgain'");
    target.btnSetAgain = Utils.castView(view, R.id.btn_set_again, "field 'btnSetAgain'", TextView.class);
    btnSetAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSetPrintAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_test, "field 'btnPrintTest' and method 'clickPrintTest'");
    target.btnPrintTest = Utils.castView(view, R.id.btn_print_test, "field 'btnPrintTest'", TextView.class);
    btnPrintTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrintTest();
      }
    });
    target.rlBluetoothList = Utils.findRequiredViewAsType(source, R.id.rl_bluetooth_list, "field 'rlBluetoothList'", RelativeLayout.class);
    target.layoutBindPrinterView = Utils.findRequiredViewAsType(source, R.id.layout_bind_printer_view, "field 'layoutBindPrinterView'", LinearLayout.class);
    target.switchBluetooth = Utils.findRequiredViewAsType(source, R.id.switch_bluetooth, "field 'switchBluetooth'", Switch.class);
    target.bluetoothProgressBar = Utils.findRequiredViewAsType(source, R.id.bluetooth_progress_bar, "field 'bluetoothProgressBar'", ProgressBar.class);
    target.scanProgressBar = Utils.findRequiredViewAsType(source, R.id.scan_progress_bar, "field 'scanProgressBar'", ProgressBar.class);
    target.rlNewDevices = Utils.findRequiredViewAsType(source, R.id.rl_new_devices, "field 'rlNewDevices'", RelativeLayout.class);
    // lineItem is only shown and hidden, so it is kept as a plain View without a cast.
    target.lineItem = Utils.findRequiredView(source, R.id.line_item, "field 'lineItem'");
    // btn_con_again binds a click method but no field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.btn_con_again, "method 'clickReConnect'");
    btnConAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReConnect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterBluetoothFragment target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPairedDevices = null;
    target.lvNewDevices = null;
    target.tvBluetoothScan = null;
    target.switchPrinterPush = null;
    target.tvPushStatus = null;
    target.llPushSwitch = null;
    target.tvPrinterName = null;
    target.btnSetAgain = null;
    target.btnPrintTest = null;
    target.rlBluetoothList = null;
    target.layoutBindPrinterView = null;
    target.switchBluetooth = null;
    target.bluetoothProgressBar = null;
    target.scanProgressBar = null;
    target.rlNewDevices = null;
    target.lineItem = null;

    // The anonymous listeners capture the fragment, so detaching them stops the views from keeping
    // it reachable.
    tvBluetoothScanView.setOnClickListener(null);
    tvBluetoothScanView = null;
    btnSetAgainView.setOnClickListener(null);
    btnSetAgainView = null;
    btnPrintTestView.setOnClickListener(null);
    btnPrintTestView = null;
    btnConAgainView.setOnClickListener(null);
    btnConAgainView = null;
  }
}
