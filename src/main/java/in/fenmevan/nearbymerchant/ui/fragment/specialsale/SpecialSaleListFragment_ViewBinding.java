/*
 * Binds the header, progress and content views of SpecialSaleListFragment on top of the bindings
 * made by BaseListFragment_ViewBinding, and routes the exchange, question, create and back clicks
 * to the fragment's handlers. Each clickable view is kept in its own field so unbind can remove
 * its listener; the superclass unbind then clears the inherited bindings.
 */
package in.fenmevan.nearbymerchant.ui.fragment.specialsale;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.widget.NotifyListHeaderView;

public class SpecialSaleListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SpecialSaleListFragment target;

  /**
   * Views that hold listeners; back is click-only, and the other three also fill a fragment field.
   */
  private View exchangeView;
  private View questionView;
  private View createView;
  private View backView;

  @UiThread
  public SpecialSaleListFragment_ViewBinding(SpecialSaleListFragment target, View source) {
    // The base list bindings are made first, so the inherited list view is bound before these
    // lookups.
    super(target, source);

    this.target = target;

    // Reused for each view that is both a field and a click target: it is looked up once, cast to
    // the field's type, kept for unbind and then given a listener.
    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.list_v_header, "field 'headerView'", NotifyListHeaderView.class);
    // Throws if tv_right is missing; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvExchange' and method 'clickExchange'");
    target.tvExchange = Utils.castView(view, R.id.tv_right, "field 'tvExchange'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExchange(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'clickQuestion'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickQuestion(
        );
      }
    });
    view = Utils.findRequiredView(source, R.id.list_tv_create, "field 'tvCreate' and method 'clickCreate'");
    target.tvCreate = Utils.castView(view, R.id.list_tv_create, "field 'tvCreate'", TextView.class);
    createView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreate(
        );
      }
    });
    target.vProgress = Utils.findRequiredView(source, R.id.specialsale_v_progress, "field 'vProgress'");
    target.vContent = Utils.findRequiredView(source, R.id.specialsale_v_content, "field 'vContent'");
    // Back has no fragment field, so only the listener reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack(
        );
      }
    });
  }

  @Override
  public void unbind() {
    SpecialSaleListFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.tvExchange = null;
    target.ivQuestion = null;
    target.tvCreate = null;
    target.vProgress = null;
    target.vContent = null;

    // Listeners are detached so the views no longer call into the fragment after unbinding; the
    // superclass runs last.
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    questionView.setOnClickListener(null);
    questionView = null;
    createView.setOnClickListener(null);
    createView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
