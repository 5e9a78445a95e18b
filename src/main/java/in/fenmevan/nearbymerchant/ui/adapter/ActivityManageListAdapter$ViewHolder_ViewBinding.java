/*
 * Binds the eighteen view fields of an ActivityManageListAdapter.ViewHolder to the children of one
 * inflated activity row, and releases them again on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which finds the view by id inside source and casts it to the given
 * class. It fails with the quoted field description when the id is absent or the type does not
 * match. The constructor must therefore run against a row root that contains every id. unbind may
 * be called only once, because the holder reference is dropped on the first call.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ActivityManageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private ActivityManageListAdapter.ViewHolder holder;

  @UiThread
  public ActivityManageListAdapter$ViewHolder_ViewBinding(ActivityManageListAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.tvTakeoutFoodName = Utils.findRequiredViewAsType(source, R.id.tv_takeout_food_name, "field 'tvTakeoutFoodName'", TextView.class);
    holder.tvTakeoutOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_takeout_origin_price, "field 'tvTakeoutOriginPrice'", TextView.class);
    holder.tvTakeoutCheapPrice = Utils.findRequiredViewAsType(source, R.id.tv_takeout_cheap_price, "field 'tvTakeoutCheapPrice'", TextView.class);
    // Bound as the image library's SimpleDraweeView, so the layout must use that class at
    // dv_food_img for the cast to succeed.
    holder.dvFoodImg = Utils.findRequiredViewAsType(source, R.id.dv_food_img, "field 'dvFoodImg'", SimpleDraweeView.class);
    holder.tvTakeoutSurplus = Utils.findRequiredViewAsType(source, R.id.tv_takeout_surplus, "field 'tvTakeoutSurplus'", TextView.class);
    holder.tvFoodSaled = Utils.findRequiredViewAsType(source, R.id.tv_food_saled, "field 'tvFoodSaled'", TextView.class);
    holder.tvSaleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvSaleTime'", TextView.class);
    // The field tvActivityStatus is read from the id tv_activtiy_status; the two spellings must
    // stay as they are to match the layout.
    holder.tvActivityStatus = Utils.findRequiredViewAsType(source, R.id.tv_activtiy_status, "field 'tvActivityStatus'", TextView.class);
    holder.tvActivityEdit = Utils.findRequiredViewAsType(source, R.id.tv_activity_edit, "field 'tvActivityEdit'", TextView.class);
    holder.tvActivityPreview = Utils.findRequiredViewAsType(source, R.id.tv_activity_preview, "field 'tvActivityPreview'", TextView.class);
    holder.tvActivityDelete = Utils.findRequiredViewAsType(source, R.id.tv_activity_delete, "field 'tvActivityDelete'", TextView.class);
    holder.ivStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_status_icon, "field 'ivStatusIcon'", ImageView.class);
    holder.tvActivityPutDown = Utils.findRequiredViewAsType(source, R.id.tv_activity_put_down, "field 'tvActivityPutDown'", TextView.class);
    holder.rlActivityItemMenu = Utils.findRequiredViewAsType(source, R.id.rl_activity_item_menu, "field 'rlActivityItemMenu'", RelativeLayout.class);
    holder.rlActivityManageItem = Utils.findRequiredViewAsType(source, R.id.rl_activity_manage_item, "field 'rlActivityManageItem'", RelativeLayout.class);
    // Field and id names differ here: llActivityManage comes from ll_viewholder_activity_manage.
    holder.llActivityManage = Utils.findRequiredViewAsType(source, R.id.ll_viewholder_activity_manage, "field 'llActivityManage'", LinearLayout.class);
    holder.tvTextSurplus = Utils.findRequiredViewAsType(source, R.id.tv_text_surplus, "field 'tvTextSurplus'", TextView.class);
    holder.ivViewHolderMore = Utils.findRequiredViewAsType(source, R.id.iv_view_holder_more, "field 'ivViewHolderMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copy the reference first so the holder can be cleared before its fields are nulled; a second
    // call sees null and throws.
    ActivityManageListAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    // Nulling every field drops the row's views from the holder, even while the holder object
    // itself is still referenced.
    holder.tvTakeoutFoodName = null;
    holder.tvTakeoutOriginPrice = null;
    holder.tvTakeoutCheapPrice = null;
    holder.dvFoodImg = null;
    holder.tvTakeoutSurplus = null;
    holder.tvFoodSaled = null;
    holder.tvSaleTime = null;
    holder.tvActivityStatus = null;
    holder.tvActivityEdit = null;
    holder.tvActivityPreview = null;
    holder.tvActivityDelete = null;
    holder.ivStatusIcon = null;
    holder.tvActivityPutDown = null;
    holder.rlActivityItemMenu = null;
    holder.rlActivityManageItem = null;
    holder.llActivityManage = null;
    holder.tvTextSurplus = null;
    holder.ivViewHolderMore = null;
  }
}
