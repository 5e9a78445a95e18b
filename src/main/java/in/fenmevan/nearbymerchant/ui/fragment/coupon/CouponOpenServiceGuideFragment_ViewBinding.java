/*
 * Connects three views of the open-service guide layout to the fragment's fields and click
 * handlers, and later disconnects them. The constructor looks up each view by id and stores two of
 * them in the target's `tvUse` and `tvOtherCase` fields. All three views get debounced click
 * listeners that call the target's `onClickFreeUse`, `onClickCheckOtherShop` and `onClickOpenNow`.
 * The binding keeps its own reference to each clicked view so `unbind` can remove the listeners.
 * `unbind` may run only once; a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponOpenServiceGuideFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; `unbind` sets it to null, and that null is the sign that the bindings
   * are already cleared.
   */
  private CouponOpenServiceGuideFragment target;

  /**
   * These references let `unbind` detach the listeners without going through the target.
   * `openNowView` has no matching field on the target at all.
   */
  private View freeUseView;
  private View otherShopView;
  private View openNowView;

  @UiThread
  public CouponOpenServiceGuideFragment_ViewBinding(final CouponOpenServiceGuideFragment target, View source) {
    this.target = target;

    View view;
    // `findRequiredView` fails with an exception if the id is missing from `source`. The quoted
    // description names the field and method, so a failure message points to them.
    view = Utils.findRequiredView(source, R.id.tv_free_use, "field 'tvUse' and method 'onClickFreeUse'");
    target.tvUse = Utils.castView(view, R.id.tv_free_use, "field 'tvUse'", TextView.class);
    freeUseView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // its next posted message, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFreeUse();
      }
    });
    view = Utils.findRequiredView(source, R.id.check_other_shop, "field 'tvOtherCase' and method 'onClickCheckOtherShop'");
    target.tvOtherCase = Utils.castView(view, R.id.check_other_shop, "field 'tvOtherCase'", TextView.class);
    otherShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckOtherShop();
      }
    });
    // This view is bound only for its click handler, so nothing is cast or assigned to the target.
    view = Utils.findRequiredView(source, R.id.tv_open_now, "method 'onClickOpenNow'");
    openNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOpenNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponOpenServiceGuideFragment target = this.target;
    // Guards against a second `unbind`, which would otherwise run on views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUse = null;
    target.tvOtherCase = null;

    // Removing the listeners stops the views from keeping the anonymous listeners alive, and each
    // of those listeners holds the fragment.
    freeUseView.setOnClickListener(null);
    freeUseView = null;
    otherShopView.setOnClickListener(null);
    otherShopView = null;
    openNowView.setOnClickListener(null);
    openNowView = null;
  }
}
