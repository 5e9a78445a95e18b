/*
 * Binds NotifyFragment's nine view fields to its layout by id for ButterKnife and wires the back
 * icon to clickBack. The back icon is the only view with a listener, so it is the one view this
 * class keeps. unbind clears the nine fields and that listener, and throws if called a second
 * time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.notify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.widget.CircleProgress;
import in.fenmevan.nearbymerchant.widget.RiseNumberTextView;

public class NotifyFragment_ViewBinding implements Unbinder {
  private NotifyFragment target;

  private View viewBack;

  @UiThread
  public NotifyFragment_ViewBinding(final NotifyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is absent or the view has another
    // type, so every field is non-null once binding succeeds.
    target.cpProgress = Utils.findRequiredViewAsType(source, R.id.progress_real_name, "field 'cpProgress'", CircleProgress.class);
    target.cpProgressSmall = Utils.findRequiredViewAsType(source, R.id.notify_cp_progress_small, "field 'cpProgressSmall'", CircleProgress.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvActive = Utils.findRequiredViewAsType(source, R.id.notify_tv_active, "field 'tvActive'", TextView.class);
    target.rnTvInActive = Utils.findRequiredViewAsType(source, R.id.notify_tv_inactive, "field 'rnTvInActive'", RiseNumberTextView.class);
    target.tvInActiveDes = Utils.findRequiredViewAsType(source, R.id.notify_tv_inactive_des, "field 'tvInActiveDes'", TextView.class);
    target.expireTipView = Utils.findRequiredViewAsType(source, R.id.view_service_expire_tip, "field 'expireTipView'", ServiceExpireTipView.class);
    // headerView needs no cast, because the fragment only sets its background.
    target.headerView = Utils.findRequiredView(source, R.id.notify_ll_header, "field 'headerView'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.notify_rv, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    viewBack = view;
    // Taps go through DebouncingOnClickListener, which filters rapid repeats before clickBack
    // runs.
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
    NotifyFragment target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any callback that touches them has to
    // check for null first.
    target.cpProgress = null;
    target.cpProgressSmall = null;
    target.tvTitle = null;
    target.tvActive = null;
    target.rnTvInActive = null;
    target.tvInActiveDes = null;
    target.expireTipView = null;
    target.headerView = null;
    target.rvList = null;

    // Removing the listener drops the back view's link back to the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
