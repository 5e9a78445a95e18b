/*
 * Holds a member's discount code and its money amount, both as strings, and moves them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the two
 * strings in the same order, code then money. Either may be null, since writeString and readString
 * carry null through.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会员消费金码 实体类
 */

public class MemberCheapCodePcl implements Parcelable {

    private String cheapCode;
    /**
     * Kept as text, so no number parsing or rounding happens in this class.
     */
    private String cheapMoney;

    public String getCheapCode() {
        return cheapCode;
    }

    public void setCheapCode(String cheapCode) {
        this.cheapCode = cheapCode;
    }

    public String getCheapMoney() {
        return cheapMoney;
    }

    public void setCheapMoney(String cheapMoney) {
        this.cheapMoney = cheapMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cheapCode);
        dest.writeString(this.cheapMoney);
    }

    public MemberCheapCodePcl() {
    }

    protected MemberCheapCodePcl(Parcel in) {
        this.cheapCode = in.readString();
        this.cheapMoney = in.readString();
    }

    public static final Creator<MemberCheapCodePcl> CREATOR = new Creator<MemberCheapCodePcl>() {
        @Override
        public MemberCheapCodePcl createFromParcel(Parcel source) {
            return new MemberCheapCodePcl(source);
        }

        @Override
        public MemberCheapCodePcl[] newArray(int size) {
            return new MemberCheapCodePcl[size];
        }
    };
}
