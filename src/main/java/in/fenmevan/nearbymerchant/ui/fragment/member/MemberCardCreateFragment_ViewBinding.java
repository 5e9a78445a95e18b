/*
 * Connects the fragment to its inflated layout. The constructor looks up each widget by id, casts
 * it to the field's type, stores it on the target, and attaches click and focus listeners that
 * call the fragment's handler methods. Every view that gets a listener is also kept in a private
 * field so unbind can detach it later. unbind clears the target's view fields and all listeners,
 * and works only once: a second call finds target null and throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;
import in.fenmevan.nearbymerchant.widget.edit.NearEditText;

public class MemberCardCreateFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value marks the bindings as already cleared.
   */
  private MemberCardCreateFragment target;

  /**
   * These fields hold each view that received a listener. The expire-time row, the two present
   * rows and the multiple-check row have no field on the fragment, so these are the only
   * references unbind can use for them.
   */
  private View completeView;

  private View presentPriceView;

  private View presentNameLayoutView;

  private View presentNameView;

  private View expireTimeView;

  private View presentPriceLayoutView;

  private View startTimeView;

  private View gatherMultipleCheckView;

  @UiThread
  public MemberCardCreateFragment_ViewBinding(final MemberCardCreateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the given field in its message, when the id is missing
    // from the layout or the view has a different type.
    target.etMemberCardCreateGetPointPrice = Utils.findRequiredViewAsType(source, R.id.et_member_card_create_get_point_price, "field 'etMemberCardCreateGetPointPrice'", NearEditText.class);
    // One view backs a field, a click handler and a focus handler, which is why the description
    // lists all three for the error message.
    view = Utils.findRequiredView(source, R.id.et_member_card_create_present_name, "field 'etMemberCardCreatePresentName', method 'onClickPresetName', and method 'onFocusPresentName'");
    target.etMemberCardCreatePresentName = Utils.castView(view, R.id.et_member_card_create_present_name, "field 'etMemberCardCreatePresentName'", NearEditText.class);
    presentNameView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, across all views that use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPresetName();
      }
    });
    // Focus changes are not debounced: both gaining and losing focus reach onFocusPresentName,
    // which acts only on a gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusPresentName(hasFocus);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_member_card_create_present_price, "field 'etMemberCardCreatePresentPrice' and method 'onFocusPresentPrice'");
    target.etMemberCardCreatePresentPrice = Utils.castView(view, R.id.et_member_card_create_present_price, "field 'etMemberCardCreatePresentPrice'", NearEditText.class);
    presentPriceView = view;
    // The price field has no click handler, only focus; taps on it are handled through its
    // surrounding row instead.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onFocusPresentPrice(hasFocus);
      }
    });
    target.tvMemberCardCreateExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_member_card_create_expire_time, "field 'tvMemberCardCreateExpireTime'", TextView.class);
    target.tvMemberCardCreateStartTime = Utils.findRequiredViewAsType(source, R.id.tv_member_card_create_start_time, "field 'tvMemberCardCreateStartTime'", TextView.class);
    // The completion button is both a field, used for background and text changes, and the click
    // target for onClickComplete.
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_complete, "field 'tvMemberCardCreateComplete' and method 'onClickComplete'");
    target.tvMemberCardCreateComplete = Utils.castView(view, R.id.tv_member_card_create_complete, "field 'tvMemberCardCreateComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickComplete();
      }
    });
    target.gvMemberCardCreatePoints = Utils.findRequiredViewAsType(source, R.id.gv_member_card_create_points, "field 'gvMemberCardCreatePoints'", NoScrollGridView.class);
    target.ivMemberCardCreateMorePointsCheck = Utils.findRequiredViewAsType(source, R.id.iv_member_card_create_more_points_check, "field 'ivMemberCardCreateMorePointsCheck'", ImageView.class);
    target.tvMemberCardCreateMultiplePointsCheckLabel = Utils.findRequiredViewAsType(source, R.id.tv_member_card_create_multiple_points_check_label, "field 'tvMemberCardCreateMultiplePointsCheckLabel'", TextView.class);
    // disableStartTimeChoose turns off clickability on this same view, which stops the click
    // listener set just below from firing.
    view = Utils.findRequiredView(source, R.id.ll_member_card_crate_start_time, "field 'rlStartTime' and method 'onClickStartTimeChoose'");
    target.rlStartTime = Utils.castView(view, R.id.ll_member_card_crate_start_time, "field 'rlStartTime'", RelativeLayout.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStartTimeChoose();
      }
    });
    target.tvBigDataDes = Utils.findRequiredViewAsType(source, R.id.member_card_create_tv_big_data_des, "field 'tvBigDataDes'", TextView.class);
    // The expire-time row gets only a click handler; the fragment never keeps a field for it.
    view = Utils.findRequiredView(source, R.id.ll_member_card_crate_expire_time, "method 'onClickExpireTimeChoose'");
    expireTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExpireTimeChoose();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_card_create_present_price, "method 'onClickPresentPrice'");
    presentPriceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPresentPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_card_create_present_name, "method 'onClickPresentName'");
    presentNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPresentName();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_member_card_create_gather_multiple_check, "method 'onClickOncePayMorePointsGather'");
    gatherMultipleCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOncePayMorePointsGather();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardCreateFragment target = this.target;
    // Reading target into a local first lets the method fail fast on a repeated call and then
    // clear this.target before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's own null checks, as in releaseListeners and
    // renderBottomBtnText, find every widget empty.
    target.etMemberCardCreateGetPointPrice = null;
    target.etMemberCardCreatePresentName = null;
    target.etMemberCardCreatePresentPrice = null;
    target.tvMemberCardCreateExpireTime = null;
    target.tvMemberCardCreateStartTime = null;
    target.tvMemberCardCreateComplete = null;
    target.gvMemberCardCreatePoints = null;
    target.ivMemberCardCreateMorePointsCheck = null;
    target.tvMemberCardCreateMultiplePointsCheckLabel = null;
    target.rlStartTime = null;
    target.tvBigDataDes = null;

    // Each stored view loses its listeners before being dropped, so the layout no longer holds
    // callbacks that point at the fragment.
    presentNameView.setOnClickListener(null);
    presentNameView.setOnFocusChangeListener(null);
    presentNameView = null;
    presentPriceView.setOnFocusChangeListener(null);
    presentPriceView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    expireTimeView.setOnClickListener(null);
    expireTimeView = null;
    presentPriceLayoutView.setOnClickListener(null);
    presentPriceLayoutView = null;
    presentNameLayoutView.setOnClickListener(null);
    presentNameLayoutView = null;
    gatherMultipleCheckView.setOnClickListener(null);
    gatherMultipleCheckView = null;
  }
}
