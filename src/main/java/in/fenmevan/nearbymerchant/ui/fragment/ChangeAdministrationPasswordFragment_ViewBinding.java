/*
 * Assigns the three password fields of ChangeAdministrationPasswordFragment and routes taps on the
 * OK button and the forgot-password text to clickOk and clickForgetPassword. The two clickable
 * views are kept in fields of this object, so unbind can remove their listeners after clearing the
 * fragment's fields. Every lookup is required, so a missing id or a wrong view class makes binding
 * fail.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ChangeAdministrationPasswordFragment_ViewBinding implements Unbinder {
  private ChangeAdministrationPasswordFragment target;

  private View viewBtnOk;

  private View viewTvForgetPassword;

  @UiThread
  public ChangeAdministrationPasswordFragment_ViewBinding(
      final ChangeAdministrationPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etPasswordOrigin = Utils.findRequiredViewAsType(source, R.id.et_password_origin, "field 'etPasswordOrigin'", EditText.class);
    target.etPassword0 = Utils.findRequiredViewAsType(source, R.id.et_password_0, "field 'etPassword0'", EditText.class);
    target.etPassword1 = Utils.findRequiredViewAsType(source, R.id.et_password_1, "field 'etPassword1'", EditText.class);
    // These views are not stored on the fragment, so the description string names only the method,
    // for use in the failure message.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'clickOk'");
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOk();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'clickForgetPassword'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAdministrationPasswordFragment target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPasswordOrigin = null;
    target.etPassword0 = null;
    target.etPassword1 = null;

    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
  }
}
