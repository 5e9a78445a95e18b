/*
 * Connects MemberCardCreateGuideFragment's annotated fields and click methods to the views in its
 * inflated layout. The constructor finds each required view, casts the three TextViews into the
 * fragment's fields and attaches a click listener that calls the matching fragment method. Every
 * view that got a listener is also kept here, so unbind can later clear the fragment's fields and
 * remove each listener.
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

public class MemberCardCreateGuideFragment_ViewBinding implements Unbinder {
  private MemberCardCreateGuideFragment target;

  private View viewFreeTry;

  private View viewKnowDetail;

  private View viewOtherCase;

  private View viewBack;

  @UiThread
  public MemberCardCreateGuideFragment_ViewBinding(final MemberCardCreateGuideFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method only for that error message.
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_guide_free_try, "field 'tvMemberCardCreateGuideFreeTry' and method 'clickFreeTry'");
    target.tvMemberCardCreateGuideFreeTry = Utils.castView(view, R.id.tv_member_card_create_guide_free_try, "field 'tvMemberCardCreateGuideFreeTry'", TextView.class);
    viewFreeTry = view;
    // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not call
    // clickFreeTry twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFreeTry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_guide_know_detail, "field 'tvMemberCardCreateGuideKnowDetail' and method 'clickKnowDetail'");
    target.tvMemberCardCreateGuideKnowDetail = Utils.castView(view, R.id.tv_member_card_create_guide_know_detail, "field 'tvMemberCardCreateGuideKnowDetail'", TextView.class);
    viewKnowDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickKnowDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_card_create_guide_other_case, "field 'tvOtherCase' and method 'clickOtherCase'");
    target.tvOtherCase = Utils.castView(view, R.id.tv_member_card_create_guide_other_case, "field 'tvOtherCase'", TextView.class);
    viewOtherCase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOtherCase();
      }
    });
    // The back row has a click method but no field, so it is only found, with no cast.
    view = Utils.findRequiredView(source, R.id.ll_member_create_guide_form_back, "method 'clickBack'");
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
    MemberCardCreateGuideFragment target = this.target;
    // A second unbind throws instead of doing nothing, so the fragment must call it exactly once
    // per view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call to unbind fails fast.
    this.target = null;

    target.tvMemberCardCreateGuideFreeTry = null;
    target.tvMemberCardCreateGuideKnowDetail = null;
    target.tvOtherCase = null;

    // Each anonymous listener holds the fragment, so removing it stops the views from keeping a
    // destroyed fragment alive.
    viewFreeTry.setOnClickListener(null);
    viewFreeTry = null;
    viewKnowDetail.setOnClickListener(null);
    viewKnowDetail = null;
    viewOtherCase.setOnClickListener(null);
    viewOtherCase = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
