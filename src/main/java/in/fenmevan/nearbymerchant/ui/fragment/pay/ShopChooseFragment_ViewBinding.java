/*
 * Binds ShopChooseFragment's three view fields from an inflated layout. Clicks on the all-shops
 * row reach onClickAllShop through a debouncing listener, which drops a repeat click that arrives
 * before its reset runs. unbind clears the fields and the listener, and it may run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

public class ShopChooseFragment_ViewBinding implements Unbinder {
  private ShopChooseFragment target;

  private View allShopView;

  @UiThread
  public ShopChooseFragment_ViewBinding(final ShopChooseFragment target, View source) {
    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    // One lookup serves both the field and the click handler. The view is kept in allShopView so
    // unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_all_shop, "field 'tvAllShop' and method 'onClickAllShop'");
    target.tvAllShop = Utils.castView(view, R.id.tv_all_shop, "field 'tvAllShop'", TextView.class);
    allShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAllShop();
      }
    });
    target.viewShopList = Utils.findRequiredViewAsType(source, R.id.view_shop_list, "field 'viewShopList'", LetterClassifyAndIndexGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.tvAllShop = null;
    target.viewShopList = null;

    allShopView.setOnClickListener(null);
    allShopView = null;
  }
}
