/*
 * Binds the privilege detail screen's buttons, back icon, title, logo, name and content into
 * MemberRightDetailFragment fields, and routes taps on the four clickable views to its click
 * methods. Each clickable view is also held in a field of its own, so unbind can detach its
 * listener. unbind may run only once.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import in.fenmevan.nearbymerchant.R;

public class MemberRightDetailFragment_ViewBinding implements Unbinder {
  private MemberRightDetailFragment target;

  /**
   * These four fields hold the clickable views for unbind, apart from the target's fields, which
   * unbind nulls first.
   */
  private View viewStatus;

  private View viewDownload;

  private View viewModify;

  private View viewIvBack;

  @UiThread
  public MemberRightDetailFragment_ViewBinding(final MemberRightDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type. Each
    // clickable view is found once and reused for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.act_detail_btn_status, "field 'btnStatus' and method 'clickStatus'");
    target.btnStatus = Utils.castView(view, R.id.act_detail_btn_status, "field 'btnStatus'", Button.class);
    viewStatus = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap calls
    // clickStatus once; the other three listeners behave the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_detail_btn_download, "field 'btnDownload' and method 'clickDownload'");
    target.btnDownload = Utils.castView(view, R.id.act_detail_btn_download, "field 'btnDownload'", Button.class);
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownload();
      }
    });
    view = Utils.findRequiredView(source, R.id.act_detail_btn_modify, "field 'btnModify' and method 'clickModify'");
    target.btnModify = Utils.castView(view, R.id.act_detail_btn_modify, "field 'btnModify'", Button.class);
    viewModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickModify();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
    // The last four views get no listener, so unbind needs no stored reference to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.sdvLogo = Utils.findRequiredViewAsType(source, 2131493079, "field 'sdvLogo'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, 2131493098, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, 2131493097, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRightDetailFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnStatus = null;
    target.btnDownload = null;
    target.btnModify = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.sdvLogo = null;
    target.tvName = null;
    target.tvContent = null;

    // Removing each listener drops that listener's reference to the fragment.
    viewStatus.setOnClickListener(null);
    viewStatus = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewModify.setOnClickListener(null);
    viewModify = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
