/*
 * Connects PayMemoFragment to its inflated layout. The constructor looks up the required memo
 * editor and save button in the given view and routes save clicks to saveMemo through a debouncing
 * listener. unbind clears those references and throws if it is called a second time.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

public class PayMemoFragment_ViewBinding implements Unbinder {
  private PayMemoFragment target;

  private View viewSave;

  @UiThread
  public PayMemoFragment_ViewBinding(final PayMemoFragment target, View source) {
    this.target = target;

    View view;
    target.editMemo = Utils.findRequiredViewAsType(source, R.id.edit_memo, "field 'editMemo'", WordCountEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveMemo'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveMemo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMemoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editMemo = null;

    // Detaching the listener stops the released button from still referring back to the fragment
    // through saveMemo.
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
