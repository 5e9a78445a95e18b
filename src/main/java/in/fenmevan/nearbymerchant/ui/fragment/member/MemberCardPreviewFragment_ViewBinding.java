/*
 * Binds the preview screen's views into fields of MemberCardPreviewFragment and routes taps on the
 * confirm view to its onClickConfirm. The constructor fills the fields from the given root view.
 * unbind clears them and detaches the listener, and it may run only once for each binding.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.NoScrollGridView;

public class MemberCardPreviewFragment_ViewBinding implements Unbinder {
  private MemberCardPreviewFragment target;

  /**
   * Kept apart from the target's field so that unbind can still remove the listener after it has
   * nulled the target's fields.
   */
  private View viewConfirm;

  @UiThread
  public MemberCardPreviewFragment_ViewBinding(final MemberCardPreviewFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated type. The quoted field name appears in that error.
    target.tvMemberCardPreviewCondition = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_condition, "field 'tvMemberCardPreviewCondition'", TextView.class);
    target.tvMemberCardPreviewTime = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_time, "field 'tvMemberCardPreviewTime'", TextView.class);
    target.tvMemberCardPreviewPresentDetail = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_present_detail, "field 'tvMemberCardPreviewPresentDetail'", TextView.class);
    target.tvMemberCardPreviewStartHint = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_start_hint, "field 'tvMemberCardPreviewStartHint'", TextView.class);
    // The confirm view is looked up once, then cast to TextView for the field and reused for the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_member_card_preview_confirm, "field 'tvMemberCardPreviewConfirm' and method 'onClickConfirm'");
    target.tvMemberCardPreviewConfirm = Utils.castView(view, R.id.tv_member_card_preview_confirm, "field 'tvMemberCardPreviewConfirm'", TextView.class);
    viewConfirm = view;
    // The debouncing listener ignores repeat taps in quick succession, so a rapid double tap calls
    // onClickConfirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.gvMemberPreviewPoints = Utils.findRequiredViewAsType(source, R.id.gv_member_preview_point_type_logo, "field 'gvMemberPreviewPoints'", NoScrollGridView.class);
    target.tvMemberCardPreviewOncePayMorePoints = Utils.findRequiredViewAsType(source, R.id.tv_member_card_preview_once_pay_more_points, "field 'tvMemberCardPreviewOncePayMorePoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardPreviewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMemberCardPreviewCondition = null;
    target.tvMemberCardPreviewTime = null;
    target.tvMemberCardPreviewPresentDetail = null;
    target.tvMemberCardPreviewStartHint = null;
    target.tvMemberCardPreviewConfirm = null;
    target.gvMemberPreviewPoints = null;
    target.tvMemberCardPreviewOncePayMorePoints = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so a view that
    // outlives the fragment no longer keeps it reachable.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
