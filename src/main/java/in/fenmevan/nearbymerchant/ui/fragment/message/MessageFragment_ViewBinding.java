/*
 * Binds MessageFragment's four TextView fields to their views and wires the two tab views' clicks
 * to onClickDataTab and onClickSystemTab through a debouncing listener. unbind clears the fields
 * and those click listeners, and may run only once; a second call throws IllegalStateException.
 */
package in.fenmevan.nearbymerchant.ui.fragment.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept so that unbind can remove the data tab's click listener.
   */
  private View view2131231001;

  /**
   * Kept so that unbind can remove the system tab's click listener.
   */
  private View view2131231002;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the layout lacks the id, and castView then
    // checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_tab_data_msg, "field 'tvTabDataMsg' and method 'onClickDataTab'");
    target.tvTabDataMsg = Utils.castView(view, R.id.tv_tab_data_msg, "field 'tvTabDataMsg'", TextView.class);
    view2131231001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDataTab();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_system_msg, "field 'tvTabSystemMsg' and method 'onClickSystemTab'");
    target.tvTabSystemMsg = Utils.castView(view, R.id.tv_tab_system_msg, "field 'tvTabSystemMsg'", TextView.class);
    view2131231002 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSystemTab();
      }
    });
    target.tvDataMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_data_msg_count, "field 'tvDataMsgCount'", TextView.class);
    target.tvSystemMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_system_msg_count, "field 'tvSystemMsgCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // target doubles as the bound flag: null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabDataMsg = null;
    target.tvTabSystemMsg = null;
    target.tvDataMsgCount = null;
    target.tvSystemMsgCount = null;

    view2131231001.setOnClickListener(null);
    view2131231001 = null;
    view2131231002.setOnClickListener(null);
    view2131231002 = null;
  }
}
