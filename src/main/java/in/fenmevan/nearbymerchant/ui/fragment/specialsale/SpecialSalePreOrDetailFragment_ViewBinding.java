/*
 * Connects the fragment to its inflated layout: it finds the create button by id, stores it in
 * btnCreate and routes its clicks to onClickCreateBtn. ButterKnife.bind in onCreateView creates
 * this object, and onDestroyView's unbind undoes both links.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class SpecialSalePreOrDetailFragment_ViewBinding implements Unbinder {
  private SpecialSalePreOrDetailFragment target;

  private View btnCreateView;

  @UiThread
  public SpecialSalePreOrDetailFragment_ViewBinding(SpecialSalePreOrDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with that id.
    view = Utils.findRequiredView(source, R.id.btn_confirm_create, "field 'btnCreate' and method 'onClickCreateBtn'");
    target.btnCreate = Utils.castView(view, R.id.btn_confirm_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onClickCreateBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCreateBtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialSalePreOrDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreate = null;

    // Clearing the listener drops the anonymous class's reference to the fragment, so the button
    // no longer keeps it reachable.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
