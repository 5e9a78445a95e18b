/*
 * Binds AMapActivity's views by id and wires the cancel button's click to onClickCancel; unbind
 * reverses both. The one-argument constructor binds against the window's decor view. Each required
 * lookup fails with the quoted field description when a view is missing or has another type.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class AMapActivity_ViewBinding implements Unbinder {
  private AMapActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the activity's field is
   * nulled.
   */
  private View tvCancelView;

  @UiThread
  public AMapActivity_ViewBinding(AMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AMapActivity_ViewBinding(final AMapActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClickCancel'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener ignores further clicks until the main looper has re-enabled it, so a
    // quick double tap runs onClickCancel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    target.layoutFragmentMap = Utils.findRequiredViewAsType(source, R.id.layout_fragment_map, "field 'layoutFragmentMap'", FrameLayout.class);
    target.layoutFragmentSearch = Utils.findRequiredViewAsType(source, R.id.layout_fragment_search, "field 'layoutFragmentSearch'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AMapActivity target = this.target;
    // Nulling target first makes a second unbind fail with IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.rlTop = null;
    target.tvCancel = null;
    target.layoutFragmentMap = null;
    target.layoutFragmentSearch = null;

    // Detaching the listener stops a late click from reaching the activity after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
