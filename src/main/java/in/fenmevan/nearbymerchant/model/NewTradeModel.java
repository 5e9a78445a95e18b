/*
 * Parcelable display wrapper around one trade list item. Most getters read straight from the
 * wrapped TradeItem, and a few derive values: signed amounts for refunds, a date key and numeric
 * header id for grouping, the time of day, and the last four characters of the trade code.
 * statItem, both icons and the user name are extra display data, set through their own setters.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;

import java.util.List;

public class NewTradeModel implements Parcelable {
    private TradeListEntity.TradeItem tradeItem;
    private TradeListEntity.StatItem statItem;

    private Uri payTypeLogo;
    private Uri userIcon;
    private String userName;

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }

    public void setPayTypeLogo(Uri payTypeLogo) {
        this.payTypeLogo = payTypeLogo;
    }

    public Uri getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(Uri userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * tradeItem must be non-null, since almost every getter dereferences it.
     */
    public NewTradeModel(TradeListEntity.TradeItem tradeItem) {
        this.tradeItem = tradeItem;
    }

    public String getBusinessCode() {
        return tradeItem.getBusinessCode();
    }

    public String getBusinessType() {
        return tradeItem.getBusinessType();
    }

    public String getSystemTime() {
        return tradeItem.getSystemTime();
    }

    public String getTradeCode() {
        return tradeItem.getTradeCode();
    }

    public String getCustomerId() {
        return tradeItem.getCustomerId();
    }

    public String getTradeType() {
        return tradeItem.getTradeType();
    }

    /**
     * Refunds come back negated, e.g. a refund with txAmt 500 gives -500. The match on "refund" is
     * exact and case-sensitive.
     */
    public long getTxAmt() {
        return TextUtils.equals(getTradeType(), "refund") ?
                (0 - tradeItem.getTxAmt()) : tradeItem.getTxAmt();
    }

    /**
     * Any non-zero cancel value counts as canceled.
     */
    public boolean isTradeCanceled() {
        return tradeItem.getCancel() != 0;
    }

    /**
     * Negated for refunds in the same way as getTxAmt.
     */
    public long getPrepayAmt() {
        return TextUtils.equals(getTradeType(), "refund") ?
                (0 - tradeItem.getPrepayAmt()) : tradeItem.getPrepayAmt();
    }

    public List<TradeListEntity.Tag> getTags() {
        return tradeItem.getTags();
    }

    public TradeListEntity.StatItem getStatItem() {

        return statItem;
    }

    public void setStatItem(TradeListEntity.StatItem statItem) {
        this.statItem = statItem;
    }

    /**
     * The system time must contain a space. The text before the first space is returned; with no
     * space, indexOf gives -1 and substring throws.
     */
    public String getOrderTimeKey() {
        return getSystemTime().substring(0, getSystemTime().indexOf(" "));
    }


    /**
     * Throws if the business code is null; true for any code ending in "07".
     */
    public boolean isShowStaticCode() {
        return getBusinessCode().endsWith("07");
    }

    /**
     * Last four characters of the trade code, e.g. ABC12345 gives 2345; returns "" when the code
     * is null, empty or shorter than four.
     */
    public String getStaticCode() {
        // 订单号后4位
        return !TextUtils.isEmpty(getTradeCode())
                && getTradeCode().length() >= 4
                ? getTradeCode().substring(getTradeCode().length() - 4, getTradeCode().length()) : "";
    }

    /**
     * True only for a business code exactly equal to 700000.
     */
    public boolean isPrepay() {
        return getBusinessCode().equals("700000");
    }

    /**
     * Removes the dashes from the order time key and parses the rest, so a key 12-34-56 gives
     * 123456; any other non-digit text makes parseLong throw.
     */
    public long getHeaderId() {
        return Long.parseLong(getOrderTimeKey().replace("-", ""));
    }

    /**
     * Returns the second space-separated part of the system time. With no space the index error is
     * caught and "" is returned.
     */
    public String getOrderTime() {
        String orderTime = "";
        if (!TextUtils.isEmpty(getSystemTime())) {
            try {
                orderTime = getSystemTime().split(" ")[1];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return orderTime;
    }

    public String getDescription() {
        return tradeItem.getDescription();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor; changing one without
     * the other shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.tradeItem, flags);
        dest.writeParcelable(this.statItem, flags);
        dest.writeParcelable(this.payTypeLogo, flags);
        dest.writeParcelable(this.userIcon, flags);
        dest.writeString(this.userName);
    }

    protected NewTradeModel(Parcel in) {
        this.tradeItem = in.readParcelable(TradeListEntity.TradeItem.class.getClassLoader());
        this.statItem = in.readParcelable(TradeListEntity.StatItem.class.getClassLoader());
        this.payTypeLogo = in.readParcelable(Uri.class.getClassLoader());
        this.userIcon = in.readParcelable(Uri.class.getClassLoader());
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<NewTradeModel> CREATOR = new Parcelable.Creator<NewTradeModel>() {
        @Override
        public NewTradeModel createFromParcel(Parcel source) {
            return new NewTradeModel(source);
        }

        @Override
        public NewTradeModel[] newArray(int size) {
            return new NewTradeModel[size];
        }
    };
}
