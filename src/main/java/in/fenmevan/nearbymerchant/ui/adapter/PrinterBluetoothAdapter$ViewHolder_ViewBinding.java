/*
 * Looks up the five views of a Bluetooth printer row and stores them in
 * PrinterBluetoothAdapter.ViewHolder. These are the device name, MAC text, separator line, root
 * layout and selection radio button. The fields are set only once the constructor has run. unbind
 * sets all five fields and the stored target to null, and throws if the binding was already
 * cleared.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrinterBluetoothAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrinterBluetoothAdapter.ViewHolder target;

  @UiThread
  public PrinterBluetoothAdapter$ViewHolder_ViewBinding(PrinterBluetoothAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
    // The separator is fetched as a plain View to match its field type.
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterBluetoothAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.tvDeviceMac = null;
    target.linePrinterItem = null;
    target.llRootView = null;
    target.rbSelect = null;
  }
}
