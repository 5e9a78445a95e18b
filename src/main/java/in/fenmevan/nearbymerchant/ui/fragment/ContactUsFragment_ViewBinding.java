/*
 * Assigns eight views of the contact screen to ContactUsFragment's fields and connects two more
 * views to clickCopyWxId and clickOpenWx, then undoes this in unbind. vWxInfo is bound as a plain
 * View, since the fragment only changes its visibility. Every lookup is required, so binding fails
 * if the layout lacks an id or holds a different view class. The two clickable views are held in
 * this object so that their listeners can still be removed after the fragment's fields are
 * cleared.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;

public class ContactUsFragment_ViewBinding implements Unbinder {
  private ContactUsFragment target;

  /**
   * Held only for unbind; the fragment has no field for this view.
   */
  private View viewTvContactCopyWxId;

  private View viewTvContactOpenWx;

  @UiThread
  public ContactUsFragment_ViewBinding(final ContactUsFragment target, View source) {
    this.target = target;

    View view;
    target.tvContactStep = Utils.findRequiredViewAsType(source, R.id.contact_us_tv_step, "field 'tvContactStep'", TextView.class);
    target.tvContactDemonstration = Utils.findRequiredViewAsType(source, R.id.tv_contact_demonstration, "field 'tvContactDemonstration'", TextView.class);
    target.sdvCircleLogo = Utils.findRequiredViewAsType(source, R.id.iv_contacts_circle_logo, "field 'sdvCircleLogo'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvName'", TextView.class);
    target.tvWxh = Utils.findRequiredViewAsType(source, R.id.tv_contact_wxh, "field 'tvWxh'", TextView.class);
    target.tvWxTime = Utils.findRequiredViewAsType(source, R.id.tv_contact_wxtime, "field 'tvWxTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'tvPhone'", TextView.class);
    target.vWxInfo = Utils.findRequiredView(source, R.id.contact_v_wx, "field 'vWxInfo'");
    view = Utils.findRequiredView(source, R.id.tv_contact_copy_wx_id, "method 'clickCopyWxId'");
    viewTvContactCopyWxId = view;
    // Debouncing drops a repeated tap that arrives before the listener re-enables, so a quick
    // double tap copies only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCopyWxId();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_open_wx, "method 'clickOpenWx'");
    viewTvContactOpenWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickOpenWx();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactUsFragment target = this.target;
    // Unbinding twice throws, since the first pass set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContactStep = null;
    target.tvContactDemonstration = null;
    target.sdvCircleLogo = null;
    target.tvName = null;
    target.tvWxh = null;
    target.tvWxTime = null;
    target.tvPhone = null;
    target.vWxInfo = null;

    // Detaching the listeners stops the anonymous classes from keeping the fragment reachable
    // through these views.
    viewTvContactCopyWxId.setOnClickListener(null);
    viewTvContactCopyWxId = null;
    viewTvContactOpenWx.setOnClickListener(null);
    viewTvContactOpenWx = null;
  }
}
