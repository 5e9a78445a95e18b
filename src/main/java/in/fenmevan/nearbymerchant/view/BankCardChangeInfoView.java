/*
 * Declares callbacks for editing bank card info: chosen city and bank names, a wheel dialog fed by
 * string lists, and a success report.
 */
package in.fenmevan.nearbymerchant.view;

import java.util.List;
import java.util.Map;

public interface BankCardChangeInfoView extends BaseUiLogicView{

  void renderCityName(String cityName);

  void renderBankName(String bankName);

  void showWheelChooseDialog(Map<String, List<String>> data);

  void initView(boolean isCompany, int position);

  void postChangeInfoSuccess(String title);
}
