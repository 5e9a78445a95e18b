/*
 * Binds the member-list row views to a MemberListAdapter.ViewHolder and releases them. The
 * constructor looks each required view up by id in the row and stores it in the holder's fields.
 * unbind clears the same fields and may run only once per binding.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

/**
 * Holds the holder between binding and unbind; a null target marks the binding as already
 * released.
 */
public class MemberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberListAdapter.ViewHolder target;

  @UiThread
  public MemberListAdapter$ViewHolder_ViewBinding(MemberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.memberAvatar = Utils.findRequiredViewAsType(source, R.id.member_avatar, "field 'memberAvatar'", SimpleDraweeView.class);
    target.tvMemberNickname = Utils.findRequiredViewAsType(source, R.id.tv_member_nickname, "field 'tvMemberNickname'", TextView.class);
    target.tvMemberConsumeMoney = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_money, "field 'tvMemberConsumeMoney'", TextView.class);
    target.tvMemberConsumeCount = Utils.findRequiredViewAsType(source, R.id.tv_member_consume_count, "field 'tvMemberConsumeCount'", TextView.class);
    target.llMemberFlagIcon = Utils.findRequiredViewAsType(source, R.id.ll_member_flag_ic, "field 'llMemberFlagIcon'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently clearing fields that may belong to a
    // newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.memberAvatar = null;
    target.tvMemberNickname = null;
    target.tvMemberConsumeMoney = null;
    target.tvMemberConsumeCount = null;
    target.llMemberFlagIcon = null;
  }
}
