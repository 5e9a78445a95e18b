/*
 * Holds one SMS promotion record as display-ready values. Every field except the template is a
 * String already formatted by SmsPopularMapper, which fills it from a server entity. The template
 * reuses SmsPopularCreateModel.SmsTemplate, so a sent message has the same title, content and type
 * shape as the templates offered on the creation screen.
 */
package in.fenmevan.nearbymerchant.model.sms;

import in.fenmevan.nearbymerchant.model.BaseModel;

/***
 *
 *  短信推销
 */

public class SmsPopular extends BaseModel {

    private String sendTime;//发送时间
    private String status;//状态
    /**
     * Built by SmsPopularMapper from the entity's title, content and type; null until set.
     */
    private SmsPopularCreateModel.SmsTemplate smsTemplate;//短信内容
    private String sendCount;//短信数量
    /**
     * Already converted from the unit amount and given a suffix by MoneyUtil, so it is display
     * text rather than a raw number.
     */
    private String smsServicePrice;//短信服务费

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SmsPopularCreateModel.SmsTemplate getSmsTemplate() {
        return smsTemplate;
    }

    public void setSmsTemplate(SmsPopularCreateModel.SmsTemplate smsTemplate) {
        this.smsTemplate = smsTemplate;
    }

    public String getSendCount() {
        return sendCount;
    }

    public void setSendCount(String sendCount) {
        this.sendCount = sendCount;
    }

    public String getSmsServicePrice() {
        return smsServicePrice;
    }

    public void setSmsServicePrice(String smsServicePrice) {
        this.smsServicePrice = smsServicePrice;
    }

    @Override
    public String toString() {
        return "SmsPopular{" +
                "sendTime='" + sendTime + '\'' +
                ", status='" + status + '\'' +
                ", smsTemplate=" + smsTemplate +
                ", sendCount=" + sendCount +
                ", smsServicePrice='" + smsServicePrice + '\'' +
                '}';
    }
}
