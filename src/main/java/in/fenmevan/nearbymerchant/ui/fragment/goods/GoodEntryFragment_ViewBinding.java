/*
 * Connects GoodEntryFragment to its inflated layout. The constructor looks up each required view,
 * stores three of them on the fragment and attaches debounced click listeners that call its
 * handler methods; unbind reverses all of it. The private view fields exist only so unbind can
 * detach those listeners later.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class GoodEntryFragment_ViewBinding implements Unbinder {
  private GoodEntryFragment target;

  private View viewWeb;

  private View viewBear;

  private View viewGoodManagement;

  private View viewGoodOrder;

  private View viewPrint;

  private View viewTakeOutOrder;

  private View viewTakeOutSet;

  @UiThread
  public GoodEntryFragment_ViewBinding(final GoodEntryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the quoted text in its
    // message.
    target.vWebDes = Utils.findRequiredView(source, R.id.entry_v_web_des, "field 'vWebDes'");
    // The web entry and the bear image both route to clickWeb, so either one toggles the
    // description panel.
    view = Utils.findRequiredView(source, R.id.entry_v_web, "field 'vWeb' and method 'clickWeb'");
    target.vWeb = view;
    viewWeb = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_iv_bear, "field 'ivBear' and method 'clickWeb'");
    // castView checks that the found view is an ImageView before it is assigned to ivBear.
    target.ivBear = Utils.castView(view, R.id.entry_iv_bear, "field 'ivBear'", ImageView.class);
    viewBear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_good_management, "method 'clickGoodManagement'");
    viewGoodManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoodManagement();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_good_order, "method 'clickGoodOrder'");
    viewGoodOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickGoodOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_print, "method 'clickPrint'");
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrint();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_take_out_order, "method 'clickTakeOutOrder'");
    viewTakeOutOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTakeOutOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.entry_tv_take_out_set, "method 'clickTakeOutSet'");
    viewTakeOutSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTakeOutSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodEntryFragment target = this.target;
    // Nulling target first makes a second call fail with this exception instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared so the fragment no longer references the destroyed views.
    target.vWebDes = null;
    target.vWeb = null;
    target.ivBear = null;

    // Listeners are removed before the references are dropped, since each one holds the fragment
    // as its target.
    viewWeb.setOnClickListener(null);
    viewWeb = null;
    viewBear.setOnClickListener(null);
    viewBear = null;
    viewGoodManagement.setOnClickListener(null);
    viewGoodManagement = null;
    viewGoodOrder.setOnClickListener(null);
    viewGoodOrder = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewTakeOutOrder.setOnClickListener(null);
    viewTakeOutOrder = null;
    viewTakeOutSet.setOnClickListener(null);
    viewTakeOutSet = null;
  }
}
