/*
 * Connects NotifyCreateGuideFragment to its inflated layout for ButterKnife. The constructor looks
 * up each required view by id, stores the three text views in the fragment's fields and attaches
 * click listeners that call the fragment's click methods. The four clickable views are also kept
 * here so unbind can detach them. unbind reverses all of this and may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class NotifyCreateGuideFragment_ViewBinding implements Unbinder {
  private NotifyCreateGuideFragment target;

  private View viewFreeTry;

  private View viewOtherCase;

  private View viewPurchase;

  private View viewBack;

  @UiThread
  public NotifyCreateGuideFragment_ViewBinding(final NotifyCreateGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, findRequiredView fails with an error that carries this
    // description, so a layout change breaks binding at once instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.guide_tv_free_try, "field 'tvTry' and method 'clickFreeTry'");
    target.tvTry = Utils.castView(view, R.id.guide_tv_free_try, "field 'tvTry'", TextView.class);
    viewFreeTry = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling into the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFreeTry();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_tv_other_case, "field 'tvOtherCase' and method 'clickOtherCase'");
    target.tvOtherCase = Utils.castView(view, R.id.guide_tv_other_case, "field 'tvOtherCase'", TextView.class);
    viewOtherCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOtherCase();
      }
    });
    // tvGuideDes3 only needs a field and no listener, so it is found and cast in one step.
    target.tvGuideDes3 = Utils.findRequiredViewAsType(source, R.id.guide_tv_des3, "field 'tvGuideDes3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guide_tv_purchase, "method 'clickPurchase'");
    viewPurchase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPurchase();
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_ll_back, "method 'clickBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NotifyCreateGuideFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views after its view is destroyed.
    target.tvTry = null;
    target.tvOtherCase = null;
    target.tvGuideDes3 = null;

    // Removing the listeners drops each view's link back to the fragment.
    viewFreeTry.setOnClickListener(null);
    viewFreeTry = null;
    viewOtherCase.setOnClickListener(null);
    viewOtherCase = null;
    viewPurchase.setOnClickListener(null);
    viewPurchase = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
