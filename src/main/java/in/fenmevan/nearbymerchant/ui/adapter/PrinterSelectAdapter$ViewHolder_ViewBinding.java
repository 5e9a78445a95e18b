/*
 * Binds the views of one printer row to the fields of PrinterSelectAdapter.ViewHolder and releases
 * them again. ButterKnife.bind in the holder's constructor reaches this class by name. The
 * constructor fills every field, and unbind nulls them once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class PrinterSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; null after unbind, which marks the binding as released.
   */
  private PrinterSelectAdapter.ViewHolder target;

  /**
   * Each lookup searches the inflated row for an id and fails with an exception if the view is
   * absent. The quoted text names the field in that error.
   */
  @UiThread
  public PrinterSelectAdapter$ViewHolder_ViewBinding(PrinterSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvPrintTest = Utils.findRequiredViewAsType(source, R.id.tv_print_test, "field 'tvPrintTest'", TextView.class);
    target.layoutIp = Utils.findRequiredView(source, R.id.layout_ip, "field 'layoutIp'");
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSelectAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is dropped before the fields are cleared, so any later unbind hits the check
    // above.
    this.target = null;

    target.rbSelect = null;
    target.tvIp = null;
    target.tvPrintTest = null;
    target.layoutIp = null;
    target.linePrinterItem = null;
  }
}
