/*
 * Guide-screen view contract with an initial render taking a money string, a boolean pay-button
 * visibility setter and two dialog triggers.
 */
package in.fenmevan.nearbymerchant.view.member;

import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

public interface MemberCardCreateGuideView extends BaseUiLogicView {

    void initRender(String money);

    void onPayBtnVisible(boolean code);

    void showFreeTryIntroDialog();

    void showPaySuccessDialog();
}
