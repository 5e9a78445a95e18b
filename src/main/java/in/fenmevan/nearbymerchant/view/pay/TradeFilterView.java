/*
 * Declares a trade filter view that renders operator and trade-type lists paired with a select
 * status. It shows the chosen names and a date dialog, and toggles the shop and operator choosers.
 * Its nested TradeFilterInteraction lets the view ask its host to open, hide or close fragments
 * and reports shop and operator choices.
 */
package in.fenmevan.nearbymerchant.view.pay;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;

import java.util.ArrayList;
import java.util.List;

public interface TradeFilterView extends BaseLogicView {
    interface TradeFilterInteraction extends Interaction {
        /**
         * The parameter is a concrete ArrayList rather than a List, so callers must pass that
         * type, and isAllSelected travels with it.
         */
        void openChooseOperatorFragment(ArrayList<TradeFilterPresenter.OpModelWithSelectStatus> data, boolean isAllSelected);
        void closeTradeStatisticsFragment();
        void openChooseShopFragment();
        
        void onChooseAllShop();
        void onChooseShop(ShopModel shopModel);
        /**
         * Unlike onChooseShop, an operator choice is reported by its index rather than by its
         * model.
         */
        void onChooseOperator(int position);

        void hideChooseShopFragment();
        void hideChooseOperatorFragment();
    }

    void renderOperators(List<TradeFilterPresenter.OpModelWithSelectStatus> operators);
    void renderTradeTypes(List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> tradeTypes);
    void showDateChooseDialog(String startDate, String endDate);
    void showChosenShopName(String name);
    void showChosenOperatorName(String name);
    void setFilterTime(String time);
    void setShopChooseViewVisible(boolean visible);
    void setOpChooseViewVisible(boolean visible);
}
