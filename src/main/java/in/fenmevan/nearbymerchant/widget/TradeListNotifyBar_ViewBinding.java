/*
 * Wires a TradeListNotifyBar to its child views. The constructor looks up the close icon and the
 * notification text by id and stores them in the target's fields. It then attaches debounced click
 * listeners that call the target's onClickClose and onClickNotifyText. The found views are kept
 * here so that unbind can detach their listeners. unbind may run once per binding, because a
 * second call finds target null and throws.
 */
package in.fenmevan.nearbymerchant.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class TradeListNotifyBar_ViewBinding implements Unbinder {
  private TradeListNotifyBar target;

  private View viewNotifyClose;

  private View viewNotify;

  @UiThread
  public TradeListNotifyBar_ViewBinding(TradeListNotifyBar target) {
    // Uses the bar itself as the root view that the child ids are searched under.
    this(target, target);
  }

  @UiThread
  public TradeListNotifyBar_ViewBinding(final TradeListNotifyBar target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_notify_close, "field 'ivNotifyClose' and method 'onClickClose'");
    target.ivNotifyClose = Utils.castView(view, R.id.iv_notify_close, "field 'ivNotifyClose'", ImageView.class);
    viewNotifyClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_notify, "field 'tvNotify' and method 'onClickNotifyText'");
    target.tvNotify = Utils.castView(view, R.id.tv_notify, "field 'tvNotify'", MarqueeTextView.class);
    viewNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNotifyText();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeListNotifyBar target = this.target;
    // A null target means unbind already ran, so a second cleanup fails at once instead of
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNotifyClose = null;
    target.tvNotify = null;

    viewNotifyClose.setOnClickListener(null);
    viewNotifyClose = null;
    viewNotify.setOnClickListener(null);
    viewNotify = null;
  }
}
