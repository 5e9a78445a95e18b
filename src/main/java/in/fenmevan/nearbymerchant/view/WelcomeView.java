/*
 * Launch screen contract: shows a remote start page, a default one, or a register guide, plus a
 * skip button whose visibility and text are set separately.
 */
package in.fenmevan.nearbymerchant.view;

public interface WelcomeView extends BaseUiLogicView {

    void showStartPage(String url, String startPageUrl);
    void showRegisterGuide();
    void showDefaultStartPage();
    void setSkipButtonVisible(boolean visible);
    void setSkipButtonText(String second);
}
