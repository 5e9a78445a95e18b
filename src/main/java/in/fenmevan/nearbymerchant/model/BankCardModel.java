/*
 * Display model for a bank card screen. It holds card identity fields (bank name, holder name,
 * formatted card number, icon URL) and audit progress fields (title, subtitle, progress, audit
 * entries, button flag, remit-back value, state). BankCardModelMapper fills it from a
 * BankCardListEntity, and fields whose source section is missing stay null, 0 or false. The mapper
 * does not set message.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.BankCardListEntity;

import java.util.List;

public class BankCardModel {

    /**
     * Once bank info exists this is never blank, because the mapper puts in a localized default
     * name.
     */
    private String bankName;
    private String userName;
    /**
     * Holds the number already spaced for display by the mapper, not the raw digits.
     */
    private String cardNum;
    private String auditTitle;
    private String bankIconUrl;
    /**
     * Stores the list reference it is given; the entries are the data layer's BankCardAuditInfo
     * objects.
     */
    private List<BankCardListEntity.BankCardAuditInfo> auditInfos;
    private int process;
    private String anditSubTitle;
    private boolean showButton;
    private String message;
    private int remitBack;
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getRemitBack() {
        return remitBack;
    }

    public void setRemitBack(int remitBack) {
        this.remitBack = remitBack;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isShowButton() {
        return showButton;
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    public String getBankName() {
        return bankName;
    }

    /**
     * Package-private like the user name, card number, audit title and icon setters, so only code
     * in this package, such as BankCardModelMapper, writes these display fields.
     */
    void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getUserName() {
        return userName;
    }

    void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCardNum() {
        return cardNum;
    }

    void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getAuditTitle() {
        return auditTitle;
    }

    public String getBankIconUrl() {
        return bankIconUrl;
    }

    void setAuditTitle(String auditTitle) {
        this.auditTitle = auditTitle;
    }

    public List<BankCardListEntity.BankCardAuditInfo> getAuditInfos() {
        return auditInfos;
    }

    /**
     * Public, unlike the identity setters, so code outside the package can replace the audit
     * entries.
     */
    public void setAuditInfos(List<BankCardListEntity.BankCardAuditInfo> auditInfos) {
        this.auditInfos = auditInfos;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getAnditSubTitle() {
        return anditSubTitle;
    }

    public void setAnditSubTitle(String anditSubTitle) {
        this.anditSubTitle = anditSubTitle;
    }

    void setBankIconUrl(String bankIconUrl) {
        this.bankIconUrl = bankIconUrl;
    }
}
