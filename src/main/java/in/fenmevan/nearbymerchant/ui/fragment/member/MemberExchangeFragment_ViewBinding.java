/*
 * Binds the exchange fragment's button, input field and scan row on top of the base list bindings,
 * and routes their clicks to the fragment's handlers. Clicks go through DebouncingOnClickListener,
 * which ignores repeat clicks in quick succession. unbind reverses all of this and then lets the
 * base class clear its own fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class MemberExchangeFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MemberExchangeFragment target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View tvExchangeView;

  private View etExchangeView;

  private View llExchangeView;

  @UiThread
  public MemberExchangeFragment_ViewBinding(final MemberExchangeFragment target, View source) {
    // The base list fields are bound first, so they exist before any field in this class.
    super(target, source);

    this.target = target;

    View view;
    // The same view serves as both a bound field and a click source, so the error text names both.
    view = Utils.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onExchangeClick'");
    target.tvExchange = Utils.castView(view, R.id.tv_exchange, "field 'tvExchange'", TextView.class);
    tvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'etExchange' and method 'onExchangeInputClick'");
    target.etExchange = Utils.castView(view, R.id.et_exchange, "field 'etExchange'", EditText.class);
    etExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExchangeInputClick();
      }
    });
    // ll_exchange gets only a click listener and no field on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_exchange, "method 'onScanExchangeClick'");
    llExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanExchangeClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberExchangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExchange = null;
    target.etExchange = null;

    // Detaching the listeners stops later clicks from calling a fragment whose fields are now
    // null.
    tvExchangeView.setOnClickListener(null);
    tvExchangeView = null;
    etExchangeView.setOnClickListener(null);
    etExchangeView = null;
    llExchangeView.setOnClickListener(null);
    llExchangeView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
