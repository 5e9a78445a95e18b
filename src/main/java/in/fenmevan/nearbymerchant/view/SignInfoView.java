/*
 * Declares the screen contract a presenter drives to show signing info and audit progress. Each of
 * the four review states takes the same AuditInfoModel, so the caller chooses which state to
 * render.
 */
package in.fenmevan.nearbymerchant.view;

import android.text.Spannable;

import in.fenmevan.nearbymerchant.model.AuditInfoModel;
import in.fenmevan.nearbymerchant.model.SignInfoModel;

import java.util.List;

public interface SignInfoView extends BaseUiLogicView {

    void showSignInfo(List<SignInfoModel> infoEntities);

    void showReviewingView(AuditInfoModel auditInfoModel);

    void showReviewFailView(AuditInfoModel auditInfoModel);

    void showReviewPassView(AuditInfoModel auditInfoModel);

    void showFinalPassView(AuditInfoModel auditInfoModel);

    void showSplitLine(boolean isShow);

    /**
     * Takes a Spannable rather than a String, so any styling in the prompt is built by the caller.
     */
    void setReviewPrompt(Spannable spannable);

    void showTradeLimitView(boolean hasLimit, String limit);
}
