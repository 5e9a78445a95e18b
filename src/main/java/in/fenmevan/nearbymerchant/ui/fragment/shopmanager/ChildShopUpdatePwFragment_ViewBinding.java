/*
 * Attaches the password fragment's app bar and new-password item view from its layout. It wires
 * the save button to clickSaveBtn through a debouncing listener that ignores rapid repeat taps.
 * unbind clears these references and the listener, and a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopmanager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class ChildShopUpdatePwFragment_ViewBinding implements Unbinder {
  private ChildShopUpdatePwFragment target;

  /**
   * Kept so unbind can detach the click listener from the save button.
   */
  private View saveBtnView;

  @UiThread
  public ChildShopUpdatePwFragment_ViewBinding(final ChildShopUpdatePwFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    target.itemViewNewPasswd = Utils.findRequiredViewAsType(source, R.id.item_view_new_passwd, "field 'itemViewNewPasswd'", CommonItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'clickSaveBtn'");
    saveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildShopUpdatePwFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.appBar = null;
    target.itemViewNewPasswd = null;

    // Removing the listener drops the anonymous listener's hold on the fragment.
    saveBtnView.setOnClickListener(null);
    saveBtnView = null;
  }
}
