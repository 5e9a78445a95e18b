/*
 * Declares a QR payment screen that extends no base view, so it declares its own toast, loading,
 * error and close calls. The QR area has show and hide pairs for loading and retry, plus a bitmap
 * setter and a clear call. The outcome goes to a result screen as a success flag and a TradeModel.
 */
package in.fenmevan.nearbymerchant.view.pay;

import android.graphics.Bitmap;

import in.fenmevan.nearbymerchant.model.TradeModel;

import java.util.List;

public interface QrcodeView {
    void closePage();

    void initRender(int amount, int amountHeight, String statIcon);

    void showToast(String msg);

    void renderHeader(String token);

    void showQrCodeWithBitmap(Bitmap bitmap);

    void showPayTypeChooseDialog(List<String> payTypes);

    void clearQrcodeBitmap();

    void showQrCodeLoading();

    void hideQrCodeLoading();

    void showQrCodeRetry();

    void hideQrCodeRetry();

    /**
     * seconds is how long to wait before the screen finishes.
     */
    void finishActivityDelay(int seconds);

    void showLoading(String msg);

    void hideLoading();

    void goToPayResultActivity(boolean isSucceeded, TradeModel tradeModel);

    void changeToScanPayType(String payTypeCode);

    void setUseTipViewVisible(boolean visible);

    void showError(String errorMsg);

    void setAmountTvVisible(boolean visible);
}
