/*
 * Wires the member detail fragment's fields to views inside an inflated layout, then clears them
 * again. The constructor looks up each view by id under the given source view and assigns it to
 * the matching field on the target. unbind nulls the same fields so the fragment no longer holds
 * views once its layout is gone. Each binding can be unbound once only: a second call throws,
 * because the stored target has already been cleared.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public class MemberDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as spent.
   */
  private MemberDetailFragment target;

  @UiThread
  public MemberDetailFragment_ViewBinding(MemberDetailFragment target, View source) {
    this.target = target;

    // Every lookup here is required: Utils throws if the id is absent under source or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.sdvIcon = Utils.findRequiredViewAsType(source, R.id.detail_sdv_icon, "field 'sdvIcon'", SimpleDraweeView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_member_service, "field 'llService'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.detail_tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.detail_iv_sex, "field 'ivSex'", ImageView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.detail_tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.detail_tv_phone, "field 'tvPhone'", TextView.class);
    target.tabvName = Utils.findRequiredViewAsType(source, R.id.detail_tabv_name, "field 'tabvName'", MeTabView.class);
    target.tabvTime = Utils.findRequiredViewAsType(source, R.id.detail_tabv_time, "field 'tabvTime'", MeTabView.class);
    target.tabvCount = Utils.findRequiredViewAsType(source, R.id.detail_tabv_count, "field 'tabvCount'", MeTabView.class);
    target.tabvMoney = Utils.findRequiredViewAsType(source, R.id.detail_tabv_money, "field 'tabvMoney'", MeTabView.class);
    target.tabvMoneyTotal = Utils.findRequiredViewAsType(source, R.id.detail_tabv_money_total, "field 'tabvMoneyTotal'", MeTabView.class);
    // rightsRitle is bound as a plain View, so no class check is made for it, unlike the other
    // fields.
    target.rightsRitle = Utils.findRequiredView(source, R.id.detail_ll_title2, "field 'rightsRitle'");
    target.rightsView = Utils.findRequiredViewAsType(source, R.id.detail_ll_rights, "field 'rightsView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberDetailFragment target = this.target;
    // Guards against a second unbind; because target is nulled right after, the field clearing
    // below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding the old view tree after its view
    // is destroyed.
    target.sdvIcon = null;
    target.llService = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvBirthday = null;
    target.tvPhone = null;
    target.tabvName = null;
    target.tabvTime = null;
    target.tabvCount = null;
    target.tabvMoney = null;
    target.tabvMoneyTotal = null;
    target.rightsRitle = null;
    target.rightsView = null;
  }
}
