/*
 * Binds a voice-broadcast settings screen's views and click handlers into its fragment, and undoes
 * that binding later. The constructor looks up each required view inside the inflated layout
 * `source`. It writes the switches and layouts into the fragment's fields and wires five clickable
 * rows to the fragment's handler methods. It keeps its own references to those five rows so that
 * `unbind` can detach their listeners. `unbind` may run once after construction.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.CommonItemView;
import com.rey.material.widget.Switch;

import in.fenmevan.nearbymerchant.R;

public class VoiceBroadcastFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until `unbind`; null is the marker `unbind` uses to reject a second
   * call.
   */
  private VoiceBroadcastFragment target;

  /**
   * Each of these five row references is held only so `unbind` can remove its click listener,
   * including rows that have no matching field on the fragment.
   */
  private View viewPushSetGuide;

  private View viewAllowRestart;

  private View viewBgProtect;

  private View viewKeepNetConnect;

  private View viewListenNotify;

  @UiThread
  public VoiceBroadcastFragment_ViewBinding(final VoiceBroadcastFragment target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException, with the quoted description in its message, if the
    // id is absent from `source` or the view has the wrong type.
    target.switchTransactionVoice = Utils.findRequiredViewAsType(source, R.id.rb_transaction_voice, "field 'switchTransactionVoice'", Switch.class);
    target.switchOperatorTransactionVoice = Utils.findRequiredViewAsType(source, R.id.rb_opreator_transaction_voice, "field 'switchOperatorTransactionVoice'", Switch.class);
    target.layoutOpereatorTransactionVoice = Utils.findRequiredView(source, R.id.layout_opreator_transaction_voice, "field 'layoutOpereatorTransactionVoice'");
    target.layoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    // One lookup serves both a field and a click handler, so the description names both; the found
    // view is then cast separately.
    view = Utils.findRequiredView(source, R.id.civ_push_set_guide, "field 'civPushSetGuide' and method 'onClickPushSetGuide'");
    target.civPushSetGuide = Utils.castView(view, R.id.civ_push_set_guide, "field 'civPushSetGuide'", CommonItemView.class);
    viewPushSetGuide = view;
    // The debouncing listener drops a further click that arrives before the previous one has been
    // handled, so the handler runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPushSetGuide();
      }
    });
    // This row gets only a click handler and no fragment field, which is why it is looked up
    // without a cast.
    view = Utils.findRequiredView(source, R.id.civ_allow_restart, "method 'onClickAllowRestart'");
    viewAllowRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllowRestart();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_backgroud_protect, "method 'onClickBgProtect'");
    viewBgProtect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBgProtect();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_keep_net_connect, "method 'onClickKeepNetConnect'");
    viewKeepNetConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickKeepNetConnect();
      }
    });
    view = Utils.findRequiredView(source, R.id.civ_listen_notify, "method 'onClickListenNotify'");
    viewListenNotify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListenNotify();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceBroadcastFragment target = this.target;
    // A second `unbind` fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchTransactionVoice = null;
    target.switchOperatorTransactionVoice = null;
    target.layoutOpereatorTransactionVoice = null;
    target.layoutContent = null;
    target.civPushSetGuide = null;

    // Listeners are removed so the views stop referencing anonymous classes that capture the
    // fragment.
    viewPushSetGuide.setOnClickListener(null);
    viewPushSetGuide = null;
    viewAllowRestart.setOnClickListener(null);
    viewAllowRestart = null;
    viewBgProtect.setOnClickListener(null);
    viewBgProtect = null;
    viewKeepNetConnect.setOnClickListener(null);
    viewKeepNetConnect = null;
    viewListenNotify.setOnClickListener(null);
    viewListenNotify = null;
  }
}
