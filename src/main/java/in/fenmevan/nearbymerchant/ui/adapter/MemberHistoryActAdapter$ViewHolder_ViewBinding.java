/*
 * Holds the view lookups for one past member-activity row. The constructor finds seven TextViews
 * in the row layout and assigns them to a ViewHolder. Six of them show activity figures and one is
 * a "gather more points" hint. unbind drops every reference and refuses to run twice.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

/**
 * One instance serves one ViewHolder and keeps it only until unbind.
 */
public class MemberHistoryActAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberHistoryActAdapter.ViewHolder target;

  @UiThread
  public MemberHistoryActAdapter$ViewHolder_ViewBinding(MemberHistoryActAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each line requires its id in the inflated layout, and the quoted field name identifies the
    // failing field. The holder is complete only if all seven are found.
    target.tvActDuration = Utils.findRequiredViewAsType(source, R.id.tv_act_duration, "field 'tvActDuration'", TextView.class);
    target.tvActSendCardCount = Utils.findRequiredViewAsType(source, R.id.tv_act_send_card_count, "field 'tvActSendCardCount'", TextView.class);
    target.tvMemberActCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'", TextView.class);
    target.tvMemberActReachCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'", TextView.class);
    target.tvCollectPointCondition = Utils.findRequiredViewAsType(source, R.id.tv_collect_point_condition, "field 'tvCollectPointCondition'", TextView.class);
    target.tvActRewardGift = Utils.findRequiredViewAsType(source, R.id.tv_act_reward_gift, "field 'tvActRewardGift'", TextView.class);
    target.tvGatherMorePointsHint = Utils.findRequiredViewAsType(source, R.id.tv_gather_more_points_hint, "field 'tvGatherMorePointsHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberHistoryActAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are. A repeated call then fails here and does not
    // touch the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActDuration = null;
    target.tvActSendCardCount = null;
    target.tvMemberActCollectCount = null;
    target.tvMemberActReachCount = null;
    target.tvCollectPointCondition = null;
    target.tvActRewardGift = null;
    target.tvGatherMorePointsHint = null;
  }
}
