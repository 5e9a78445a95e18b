/*
 * Finds the notice-creation fragment's views in its inflated layout and stores them in its fields.
 * It also attaches debouncing click listeners that call onStartTimeClick, onEndTimeClick and
 * clickPreview. The two date text views are both fields and click targets, so each is found once,
 * cast, and kept for later listener removal. unbind clears every field and listener and throws if
 * called again.
 */
package in.fenmevan.nearbymerchant.ui.fragment.shopnotice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;

public class ShopNoticeCreateFragment_ViewBinding implements Unbinder {
  private ShopNoticeCreateFragment target;

  /**
   * These three view fields exist only so unbind can detach the listeners set here.
   */
  private View startTimeView;

  private View endTimeView;

  private View previewView;

  @UiThread
  public ShopNoticeCreateFragment_ViewBinding(final ShopNoticeCreateFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_tv_start_time, "field 'tvStartTime' and method 'onStartTimeClick'");
    // castView checks the type of the view already found, so a layout whose start-time view is not
    // a TextView fails here, naming the field.
    target.tvStartTime = Utils.castView(view, R.id.create_tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.create_tv_end_time, "field 'tvEndTime' and method 'onEndTimeClick'");
    target.tvEndTime = Utils.castView(view, R.id.create_tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEndTimeClick();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.create_et_content, "field 'etContent'", WordCountEditText.class);
    target.llRule = Utils.findRequiredViewAsType(source, R.id.create_ll_rule, "field 'llRule'", LinearLayout.class);
    // The preview view is not stored in the fragment; only its click is bound.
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
    ShopNoticeCreateFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind fail the check above.
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;
    target.llRule = null;

    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
