/*
 * Declares callbacks for a payment screen: switching to scan or QR code pay views, reporting
 * errors and drawing given pay buttons.
 */
package in.fenmevan.nearbymerchant.view;

import android.view.View;

import java.util.List;

public interface AcquiringView {
  void showScanPayView(String authCode);

  void showQrcodePayView(String qrcode);

  void showToast(String message);

  void showNetErrorDialog();

  void shakeMoneyInputView();

  void renderPayBtn(List<View> views);

}
