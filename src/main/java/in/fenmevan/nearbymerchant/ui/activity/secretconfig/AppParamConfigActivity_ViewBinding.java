/*
 * Connects the three interval EditText fields of AppParamConfigActivity to layout views by
 * resource id, and clears them again on unbind.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class AppParamConfigActivity_ViewBinding implements Unbinder {
  private AppParamConfigActivity target;

  @UiThread
  public AppParamConfigActivity_ViewBinding(AppParamConfigActivity target) {
    // When only the activity is given, views are searched from its window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppParamConfigActivity_ViewBinding(AppParamConfigActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not an
    // EditText, and the quoted field name goes into that error message.
    target.etFeedbackDialogShowInterval = Utils.findRequiredViewAsType(source, R.id.et_feedback_dialog_show_interval, "field 'etFeedbackDialogShowInterval'", EditText.class);
    target.etUpdateDialogShowIntervalFirst = Utils.findRequiredViewAsType(source, R.id.et_update_dialog_show_interval_first, "field 'etUpdateDialogShowIntervalFirst'", EditText.class);
    target.etUpdateDialogShowIntervalSecond = Utils.findRequiredViewAsType(source, R.id.et_update_dialog_show_interval_second, "field 'etUpdateDialogShowIntervalSecond'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppParamConfigActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.etFeedbackDialogShowInterval = null;
    target.etUpdateDialogShowIntervalFirst = null;
    target.etUpdateDialogShowIntervalSecond = null;
  }
}
