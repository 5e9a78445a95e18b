/*
 * Logic-view contract shared by a preview mode and a detail mode. The presenter renders a web page
 * from the model and a parameter string, and says whether sharing is offered. It also shows or
 * hides the more menu with its items and the create button, and shows a success dialog.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import com.cyrabex.essential.model.ListIconTextModel;
import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;

import java.util.List;

public interface SpecialSalePreOrDetailView extends BaseLogicView {

    void renderWebPage(SpecialSaleModel model, String param, boolean showShare);

    void setMoreBtnVisible(boolean showMore, List<ListIconTextModel> list);

    void setCreateBtnVisible(boolean showCommit);

    void showCreateSuccessDialog(String text);

    void showShareBtn();
}
