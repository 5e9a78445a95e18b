/*
 * Declares an operator list view whose notify calls take the whole list plus a start or position,
 * so only the affected rows need redrawing. OpListInteraction carries four navigation requests.
 */
package in.fenmevan.nearbymerchant.view.operator;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface OpListView extends BaseListView {
    interface OpListInteraction extends Interaction {
        void gotoOpDetail(OperatorModel operatorModel);
        void gotoAddOp();
        void gotoGuidePage();
        void gotoPermissionRefusedPage();
    }

    void refreshList(List<OperatorModel> data);

    void notifyAddOne(List<OperatorModel> data, int start);

    void notifyChangeOne(List<OperatorModel> data, int pos);

    /**
     * count is the number of new entries that begin at start.
     */
    void notifyAddList(List<OperatorModel> data, int start, int count);
}
