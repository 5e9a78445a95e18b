/*
 * Binds MemberListFragment's layout views to its fields and wires five click targets to its
 * handler methods using ButterKnife's helpers. The constructor fills the fields from the source
 * view after the base binding has run. unbind reverses this: it nulls the fields, detaches the
 * click listeners and then calls the base unbind. The instance keeps the target and each clicked
 * view, so it must be unbound exactly once when the fragment's view is torn down.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.BaseListFragment_ViewBinding;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.widget.ExpandAndFoldIndicationView;

public class MemberListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MemberListFragment target;

  /**
   * These views are kept only so unbind can detach the click listeners set on them.
   */
  private View layoutPopupView;
  private View searchMemberView;
  private View realNameView;
  private View sendSmsView;
  private View qrscanView;

  @UiThread
  public MemberListFragment_ViewBinding(final MemberListFragment target, View source) {
    // The base binding fills the inherited list fields before the member fields below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvNewMember = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNewMember'", TextView.class);
    target.tvMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvMemberCount'", TextView.class);
    target.tvMemberCountLabel = Utils.findRequiredViewAsType(source, R.id.tv_total_member, "field 'tvMemberCountLabel'", TextView.class);
    target.topView = Utils.findRequiredView(source, R.id.ll_top, "field 'topView'");
    target.expireTipView = Utils.findRequiredViewAsType(source, R.id.view_service_expire_tip, "field 'expireTipView'", ServiceExpireTipView.class);
    view = Utils.findRequiredView(source, R.id.layout_popup, "field 'layoutPopup' and method 'onPopupClick'");
    target.layoutPopup = view;
    layoutPopupView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // dispatched, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPopupClick();
      }
    });
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.mSortView = Utils.findRequiredViewAsType(source, R.id.view_sort, "field 'mSortView'", ExpandAndFoldIndicationView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mListShade = Utils.findRequiredView(source, R.id.view_shade, "field 'mListShade'");
    view = Utils.findRequiredView(source, R.id.ll_search_member, "field 'llSearchMember' and method 'onClickSearchMember'");
    // Looked up once as a plain View, then cast for the field, so the same view carries both the
    // field and the click listener.
    target.llSearchMember = Utils.castView(view, R.id.ll_search_member, "field 'llSearchMember'", LinearLayout.class);
    searchMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearchMember();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab_real_name, "field 'ivRealName' and method 'onClickRealNameBtn'");
    target.ivRealName = Utils.castView(view, R.id.fab_real_name, "field 'ivRealName'", ImageView.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRealNameBtn();
      }
    });
    target.llFilterContainer = Utils.findRequiredViewAsType(source, R.id.ll_filter_container, "field 'llFilterContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_send_sms, "field 'tvSendSms' and method 'clickSendSmsBtn'");
    target.tvSendSms = Utils.castView(view, R.id.tv_send_sms, "field 'tvSendSms'", TextView.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSendSmsBtn();
      }
    });
    // ic_qrscan gets no field; only its click is wired.
    view = Utils.findRequiredView(source, R.id.ic_qrscan, "method 'onClickQrscan'");
    qrscanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQrscan();
      }
    });
  }

  @Override
  public void unbind() {
    MemberListFragment target = this.target;
    // A second unbind fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNewMember = null;
    target.tvMemberCount = null;
    target.tvMemberCountLabel = null;
    target.topView = null;
    target.expireTipView = null;
    target.layoutPopup = null;
    target.rlTitleBar = null;
    target.mSortView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.mListShade = null;
    target.llSearchMember = null;
    target.tvTitle = null;
    target.ivRealName = null;
    target.llFilterContainer = null;
    target.tvSendSms = null;

    // Detaching listeners stops the old views from holding a reference to the fragment.
    layoutPopupView.setOnClickListener(null);
    layoutPopupView = null;
    searchMemberView.setOnClickListener(null);
    searchMemberView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    qrscanView.setOnClickListener(null);
    qrscanView = null;

    // Inherited fields are cleared last, after this class's own.
    super.unbind();
  }
}
