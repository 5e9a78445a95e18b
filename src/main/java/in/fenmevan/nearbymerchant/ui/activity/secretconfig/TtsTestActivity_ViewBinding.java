/*
 * Binds TtsTestActivity's single input field by id for Butter Knife and clears it on unbind, which
 * may be called only once.
 */
package in.fenmevan.nearbymerchant.ui.activity.secretconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class TtsTestActivity_ViewBinding implements Unbinder {
  private TtsTestActivity target;

  @UiThread
  public TtsTestActivity_ViewBinding(TtsTestActivity target) {
    // Searches from the decor view, so it works only after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TtsTestActivity_ViewBinding(TtsTestActivity target, View source) {
    this.target = target;

    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TtsTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
  }
}
