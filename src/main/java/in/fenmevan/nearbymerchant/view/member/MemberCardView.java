/*
 * Card dashboard view contract combining DownloadPromotionView and BaseUiLogicView. Several inputs
 * arrive as SpannableStringBuilder, styled text built by the caller, while points, counts, dates,
 * button text and shop name come as plain strings. Visibility is set mostly through boolean
 * parameters, alongside a few paired show and hide methods and several dialog triggers.
 */
package in.fenmevan.nearbymerchant.view.member;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;
import in.fenmevan.nearbymerchant.view.DownloadPromotionView;

import java.util.List;

public interface MemberCardView extends DownloadPromotionView, BaseUiLogicView {

    void hideCanGatherMultiplePointsHint();

    void onAccountExpiredStatus();

    void setAccountExpireDate(String date);

    void setSendCardCount(SpannableStringBuilder builder);

    void setCollectPoints(String points);

    void setCompleteCount(String count);

    /**
     * The error flag travels with the styled notice text, so one call sets both.
     */
    void setNotify(boolean isErrorStatus, SpannableStringBuilder spannableStringBuilder);

    /**
     * Three styled pieces, the title, info and calPoints, are set in one call.
     */
    void setActDetailInfo(SpannableStringBuilder title, SpannableStringBuilder info, SpannableStringBuilder calPoints);

    void setTopPayBtnText(String text);

    void setShopName(String data);

    void showRootView(boolean isVisible);

    void showCanGatherMultiplePointsHint();

    void showAccountWillExpireRemind(boolean isVisible);

    /**
     * The confirm callback is passed in, so whatever happens on confirmation stays with the
     * caller.
     */
    void showMultiUpdateActDialog(SingleBtnConfirmDialog.Builder.OnConfirmClickListener onConfirmClickListener);

    void showCreateActSucDialog();

    void showCreateNewActBtn(boolean setVisible);

    void showHasSettedStopActTip(boolean enable);

    void showExchangeGiftBtn(boolean enable);

    void setOpenOrContinueText(String text);

    void showActOperation(boolean isVisible);

    void setActExpiredTip(boolean isActuallyExpiredStatus, String expreDate);

    void showActExpireDialog();

    void showForbiddenOperateAlert(String tip);

    void setFreeExpireTip(SpannableStringBuilder builder);

    void showFreeExpireDialog();

    void setAvatars(List<Uri> uris);
}
