/*
 * Fills PrinterNameAdapter.ViewHolder with the row's name text, separator line, item layout and
 * radio button, and empties those fields on unbind. A repeat unbind throws IllegalStateException.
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

public class PrinterNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PrinterNameAdapter.ViewHolder target;

  @UiThread
  public PrinterNameAdapter$ViewHolder_ViewBinding(PrinterNameAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvPrintName = Utils.findRequiredViewAsType(source, R.id.tv_print_name, "field 'tvPrintName'", TextView.class);
    target.linePrinterItem = Utils.findRequiredView(source, R.id.line_printer_item, "field 'linePrinterItem'");
    // target.itemView is the holder's own LinearLayout field, which hides
    // RecyclerView.ViewHolder's itemView.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", LinearLayout.class);
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterNameAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrintName = null;
    target.linePrinterItem = null;
    target.itemView = null;
    target.rbSelect = null;
  }
}
