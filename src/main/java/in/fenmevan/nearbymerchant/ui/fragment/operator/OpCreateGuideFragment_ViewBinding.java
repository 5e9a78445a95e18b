/*
 * Binds OpCreateGuideFragment's app bar and add-operator row and sends debounced taps on the row
 * to onClickAddOperatorBtn. unbind clears both fields and the row's listener, and it may run only
 * once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;

public class OpCreateGuideFragment_ViewBinding implements Unbinder {
  private OpCreateGuideFragment target;

  /**
   * Held so unbind can detach the click listener from the row.
   */
  private View viewLlAddOperator;

  @UiThread
  public OpCreateGuideFragment_ViewBinding(final OpCreateGuideFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    // A single lookup serves both the llAddOperator field and the click handler.
    view = Utils.findRequiredView(source, R.id.ll_add_operator, "field 'llAddOperator' and method 'onClickAddOperatorBtn'");
    target.llAddOperator = Utils.castView(view, R.id.ll_add_operator, "field 'llAddOperator'", LinearLayout.class);
    viewLlAddOperator = view;
    // Rapid repeat taps are dropped, so one double tap triggers a single gotoAddOp request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddOperatorBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpCreateGuideFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.llAddOperator = null;

    // Detaching the listener keeps taps from reaching the fragment after its fields are cleared.
    viewLlAddOperator.setOnClickListener(null);
    viewLlAddOperator = null;
  }
}
