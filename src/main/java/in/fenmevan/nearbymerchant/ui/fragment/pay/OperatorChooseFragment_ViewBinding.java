/*
 * Connects OperatorChooseFragment to its layout. It looks up the app bar, the two header text
 * views and the operator list view by id and stores them in the fragment's fields. It also wires
 * debounced clicks on the two header views to onClickAllShop and onClickMainAccount. The operator
 * list gets no listener here, because the fragment sets its item listener itself. unbind clears
 * the fields and the two listeners, and throws if called twice.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

public class OperatorChooseFragment_ViewBinding implements Unbinder {
  private OperatorChooseFragment target;

  /**
   * Only the two clickable views are kept, since unbind must detach their listeners.
   */
  private View viewAllShop;

  private View viewMainAccount;

  @UiThread
  public OperatorChooseFragment_ViewBinding(final OperatorChooseFragment target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    View view;
    // A missing view fails here, with the field and method names in the message.
    view = Utils.findRequiredView(source, R.id.tv_all_shop, "field 'tvAllShop' and method 'onClickAllShop'");
    target.tvAllShop = Utils.castView(view, R.id.tv_all_shop, "field 'tvAllShop'", TextView.class);
    viewAllShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAllShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_account, "field 'tvMainAccount' and method 'onClickMainAccount'");
    target.tvMainAccount = Utils.castView(view, R.id.tv_main_account, "field 'tvMainAccount'", TextView.class);
    viewMainAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMainAccount();
      }
    });
    target.viewOperatorList = Utils.findRequiredViewAsType(source, R.id.view_operator_list, "field 'viewOperatorList'", LetterClassifyAndIndexGroupView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorChooseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the check above.
    this.target = null;

    target.appBar = null;
    target.tvAllShop = null;
    target.tvMainAccount = null;
    target.viewOperatorList = null;

    // Removing the listeners keeps a late click from calling into the fragment after unbinding.
    viewAllShop.setOnClickListener(null);
    viewAllShop = null;
    viewMainAccount.setOnClickListener(null);
    viewMainAccount = null;
  }
}
