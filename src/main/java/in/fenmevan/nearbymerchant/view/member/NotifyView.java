/*
 * Notification view contract taking a summary from NotifySummaryModel, a list of NotifyTypeModel
 * types, and a content string for a dialog.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.notify.NotifySummaryModel;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

public interface NotifyView extends BaseUiLogicView {

    void renderSummary(NotifySummaryModel summaryModel);

    void renderTypeList(List<NotifyTypeModel> types);

    void showDialog(String content);
}
