/*
 * Connects the operator edit form's views to the fields of OpEditFragment and sends taps on the
 * save button to its onClickSaveBtn method. The constructor resolves each view by id and type,
 * throwing if one is absent or has another type. unbind nulls the fields again and detaches the
 * listener, and it may run only once per instance.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class OpEditFragment_ViewBinding implements Unbinder {
  private OpEditFragment target;

  /**
   * Held only so that unbind can clear the listener; the fragment keeps no field for this button.
   */
  private View viewBtnSave;

  @UiThread
  public OpEditFragment_ViewBinding(final OpEditFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    target.viewOpName = Utils.findRequiredViewAsType(source, R.id.view_op_name, "field 'viewOpName'", CommonItemView.class);
    target.viewOpMobile = Utils.findRequiredViewAsType(source, R.id.view_op_mobile, "field 'viewOpMobile'", CommonItemView.class);
    target.viewOpMainMobile = Utils.findRequiredViewAsType(source, R.id.view_op_main_mobile, "field 'viewOpMainMobile'", CommonItemView.class);
    target.viewOpSerialNum = Utils.findRequiredViewAsType(source, R.id.view_op_serial_num, "field 'viewOpSerialNum'", CommonItemView.class);
    target.viewOpPassword = Utils.findRequiredViewAsType(source, R.id.view_op_password, "field 'viewOpPassword'", CommonItemView.class);
    target.viewOpStatus = Utils.findRequiredViewAsType(source, R.id.view_op_status, "field 'viewOpStatus'", CommonItemView.class);
    // The description names only the method because the fragment binds this button through
    // @OnClick alone. The text shows up in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSaveBtn'");
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpEditFragment target = this.target;
    // A second unbind throws here, before it could reach viewBtnSave, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.viewOpName = null;
    target.viewOpMobile = null;
    target.viewOpMainMobile = null;
    target.viewOpSerialNum = null;
    target.viewOpPassword = null;
    target.viewOpStatus = null;

    // Clearing the listener releases the anonymous class that captured the fragment.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
