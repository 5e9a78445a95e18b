/*
 * Scan view contract whose only added call, restartScan, takes no arguments.
 */
package in.fenmevan.nearbymerchant.view.member;

import com.cyrabex.essential.mvp.view.BaseLogicView;

public interface MemberScanView extends BaseLogicView {

    void restartScan();
}
