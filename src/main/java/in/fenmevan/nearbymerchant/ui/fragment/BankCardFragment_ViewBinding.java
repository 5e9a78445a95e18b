/*
 * Binds the bank card screen's views into BankCardFragment's fields, wires the change button to
 * changeBankCard, and undoes both in unbind. The constructor must run after the layout is
 * inflated, because every lookup is required and fails on a missing id or a view of the wrong
 * class. The button view is kept in its own field so that unbind can still detach its listener
 * after the fragment's fields are cleared. Each binding can be unbound only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.BankCardChangeValidateStepView;

public class BankCardFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared.
   */
  private BankCardFragment target;

  /**
   * Kept apart from target.btnBankCardChange so the listener can still be removed after the
   * fragment's fields are nulled.
   */
  private View viewBtnBankCardChange;

  @UiThread
  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    target.sdvBankIcon = Utils.findRequiredViewAsType(source, R.id.sdv_bank_icon, "field 'sdvBankIcon'", SimpleDraweeView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_bankname, "field 'tvBankName'", BoldTextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.bankcard_tv_username, "field 'tvUserName'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_cardnum, "field 'tvCardNum'", TextView.class);
    target.bankcardVItem = Utils.findRequiredViewAsType(source, R.id.bankcard_v_item, "field 'bankcardVItem'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.common_tv_empty, "field 'tvEmpty'", TextView.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.common_v_empty, "field 'vEmpty'", LinearLayout.class);
    target.vError = Utils.findRequiredViewAsType(source, R.id.common_v_error, "field 'vError'", LinearLayout.class);
    target.scrollBankInfo = Utils.findRequiredViewAsType(source, R.id.scroll_bank_info, "field 'scrollBankInfo'", ScrollView.class);
    target.tvAuditTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_title, "field 'tvAuditTitle'", BoldTextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_audit_sub_title, "field 'tvSubTitle'", TextView.class);
    // The button is looked up once as a plain View and then cast, so one reference serves both the
    // field and the click wiring. The description string names both uses for the failure message.
    view = Utils.findRequiredView(source, R.id.btn_bank_card_change, "field 'btnBankCardChange' and method 'changeBankCard'");
    target.btnBankCardChange = Utils.castView(view, R.id.btn_bank_card_change, "field 'btnBankCardChange'", Button.class);
    viewBtnBankCardChange = view;
    // The debouncing listener drops repeat taps that arrive before it re-enables, so a fast double
    // tap calls changeBankCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeBankCard();
      }
    });
    target.vBankCardContent = Utils.findRequiredView(source, R.id.layout_bank_card_content, "field 'vBankCardContent'");
    target.svStepView = Utils.findRequiredViewAsType(source, R.id.sv_step, "field 'svStepView'", BankCardChangeValidateStepView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvBankIcon = null;
    target.tvBankName = null;
    target.tvUserName = null;
    target.tvCardNum = null;
    target.bankcardVItem = null;
    target.tvEmpty = null;
    target.vEmpty = null;
    target.vError = null;
    target.scrollBankInfo = null;
    target.tvAuditTitle = null;
    target.tvSubTitle = null;
    target.btnBankCardChange = null;
    target.vBankCardContent = null;
    target.svStepView = null;

    // Removing the listener drops the anonymous class's reference to the fragment, so the detached
    // view no longer keeps the fragment reachable.
    viewBtnBankCardChange.setOnClickListener(null);
    viewBtnBankCardChange = null;
  }
}
