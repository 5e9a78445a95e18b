/*
 * Loads and renders a merchant's signing and audit status. init() reads the encoded user id from
 * its arguments. getSingAndAuditInfo then zips the repository's sign-info and audit-info streams
 * into one SignInfoPair mapped through SignInfoModelMapper; the subscriber shows the sign list and
 * passes the audit part to renderAuditInfo, which stores the audit state per user and picks a
 * review view by state. The class also builds styled text: a multi-colour contact prompt whose
 * clickable part copies an id and opens an external app, a review-fail prompt, and an
 * icon-prefixed audit line. destroy() releases the clickable span's references.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModelMapper;
import in.fenmevan.nearbymerchant.utils.IntentHelper;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.SignInfoView;
import in.fenmevan.nearbymerchant.widget.VerticalImageSpan;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SignInfoPresenter extends BasePresenter {

  /**
   * Bundle key read by init(); the caller must put the encoded user id under this exact key, or
   * encodedUserId stays null.
   */
  public static final String ARG_ENCODE_USRE_ID = "encode_user_id";

  private SignInfoView view;

  private PayDataRepository payRepository;
  private String encodedUserId = null;
  private Context context;
  private SignInfoModelMapper signInfoModelMapper;
  private ExecutorTransformer transformer;

  private SpannableStringBuilder reviewPromptSpan;
  /**
   * Holds the last clickable span built by buildReviewPrompt, so that destroy() can clear its
   * listener and context.
   */
  private ClickableLinkSpan contactSpan;

  private SpManager spManager;

  @Inject
  SignInfoPresenter(
      Context context,
      PayDataRepository payRepository,
      SignInfoModelMapper signInfoModelMapper,
      ExecutorTransformer transformer,
      SpManager spManager) {

    this.context = context;
    this.payRepository = payRepository;
    this.signInfoModelMapper = signInfoModelMapper;
    this.transformer = transformer;
    this.spManager = spManager;
  }

  @Override
  public void create() {
    super.create();
    NearStatistic.onSdkEventWithAccountRole(context, "MYPAGE_SHOP_SIGNED_PAGE");
  }

  public void setView(SignInfoView view) {
    this.view = view;
  }

  /**
   * args must be non-null. Loading is shown before the request and hidden in the subscriber's
   * onFinally.
   */
  public void init(Bundle args) {
    view.showLoading();
    encodedUserId = args.getString(ARG_ENCODE_USRE_ID);
    getSingAndAuditInfo();
  }

  public void getSingAndAuditInfo() {
    // zip emits only after both requests have emitted, pairing their first items; if either fails,
    // the combined stream errors and neither result is shown.
    addSubscription(
        Observable.zip(payRepository.getSignInfo(encodedUserId),
            payRepository.getAuditInfo(encodedUserId),
            (signInfo, auditInfo) -> {
              // The pair's constructor runs both entities through the mapper, so the subscriber
              // receives models rather than raw entities.
              return new SignInfoPair(signInfo, auditInfo);
            })
            .compose(transformer.transformer())
            .subscribe(new DefaultSubscriber(context) {
              @Override
              public void onNext(Object o) {
                handleSignInfoPair((SignInfoPair) o);
              }

              public void handleSignInfoPair(SignInfoPair signInfoPair) {
                super.onNext(signInfoPair);
                // Each half is rendered on its own, so a null sign list still lets the audit part
                // render, and the reverse.
                if (null != signInfoPair && null != signInfoPair.signInfoModels) {
                  SignInfoPresenter.this.view.showSignInfo(signInfoPair.signInfoModels);
                }
                if (null != signInfoPair && null != signInfoPair.auditInfo) {
                  renderAuditInfo(signInfoPair);
                }
              }

              @Override
              protected void onFinally() {
                super.onFinally();
                // Loading is hidden only here, not in onNext or onError.
                SignInfoPresenter.this.view.hideLoading();
              }

              @Override
              public void onError(Throwable e) {
                super.onError(e);
                SignInfoPresenter.this.view.showError(e.getMessage());
              }
            }));
  }

  private void renderAuditInfo(SignInfoPair signInfoPair) {
    // Audit state and title are saved under keys suffixed with the current user id. For example,
    // "int_audit_state" plus "42" gives "int_audit_state42", so each account on the device keeps
    // its own values.
    String userId = UserCache.getInstance(context).getUserId();
    spManager.save("int_audit_state" + userId, signInfoPair.auditInfo.getState());
    spManager.save("string_audit_title" + userId, signInfoPair.auditInfo.getTitle());

    boolean needShowTradeLimit = true;
    // A non-negative per-payment amount shows the limit text, formatted by MoneyUtil and followed
    // by the trade_limit_each string; a negative value such as -1 hides the limit view with empty
    // text.
    int amt = signInfoPair.auditInfo.getAmtPerWXPay();
    if (amt >= 0) {
      needShowTradeLimit = true;
    } else {
      needShowTradeLimit = false;
    }

    if (needShowTradeLimit) {
      view.showTradeLimitView(true,
          MoneyUtil.convertFromUnitPrice(amt, context) + context.getString(R.string.trade_limit_each));
    } else {
      view.showTradeLimitView(false, "");
    }

    // States 1, 2 and 3 select the pass, reviewing and fail views. Any other state falls to the
    // final-pass view, which shows the split line only when the trade limit is visible.
    switch (signInfoPair.auditInfo.getState()) {
      case 1:
        view.showReviewPassView(signInfoPair.auditInfo);
        break;
      case 2:
        view.showReviewingView(signInfoPair.auditInfo);
        break;
      case 3:
        // The fail prompt replaces the review prompt the view holds before the fail view is shown.
        showReviewFailPrompt();
        view.showReviewFailView(signInfoPair.auditInfo);
        break;
      default:
        view.showSplitLine(needShowTradeLimit);
        view.showFinalPassView(signInfoPair.auditInfo);
    }
  }

  public void clickContactService() {
    interaction.startNearActivity(IntentHelper.getContactCustomerIntent(context));
  }

  /**
   * Each call builds a new span and overwrites contactSpan, so only the latest span is cleared in
   * destroy().
   */
  public void initDescSpan() {
    reviewPromptSpan = buildReviewPrompt();
    view.setReviewPrompt(reviewPromptSpan);
  }

  private SpannableStringBuilder buildReviewPrompt() {

    // Tapping the linked text first copies the id to the clipboard and then tries to launch the
    // external app.
    View.OnClickListener listener = v -> {
      copyWechatId();
      openWechat();
    };
    UserCache userCache = UserCache.getInstance(context);
    String promptOne = context.getString(R.string.prompt_star);
    String promptTwo = context.getString(R.string.prompt_content_one);
    String promptThree;
    // Each optional segment falls back to a plain resource string when the channel info or the
    // needed field is missing or empty; the phone segment needs both phone and phone_time.
    if (userCache.getChannelInfo() != null &&
        !TextUtils.isEmpty(userCache.getChannelInfo().getName())) {
      promptThree =
          context.getString(R.string.prompt_content_two, userCache.getChannelInfo().getName());
    } else {
      promptThree = context.getString(R.string.prompt_content_two);
    }
    String promptFour;
    if (userCache.getChannelInfo() != null &&
        !TextUtils.isEmpty(userCache.getChannelInfo().getWxh())) {
      promptFour = userCache.getChannelInfo().getWxh();
    } else {
      promptFour = context.getString(R.string.prompt_content_three);
    }

    String promptFive = context.getString(R.string.prompt_content_four);
    String promptSix;
    if (userCache.getChannelInfo() != null &&
        !TextUtils.isEmpty(userCache.getChannelInfo().getPhone()) &&
        !TextUtils.isEmpty(userCache.getChannelInfo().getPhone_time())) {

      promptSix =
          context.getString(R.string.prompt_content_five, userCache.getChannelInfo().getPhone_time(),
              userCache.getChannelInfo().getPhone());
    } else {
      promptSix = context.getString(R.string.prompt_content_five);
    }
    SpannableStringBuilder resultBuilder = new SpannableStringBuilder();

    // The order of these appends fixes the offsets below: the spans assume exactly this sequence,
    // with a single space only after promptOne.
    resultBuilder.append(promptOne)
        .append(" ")
        .append(promptTwo)
        .append(promptThree)
        .append(promptFour)
        .append(promptFive)
        .append(promptSix);

    int indexOfOne = 0;
    resultBuilder.setSpan(new ForegroundColorSpan(
            ResourceUtil.getColor(context.getResources(), R.color.palette_orange)), indexOfOne,
        indexOfOne + promptOne.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    // Offsets are running sums of earlier segment lengths. For example, if promptOne has 1 char
    // and promptTwo has 10, then indexOfTwo is 0+1+1 = 2 and indexOfThree is 12. Changing any
    // append means updating these sums.
    int indexOfTwo = indexOfOne + promptOne.length() + " ".length();
    resultBuilder.setSpan(new ForegroundColorSpan(
            ResourceUtil.getColor(context.getResources(), R.color.palette_aluminium)), indexOfTwo,
        indexOfTwo + promptTwo.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    int indexOfThree = indexOfTwo + promptTwo.length();
    resultBuilder.setSpan(new ForegroundColorSpan(
            ResourceUtil.getColor(context.getResources(), R.color.palette_black_light)),
        indexOfThree, indexOfThree + promptThree.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    int indexOfFour = indexOfThree + promptThree.length();
    // 点击的内容
    contactSpan = new ClickableLinkSpan(listener, context);
    // promptFour, the channel's contact id or its fallback text, gets the clickable span instead
    // of a colour span; its colour and underline come from ClickableLinkSpan.updateDrawState.
    resultBuilder.setSpan(contactSpan, indexOfFour, indexOfFour + promptFour.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    int indexOfFive = indexOfFour + promptFour.length();
    resultBuilder.setSpan(new ForegroundColorSpan(
            ResourceUtil.getColor(context.getResources(), R.color.palette_black_light)), indexOfFive,
        indexOfFive + promptFive.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    int indexOfSix = indexOfFive + promptFive.length();
    resultBuilder.setSpan(new ForegroundColorSpan(
            ResourceUtil.getColor(context.getResources(), R.color.palette_aluminium)), indexOfSix,
        indexOfSix + promptSix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return resultBuilder;
  }

  public SpannableStringBuilder createAuditInfoSpan(AuditInfoModel auditInfoModel) {
    SpannableStringBuilder spannableStringBuilder =
        new SpannableStringBuilder("  " + auditInfoModel.getInfo());
    VerticalImageSpan imageSpan =
        new VerticalImageSpan(context, R.drawable.icon_preview_info);
    // With INCLUSIVE_EXCLUSIVE, text inserted at the start of the span would be covered by it,
    // while text inserted at its end would not.
    spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    return spannableStringBuilder;
  }

  private SpannableStringBuilder buildReviewFailPrompt() {
    String promptOne = context.getString(R.string.prompt_star);
    String promptTwo = context.getString(R.string.register_review_fail);

    SpannableStringBuilder resultBuilder = new SpannableStringBuilder();

    resultBuilder.append(promptOne).append(" ").append(promptTwo);
    int indexOfOne = 0;
    // Only the leading star segment is coloured; the space and the fail text keep the view's
    // default colour.
    resultBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.palette_orange)),
        indexOfOne, indexOfOne + promptOne.length(),
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    return resultBuilder;
  }

  private void showReviewFailPrompt() {
    // 审核失败的文字
    view.setReviewPrompt(buildReviewFailPrompt());
  }

  private void copyWechatId() {
    // Copies the fixed text "shopservice" to the clipboard and confirms with a toast.
    InputTypeUtil.saveClipBoard(context, "shopservice");
    view.showToast(context.getString(R.string.contact_us_copy_wx_id_success));
  }

  private void openWechat() {

    Intent intent = new Intent();
    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
    intent.setAction(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_LAUNCHER);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.setComponent(cmp);
    // resolveActivity checks that the target launcher activity exists before starting it, so a
    // device without that app gets an error message instead of an ActivityNotFoundException.
    if (context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        != null) {
      interaction.startNearActivity(intent);
    } else {
      view.showError(context.getString(R.string.contact_us_not_install_wx_yet));
    }
  }

  @Override
  public void destroy() {
    super.destroy();
    if (contactSpan != null) {
      // 主要是避免内存泄露
      contactSpan.clearReferences();
    }
  }

  /**
   * Link span that passes clicks to a listener and draws in the orange palette colour with an
   * underline. After clearReferences, clicks do nothing and only the underline style is applied.
   */
  static class ClickableLinkSpan extends ClickableSpan {

    private View.OnClickListener listener;
    private Context context;

    ClickableLinkSpan(View.OnClickListener listener, Context context) {
      this.listener = listener;
      this.context = context;
    }

    @Override
    public void onClick(View view) {
      if (null != listener) {
        listener.onClick(view);
      }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
      super.updateDrawState(ds);
      if (null != context) {
        ds.setColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
      }
      ds.setUnderlineText(true);
    }

    public void clearReferences() {
      this.listener = null;
      this.context = null;
    }
  }

  /**
   * An inner (non-static) class because its constructor uses the presenter's signInfoModelMapper.
   */
  class SignInfoPair {
    List<SignInfoModel> signInfoModels;
    AuditInfoModel auditInfo;

    SignInfoPair(SignInfoEntity signInfoEntity, AuditInfoEntity auditInfoEntity) {
      signInfoModels = signInfoModelMapper.transfer(signInfoEntity);
      auditInfo = signInfoModelMapper.transfer(auditInfoEntity);
    }
  }
}
