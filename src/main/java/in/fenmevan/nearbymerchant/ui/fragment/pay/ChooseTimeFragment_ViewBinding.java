/*
 * Connects ChooseTimeFragment to its layout. The constructor finds the confirm, start-time and
 * end-time views, stores them in the fragment's fields and gives each a debounced click listener
 * that calls the matching click method. unbind reverses every step and can run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;

public class ChooseTimeFragment_ViewBinding implements Unbinder {
  private ChooseTimeFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewConfirm;

  private View viewStartTime;

  private View viewEndTime;

  @UiThread
  public ChooseTimeFragment_ViewBinding(final ChooseTimeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this field and method named in the message when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'clickConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'clickStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", BoldTextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'clickEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", BoldTextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEndTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirm = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    // Removing the listeners stops a late click from reaching the fragment after unbinding.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
  }
}
