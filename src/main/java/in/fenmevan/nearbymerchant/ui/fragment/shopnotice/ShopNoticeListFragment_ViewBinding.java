/*
 * Binds the notice list fragment's header and create button on top of the base list bindings. It
 * sends taps on the create button to the fragment's clickCreate and taps on the back icon to
 * clickBack. The constructor must run on the UI thread. unbind reverses the work in order: it
 * clears the fields, detaches both listeners, then lets the base binding clean up.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

public class ShopNoticeListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ShopNoticeListFragment target;

  private View createView;

  private View backView;

  @UiThread
  public ShopNoticeListFragment_ViewBinding(final ShopNoticeListFragment target, View source) {
    // The base list bindings are set up before this class's own views.
    super(target, source);

    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.market_v_header, "field 'headerView'", NotifyListHeaderView.class);
    View view;
    // One lookup serves both the tvCreate field and its click handler. The view is also kept in
    // createView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.market_tv_create, "field 'tvCreate' and method 'clickCreate'");
    target.tvCreate = Utils.castView(view, R.id.market_tv_create, "field 'tvCreate'", TextView.class);
    createView = view;
    // The debouncing listener ignores a tap that comes too soon after another, so a double tap
    // calls clickCreate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCreate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    ShopNoticeListFragment target = this.target;
    // A second unbind throws instead of quietly working on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvCreate = null;

    createView.setOnClickListener(null);
    createView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Base cleanup runs last, after this class has released its own references.
    super.unbind();
  }
}
