/*
 * Connects PrinterChooseFragment's four row fields and their click methods to the inflated layout,
 * and clears them again. Each row is found by id, cast to the LinearLayout or RelativeLayout type
 * of its field, stored on the fragment and given a debouncing click listener. The view is also
 * kept here so unbind can detach that listener.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrinterChooseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as released.
   */
  private PrinterChooseFragment target;

  private View llSunmiPrinterView;
  private View llOtherPrinterView;
  private View llBluetoothPrinterView;
  private View llBtPrinterView;

  /**
   * A missing row id or a mismatched view type throws here, naming the field and method from the
   * description string.
   */
  @UiThread
  public PrinterChooseFragment_ViewBinding(final PrinterChooseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_sunmi_printer, "field 'llSunmiPrinter' and method 'clickSunmiPrinter'");
    target.llSunmiPrinter = Utils.castView(view, R.id.ll_sunmi_printer, "field 'llSunmiPrinter'", LinearLayout.class);
    llSunmiPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSunmiPrinter();
      }
    });
    // ll_other_printer and ll_bluetooth_printer are cast to RelativeLayout while the other two
    // rows use LinearLayout; each cast must match its field's declared type.
    view = Utils.findRequiredView(source, R.id.ll_other_printer, "field 'llOtherPrinter' and method 'clickOtherPrinter'");
    target.llOtherPrinter = Utils.castView(view, R.id.ll_other_printer, "field 'llOtherPrinter'", RelativeLayout.class);
    llOtherPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOtherPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bluetooth_printer, "field 'llBluetoothPrinter' and method 'clickBluetoothPrinter'");
    target.llBluetoothPrinter = Utils.castView(view, R.id.ll_bluetooth_printer, "field 'llBluetoothPrinter'", RelativeLayout.class);
    llBluetoothPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBluetoothPrinter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bt_printer, "field 'llBtPrinter' and method 'onBluetoothPrinterClick'");
    target.llBtPrinter = Utils.castView(view, R.id.ll_bt_printer, "field 'llBtPrinter'", LinearLayout.class);
    llBtPrinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBluetoothPrinterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterChooseFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSunmiPrinter = null;
    target.llOtherPrinter = null;
    target.llBluetoothPrinter = null;
    target.llBtPrinter = null;

    // The listeners capture the fragment, so detaching them drops the views' hold on it.
    llSunmiPrinterView.setOnClickListener(null);
    llSunmiPrinterView = null;
    llOtherPrinterView.setOnClickListener(null);
    llOtherPrinterView = null;
    llBluetoothPrinterView.setOnClickListener(null);
    llBluetoothPrinterView = null;
    llBtPrinterView.setOnClickListener(null);
    llBtPrinterView = null;
  }
}
