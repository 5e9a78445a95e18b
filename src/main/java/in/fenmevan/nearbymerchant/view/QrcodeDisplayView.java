/*
 * Single callback pairing the user's QR code data with a QrcodeJointView.QrcodeHandlerCallback
 * that receives stage and error reports.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.view.BaseLogicView;

import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;

public interface QrcodeDisplayView extends BaseLogicView {
  void renderQrcodeData(QrcodeJointView.QrcodeHandlerCallback callback, UserQrcodeEntity userQrcodeEntity);
}
