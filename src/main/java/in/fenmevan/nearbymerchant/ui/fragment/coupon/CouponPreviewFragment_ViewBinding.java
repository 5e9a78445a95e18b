/*
 * Wires `CouponPreviewFragment`'s layout to its fields and to its confirm and back click handlers,
 * then undoes that on `unbind`. The constructor looks up each required view by id and casts it to
 * the field's declared type. A missing view or a view of the wrong type throws, with a message
 * built from the quoted description. The confirm and back views get debounced listeners that call
 * `onClickConfirm` and `onClickBack`. Both views are kept here so `unbind` can detach the
 * listeners after the target fields are set to null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; its null value is what blocks a second unbind.
   */
  private CouponPreviewFragment target;

  /**
   * The confirm view is held both here and in the target's field. Only this reference is used to
   * remove its listener.
   */
  private View confirmView;
  private View backView;

  @UiThread
  public CouponPreviewFragment_ViewBinding(final CouponPreviewFragment target, View source) {
    this.target = target;

    View view;
    // The confirm view is bound twice: once as a field and once for its click method, hence the
    // combined description.
    view = Utils.findRequiredView(source, R.id.tv_confirm_coupon_create, "field 'tvConfirmCouponCreate' and method 'onClickConfirm'");
    target.tvConfirmCouponCreate = Utils.castView(view, R.id.tv_confirm_coupon_create, "field 'tvConfirmCouponCreate'", TextView.class);
    confirmView = view;
    // The debounced listener drops repeat taps until the main thread's next message, so one quick
    // double tap triggers at most one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    // `findRequiredViewAsType` does the lookup and the cast in one call. It is used for views that
    // have only a field and no click handler.
    target.tvCouponCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_card_title, "field 'tvCouponCardTitle'", TextView.class);
    target.tvCouponPreviewCardBudgetAll = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_budget_all, "field 'tvCouponPreviewCardBudgetAll'", TextView.class);
    target.tvCouponPreviewCardCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_money, "field 'tvCouponPreviewCardCouponMoney'", TextView.class);
    target.tvCouponPreviewCardCouponCount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_count, "field 'tvCouponPreviewCardCouponCount'", TextView.class);
    target.tvCouponPreviewCardStartTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_start_time, "field 'tvCouponPreviewCardStartTime'", TextView.class);
    target.tvCouponPreviewCardEndTime = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_end_time, "field 'tvCouponPreviewCardEndTime'", TextView.class);
    target.cvCouponCardDetail = Utils.findRequiredViewAsType(source, R.id.cv_coupon_card_detail, "field 'cvCouponCardDetail'", CardView.class);
    target.tvAttentionNote = Utils.findRequiredViewAsType(source, R.id.tv_attention_note, "field 'tvAttentionNote'", TextView.class);
    target.tvCouponRuleOne = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_one, "field 'tvCouponRuleOne'", TextView.class);
    target.tvCouponRuleFour = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_four, "field 'tvCouponRuleFour'", TextView.class);
    target.tvCouponRuleTwo = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_two, "field 'tvCouponRuleTwo'", TextView.class);
    target.tvCouponRuleThree = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_three, "field 'tvCouponRuleThree'", TextView.class);
    target.tvCouponRuleFive = Utils.findRequiredViewAsType(source, R.id.tv_coupon_rule_five, "field 'tvCouponRuleFive'", TextView.class);
    // The layout element for this id must be a `LinearLayout`, the type this field declares; any
    // other type makes the cast fail at bind time.
    target.flCouponPreviewContainer = Utils.findRequiredViewAsType(source, R.id.fl_coupon_preview_container, "field 'flCouponPreviewContainer'", LinearLayout.class);
    target.tvCouponPreviewCouponCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_coupon_count_label, "field 'tvCouponPreviewCouponCountLabel'", TextView.class);
    target.tvCouponPreviewAsterisk = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_asterisk, "field 'tvCouponPreviewAsterisk'", TextView.class);
    target.llCouponPreviewCardConstant = Utils.findRequiredViewAsType(source, R.id.ll_coupon_preview_card_constant, "field 'llCouponPreviewCardConstant'", LinearLayout.class);
    target.tvCouponPreviewCardCouponRandomMax = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_random_max, "field 'tvCouponPreviewCardCouponRandomMax'", TextView.class);
    target.tvCouponPreviewCardCouponRandomMin = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_card_coupon_random_min, "field 'tvCouponPreviewCardCouponRandomMin'", TextView.class);
    target.llCouponPreviewCardRandom = Utils.findRequiredViewAsType(source, R.id.ll_coupon_preview_card_random, "field 'llCouponPreviewCardRandom'", LinearLayout.class);
    target.tvCouponPreviewHeaderTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_preview_header_title, "field 'tvCouponPreviewHeaderTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // The back control has no field on the fragment, so only a local reference is kept for
    // `unbind`.
    view = Utils.findRequiredView(source, R.id.ll_coupon_preview_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponPreviewFragment target = this.target;
    // Reading `target` into a local variable and nulling the member first ensures that only one
    // `unbind` call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set back to null. After this, any render method
    // that reaches a view without a null check would throw `NullPointerException`.
    target.tvConfirmCouponCreate = null;
    target.tvCouponCardTitle = null;
    target.tvCouponPreviewCardBudgetAll = null;
    target.tvCouponPreviewCardCouponMoney = null;
    target.tvCouponPreviewCardCouponCount = null;
    target.tvCouponPreviewCardStartTime = null;
    target.tvCouponPreviewCardEndTime = null;
    target.cvCouponCardDetail = null;
    target.tvAttentionNote = null;
    target.tvCouponRuleOne = null;
    target.tvCouponRuleFour = null;
    target.tvCouponRuleTwo = null;
    target.tvCouponRuleThree = null;
    target.tvCouponRuleFive = null;
    target.flCouponPreviewContainer = null;
    target.tvCouponPreviewCouponCountLabel = null;
    target.tvCouponPreviewAsterisk = null;
    target.llCouponPreviewCardConstant = null;
    target.tvCouponPreviewCardCouponRandomMax = null;
    target.tvCouponPreviewCardCouponRandomMin = null;
    target.llCouponPreviewCardRandom = null;
    target.tvCouponPreviewHeaderTitle = null;
    target.rlHead = null;

    // Listeners are removed through the saved views, because the target's confirm field is already
    // null at this point.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
