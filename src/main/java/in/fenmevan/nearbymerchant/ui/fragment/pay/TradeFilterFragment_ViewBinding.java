/*
 * Binds TradeFilterFragment's nine view fields from an inflated layout and attaches click
 * listeners to seven views: the time, shop and operator rows, the three status options and the
 * confirm button. Each listener debounces, dropping a repeat click that arrives before its reset
 * runs, then calls the fragment's handler. Each clickable view is kept in its own field so unbind
 * can detach its listener after clearing the fragment's fields. unbind may run only once; a second
 * call throws IllegalStateException because target is already null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class TradeFilterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; null marks that the bindings are gone.
   */
  private TradeFilterFragment target;

  private View filterOperatorView;

  private View filterShopView;

  private View filterTimeView;

  private View tradeStatusAllView;

  private View tradeStatusInView;

  private View tradeStatusOutView;

  private View confirmButton;

  @UiThread
  public TradeFilterFragment_ViewBinding(final TradeFilterFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying the quoted description if the id is
    // absent from the layout, so layout ids and field names must stay in step.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    view = Utils.findRequiredView(source, R.id.view_filter_time, "field 'viewFilterTime' and method 'onClickFilterTime'");
    target.viewFilterTime = Utils.castView(view, R.id.view_filter_time, "field 'viewFilterTime'", CommonItemView.class);
    filterTimeView = view;
    // The listener captures the final constructor parameter target rather than reading
    // this.target, so it keeps calling the fragment until the listener itself is removed in
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilterTime();
      }
    });
    target.rvOperator = Utils.findRequiredViewAsType(source, R.id.rv_operator, "field 'rvOperator'", RecyclerView.class);
    target.rvTradeType = Utils.findRequiredViewAsType(source, R.id.rv_trade_type, "field 'rvTradeType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_filter_shop, "field 'viewFilterShop' and method 'onClickFilterShop'");
    target.viewFilterShop = Utils.castView(view, R.id.view_filter_shop, "field 'viewFilterShop'", CommonItemView.class);
    filterShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilterShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_filter_operator, "field 'viewFilterOperator' and method 'onClickFilterOperator'");
    target.viewFilterOperator = Utils.castView(view, R.id.view_filter_operator, "field 'viewFilterOperator'", CommonItemView.class);
    filterOperatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFilterOperator();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_status_all, "field 'tvTradeStatusAll' and method 'tradeStatusChanged'");
    target.tvTradeStatusAll = Utils.castView(view, R.id.tv_trade_status_all, "field 'tvTradeStatusAll'", TextView.class);
    tradeStatusAllView = view;
    // The three status views share tradeStatusChanged and pass the clicked view v. Its id is what
    // lets the switch in the fragment tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tradeStatusChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_status_in, "field 'tvTradeStatusIn' and method 'tradeStatusChanged'");
    target.tvTradeStatusIn = Utils.castView(view, R.id.tv_trade_status_in, "field 'tvTradeStatusIn'", TextView.class);
    tradeStatusInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tradeStatusChanged(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_trade_status_out, "field 'tvTradeStatusOut' and method 'tradeStatusChanged'");
    target.tvTradeStatusOut = Utils.castView(view, R.id.tv_trade_status_out, "field 'tvTradeStatusOut'", TextView.class);
    tradeStatusOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tradeStatusChanged(v);
      }
    });
    // The confirm button has no field on the fragment; only its click handler is bound, so the
    // view is held only in confirmButton for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClickConfirmBtn'");
    confirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here the fragment's view fields stay null until the layout is bound again.
    target.appBar = null;
    target.viewFilterTime = null;
    target.rvOperator = null;
    target.rvTradeType = null;
    target.viewFilterShop = null;
    target.viewFilterOperator = null;
    target.tvTradeStatusAll = null;
    target.tvTradeStatusIn = null;
    target.tvTradeStatusOut = null;

    // Each listener is removed and its stored view dropped, so the views no longer reach the
    // fragment through their listeners.
    filterTimeView.setOnClickListener(null);
    filterTimeView = null;
    filterShopView.setOnClickListener(null);
    filterShopView = null;
    filterOperatorView.setOnClickListener(null);
    filterOperatorView = null;
    tradeStatusAllView.setOnClickListener(null);
    tradeStatusAllView = null;
    tradeStatusInView.setOnClickListener(null);
    tradeStatusInView = null;
    tradeStatusOutView.setOnClickListener(null);
    tradeStatusOutView = null;
    // confirmButton is cleared last, and it has no fragment field to null above.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
  }
}
