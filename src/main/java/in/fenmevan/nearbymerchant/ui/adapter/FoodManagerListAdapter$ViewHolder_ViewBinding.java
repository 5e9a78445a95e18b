/*
 * Fills and clears the nine view fields of a FoodManagerListAdapter.ViewHolder. The constructor
 * looks up each view by id in the row layout and also checks the view's type. A missing or
 * mistyped view therefore fails here, with a message naming the field, rather than later at bind
 * time. unbind drops the holder reference first and then nulls every field, so the holder no
 * longer refers to any of the row's views.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class FoodManagerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodManagerListAdapter.ViewHolder target;

  @UiThread
  public FoodManagerListAdapter$ViewHolder_ViewBinding(FoodManagerListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fields are assigned here in the same order in which unbind clears them. A view added to the
    // holder needs an entry in both places.
    target.rlFoodListItem = Utils.findRequiredViewAsType(source, R.id.rl_food_list_item, "field 'rlFoodListItem'", RelativeLayout.class);
    target.dvFoodImg = Utils.findRequiredViewAsType(source, R.id.dv_food_img, "field 'dvFoodImg'", SimpleDraweeView.class);
    target.tvFoodDescription = Utils.findRequiredViewAsType(source, R.id.tv_food_description, "field 'tvFoodDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFoodId = Utils.findRequiredViewAsType(source, R.id.tv_food_id, "field 'tvFoodId'", TextView.class);
    target.tvEditFood = Utils.findRequiredViewAsType(source, R.id.tv_edit_food, "field 'tvEditFood'", TextView.class);
    target.tvDeleteFood = Utils.findRequiredViewAsType(source, R.id.tv_delete_food, "field 'tvDeleteFood'", TextView.class);
    target.rlFoodItemMenu = Utils.findRequiredViewAsType(source, R.id.rl_food_item_menu, "field 'rlFoodItemMenu'", RelativeLayout.class);
    target.ivMoreBtn = Utils.findRequiredViewAsType(source, R.id.iv_more_btn, "field 'ivMoreBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodManagerListAdapter.ViewHolder target = this.target;
    // A second unbind call reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFoodListItem = null;
    target.dvFoodImg = null;
    target.tvFoodDescription = null;
    target.tvPrice = null;
    target.tvFoodId = null;
    target.tvEditFood = null;
    target.tvDeleteFood = null;
    target.rlFoodItemMenu = null;
    target.ivMoreBtn = null;
  }
}
