/*
 * Declares a scan payment screen that extends no base view, with its own loading, error and close
 * calls, a switch to QR payment, and a result handoff carrying a TradeModel.
 */
package in.fenmevan.nearbymerchant.view.pay;

import in.fenmevan.nearbymerchant.model.TradeModel;

public interface ScanView {
    void initRender(String netState, String tradeType);
    void initAnimation();
    void showError(String msg);
    void showToast(String msg);
    void displayFrameworkBugMessageAndExit();
    void closePage();
    void showLoading(String msg);
    void hideLoading();
    void changeQrcodePay(String tradeType);
    void goToPayResultActivity(boolean isSucceeded, TradeModel tradeModel);
}
