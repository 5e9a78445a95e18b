/*
 * Logic-view contract that shows and then hides a detail loading state. Afterwards it either fills
 * the form from a SpecialSaleModel or shows an error text.
 */
package in.fenmevan.nearbymerchant.view.specialsale;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;

public interface SpecialSaleEditView extends BaseLogicView {

    void showLoadDetail();

    void hideLoadDetail();

    void initSpecialSaleView(SpecialSaleModel model);

    void loadErrorDetail(String info);

}
