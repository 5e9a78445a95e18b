/*
 * Holds what the account payment screen shows: a pay-state code, an expiry time, a styled expiry
 * tip and whether to show it, two counts taken from the account data, and the pay button label.
 * AccountPayStateModelMapper in this package fills it from an AccountPayStateEntity. Most setters
 * are package-private, so only same-package code such as that mapper can write those fields, while
 * every getter is public for readers.
 */
package in.fenmevan.nearbymerchant.model.account;

import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.common.AccountPayState;

public class AccountPayStateModel {
    /**
     * 支付状态
     */
    @AccountPayState.AccountPayStateDef
    private String accountPayState;

    /**
     * 过期时间
     */
    private String expireTime;

    /**
     * free的戳
     */
    private int free;

    /**
     * 过期的人数
     */
    private int loseMemberNum;


    /**
     * 是否需要显示过期提示
     */
    private boolean showExpireTip;

    /**
     * 过期时间提醒
     */
    private SpannableStringBuilder expireTip;

    /**
     * 支付按钮的文案
     */
    private String payBtnText;

    public String getPayBtnText() {
        return payBtnText;
    }

    public void setPayBtnText(String payBtnText) {
        this.payBtnText = payBtnText;
    }

    void setLoseMemberNum(int loseMemberNum) {
        this.loseMemberNum = loseMemberNum;
    }

    public int getLoseMemberNum() {
        return loseMemberNum;
    }

    public int getFree() {
        return free;
    }

    void setFree(int free) {
        this.free = free;
    }

    @AccountPayState.AccountPayStateDef
    public String getAccountPayState() {
        return accountPayState;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public boolean isShowExpireTip() {
        return showExpireTip;
    }

    public SpannableStringBuilder getExpireTip() {
        return expireTip;
    }

    /**
     * The mapper writes one of the codes "1" to "5" here, and later reads it back to choose the
     * tip, its visibility and the button text, so this setter must run before those steps.
     */
    public void setAccountPayState(@AccountPayState.AccountPayStateDef String accountPayState) {
        this.accountPayState = accountPayState;
    }

    void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    void setShowExpireTip(boolean showExpireTip) {
        this.showExpireTip = showExpireTip;
    }

    /**
     * The value keeps its spans, so a view that sets it as text shows the enlarged, colored part
     * the mapper applied.
     */
    void setExpireTip(SpannableStringBuilder expireTip) {
        this.expireTip = expireTip;
    }


}
