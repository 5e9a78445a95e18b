/*
 * Declares no methods of its own, so only the BaseLogicView contract applies.
 */
package in.fenmevan.nearbymerchant.view.pay;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface TradeFilterResultView extends BaseLogicView {
}
