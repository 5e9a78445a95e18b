/*
 * Declares a list view for refused operators that supports full refresh, an empty-state toggle and
 * removal of a range given by position and count.
 */
package in.fenmevan.nearbymerchant.view.operator;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;

import java.util.List;

public interface OpPermissionRefusedListView extends BaseLogicView {
    void refreshList(List<OperatorModel> data);
    void notifyDataSetChanged();
    void showEmptyView(boolean show);
    void notifyItemRemove(int pos,int count);
}
