/*
 * Carries the app-level home page configuration: the row of header buttons, a page notice and the
 * banner setup, each exposed through accessors for the screen to read.
 */
package in.fenmevan.nearbymerchant.model.home;

import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;

import java.util.List;

public class HomeAppConfigModel {
    /**
     * Null until set. The setter stores the caller's list itself, so later changes to that list
     * show through this getter.
     */
    private List<HomeHeadBtnModel> homeHeadBtnModels;
    private NotifyMsgModel pageNotify;
    private BannerConfig bannerConfig;

    public BannerConfig getBannerConfig() {
        return bannerConfig;
    }

    public void setBannerConfig(BannerConfig bannerConfig) {
        this.bannerConfig = bannerConfig;
    }

    public NotifyMsgModel getPageNotify() {
        return pageNotify;
    }

    public void setPageNotify(NotifyMsgModel pageNotify) {
        this.pageNotify = pageNotify;
    }

    public List<HomeHeadBtnModel> getHomeHeadBtnModels() {
        return homeHeadBtnModels;
    }

    public void setHomeHeadBtnModels(List<HomeHeadBtnModel> homeHeadBtnModels) {
        this.homeHeadBtnModels = homeHeadBtnModels;
    }

    /**
     * One header button. Its icon can come from a remote address in btnIconUrl or from btnIconId;
     * btnText is its label and btnClickUrl is its target.
     */
    public static class HomeHeadBtnModel {//头部点击按钮
        private String btnIconUrl;
        private int btnIconId;//本地资源图标id
        private String btnText;
        private String btnClickUrl;

        public String getBtnIconUrl() {
            return btnIconUrl;
        }

        public void setBtnIconUrl(String btnIconUrl) {
            this.btnIconUrl = btnIconUrl;
        }

        public String getBtnText() {
            return btnText;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public String getBtnClickUrl() {
            return btnClickUrl;
        }

        public void setBtnClickUrl(String btnClickUrl) {
            this.btnClickUrl = btnClickUrl;
        }

        public void setBtnIconId(int btnIconId) {
            this.btnIconId = btnIconId;
        }

        public int getBtnIconId() {

            return btnIconId;
        }
    }
}
