/*
 * Wires the views of an operator detail screen into the fields of an OpDetailFragment and routes
 * taps on the save button to its onClickSaveBtn method. The constructor looks up each required
 * view in the inflated source hierarchy by resource id and casts it to the field's type, throwing
 * at once if a view is missing or has another type. unbind reverses this by nulling every field
 * and removing the click listener. One instance serves a single bind–unbind cycle, because unbind
 * may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class OpDetailFragment_ViewBinding implements Unbinder {
  private OpDetailFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view the constructor attached
   * it to.
   */
  private View viewBtnSave;

  @UiThread
  public OpDetailFragment_ViewBinding(final OpDetailFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    target.viewOpName = Utils.findRequiredViewAsType(source, R.id.view_op_name, "field 'viewOpName'", CommonItemView.class);
    target.viewOpMobile = Utils.findRequiredViewAsType(source, R.id.view_op_mobile, "field 'viewOpMobile'", CommonItemView.class);
    target.viewOpMainMobile = Utils.findRequiredViewAsType(source, R.id.view_op_main_mobile, "field 'viewOpMainMobile'", CommonItemView.class);
    target.viewOpSerialNum = Utils.findRequiredViewAsType(source, R.id.view_op_serial_num, "field 'viewOpSerialNum'", CommonItemView.class);
    target.viewOpPassword = Utils.findRequiredViewAsType(source, R.id.view_op_password, "field 'viewOpPassword'", CommonItemView.class);
    target.viewOpStatus = Utils.findRequiredViewAsType(source, R.id.view_op_status, "field 'viewOpStatus'", CommonItemView.class);
    // The save button is looked up once and used both for the typed field and as the click source,
    // so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSaveBtn'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener collapses taps that arrive in the same frame into one call, so a
    // quick double tap does not call onClickSaveBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveBtn();
      }
    });
    target.switchPermissionRefund = Utils.findRequiredViewAsType(source, R.id.rb_permission_refund, "field 'switchPermissionRefund'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpDetailFragment target = this.target;
    // A second call finds target already null and throws, so a double unbind fails at once instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.viewOpName = null;
    target.viewOpMobile = null;
    target.viewOpMainMobile = null;
    target.viewOpSerialNum = null;
    target.viewOpPassword = null;
    target.viewOpStatus = null;
    target.btnSave = null;
    target.switchPermissionRefund = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, so the
    // button no longer keeps the fragment reachable.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
