/*
 * Connects BankCardChangeAccountFragment's fields and its two click handlers to views in the
 * inflated layout. The constructor looks up the views, assigns them and attaches debouncing
 * listeners; unbind reverses all of it once and throws if called again.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class BankCardChangeAccountFragment_ViewBinding implements Unbinder {
  private BankCardChangeAccountFragment target;

  private View nextButtonView;

  private View accountTypeLayoutView;

  @UiThread
  public BankCardChangeAccountFragment_ViewBinding(final BankCardChangeAccountFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the type differs.
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
    target.tvAccountHint = Utils.findRequiredViewAsType(source, R.id.tv_account_hint, "field 'tvAccountHint'", TextView.class);
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.et_account_name, "field 'etAccountName'", EditText.class);
    target.tvBankAccountNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_bank_account_number_hint, "field 'tvBankAccountNumberHint'", TextView.class);
    target.etBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_account_number, "field 'etBankAccountNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextButtonClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextButtonClick();
      }
    });
    // Kept as a plain View because the fragment only toggles its visibility.
    target.vContent = Utils.findRequiredView(source, R.id.layout_content, "field 'vContent'");
    // The account-type row is bound only for its click and has no field.
    view = Utils.findRequiredView(source, R.id.layout_account_type, "method 'onLayoutAccountTypeClick'");
    accountTypeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLayoutAccountTypeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardChangeAccountFragment target = this.target;
    // Throws if the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountType = null;
    target.tvAccountHint = null;
    target.etAccountName = null;
    target.tvBankAccountNumberHint = null;
    target.etBankAccountNumber = null;
    target.btnNext = null;
    target.vContent = null;

    // Removes the listeners so the views stop calling into the fragment.
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    accountTypeLayoutView.setOnClickListener(null);
    accountTypeLayoutView = null;
  }
}
