/*
 * Binds the views of one shop notice row to the fields of ShopNoticeListAdapter.ViewHolder. This
 * covers the time, status, content, validity, the three count labels, the delete label, the title
 * area and the row root. The constructor looks each view up by id, and unbind clears all the
 * fields once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ShopNoticeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; becomes null after unbind.
   */
  private ShopNoticeListAdapter.ViewHolder target;

  @UiThread
  public ShopNoticeListAdapter$ViewHolder_ViewBinding(ShopNoticeListAdapter.ViewHolder target,
      View source) {
    // The eight text fields are looked up with a type check. vTitle and itemView are plain views
    // and need no cast.
    this.target = target;

    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.market_tv_notify_time, "field 'tvNotifyTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.market_tv_notify_status, "field 'tvStatus'", TextView.class);
    target.tvNotifyContent = Utils.findRequiredViewAsType(source, R.id.market_tv_notify_content, "field 'tvNotifyContent'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.market_tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.market_tv_member_count, "field 'tvMemberCount'", TextView.class);
    target.tvTradeCount = Utils.findRequiredViewAsType(source, R.id.market_tv_trade_count, "field 'tvTradeCount'", TextView.class);
    target.tvPayCount = Utils.findRequiredViewAsType(source, R.id.market_tv_pay_count, "field 'tvPayCount'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.market_tv_delete, "field 'tvDelete'", TextView.class);
    target.vTitle = Utils.findRequiredView(source, R.id.market_rl_title, "field 'vTitle'");
    // Fills the holder's own itemView field from the notify_v_item view, not the row root passed
    // to RecyclerView.ViewHolder.
    target.itemView = Utils.findRequiredView(source, R.id.notify_v_item, "field 'itemView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoticeListAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotifyTime = null;
    target.tvStatus = null;
    target.tvNotifyContent = null;
    target.tvValidTime = null;
    target.tvMemberCount = null;
    target.tvTradeCount = null;
    target.tvPayCount = null;
    target.tvDelete = null;
    target.vTitle = null;
    target.itemView = null;
  }
}
