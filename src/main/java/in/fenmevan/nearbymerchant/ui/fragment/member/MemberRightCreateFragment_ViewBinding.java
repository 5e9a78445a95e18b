/*
 * Links MemberRightCreateFragment to its layout. The editor and rule-container fields are looked
 * up by id and cast, and clicks on the preview view call clickPreview. DebouncingOnClickListener
 * drops a click that arrives right after another, so a fast double tap sends one preview. unbind
 * nulls the fields and removes the click listener, and a second unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

public class MemberRightCreateFragment_ViewBinding implements Unbinder {
  private MemberRightCreateFragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View previewView;

  @UiThread
  public MemberRightCreateFragment_ViewBinding(final MemberRightCreateFragment target,
      View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.create_et_content, "field 'etContent'", WordCountEditText.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.create_ll_rule, "field 'llRule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.create_tv_preview, "method 'clickPreview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPreview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRightCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.llRule = null;

    // Removing the listener stops a click after unbind from calling into the fragment.
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
