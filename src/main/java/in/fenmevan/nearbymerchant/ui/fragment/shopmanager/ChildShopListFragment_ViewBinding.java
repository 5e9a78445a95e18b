/*
 * Binds the child-shop list fragment's status filter indicator and list shade view from its
 * inflated layout, on top of what the base list fragment binding already binds. It clears them
 * again on unbind. The constructor runs on the UI thread with the root view, and unbind may run
 * only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;

public class ChildShopListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private ChildShopListFragment target;

  @UiThread
  public ChildShopListFragment_ViewBinding(ChildShopListFragment target, View source) {
    super(target, source);

    this.target = target;

    target.statusFilterIndicator = Utils.findRequiredViewAsType(source, R.id.view_shop_status_filter, "field 'statusFilterIndicator'", ExpandAndFoldIndicationView.class);
    target.mListShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mListShade'");
  }

  @Override
  public void unbind() {
    ChildShopListFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.statusFilterIndicator = null;
    target.mListShade = null;

    // The base list fragment's bindings are cleared last. A repeated unbind has already thrown
    // above, so the parent is never cleared twice.
    super.unbind();
  }
}
