/*
 * Pay result callbacks: failure title and detail, success from PayResultModel, header title, and a
 * customer section that can be hidden or filled from PayCustomerModel.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.pay.PayCustomerModel;
import in.fenmevan.nearbymerchant.model.pay.PayResultModel;

public interface PayResultView extends BaseUiLogicView{

  void renderPayFail(String failTitle, String failDetail);

  void renderPaySuccess(PayResultModel payResultModel);

  void renderHeaderTitle(String headerTitle);

  void hideCustomerInfoLayout();

  void renderCustomerView(PayCustomerModel payCustomerModel);
}
