/*
 * Binds the three menu entries of MemberCardMorePopWindow. The constructor finds each required
 * view in the popup's content view, stores it on the window's field, and attaches a debounced
 * click listener that calls the matching window method. unbind() may run only once; it nulls the
 * window's fields and removes the three listeners, so the views stop referencing the window.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class MemberCardMorePopWindow_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value means the bindings were already released.
   */
  private MemberCardMorePopWindow target;

  /**
   * Kept only so unbind() can remove this view's click listener.
   */
  private View questionView;

  private View teachView;

  private View actHistoryView;

  @UiThread
  public MemberCardMorePopWindow_ViewBinding(final MemberCardMorePopWindow target, View source) {
    this.target = target;

    View view;
    // Throws if tv_question is missing from the content view. This view is bound and given its
    // listener even when the window later hides it.
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'tvQuestion' and method 'clickCommonQuestion'");
    target.tvQuestion = Utils.castView(view, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    questionView = view;
    // Debounced, so a rapid second tap is ignored until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCommonQuestion();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teach, "field 'tvTeach' and method 'clickCardTeach'");
    target.tvTeach = Utils.castView(view, R.id.tv_teach, "field 'tvTeach'", TextView.class);
    teachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCardTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_act_history, "field 'tvActHistory' and method 'clickActHistory'");
    target.tvActHistory = Utils.castView(view, R.id.tv_act_history, "field 'tvActHistory'", TextView.class);
    actHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActHistory();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardMorePopWindow target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuestion = null;
    target.tvTeach = null;
    target.tvActHistory = null;

    // Removing the listeners drops the references from the views back to the window.
    questionView.setOnClickListener(null);
    questionView = null;
    teachView.setOnClickListener(null);
    teachView = null;
    actHistoryView.setOnClickListener(null);
    actHistoryView = null;
  }
}
