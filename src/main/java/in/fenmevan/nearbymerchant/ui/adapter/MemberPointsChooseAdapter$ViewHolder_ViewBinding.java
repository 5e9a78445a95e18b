/*
 * Binds the points-cell views to a MemberPointsChooseAdapter.ViewHolder and later releases them.
 * Three views must be present in the cell. The gift image is looked up optionally, so the holder
 * field stays null when the inflated layout lacks that id. unbind nulls all four fields and can
 * run only once.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberPointsChooseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberPointsChooseAdapter.ViewHolder target;

  @UiThread
  public MemberPointsChooseAdapter$ViewHolder_ViewBinding(MemberPointsChooseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHolderPointsNumber = Utils.findRequiredViewAsType(source, R.id.tv_holder_points_number, "field 'tvHolderPointsNumber'", TextView.class);
    target.tvHolderPointsLabel = Utils.findRequiredViewAsType(source, R.id.tv_holder_points_label, "field 'tvHolderPointsLabel'", TextView.class);
    target.ivHolderPointsBg = Utils.findRequiredViewAsType(source, R.id.iv_holder_points_bg, "field 'ivHolderPointsBg'", ImageView.class);
    // An optional lookup returns null instead of throwing when the id is absent, so ivHolderGift
    // must be null-checked by any code path whose layout may lack it.
    target.ivHolderGift = Utils.findOptionalViewAsType(source, R.id.iv_holder_points_gift, "field 'ivHolderGift'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberPointsChooseAdapter.ViewHolder target = this.target;
    // Throws on a second call; the target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHolderPointsNumber = null;
    target.tvHolderPointsLabel = null;
    target.ivHolderPointsBg = null;
    target.ivHolderGift = null;
  }
}
