/*
 * Adds the operator list screen's own views to the bindings made by BaseListFragment_ViewBinding:
 * the app bar, and the add-operator frame, whose taps call addOperator. The base constructor runs
 * first and binds the inherited fields. unbind clears this class's fields and listener and then
 * hands over to the base to release its own.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;

public class OpListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  /**
   * Typed as OpListFragment so the subclass fields can be set directly; the inherited fields are
   * handled by the base class.
   */
  private OpListFragment target;

  private View viewAddOperator;

  @UiThread
  public OpListFragment_ViewBinding(final OpListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBar.class);
    view = Utils.findRequiredView(source, R.id.layout_add_operator, "field 'btnAddOperator' and method 'addOperator'");
    target.btnAddOperator = Utils.castView(view, R.id.layout_add_operator, "field 'btnAddOperator'", FrameLayout.class);
    viewAddOperator = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addOperator();
      }
    });
  }

  @Override
  public void unbind() {
    OpListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.btnAddOperator = null;

    viewAddOperator.setOnClickListener(null);
    viewAddOperator = null;

    // Called last, so the base releases the inherited views only after this class is done with its
    // own. A repeated unbind throws above and never reaches this line.
    super.unbind();
  }
}
