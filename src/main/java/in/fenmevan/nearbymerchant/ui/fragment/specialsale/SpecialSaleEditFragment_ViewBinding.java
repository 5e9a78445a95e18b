/*
 * Binds the views of SpecialSaleEditFragment on top of the bindings made by
 * SpecialSaleCreateFragment_ViewBinding, and connects the error view to clickError. The
 * constructor and unbind work as a pair: unbind clears each field set here, and the superclass
 * handles the inherited fields in both steps.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleEditFragment_ViewBinding extends SpecialSaleCreateFragment_ViewBinding {
  private SpecialSaleEditFragment target;

  /**
   * Kept so unbind can detach the listener from common_v_error.
   */
  private View errorView;

  @UiThread
  public SpecialSaleEditFragment_ViewBinding(SpecialSaleEditFragment target, View source) {
    // The superclass binds first, so the inherited views exist before the edit-specific lookups.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing from the layout or has another type, and
    // names the field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", TextView.class);
    target.tvOriginPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_origin_price_unit, "field 'tvOriginPriceUnit'", TextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", TextView.class);
    target.tvDiscountPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_discount_price_unit, "field 'tvDiscountPriceUnit'", TextView.class);
    target.tvCheckError = Utils.findRequiredViewAsType(source, R.id.specialsale_tv_checkerror, "field 'tvCheckError'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.vProgress = Utils.findRequiredView(source, R.id.specialsale_v_progress, "field 'vProgress'");
    target.vContent = Utils.findRequiredView(source, R.id.common_v_content, "field 'vContent'");
    errorView = Utils.findRequiredView(source, R.id.common_v_error, "method 'clickError'");
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers one retry.
    errorView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickError(
        );
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSaleEditFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvOriginPrice = null;
    target.tvOriginPriceUnit = null;
    target.tvDiscountPrice = null;
    target.tvDiscountPriceUnit = null;
    target.tvCheckError = null;
    target.tvQuantity = null;
    target.vProgress = null;
    target.vContent = null;

    errorView.setOnClickListener(null);
    errorView = null;

    // Runs last, after this class's fields and listener are cleared.
    super.unbind();
  }
}
