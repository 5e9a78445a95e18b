/*
 * Carries the app configuration that AppConfigModelMapper.transfer builds from an AppConfigEntity
 * and that AppConfigModelCache stores as Gson JSON in SpManager. It covers hybrid zip update
 * state, which payment channels to show, coupon limits, trade list templates, two UI switches, and
 * the start-page and home-page sub-models. It is a mutable bean with plain getters and setters.
 * Field initializers supply the defaults that apply when the mapper leaves a value unset.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.model.home.HomeAppConfigModel;

import java.util.List;

public class AppConfigModel {
    // 是否需要hybrid整体更新
    private boolean h5NeedUpdate;
    // hybrid 架构zip包的更新是否需要强制更新
    private boolean forceUpdate;
    // hybrid 架构zip包的下载地址
    private String updateZipDownloadUrl;
    // hybrid 架构zip包的tag
    private String tag;

    /**
     * All three start true. The mapper turns one off only when the server sends a pay_sequence
     * list lacking "alipay", "wx" or "baidu" respectively, so a missing list keeps every channel
     * shown.
     */
    private boolean payIsShowAlipay = true;
    private boolean payIsShowWxPay = true;
    private boolean payIsShowBaiduPay = true;

    /**
     * Defaults of 30 days and 500 coupons stay while activity_info is absent; when it is present,
     * all three are overwritten with whatever the entity holds. Gson builds this class through its
     * no-argument constructor, so these initializers also fill fields missing from cached JSON.
     */
    private int couponExpireDays = 30;
    private int couponMaxPayCouponCount = 500;
    private int couponMaxShareCouponCount = 500;

    /**
     * 首页模板
     */
    private AppInitModel appInitModel;
    /**
     * Set to a new instance on every transfer, even when the server sends no home data.
     */
    private HomeAppConfigModel homeAppConfigModel;

    /**
     * 收银列表模板
     */
    private List<TradeConfigEntity> tradeConfigs;

    /**
     * Stays null until the mapper copies pay_sequence. AppConfigModelCache.getSupportPayType
     * substitutes "wx" and "alipay" when this is null or empty.
     */
    private List<String> supportPayType = null;

    /**
     * Both start true. The mapper sets each to false only when the matching server integer is 0;
     * any other value, negatives included, means true.
     */
    private boolean showResetPwdInRefund = true;
    private boolean showCreateMemberNotifyBtn = true;

    public boolean isH5NeedUpdate() {
        return h5NeedUpdate;
    }

    public void setH5NeedUpdate(boolean h5NeedUpdate) {
        this.h5NeedUpdate = h5NeedUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateZipDownloadUrl() {
        return updateZipDownloadUrl;
    }

    public void setUpdateZipDownloadUrl(String updateZipDownloadUrl) {
        this.updateZipDownloadUrl = updateZipDownloadUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isPayIsShowAlipay() {
        return payIsShowAlipay;
    }

    public void setPayIsShowAlipay(boolean payIsShowAlipay) {
        this.payIsShowAlipay = payIsShowAlipay;
    }

    public boolean isPayIsShowWxPay() {
        return payIsShowWxPay;
    }

    public void setPayIsShowWxPay(boolean payIsShowWxPay) {
        this.payIsShowWxPay = payIsShowWxPay;
    }

    public boolean isPayIsShowBaiduPay() {
        return payIsShowBaiduPay;
    }

    public void setPayIsShowBaiduPay(boolean payIsShowBaiduPay) {
        this.payIsShowBaiduPay = payIsShowBaiduPay;
    }

    public int getCouponExpireDays() {
        return couponExpireDays;
    }

    public void setCouponExpireDays(int couponExpireDays) {
        this.couponExpireDays = couponExpireDays;
    }

    public int getCouponMaxPayCouponCount() {
        return couponMaxPayCouponCount;
    }

    public void setCouponMaxPayCouponCount(int couponMaxPayCouponCount) {
        this.couponMaxPayCouponCount = couponMaxPayCouponCount;
    }

    public int getCouponMaxShareCouponCount() {
        return couponMaxShareCouponCount;
    }

    public void setCouponMaxShareCouponCount(int couponMaxShareCouponCount) {
        this.couponMaxShareCouponCount = couponMaxShareCouponCount;
    }

    public void setTradeConfigs(List<TradeConfigEntity> tradeConfigs) {
        this.tradeConfigs = tradeConfigs;
    }

    public List<TradeConfigEntity> getTradeConfigs() {
        return tradeConfigs;
    }

    public boolean isShowResetPwdInRefund() {
        return showResetPwdInRefund;
    }

    public void setShowResetPwdInRefund(boolean showResetPwdInRefund) {
        this.showResetPwdInRefund = showResetPwdInRefund;
    }

    public boolean isShowCreateMemberNotifyBtn() {
        return showCreateMemberNotifyBtn;
    }

    public void setShowCreateMemberNotifyBtn(boolean showCreateMemberNotifyBtn) {
        this.showCreateMemberNotifyBtn = showCreateMemberNotifyBtn;
    }

    public List<String> getSupportPayType() {
        return supportPayType;
    }

    public void setSupportPayType(List<String> supportPayType) {
        this.supportPayType = supportPayType;
    }

    /**
     * Holds the icon URL, label and click target of one home-header button as plain strings.
     */
    public static class HomeHeadBtnModel {
        private String btnIconUrl;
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
    }

    public AppInitModel getAppInitModel() {
        return appInitModel;
    }

    public void setAppInitModel(AppInitModel appInitModel) {
        this.appInitModel = appInitModel;
    }

    public HomeAppConfigModel getHomeAppConfigModel() {
        return homeAppConfigModel;
    }

    public void setHomeAppConfigModel(HomeAppConfigModel homeAppConfigModel) {
        this.homeAppConfigModel = homeAppConfigModel;
    }
}
