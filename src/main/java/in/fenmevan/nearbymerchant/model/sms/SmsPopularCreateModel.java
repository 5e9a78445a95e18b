/*
 * Carries everything the SMS creation screen shows: a tip text, the unit price, the send and
 * real-name counts, and two named groups of selectable templates. SmsPopularCreateMapper fills it
 * from the server entity, giving each group a localized name and a template list that is never
 * null when built that way. The nested SmsTemplate is also reused by SmsPopular to describe an
 * already sent message.
 */
package in.fenmevan.nearbymerchant.model.sms;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

/***
 *
 *  短信创建model
 */

public class SmsPopularCreateModel extends BaseModel {

    private String createTip;//创建页面文字提示
    /**
     * Copied as an int from the entity's total_auth field.
     */
    private int realNameCount;//实名人数
    /**
     * Copied from the entity's send_total field.
     */
    private int sendSmsCount;//短信数量
    /**
     * Kept as the int received from the entity, with no money formatting applied here.
     */
    private int smsUnitPrice;//短信服务单价
    /**
     * Built from the entity's vip_temp list.
     */
    private SmsTemplateGroup memberTemplateGroup;//会员模板
    private SmsTemplateGroup commonTemplateGroup;//普通模板

    public String getCreateTip() {
        return createTip;
    }

    public void setCreateTip(String createTip) {
        this.createTip = createTip;
    }

    public int getRealNameCount() {
        return realNameCount;
    }

    public void setRealNameCount(int realNameCount) {
        this.realNameCount = realNameCount;
    }

    public int getSendSmsCount() {
        return sendSmsCount;
    }

    public void setSendSmsCount(int sendSmsCount) {
        this.sendSmsCount = sendSmsCount;
    }

    public int getSmsUnitPrice() {
        return smsUnitPrice;
    }

    public void setSmsUnitPrice(int smsUnitPrice) {
        this.smsUnitPrice = smsUnitPrice;
    }

    public SmsTemplateGroup getMemberTemplateGroup() {
        return memberTemplateGroup;
    }

    public void setMemberTemplateGroup(SmsTemplateGroup memberTemplateGroup) {
        this.memberTemplateGroup = memberTemplateGroup;
    }

    public SmsTemplateGroup getCommonTemplateGroup() {
        return commonTemplateGroup;
    }

    public void setCommonTemplateGroup(SmsTemplateGroup commonTemplateGroup) {
        this.commonTemplateGroup = commonTemplateGroup;
    }

    @Override
    public String toString() {
        return "SmsPopularCreateModel{" +
                "createTip='" + createTip + '\'' +
                ", realNameCount=" + realNameCount +
                ", sendSmsCount=" + sendSmsCount +
                ", smsUnitPrice='" + smsUnitPrice + '\'' +
                ", memberTemplateGroup=" + memberTemplateGroup +
                ", commonTemplateGroup=" + commonTemplateGroup +
                '}';
    }

    /**
     * One message template: a display name, the message body and an int type. The constructor sets
     * only the name and content. Type stays 0 until setType is called, which both mappers do right
     * after construction.
     */
    public static class SmsTemplate {
        private String templateName;
        private String content;
        private int type;

        public SmsTemplate(String templateName, String content) {
            this.templateName = templateName;
            this.content = content;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "SmsTemplate{" +
                    "templateName='" + templateName + '\'' +
                    ", content='" + content + '\'' +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * A titled list of templates. The constructor keeps the list reference it is given, so later
     * changes to that list show through getSmsTemplates.
     */
    public static class SmsTemplateGroup {
        private String groupName;
        private List<SmsTemplate> smsTemplates;

        public SmsTemplateGroup(String groupName, List<SmsTemplate> smsTemplates) {
            this.groupName = groupName;
            this.smsTemplates = smsTemplates;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<SmsTemplate> getSmsTemplates() {
            return smsTemplates;
        }

        public void setSmsTemplates(List<SmsTemplate> smsTemplates) {
            this.smsTemplates = smsTemplates;
        }

        @Override
        public String toString() {
            return "SmsTemplateGroup{" +
                    "groupName='" + groupName + '\'' +
                    ", smsTemplates=" + smsTemplates +
                    '}';
        }
    }
}
