/*
 * Holds the merchant-specific home state that HomeConfigModelMapper builds: the service list, the
 * membership status with its note, and flags for showing the balance, an audit update and group
 * membership.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.List;

public class HomeConfigModel {
    private List<MchtServiceModel> homeService;
    // 状态 1,逾期账单 2,认证商户 3,普通商户
    private int status;
    //非法状态提示
    private String note;


    //商户余额
    private boolean showBalance = false;
    /**
     * Defaults to false and becomes true only when the server's audit_update equals 1.
     */
    private boolean auditUpdate = false;//升级or更新

    private boolean qfGroup = false;

    public List<MchtServiceModel> getHomeService() {
        return homeService;
    }

    public void setHomeService(List<MchtServiceModel> homeService) {
        this.homeService = homeService;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The setters here are package-private, so only code in this package, such as the mapper, can
     * change the status. It stays 0 when the mapper matches no status rule.
     */
    void setStatus(int status) {
        this.status = status;
    }

    public String getNote() {
        return note;
    }

    void setNote(String note) {
        this.note = note;
    }

    public boolean isShowBalance() {
        return showBalance;
    }

    void setShowBalance(boolean showBalance) {
        this.showBalance = showBalance;
    }

    public boolean isAuditUpdate() {
        return auditUpdate;
    }

    void setAuditUpdate(boolean auditUpdate) {
        this.auditUpdate = auditUpdate;
    }

    public boolean isQfGroup() {
        return qfGroup;
    }

    void setQfGroup(boolean qfGroup) {
        this.qfGroup = qfGroup;
    }

    @Override
    public String toString() {
        return "HomeConfigModel{"
            + "homeService=" + homeService
            + ", status=" + status
            + ", note='" + note + '\''
            + ", showBalance=" + showBalance
            + ", isAuditUpdate=" + auditUpdate
            + ", isQfGroup=" + qfGroup
            + '}';
    }
}
