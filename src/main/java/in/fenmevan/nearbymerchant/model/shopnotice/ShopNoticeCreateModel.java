/*
 * Holds the display strings for one created member notice: content, notify time, and a validity
 * range built by ShopNoticeModelMapper.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

/**
 * 指定会员营销通知
 *
 */

public class ShopNoticeCreateModel {
    private String content;
    private String notifyTime;
    /**
     * Set by the mapper as two reformatted dates joined by "~".
     */
    private String validTime;

    public String getNotifyTime() {
        return notifyTime;
    }

    public void setNotifyTime(String notifyTime) {
        this.notifyTime = notifyTime;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
