/*
 * List view that receives history entries as the nested MemberActHistoryModel type of
 * MemberActListHistoryModel, on top of BaseListView.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface MemberActHistoryView extends BaseListView {
    void renderView(List<MemberActListHistoryModel.MemberActHistoryModel> model);
}
