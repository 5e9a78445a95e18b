/*
 * Binds the four views of a PrinterBluetoothNewAdapter row to its ViewHolder: device name,
 * separator line, root layout and MAC text. unbind nulls those fields and the target, and a second
 * call throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrinterBluetoothNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrinterBluetoothNewAdapter.ViewHolder target;

  @UiThread
  public PrinterBluetoothNewAdapter$ViewHolder_ViewBinding(
      PrinterBluetoothNewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
    // The separator is looked up untyped because its field is a plain View.
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'llRootView'", LinearLayout.class);
    target.tvDeviceMac = Utils.findRequiredViewAsType(source, R.id.tv_device_mac, "field 'tvDeviceMac'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterBluetoothNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceName = null;
    target.linePrinterItem = null;
    target.llRootView = null;
    target.tvDeviceMac = null;
  }
}
