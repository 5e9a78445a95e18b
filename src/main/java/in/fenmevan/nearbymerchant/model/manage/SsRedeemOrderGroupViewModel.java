package in.fenmevan.nearbymerchant.model.manage;

/**
 * Header of one day of redeemed special sale orders; rows with the same header id share it.
 */
public class SsRedeemOrderGroupViewModel {
    private long headerId;
    private String redeemDate;
    private String redeemTotalCount;
    private String redeemTotalMoney;

    SsRedeemOrderGroupViewModel(long headerId, String redeemDate, String redeemTotalCount, String redeemTotalMoney) {
        this.headerId = headerId;
        this.redeemDate = redeemDate;
        this.redeemTotalCount = redeemTotalCount;
        this.redeemTotalMoney = redeemTotalMoney;
    }

    public long getHeaderId() {
        return headerId;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public String getRedeemTotalCount() {
        return redeemTotalCount;
    }

    public String getRedeemTotalMoney() {
        return redeemTotalMoney;
    }
}
