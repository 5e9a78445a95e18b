/*
 * Connects MemberCardFragment to its inflated layout. The constructor looks up each view by id in
 * the source view, stores it on the fragment's fields, and attaches click listeners that forward
 * to the fragment's click methods. Every view that has a click handler is also kept in a private
 * field here, so that unbind() can later detach its listener. The constructor must run on the UI
 * thread after the layout exists, and unbind() may be called only once. After unbind() the
 * fragment's view fields are null and the views no longer reference the fragment.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;

public class MemberCardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared to null by unbind(); a null value marks the binding as
   * already released.
   */
  private MemberCardFragment target;

  /**
   * Kept only so unbind() can remove this view's click listener. Each of the twelve View fields
   * below pairs with exactly one setOnClickListener call in the constructor.
   */
  private View buyNowView;

  private View openOrContinueView;

  private View createNewActView;

  private View avatarsView;

  private View checkActDetailView;

  private View exchangeGiftView;

  private View freeBuyNowView;

  private View collectedPointsView;

  private View completedCountView;

  private View closeActView;

  private View updateActView;

  private View downloadMaterialView;

  /**
   * Must run on the main thread, since it reads the view hierarchy and sets listeners on views.
   */
  @UiThread
  public MemberCardFragment_ViewBinding(final MemberCardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted text names the field in that error message.
    target.tvActOptGatherMorePoints = Utils.findRequiredViewAsType(source, R.id.tv_act_opt_gather_more_points, "field 'tvActOptGatherMorePoints'", TextView.class);
    target.tvMemberCardBuyTip = Utils.findRequiredViewAsType(source, R.id.tv_buy_tip, "field 'tvMemberCardBuyTip'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // A view with both a field and a handler is looked up once and then cast. The same View
    // instance is stored on the fragment and kept in buyNowView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_card_buy_now, "field 'tvBuyNow' and method 'clickBuyNow'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_card_buy_now, "field 'tvBuyNow'", TextView.class);
    buyNowView = view;
    // The debouncing listener ignores further clicks until the current one has been processed, so
    // a quick double tap does not call clickBuyNow twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBuyNow();
      }
    });
    target.tvExpirationDate = Utils.findRequiredViewAsType(source, R.id.tv_expiration_date, "field 'tvExpirationDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_or_continue, "field 'tvOpenOrContinue' and method 'clickOpenOrContinue'");
    target.tvOpenOrContinue = Utils.castView(view, R.id.tv_open_or_continue, "field 'tvOpenOrContinue'", TextView.class);
    openOrContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOpenOrContinue();
      }
    });
    // Cast only to ViewGroup, so the element with this id may be any container type.
    target.rlMemberCard = Utils.findRequiredViewAsType(source, R.id.shadow_member_card, "field 'rlMemberCard'", ViewGroup.class);
    target.tvActOverTip = Utils.findRequiredViewAsType(source, R.id.tv_act_over_tip, "field 'tvActOverTip'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_customer_lose_notify, "field 'tvNotify'", TextView.class);
    target.llCustomerLoseNotify = Utils.findRequiredViewAsType(source, R.id.ll_customer_lose_notify, "field 'llCustomerLoseNotify'", LinearLayout.class);
    target.tvCardSendCount = Utils.findRequiredViewAsType(source, R.id.tv_card_send_count, "field 'tvCardSendCount'", TextView.class);
    target.tvMemberActCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_collect_count, "field 'tvMemberActCollectCount'", TextView.class);
    target.tvMemberActReachCount = Utils.findRequiredViewAsType(source, R.id.tv_member_act_reach_count, "field 'tvMemberActReachCount'", TextView.class);
    target.llAvatarContainer = Utils.findRequiredViewAsType(source, R.id.ll_avatar_container, "field 'llAvatarContainer'", LinearLayout.class);
    target.ivMemberActDetailArrow = Utils.findRequiredViewAsType(source, R.id.iv_member_act_detail_arrow, "field 'ivMemberActDetailArrow'", ImageView.class);
    target.tvActOpt = Utils.findRequiredViewAsType(source, R.id.tv_act_opt, "field 'tvActOpt'", TextView.class);
    target.tvActReward = Utils.findRequiredViewAsType(source, R.id.tv_act_reward, "field 'tvActReward'", TextView.class);
    target.tvActDuration = Utils.findRequiredViewAsType(source, R.id.tv_act_duration, "field 'tvActDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_create_new_act, "field 'llCreateNewAct' and method 'clickCreateNewAct'");
    target.llCreateNewAct = Utils.castView(view, R.id.ll_create_new_act, "field 'llCreateNewAct'", LinearLayout.class);
    createNewActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCreateNewAct();
      }
    });
    // ServiceExpireTipView is a custom view class; the type check applies to it the same way as to
    // platform widgets.
    target.serviceExpireTipView = Utils.findRequiredViewAsType(source, R.id.rl_free_will_expire_tip, "field 'serviceExpireTipView'", ServiceExpireTipView.class);
    view = Utils.findRequiredView(source, R.id.rl_avatars, "field 'rlAvatars' and method 'clickAvatars'");
    target.rlAvatars = Utils.castView(view, R.id.rl_avatars, "field 'rlAvatars'", RelativeLayout.class);
    avatarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAvatars();
      }
    });
    target.llActOperation = Utils.findRequiredViewAsType(source, R.id.ll_act_operation, "field 'llActOperation'", LinearLayout.class);
    target.llDownloadMaterial = Utils.findRequiredViewAsType(source, R.id.ll_download_material, "field 'llDownloadMaterial'", LinearLayout.class);
    target.llActInfo = Utils.findRequiredViewAsType(source, R.id.ll_act_info, "field 'llActInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_check_act_detail, "field 'llCheckActDetail' and method 'clickActDetailBtn'");
    target.llCheckActDetail = Utils.castView(view, R.id.ll_check_act_detail, "field 'llCheckActDetail'", LinearLayout.class);
    checkActDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickActDetailBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exchange_gift, "field 'tvExchangeGift' and method 'clickExchangeGift'");
    target.tvExchangeGift = Utils.castView(view, R.id.tv_exchange_gift, "field 'tvExchangeGift'", TextView.class);
    exchangeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExchangeGift();
      }
    });
    // Looked up without a type check because the field is a plain View.
    target.viewActDashDivider = Utils.findRequiredView(source, R.id.view_act_dash_divider, "field 'viewActDashDivider'");
    target.svRoot = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'svRoot'", ScrollView.class);
    target.tvCheckActDetail = Utils.findRequiredViewAsType(source, R.id.tv_check_act_detail, "field 'tvCheckActDetail'", TextView.class);
    target.tvHasSettedStopActTip = Utils.findRequiredViewAsType(source, R.id.tv_has_setted_stop_act, "field 'tvHasSettedStopActTip'", TextView.class);
    // This binds tv_buy_now, an id different from tv_card_buy_now above. This view and the five
    // that follow have click handlers but no field on the fragment, so only the fields in this
    // class hold them.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'clickFreeBuyNow'");
    freeBuyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFreeBuyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collected_points, "method 'clickCollectedPoints'");
    collectedPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCollectedPoints();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_completed_count, "method 'clickCompletedCount'");
    completedCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCompletedCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_act, "method 'clickCloseAct'");
    closeActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCloseAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update_act, "method 'clickUpdateAct'");
    updateActView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUpdateAct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_material, "method 'clickDownloadMaterial'");
    downloadMaterialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDownloadMaterial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCardFragment target = this.target;
    // A second call fails fast here instead of touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    // Nulling the fragment's view fields lets the destroyed view hierarchy be collected while the
    // fragment instance itself stays alive.
    target.tvActOptGatherMorePoints = null;
    target.tvMemberCardBuyTip = null;
    target.tvShopName = null;
    target.tvBuyNow = null;
    target.tvExpirationDate = null;
    target.tvOpenOrContinue = null;
    target.rlMemberCard = null;
    target.tvActOverTip = null;
    target.tvNotify = null;
    target.llCustomerLoseNotify = null;
    target.tvCardSendCount = null;
    target.tvMemberActCollectCount = null;
    target.tvMemberActReachCount = null;
    target.llAvatarContainer = null;
    target.ivMemberActDetailArrow = null;
    target.tvActOpt = null;
    target.tvActReward = null;
    target.tvActDuration = null;
    target.llCreateNewAct = null;
    target.serviceExpireTipView = null;
    target.rlAvatars = null;
    target.llActOperation = null;
    target.llDownloadMaterial = null;
    target.llActInfo = null;
    target.llCheckActDetail = null;
    target.tvExchangeGift = null;
    target.viewActDashDivider = null;
    target.svRoot = null;
    target.tvCheckActDetail = null;
    target.tvHasSettedStopActTip = null;

    // Removing each listener breaks the reference from the view back to the fragment, which the
    // anonymous listener holds. The view is then dropped from this binding as well.
    buyNowView.setOnClickListener(null);
    buyNowView = null;
    openOrContinueView.setOnClickListener(null);
    openOrContinueView = null;
    createNewActView.setOnClickListener(null);
    createNewActView = null;
    avatarsView.setOnClickListener(null);
    avatarsView = null;
    checkActDetailView.setOnClickListener(null);
    checkActDetailView = null;
    exchangeGiftView.setOnClickListener(null);
    exchangeGiftView = null;
    freeBuyNowView.setOnClickListener(null);
    freeBuyNowView = null;
    collectedPointsView.setOnClickListener(null);
    collectedPointsView = null;
    completedCountView.setOnClickListener(null);
    completedCountView = null;
    closeActView.setOnClickListener(null);
    closeActView = null;
    updateActView.setOnClickListener(null);
    updateActView = null;
    downloadMaterialView.setOnClickListener(null);
    downloadMaterialView = null;
  }
}
