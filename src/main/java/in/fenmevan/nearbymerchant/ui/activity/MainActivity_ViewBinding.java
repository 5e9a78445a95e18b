/*
 * View binding for MainActivity: the constructor looks up each view in the given root, assigns it
 * to the activity's field, and attaches click listeners to the five tab views; unbind undoes both.
 * Lookups throw if a required view is missing or has the wrong type, so the layout must contain
 * every id used here. The click views are also kept in this object's own fields so that unbind can
 * detach their listeners after the activity's fields are cleared.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.NearMsgView;
import in.fenmevan.nearbymerchant.widget.NotifyPointView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which marks the binding as cleared.
   */
  private MainActivity target;

  /**
   * Click-target views kept only for unbind; fl_tab_me and fl_tab_msg have no field in the
   * activity, so these are the only references to them here.
   */
  private View tabHomeView;

  private View tabServiceView;

  private View tabBusKingView;

  private View tabMeView;

  private View tabMsgView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The same view is both the tvTabHome field and a click target, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onTabHomeClicked'");
    target.tvTabHome = Utils.castView(view, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    tabHomeView = view;
    // The debouncing listener drops extra clicks that arrive before the main loop runs again, so a
    // rapid double tap switches the tab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabHomeClicked();
      }
    });
    target.tvTabMsg = Utils.findRequiredViewAsType(source, R.id.tv_tab_message, "field 'tvTabMsg'", TextView.class);
    target.tvTabMe = Utils.findRequiredViewAsType(source, R.id.tv_tab_me, "field 'tvTabMe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_tab_service, "field 'tvService' and method 'onTabServiceClicked'");
    target.tvService = Utils.castView(view, R.id.tv_tab_service, "field 'tvService'", TextView.class);
    tabServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabServiceClicked();
      }
    });
    target.tvBusKing = Utils.findRequiredViewAsType(source, R.id.tv_tab_bus_king, "field 'tvBusKing'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.rlMainContainer = Utils.findRequiredViewAsType(source, R.id.rl_main_container, "field 'rlMainContainer'", FrameLayout.class);
    target.dfvNewMsgNum = Utils.findRequiredView(source, R.id.message_dfv, "field 'dfvNewMsgNum'");
    target.dfvTipPoint = Utils.findRequiredView(source, R.id.me_dfv, "field 'dfvTipPoint'");
    target.mNewMsgView = Utils.findRequiredViewAsType(source, R.id.msg_dfv, "field 'mNewMsgView'", NearMsgView.class);
    target.notifyPointView = Utils.findRequiredViewAsType(source, R.id.view_notify, "field 'notifyPointView'", NotifyPointView.class);
    // For the bus-king tab the click target is the FrameLayout bound to flBusKing, not the
    // tvBusKing label.
    view = Utils.findRequiredView(source, R.id.fl_tab_bus_king, "field 'flBusKing' and method 'onTabBusKingClicked'");
    target.flBusKing = Utils.castView(view, R.id.fl_tab_bus_king, "field 'flBusKing'", FrameLayout.class);
    tabBusKingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabBusKingClicked();
      }
    });
    // The me and message tabs listen on frame layouts that the activity does not store.
    view = Utils.findRequiredView(source, R.id.fl_tab_me, "method 'onTabMeClicked'");
    tabMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabMeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_tab_msg, "method 'onTabMessageClicked'");
    tabMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabMessageClicked();
      }
    });
  }

  /**
   * A second unbind throws IllegalStateException because target is already null. Clearing the
   * fields and detaching the listeners means neither the views nor this object keep the activity
   * reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTabHome = null;
    target.tvTabMsg = null;
    target.tvTabMe = null;
    target.tvService = null;
    target.tvBusKing = null;
    target.llBottomLayout = null;
    target.rlMainContainer = null;
    target.dfvNewMsgNum = null;
    target.dfvTipPoint = null;
    target.mNewMsgView = null;
    target.notifyPointView = null;
    target.flBusKing = null;

    tabHomeView.setOnClickListener(null);
    tabHomeView = null;
    tabServiceView.setOnClickListener(null);
    tabServiceView = null;
    tabBusKingView.setOnClickListener(null);
    tabBusKingView = null;
    tabMeView.setOnClickListener(null);
    tabMeView = null;
    tabMsgView.setOnClickListener(null);
    tabMsgView = null;
  }
}
