/*
 * Connects a list row holder to its views: the constructor looks up the language-name text and the
 * check image by id inside the row view and stores them on the holder, and unbind later clears
 * both fields.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class ViewHolder_ViewBinding implements Unbinder {
  private ViewHolder target;

  @UiThread
  public ViewHolder_ViewBinding(ViewHolder target, View source) {
    this.target = target;

    target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tv_language_name, "field 'tvLanguageName'", TextView.class);
    target.ivLanguageCheck = Utils.findRequiredViewAsType(source, R.id.iv_language_check, "field 'ivLanguageCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewHolder target = this.target;
    // Only one unbind is allowed; the target is dropped first, so a second call finds null and
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLanguageName = null;
    target.ivLanguageCheck = null;
  }
}
