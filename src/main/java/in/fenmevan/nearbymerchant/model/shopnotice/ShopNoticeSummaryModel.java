/*
 * Holds the notice summary as display strings: the member count and the pay amount, both set by
 * ShopNoticeModelMapper after converting the amount with MoneyUtil.
 */
package in.fenmevan.nearbymerchant.model.shopnotice;

public class ShopNoticeSummaryModel {
    private String memberCount;
    private String payCount;

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public String getPayCount() {
        return payCount;
    }

    public void setPayCount(String payCount) {
        this.payCount = payCount;
    }
}
