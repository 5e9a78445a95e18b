/*
 * Binds the views of the AcquiringActivity amount-entry screen to that activity's fields and wires
 * its input handlers: the decimal-point key and close button get click handlers, and the delete
 * key gets a touch handler. The constructor looks up every view in the given root, and unbind()
 * reverses it by nulling the activity's fields and detaching the listeners. The binding keeps its
 * own references to the three views with listeners, so it can detach them after the activity's
 * fields have been cleared. The activity must have inflated its layout before the constructor
 * runs, and unbind() may be called only once.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class AcquiringActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null after unbind(), which is how a second unbind() is
   * detected.
   */
  private AcquiringActivity target;

  /**
   * Kept apart from target.btnPoint so unbind() can remove the click listener after that field is
   * nulled.
   */
  private View viewBtnPoint;

  private View viewBtnDel;

  private View viewCloseBtn;

  @UiThread
  public AcquiringActivity_ViewBinding(AcquiringActivity target) {
    // Uses the window's decor view as the lookup root, so every id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public AcquiringActivity_ViewBinding(final AcquiringActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once with the quoted field name if the id is missing or the
    // view is not of the stated class, rather than leaving a null field.
    target.tvPayInputHint = Utils.findRequiredViewAsType(source, R.id.tv_pay_input_hint, "field 'tvPayInputHint'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.numTV, "field 'numTV'", TextView.class);
    target.linearAmount = Utils.findRequiredViewAsType(source, R.id.linear_amount, "field 'linearAmount'", LinearLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn4 = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btn4'", TextView.class);
    target.btn7 = Utils.findRequiredViewAsType(source, R.id.btn7, "field 'btn7'", TextView.class);
    // Found once as a plain View so the same instance can be cast into the field, kept for
    // unbind(), and given the click handler.
    view = Utils.findRequiredView(source, R.id.btnPoint, "field 'btnPoint' and method 'onClickPointBtn'");
    target.btnPoint = Utils.castView(view, R.id.btnPoint, "field 'btnPoint'", TextView.class);
    viewBtnPoint = view;
    // The debouncing listener stops a burst of rapid taps from each calling onClickPointBtn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPointBtn();
      }
    });
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.btn5 = Utils.findRequiredViewAsType(source, R.id.btn5, "field 'btn5'", TextView.class);
    target.btn8 = Utils.findRequiredViewAsType(source, R.id.btn8, "field 'btn8'", TextView.class);
    target.btn0 = Utils.findRequiredViewAsType(source, R.id.btn0, "field 'btn0'", TextView.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btn3'", TextView.class);
    target.btn6 = Utils.findRequiredViewAsType(source, R.id.btn6, "field 'btn6'", TextView.class);
    target.btn9 = Utils.findRequiredViewAsType(source, R.id.btn9, "field 'btn9'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDel, "field 'btnDel' and method 'onTouchDelBtn'");
    target.btnDel = Utils.castView(view, R.id.btnDel, "field 'btnDel'", ImageButton.class);
    viewBtnDel = view;
    // A touch listener rather than a click listener lets the activity see every press and release
    // of the delete key. Returning its result means the activity decides whether the event is
    // consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchDelBtn(v, event);
      }
    });
    target.llPayTypeChoice = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_choice, "field 'llPayTypeChoice'", LinearLayout.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    target.vsScanPay = Utils.findRequiredViewAsType(source, R.id.vs_scan_pay, "field 'vsScanPay'", ViewStub.class);
    target.vsQrcodePay = Utils.findRequiredViewAsType(source, R.id.vs_qrcode_pay, "field 'vsQrcodePay'", ViewStub.class);
    // Only a handler is bound here and no field, so the close button's view is reachable only
    // through viewCloseBtn.
    view = Utils.findRequiredView(source, R.id.iv_close_btn, "method 'onCloseBtnClick'");
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AcquiringActivity target = this.target;
    // Guards against a second unbind(), which would otherwise hit null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayInputHint = null;
    target.numTV = null;
    target.linearAmount = null;
    target.btn1 = null;
    target.btn4 = null;
    target.btn7 = null;
    target.btnPoint = null;
    target.btn2 = null;
    target.btn5 = null;
    target.btn8 = null;
    target.btn0 = null;
    target.btn3 = null;
    target.btn6 = null;
    target.btn9 = null;
    target.btnDel = null;
    target.llPayTypeChoice = null;
    target.tvMoneySymbol = null;
    target.vsScanPay = null;
    target.vsQrcodePay = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewBtnPoint.setOnClickListener(null);
    viewBtnPoint = null;
    viewBtnDel.setOnTouchListener(null);
    viewBtnDel = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
  }
}
