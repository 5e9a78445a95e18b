// Stand-in for the Sobot chat SDK's Information: the visitor and chat settings the app hands to SobotApi.
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {
    private String appkey;
    private String uid;
    private String uname;
    private String tel;
    private String remark;
    private String color;
    private String skillSetId;
    private boolean artificialIntelligence;
    private boolean useVoice;
    private boolean showSatisfaction;
    private Map<String, String> customerFields;

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSkillSetId(String skillSetId) {
        this.skillSetId = skillSetId;
    }

    public void setArtificialIntelligence(boolean artificialIntelligence) {
        this.artificialIntelligence = artificialIntelligence;
    }

    public void setUseVoice(boolean useVoice) {
        this.useVoice = useVoice;
    }

    public void setShowSatisfaction(boolean showSatisfaction) {
        this.showSatisfaction = showSatisfaction;
    }

    public void setCustomerFields(Map<String, String> customerFields) {
        this.customerFields = customerFields;
    }

    @Override
    public String toString() {
        return "Information{appkey=" + appkey + ", uid=" + uid + ", uname=" + uname + ", tel=" + tel + ", remark=" + remark
                + ", color=" + color + ", skillSetId=" + skillSetId + ", artificialIntelligence=" + artificialIntelligence
                + ", useVoice=" + useVoice + ", showSatisfaction=" + showSatisfaction + ", customerFields=" + customerFields + "}";
    }
}
