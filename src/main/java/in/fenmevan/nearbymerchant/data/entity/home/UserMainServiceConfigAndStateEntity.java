/*
 * Holds the data shown on the user's home page: a list of merchant services, a
 * HomeMemberPayStatusEntity under mchnt_info, audit fields and two int flags. It is a plain bean
 * with getters, setters and toString, and has no logic of its own. Whatever fills it sets the
 * fields through the setters or directly.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import in.fenmevan.nearbymerchant.data.entity.MerchantServiceEntity;

import java.util.List;

public class UserMainServiceConfigAndStateEntity {

    /*用户主页展示信息
    *   mchnt_info: HomeMemberPayStatusEntity 为会员支付的实体类
    *   services: 用户主页服务类型实体类 MerchantServiceEntity
    * */

    private List<MerchantServiceEntity> services;
    private HomeMemberPayStatusEntity mchnt_info;
    /**
     * The audit and flag fields are ints with no initializer, so they read 0 unless something sets
     * them.
     */
    private int audit_state;
    private int audit_update;
    private String audit_title;
    private int balance_enable;
    private int is_qfgroup;


    public List<MerchantServiceEntity> getServices() {
        return services;
    }

    public void setServices(List<MerchantServiceEntity> services) {
        this.services = services;
    }

    public int getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(int audit_state) {
        this.audit_state = audit_state;
    }

    public int getAudit_update() {
        return audit_update;
    }

    public void setAudit_update(int audit_update) {
        this.audit_update = audit_update;
    }

    public String getAudit_title() { return audit_title; }

    public void setAudit_title(String audit_title) { this.audit_title = audit_title; }

    public int getBalance_enable() {
        return balance_enable;
    }

    public void setBalance_enable(int balance_enable) {
        this.balance_enable = balance_enable;
    }

    public HomeMemberPayStatusEntity getMchnt_info() {
        return mchnt_info;
    }

    public void setMchnt_info(HomeMemberPayStatusEntity mchnt_info) {
        this.mchnt_info = mchnt_info;
    }

    public int getIs_qfgroup() {
        return is_qfgroup;
    }

    public void setIs_qfgroup(int is_qfgroup) {
        this.is_qfgroup = is_qfgroup;
    }

    /**
     * Nested objects print through their own toString, including each services entry; audit_title
     * is the only value wrapped in quotes.
     */
    @Override
    public String toString() {
        return "UserMainServiceConfigAndStateEntity{" +
                "services=" + services +
                ", mchnt_info=" + mchnt_info +
                ", audit_state=" + audit_state +
                ", audit_update=" + audit_update +
                ", audit_title='" + audit_title + '\'' +
                ", balance_enable=" + balance_enable +
                ", is_qfgroup=" + is_qfgroup +
                '}';
    }
}
