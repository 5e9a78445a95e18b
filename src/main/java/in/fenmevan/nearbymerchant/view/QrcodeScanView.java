/*
 * Two callbacks reporting whether a redeem succeeded or failed.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface QrcodeScanView extends BaseLogicView {

    void redeemSuc();

    void redeemFail();
}
