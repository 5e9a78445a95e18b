/*
 * Looks up by id each view that SmsCreateFragment binds and stores it in the fragment's fields. It
 * also attaches debounced click listeners for the buy-and-send button and the two template group
 * titles. Every lookup is required, so a layout that lacks one of these ids, or holds a different
 * view type, fails here rather than at first use. The three clickable views are kept so unbind can
 * detach their listeners after nulling the fragment's fields; a second unbind throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;

public class SmsCreateFragment_ViewBinding implements Unbinder {
  private SmsCreateFragment target;

  /**
   * Clickable views held only for unbind. The two title views have no matching fragment field.
   */
  private View buyAndSendView;

  private View memberTemplateTitleView;

  private View commonTemplateTitleView;

  /**
   * Must run on the UI thread after the layout is inflated, because every view is read from
   * source.
   */
  @UiThread
  public SmsCreateFragment_ViewBinding(final SmsCreateFragment target, View source) {
    this.target = target;

    View view;
    target.tvAttentionNote = Utils.findRequiredViewAsType(source, R.id.tv_attention_note, "field 'tvAttentionNote'", TextView.class);
    target.civRealMemberCount = Utils.findRequiredViewAsType(source, R.id.civ_real_member_count, "field 'civRealMemberCount'", CommonItemView.class);
    target.civSmsSendCount = Utils.findRequiredViewAsType(source, R.id.civ_sms_send_count, "field 'civSmsSendCount'", CommonItemView.class);
    target.civSmsUnitPrice = Utils.findRequiredViewAsType(source, R.id.civ_sms_unit_price, "field 'civSmsUnitPrice'", CommonItemView.class);
    target.civChooseSmsTemplate = Utils.findRequiredViewAsType(source, R.id.civ_choose_sms_template, "field 'civChooseSmsTemplate'", CommonItemView.class);
    target.smsTemplateGroupName = Utils.findRequiredViewAsType(source, R.id.sms_template_group_name, "field 'smsTemplateGroupName'", TextView.class);
    target.ivActivityTemplateArrow = Utils.findRequiredViewAsType(source, R.id.iv_activity_template_arrow, "field 'ivActivityTemplateArrow'", ImageView.class);
    target.llActivityTemplateList = Utils.findRequiredViewAsType(source, R.id.ll_activity_template_list, "field 'llActivityTemplateList'", LinearLayout.class);
    target.llActivityTemplate = Utils.findRequiredViewAsType(source, R.id.ll_activity_template, "field 'llActivityTemplate'", LinearLayout.class);
    target.smsCommonTemplateGroupName = Utils.findRequiredViewAsType(source, R.id.sms_common_template_group_name, "field 'smsCommonTemplateGroupName'", TextView.class);
    target.ivCommonTemplateArrow = Utils.findRequiredViewAsType(source, R.id.iv_common_template_arrow, "field 'ivCommonTemplateArrow'", ImageView.class);
    target.llCommonTemplateList = Utils.findRequiredViewAsType(source, R.id.ll_common_template_list, "field 'llCommonTemplateList'", LinearLayout.class);
    target.llCommonTemplate = Utils.findRequiredViewAsType(source, R.id.ll_common_template, "field 'llCommonTemplate'", LinearLayout.class);
    // tv_buy_and_send is looked up once and used both as the tvBuyAndSend field and as the click
    // source for onClickBuyAndSend.
    view = Utils.findRequiredView(source, R.id.tv_buy_and_send, "field 'tvBuyAndSend' and method 'onClickBuyAndSend'");
    target.tvBuyAndSend = Utils.castView(view, R.id.tv_buy_and_send, "field 'tvBuyAndSend'", TextView.class);
    buyAndSendView = view;
    // The debouncing listener ignores a tap that comes too close after another, so a double tap
    // does not call payAndSend twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBuyAndSend();
      }
    });
    // The title rows have no field; only their clicks are bound, to the fold toggles.
    view = Utils.findRequiredView(source, R.id.ll_member_template_title, "method 'onClickMemberTemplateTitle'");
    memberTemplateTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMemberTemplateTitle();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_template_title, "method 'onClickCommonTemplateTitle'");
    commonTemplateTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCommonTemplateTitle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsCreateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat call fail at the check above instead of touching
    // cleared views.
    this.target = null;

    target.tvAttentionNote = null;
    target.civRealMemberCount = null;
    target.civSmsSendCount = null;
    target.civSmsUnitPrice = null;
    target.civChooseSmsTemplate = null;
    target.smsTemplateGroupName = null;
    target.ivActivityTemplateArrow = null;
    target.llActivityTemplateList = null;
    target.llActivityTemplate = null;
    target.smsCommonTemplateGroupName = null;
    target.ivCommonTemplateArrow = null;
    target.llCommonTemplateList = null;
    target.llCommonTemplate = null;
    target.tvBuyAndSend = null;

    // Listeners are removed because each one captures the fragment, and leaving them attached
    // would keep that reference on the views.
    buyAndSendView.setOnClickListener(null);
    buyAndSendView = null;
    memberTemplateTitleView.setOnClickListener(null);
    memberTemplateTitleView = null;
    commonTemplateTitleView.setOnClickListener(null);
    commonTemplateTitleView = null;
  }
}
