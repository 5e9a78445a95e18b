/*
 * Connects the coupon create fragment's views and click handlers to its inflated layout and clears
 * them on unbind. The constructor finds each required id and stores the typed view in the
 * fragment's field. For clickable views it also attaches a debouncing listener that calls the
 * matching fragment method, and keeps the view here so unbind can remove the listener later. The
 * fragment creates this through ButterKnife.bind in onCreateView and calls unbind from
 * onDestroyView; after that its view fields are null.
 */
package in.fenmevan.nearbymerchant.ui.fragment.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class CouponCreateFragment_ViewBinding implements Unbinder {
  private CouponCreateFragment target;

  /**
   * One field for each view that has a click listener, including the random, constant, back and
   * help rows, which have no field on the fragment.
   */
  private View viewTvCouponCreateStartTime;

  private View viewTvCouponCreateEndTime;

  private View viewTvCouponCreateNext;

  private View viewLlCouponCreateCheckRandom;

  private View viewLlCouponCreateCheckConstant;

  private View viewLlCouponCreateBack;

  private View viewLlCouponCreateHelp;

  @UiThread
  public CouponCreateFragment_ViewBinding(final CouponCreateFragment target, View source) {
    this.target = target;

    View view;
    target.etCouponCreateTitle = Utils.findRequiredViewAsType(source, R.id.et_coupon_create_title, "field 'etCouponCreateTitle'", EditText.class);
    // If the id is missing, the lookup fails with an error naming this field and method, so a
    // layout change cannot leave a silent null.
    view = Utils.findRequiredView(source, R.id.tv_coupon_create_start_time, "field 'tvCouponCreateStartTime' and method 'clickStartTime'");
    target.tvCouponCreateStartTime = Utils.castView(view, R.id.tv_coupon_create_start_time, "field 'tvCouponCreateStartTime'", TextView.class);
    viewTvCouponCreateStartTime = view;
    // Debouncing collapses rapid repeat taps into a single call, so a double tap does not start
    // the start-time choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon_create_end_time, "field 'tvCouponCreateEndTime' and method 'clickEndTime'");
    target.tvCouponCreateEndTime = Utils.castView(view, R.id.tv_coupon_create_end_time, "field 'tvCouponCreateEndTime'", TextView.class);
    viewTvCouponCreateEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEndTime();
      }
    });
    target.ivCouponCreateCbRandomType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_cb_random_type, "field 'ivCouponCreateCbRandomType'", ImageView.class);
    target.ivCouponCreateCbConstantType = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_cb_constant_type, "field 'ivCouponCreateCbConstantType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_coupon_create_next, "field 'tvCouponCreateNext' and method 'clickNext'");
    target.tvCouponCreateNext = Utils.castView(view, R.id.tv_coupon_create_next, "field 'tvCouponCreateNext'", TextView.class);
    viewTvCouponCreateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext();
      }
    });
    target.ivCouponCreateStartTimeBg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_start_time_bg, "field 'ivCouponCreateStartTimeBg'", ImageView.class);
    target.ivCouponCreateEndTimeBg = Utils.findRequiredViewAsType(source, R.id.iv_coupon_create_end_time_bg, "field 'ivCouponCreateEndTimeBg'", ImageView.class);
    target.llCouponCreateBase = Utils.findRequiredViewAsType(source, R.id.ll_coupon_create_base, "field 'llCouponCreateBase'", LinearLayout.class);
    // Bound only for its click; the fragment's checkbox images, not this row, show which type is
    // selected.
    view = Utils.findRequiredView(source, R.id.ll_coupon_create_check_random, "method 'clickRandom'");
    viewLlCouponCreateCheckRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRandom();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_create_check_constant, "method 'clickConstant'");
    viewLlCouponCreateCheckConstant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConstant();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_create_back, "method 'clickBack'");
    viewLlCouponCreateBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon_create_help, "method 'clickHelp'");
    viewLlCouponCreateHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickHelp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCreateFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, the fragment's render methods that check for null skip their updates, while
    // code that does not check would meet null.
    target.etCouponCreateTitle = null;
    target.tvCouponCreateStartTime = null;
    target.tvCouponCreateEndTime = null;
    target.ivCouponCreateCbRandomType = null;
    target.ivCouponCreateCbConstantType = null;
    target.tvCouponCreateNext = null;
    target.ivCouponCreateStartTimeBg = null;
    target.ivCouponCreateEndTimeBg = null;
    target.llCouponCreateBase = null;

    // Each anonymous listener captures the fragment, so removing the listeners drops the views'
    // references to it.
    viewTvCouponCreateStartTime.setOnClickListener(null);
    viewTvCouponCreateStartTime = null;
    viewTvCouponCreateEndTime.setOnClickListener(null);
    viewTvCouponCreateEndTime = null;
    viewTvCouponCreateNext.setOnClickListener(null);
    viewTvCouponCreateNext = null;
    viewLlCouponCreateCheckRandom.setOnClickListener(null);
    viewLlCouponCreateCheckRandom = null;
    viewLlCouponCreateCheckConstant.setOnClickListener(null);
    viewLlCouponCreateCheckConstant = null;
    viewLlCouponCreateBack.setOnClickListener(null);
    viewLlCouponCreateBack = null;
    viewLlCouponCreateHelp.setOnClickListener(null);
    viewLlCouponCreateHelp = null;
  }
}
