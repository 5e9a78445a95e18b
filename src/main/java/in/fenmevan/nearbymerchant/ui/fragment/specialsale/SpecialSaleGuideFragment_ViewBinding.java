/*
 * Connects the guide's create button to clickCreate and removes that link in unbind; it binds no
 * fields.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSaleGuideFragment_ViewBinding implements Unbinder {
  private SpecialSaleGuideFragment target;

  private View createButton;

  @UiThread
  public SpecialSaleGuideFragment_ViewBinding(SpecialSaleGuideFragment target, View source) {
    this.target = target;

    // Throws if btn_confirm_create is missing from the layout; the debouncing listener drops rapid
    // repeat clicks.
    createButton = Utils.findRequiredView(source, R.id.btn_confirm_create, "method 'clickCreate'");
    createButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreate(
        );
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding twice throws; the listener is cleared so the button no longer calls into the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    createButton.setOnClickListener(null);
    createButton = null;
  }
}
