/*
 * Holds one redeemed special sale order as ready-made display strings for a list row, together
 * with the day header that row belongs to. The constructor is package-private, so rows are built
 * inside this package. SsRedeemOrdersMapper creates one header per day group and hands that same
 * object to every row of the group.
 */
package in.fenmevan.nearbymerchant.model.manage;

/**
 * One redeemed special sale order row, with the header of its day.
 */
public class SsRedeemOrderViewModel {
    private String goodsName;
    private String redeemTime;
    private String redeemCode;
    private String contact;
    private String redeemPrice;
    /**
     * Shared by all rows built from the same day group rather than copied per row.
     */
    private SsRedeemOrderGroupViewModel groupViewModel;

    /**
     * redeemPrice arrives already formatted, with the currency symbol in front of the converted
     * amount.
     */
    SsRedeemOrderViewModel(String goodsName, String redeemTime, String redeemCode, String contact,
                           String redeemPrice, SsRedeemOrderGroupViewModel groupViewModel) {
        this.goodsName = goodsName;
        this.redeemTime = redeemTime;
        this.redeemCode = redeemCode;
        this.contact = contact;
        this.redeemPrice = redeemPrice;
        this.groupViewModel = groupViewModel;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getRedeemTime() {
        return redeemTime;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public String getContact() {
        return contact;
    }

    public String getRedeemPrice() {
        return redeemPrice;
    }

    public SsRedeemOrderGroupViewModel getGroupViewModel() {
        return groupViewModel;
    }
}
