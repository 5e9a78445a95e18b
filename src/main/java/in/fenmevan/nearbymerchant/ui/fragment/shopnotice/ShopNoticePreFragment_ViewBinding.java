/*
 * Looks up ShopNoticePreFragment's two text views and preview layout by id, and attaches debounced
 * click listeners that call clickError and clickCreate. Each required lookup throws if the id is
 * missing from the inflated layout or points to a view of the wrong type. unbind nulls the
 * fragment's fields, detaches both listeners, and may only run once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.NotifyPreviewShowLayout;

public class ShopNoticePreFragment_ViewBinding implements Unbinder {
  private ShopNoticePreFragment target;

  /**
   * Kept only so unbind can remove the listener. errorView and createView are clickable views with
   * no matching fragment field.
   */
  private View errorView;

  private View createView;

  @UiThread
  public ShopNoticePreFragment_ViewBinding(final ShopNoticePreFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.pre_tv_content, "field 'tvContent'", TextView.class);
    target.tvValidTime = Utils.findRequiredViewAsType(source, R.id.pre_tv_valid_time, "field 'tvValidTime'", TextView.class);
    target.showLayout = Utils.findRequiredViewAsType(source, R.id.pre_show_customer, "field 'showLayout'", NotifyPreviewShowLayout.class);
    view = Utils.findRequiredView(source, R.id.common_v_error, "method 'clickError'");
    errorView = view;
    // The debouncing listener drops a tap that comes too soon after another, so a double tap
    // cannot fire the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickError();
      }
    });
    view = Utils.findRequiredView(source, R.id.pre_btn_create, "method 'clickCreate'");
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCreate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNoticePreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the exception above.
    this.target = null;

    target.tvContent = null;
    target.tvValidTime = null;
    target.showLayout = null;

    errorView.setOnClickListener(null);
    errorView = null;
    createView.setOnClickListener(null);
    createView = null;
  }
}
