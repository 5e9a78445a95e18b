/*
 * Connects the coupon form fragment's widgets and handlers to an inflated layout, and disconnects
 * them again. The constructor looks up each required id in the source view, casts it to the
 * expected widget type and stores it in a field of the target. It then attaches focus or click
 * listeners that forward to the target's handler methods. Views that carry a listener are also
 * kept in this object's own fields, so unbind can detach those listeners after clearing the
 * target's fields. The constructor runs once per layout and unbind must follow once; a second
 * unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponCreateFormFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and handler calls. unbind sets it to null, which is how a
   * repeated unbind is detected.
   */
  private CouponCreateFormFragment target;

  /**
   * Views with listeners are held here rather than on the target. This lets unbind remove every
   * listener, even on views that have no target field, such as the template tip close button and
   * the back row.
   */
  private View viewEtCouponMoney;

  private View viewEtCouponRandomMoneyMax;

  private View viewRlCouponActivityEffectTime;

  private View viewTvCouponValidDays;

  private View viewTvConfirmCouponCreatePreview;

  private View viewIbtnTemplateTipClose;

  private View viewLlCouponCreateFormBack;

  @UiThread
  public CouponCreateFormFragment_ViewBinding(final CouponCreateFormFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names the field and method being bound and appears only in the error raised
    // when the id is absent from the layout. A missing view therefore fails here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.et_coupon_money, "field 'etCouponMoney' and method 'onCouponMoneyEditFocusChange'");
    // Casting right after the lookup fails at once if the layout declares a different widget class
    // for this id.
    target.etCouponMoney = Utils.castView(view, R.id.et_coupon_money, "field 'etCouponMoney'", EditText.class);
    viewEtCouponMoney = view;
    // Passes on only the focus flag, so the target handler runs both when the money field gains
    // focus and when it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCouponMoneyEditFocusChange(hasFocus);
      }
    });
    // Views with no handler use the combined find-and-cast call and need no field here, because
    // there is no listener to detach later.
    target.etCouponCount = Utils.findRequiredViewAsType(source, R.id.et_coupon_count, "field 'etCouponCount'", EditText.class);
    target.llPartCouponInfo = Utils.findRequiredViewAsType(source, R.id.ll_part_coupon_info, "field 'llPartCouponInfo'", LinearLayout.class);
    target.etCouponGetCondition = Utils.findRequiredViewAsType(source, R.id.et_coupon_get_condition, "field 'etCouponGetCondition'", EditText.class);
    target.etCouponUseCondition = Utils.findRequiredViewAsType(source, R.id.et_coupon_use_condition, "field 'etCouponUseCondition'", EditText.class);
    target.tvCouponEffectiveTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_effective_time, "field 'tvCouponEffectiveTime'", TextView.class);
    target.etCouponBudgetAll = Utils.findRequiredViewAsType(source, R.id.et_coupon_budget_all, "field 'etCouponBudgetAll'", EditText.class);
    target.etCouponRandomMoneyMin = Utils.findRequiredViewAsType(source, R.id.et_coupon_random_money_min, "field 'etCouponRandomMoneyMin'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_coupon_random_money_max, "field 'etCouponRandomMoneyMax' and method 'onRandomMoneyMaxFocusChange'");
    target.etCouponRandomMoneyMax = Utils.castView(view, R.id.et_coupon_random_money_max, "field 'etCouponRandomMoneyMax'", EditText.class);
    viewEtCouponRandomMoneyMax = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onRandomMoneyMaxFocusChange(hasFocus);
      }
    });
    // The expected class for this id is LinearLayout, so the layout must declare that type or the
    // cast fails during binding.
    target.rlCouponFormRandom = Utils.findRequiredViewAsType(source, R.id.rl_coupon_form_random, "field 'rlCouponFormRandom'", LinearLayout.class);
    target.llCouponFormRandomMoneyType = Utils.findRequiredViewAsType(source, R.id.ll_coupon_form_random_money_type, "field 'llCouponFormRandomMoneyType'", LinearLayout.class);
    target.flCouponCreateFormMoneyType = Utils.findRequiredViewAsType(source, R.id.fl_coupon_create_form_money_type, "field 'flCouponCreateFormMoneyType'", FrameLayout.class);
    target.tvCouponCreateFormRandomCountAbout = Utils.findRequiredViewAsType(source, R.id.tv_coupon_create_form_random_count_about, "field 'tvCouponCreateFormRandomCountAbout'", TextView.class);
    target.llCouponEffectiveTime = Utils.findRequiredViewAsType(source, R.id.ll_coupon_effective_time, "field 'llCouponEffectiveTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon_activity_effect_time, "field 'rlCouponActivityEffectTime' and method 'onClickEffectiveTime'");
    target.rlCouponActivityEffectTime = Utils.castView(view, R.id.rl_coupon_activity_effect_time, "field 'rlCouponActivityEffectTime'", RelativeLayout.class);
    viewRlCouponActivityEffectTime = view;
    // The debouncing listener collapses rapid repeat taps, so a quick double tap runs the
    // effective-time handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEffectiveTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_valid_days, "field 'tvCouponValidDays' and method 'onValidDayClick'");
    target.tvCouponValidDays = Utils.castView(view, R.id.tv_coupon_valid_days, "field 'tvCouponValidDays'", TextView.class);
    viewTvCouponValidDays = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidDayClick();
      }
    });
    target.rlCouponValidDays = Utils.findRequiredViewAsType(source, R.id.rl_coupon_valid_days, "field 'rlCouponValidDays'", LinearLayout.class);
    target.tvCouponCreateFormHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_create_form_header_title, "field 'tvCouponCreateFormHeaderTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_coupon_create_preview, "field 'tvConfirmCouponCreatePreview' and method 'onPreviewClick'");
    target.tvConfirmCouponCreatePreview = Utils.castView(view, R.id.tv_confirm_coupon_create_preview, "field 'tvConfirmCouponCreatePreview'", TextView.class);
    viewTvConfirmCouponCreatePreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPreviewClick();
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.llTemplateTip = Utils.findRequiredViewAsType(source, R.id.ll_template_tip, "field 'llTemplateTip'", LinearLayout.class);
    target.tvBudgetTip = Utils.findRequiredViewAsType(source, R.id.tv_coupon_create_form_budget_tip, "field 'tvBudgetTip'", TextView.class);
    // This button is bound only for its click and the target has no field for it. After binding,
    // the View is reachable only through viewIbtnTemplateTipClose.
    view = Utils.findRequiredView(source, R.id.ibtn_template_tipclose, "method 'clickTipClose'");
    viewIbtnTemplateTipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTipClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_create_form_back, "method 'clickBack'");
    viewLlCouponCreateFormBack = view;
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
    CouponCreateFormFragment target = this.target;
    // The field is read and checked before being nulled, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field on the target so the fragment keeps no references into the old
    // layout; target code that reads these afterwards sees null.
    target.etCouponMoney = null;
    target.etCouponCount = null;
    target.llPartCouponInfo = null;
    target.etCouponGetCondition = null;
    target.etCouponUseCondition = null;
    target.tvCouponEffectiveTime = null;
    target.etCouponBudgetAll = null;
    target.etCouponRandomMoneyMin = null;
    target.etCouponRandomMoneyMax = null;
    target.rlCouponFormRandom = null;
    target.llCouponFormRandomMoneyType = null;
    target.flCouponCreateFormMoneyType = null;
    target.tvCouponCreateFormRandomCountAbout = null;
    target.llCouponEffectiveTime = null;
    target.rlCouponActivityEffectTime = null;
    target.tvCouponValidDays = null;
    target.rlCouponValidDays = null;
    target.tvCouponCreateFormHeaderTitle = null;
    target.tvConfirmCouponCreatePreview = null;
    target.rlHead = null;
    target.llTemplateTip = null;
    target.tvBudgetTip = null;

    // Each anonymous listener captures the target, so removing it breaks the link from the view
    // back to the fragment; this object's own reference is dropped next.
    viewEtCouponMoney.setOnFocusChangeListener(null);
    viewEtCouponMoney = null;
    viewEtCouponRandomMoneyMax.setOnFocusChangeListener(null);
    viewEtCouponRandomMoneyMax = null;
    viewRlCouponActivityEffectTime.setOnClickListener(null);
    viewRlCouponActivityEffectTime = null;
    viewTvCouponValidDays.setOnClickListener(null);
    viewTvCouponValidDays = null;
    viewTvConfirmCouponCreatePreview.setOnClickListener(null);
    viewTvConfirmCouponCreatePreview = null;
    viewIbtnTemplateTipClose.setOnClickListener(null);
    viewIbtnTemplateTipClose = null;
    viewLlCouponCreateFormBack.setOnClickListener(null);
    viewLlCouponCreateFormBack = null;
  }
}
