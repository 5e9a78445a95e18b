/*
 * Purchase history list view with an initial render of PurchaseHistoryModel items, a parameterless
 * data-change notice, and an empty InteractionListener.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface PurchaseHistoryView extends BaseListView {

    void initRenderList(List<PurchaseHistoryModel> models);

    void notifyListDataChange();

    interface InteractionListener extends Interaction {

    }
}
