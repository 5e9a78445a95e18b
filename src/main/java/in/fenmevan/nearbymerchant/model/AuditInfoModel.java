/*
 * Mutable holder for audit details: a flag for whether any info is present, text for info, title,
 * memo and a String audit state, plus two int values. It has no logic, so each getter returns what
 * the matching setter last stored.
 */
package in.fenmevan.nearbymerchant.model;

public class AuditInfoModel {

    /**
     * Starts false, so a new instance reports no info until setHasInfo(true) is called.
     */
    private boolean hasInfo = false;
    private String info;
    private String title;
    private String auditState;
    private String memo;
    private int amtPerWXPay;
    /**
     * Int state kept apart from the String auditState; nothing in this class keeps the two in
     * step.
     */
    private int state;

    public boolean isHasInfo() {
        return hasInfo;
    }

    public void setHasInfo(boolean hasInfo) {
        this.hasInfo = hasInfo;
    }

    public int getAmtPerWXPay() {
        return amtPerWXPay;
    }

    public void setAmtPerWXPay(int amtPerWXPay) {
        this.amtPerWXPay = amtPerWXPay;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }
}
