/*
 * Attaches AddOpFragment's bound view fields to the views of an inflated layout and routes taps on
 * the save button to onClickSaveBtn. The constructor looks up each id in source. unbind clears the
 * fields and the click listener and works only once per binding.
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

import in.fenmevan.nearbymerchant.R;

public class AddOpFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it to detect a second call.
   */
  private AddOpFragment target;

  /**
   * Kept so unbind can remove the click listener installed below.
   */
  private View viewBtnSave;

  @UiThread
  public AddOpFragment_ViewBinding(final AddOpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or of the wrong
    // type, so the layout and the fields must match.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    target.viewOpName = Utils.findRequiredViewAsType(source, R.id.view_op_name, "field 'viewOpName'", CommonItemView.class);
    target.viewOpMobile = Utils.findRequiredViewAsType(source, R.id.view_op_mobile, "field 'viewOpMobile'", CommonItemView.class);
    target.viewOpMainMobile = Utils.findRequiredViewAsType(source, R.id.view_op_main_mobile, "field 'viewOpMainMobile'", CommonItemView.class);
    target.viewOpSerialNum = Utils.findRequiredViewAsType(source, R.id.view_op_serial_num, "field 'viewOpSerialNum'", CommonItemView.class);
    target.viewOpPassword = Utils.findRequiredViewAsType(source, R.id.view_op_password, "field 'viewOpPassword'", CommonItemView.class);
    // One lookup serves both the btnSave field and the onClickSaveBtn handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSaveBtn'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not call
    // onClickSaveBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSaveBtn();
      }
    });
    target.errorView = Utils.findRequiredView(source, R.id.common_v_error, "field 'errorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOpFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.viewOpName = null;
    target.viewOpMobile = null;
    target.viewOpMainMobile = null;
    target.viewOpSerialNum = null;
    target.viewOpPassword = null;
    target.btnSave = null;
    target.errorView = null;

    // Removing the listener stops later taps from reaching a fragment whose view fields are now
    // null.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
