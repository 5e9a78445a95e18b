/*
 * Holds start-page settings (image URL, delay, click target, skip button), optional update info
 * and a reset-password URL. It is filled by AppInitModelMapper from the launch response or by
 * AppConfigModelMapper from the app config. The start-page URL, delay and update-info setters are
 * package-private, so only this package can set them.
 */
package in.fenmevan.nearbymerchant.model;

/**
 * App启动时初始化
 */
public class AppInitModel {
    private String startPageUrl;
    /**
     * Stays 0 when no delay is supplied.
     */
    private int startPageDelayTime;
    private String clickUrl;
    /**
     * Starts true; AppInitModelMapper changes it only when the start-page JSON has show_skipBtn.
     */
    private boolean showSkipButton = true;

    private UpdateInfoModel updateInfo;
    private String resetPwdUrl;

    public boolean isShowSkipButton() {
        return showSkipButton;
    }

    public void setShowSkipButton(boolean showSkipButton) {
        this.showSkipButton = showSkipButton;
    }

    public String getStartPageUrl() {
        return startPageUrl;
    }

    public int getStartPageDelayTime() {
        return startPageDelayTime;
    }

    public UpdateInfoModel getUpdateInfo() {
        return updateInfo;
    }

    void setStartPageUrl(String startPageUrl) {
        this.startPageUrl = startPageUrl;
    }

    void setStartPageDelayTime(int startPageDelayTime) {
        this.startPageDelayTime = startPageDelayTime;
    }

    void setUpdateInfo(UpdateInfoModel updateInfo) {
        this.updateInfo = updateInfo;
    }

    public String getResetPwdUrl() {
        return resetPwdUrl;
    }

    public void setResetPwdUrl(String resetPwdUrl) {
        this.resetPwdUrl = resetPwdUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
