/*
 * Adds showLoading and hideLoading to BaseLogicView; screen contracts that show progress extend
 * it.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface BaseUiLogicView extends BaseLogicView {

  void showLoading();

  void hideLoading();

}
