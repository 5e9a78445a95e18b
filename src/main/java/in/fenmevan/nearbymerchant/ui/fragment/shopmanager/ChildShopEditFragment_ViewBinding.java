/*
 * Connects the edit fragment to its layout for ButterKnife. It binds three views and two click
 * handlers, and the password row is both a field and a click target. That row is looked up once,
 * cast to CommonItemView for the field and given a debounced listener. The delete button is
 * click-only. unbind clears the fields and listeners and throws if called twice.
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

public class ChildShopEditFragment_ViewBinding implements Unbinder {
  private ChildShopEditFragment target;

  private View loginPwView;

  private View delShopView;

  @UiThread
  public ChildShopEditFragment_ViewBinding(final ChildShopEditFragment target, View source) {
    this.target = target;

    View view;
    target.itemViewShopName = Utils.findRequiredViewAsType(source, R.id.item_view_shop_name, "field 'itemViewShopName'", CommonItemView.class);
    // One lookup serves both the field and the click method; the quoted text names both in any
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.item_view_login_pw, "field 'itemViewLoginPw' and method 'onClickLoginPwView'");
    // castView throws if the found view is not a CommonItemView.
    target.itemViewLoginPw = Utils.castView(view, R.id.item_view_login_pw, "field 'itemViewLoginPw'", CommonItemView.class);
    loginPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLoginPwView();
      }
    });
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    view = Utils.findRequiredView(source, R.id.btn_del_shop, "method 'onClickDelShopBtn'");
    delShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelShopBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildShopEditFragment target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemViewShopName = null;
    target.itemViewLoginPw = null;
    target.appBar = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment through target.
    loginPwView.setOnClickListener(null);
    loginPwView = null;
    delShopView.setOnClickListener(null);
    delShopView = null;
  }
}
