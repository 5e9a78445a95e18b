/*
 * Connects the fragment's fields and handlers to views in one inflated layout, then undoes that
 * connection. The constructor finds each view by id, casts it into the fragment's matching field
 * and attaches listeners. Those listeners forward clicks, and the quantity field's focus changes,
 * to the fragment's methods. unbind nulls those fields and removes the listeners; it may run only
 * once per instance.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class ActivityEditFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ActivityEditFragment target;

  /**
   * Views that received listeners, kept only so unbind can detach them. The time pick row and the
   * price row have no fragment field and are held only here.
   */
  private View rlSetFoodTypeView;
  private View etFoodQuantityView;
  private View tvAddfoodConfirmView;
  private View rlTimePickView;
  private View rlCheapPriceFormView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws, and the quoted
   * text names the field or method involved.
   */
  @UiThread
  public ActivityEditFragment_ViewBinding(final ActivityEditFragment target, View source) {
    this.target = target;

    View view;
    target.etFoodCheapPrice = Utils.findRequiredViewAsType(source, R.id.et_food_cheap_price, "field 'etFoodCheapPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_set_food_type, "field 'rlSetFoodType' and method 'onSetFoodType'");
    target.rlSetFoodType = Utils.castView(view, R.id.rl_set_food_type, "field 'rlSetFoodType'", RelativeLayout.class);
    rlSetFoodTypeView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap runs onSetFoodType once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetFoodType();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_food_quantity, "field 'etFoodQuantity' and method 'onFoodQuantityFocusChange'");
    target.etFoodQuantity = Utils.castView(view, R.id.et_food_quantity, "field 'etFoodQuantity'", EditText.class);
    etFoodQuantityView = view;
    // Forwards both gaining and losing focus; the fragment acts only on gaining.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFoodQuantityFocusChange(hasFocus);
      }
    });
    target.tvSaleTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_start, "field 'tvSaleTimeStart'", TextView.class);
    target.tvSaleTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_sale_time_end, "field 'tvSaleTimeEnd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm' and method 'activityEditConfirm'");
    target.tvAddfoodConfirm = Utils.castView(view, R.id.tv_addfood_confirm, "field 'tvAddfoodConfirm'", TextView.class);
    tvAddfoodConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activityEditConfirm();
      }
    });
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.et_food_name, "field 'tvFoodName'", EditText.class);
    target.tvActivityFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_activity_food_price, "field 'tvActivityFoodPrice'", EditText.class);
    target.tvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'tvFoodPrice'", TextView.class);
    target.tvAtag = Utils.findRequiredViewAsType(source, R.id.tv_aTag, "field 'tvAtag'", TextView.class);
    target.rlDailyAvailableCount = Utils.findRequiredViewAsType(source, R.id.rl_daily_available_count, "field 'rlDailyAvailableCount'", RelativeLayout.class);
    target.rlDailyAvailableHint = Utils.findRequiredViewAsType(source, R.id.rl_daily_available_hint, "field 'rlDailyAvailableHint'", RelativeLayout.class);
    target.switchQuantity = Utils.findRequiredViewAsType(source, R.id.switch_quantity, "field 'switchQuantity'", Switch.class);
    target.tvMoneySymbol = Utils.findRequiredViewAsType(source, R.id.tv_money_symbol, "field 'tvMoneySymbol'", TextView.class);
    // This row only needs its click handler, so no fragment field is assigned.
    view = Utils.findRequiredView(source, R.id.rl_time_pick, "method 'onPickAvailableTime'");
    rlTimePickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPickAvailableTime();
      }
    });
    // Clicks on the price row reach the fragment through this listener, which clears and focuses
    // the price input.
    view = Utils.findRequiredView(source, R.id.rl_cheap_price_form, "method 'onCheapPriceLayoutFocusChange'");
    rlCheapPriceFormView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheapPriceLayoutFocusChange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityEditFragment target = this.target;
    // The target is read and cleared first, so a second call fails here instead of touching fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFoodCheapPrice = null;
    target.rlSetFoodType = null;
    target.etFoodQuantity = null;
    target.tvSaleTimeStart = null;
    target.tvSaleTimeEnd = null;
    target.tvAddfoodConfirm = null;
    target.tvFoodName = null;
    target.tvActivityFoodPrice = null;
    target.tvFoodPrice = null;
    target.tvAtag = null;
    target.rlDailyAvailableCount = null;
    target.rlDailyAvailableHint = null;
    target.switchQuantity = null;
    target.tvMoneySymbol = null;

    // Listeners are removed so the detached views can no longer call into the fragment after its
    // views are gone.
    rlSetFoodTypeView.setOnClickListener(null);
    rlSetFoodTypeView = null;
    etFoodQuantityView.setOnFocusChangeListener(null);
    etFoodQuantityView = null;
    tvAddfoodConfirmView.setOnClickListener(null);
    tvAddfoodConfirmView = null;
    rlTimePickView.setOnClickListener(null);
    rlTimePickView = null;
    rlCheapPriceFormView.setOnClickListener(null);
    rlCheapPriceFormView = null;
  }
}
