/*
 * Declares two render calls whose list items are types nested in FilterShopAndOperatorPresenter,
 * which ties this view to that class.
 */
package in.fenmevan.nearbymerchant.view.pay;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;

import java.util.List;

public interface FilterShopAndOperatorView extends BaseLogicView {
    void renderShopList(List<FilterShopAndOperatorPresenter.ShopModelWrapper> data);
    void renderOperatorList(List<FilterShopAndOperatorPresenter.OperatorModelWrapper> data);
}
