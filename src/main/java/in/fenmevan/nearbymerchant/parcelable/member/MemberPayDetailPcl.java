/*
 * Holds the goods code and title for opening or renewing a membership and moves them between
 * Android components as a Parcelable. The two strings are written and read in the same order,
 * goods code then title, and a null in either survives the round trip.
 */
package in.fenmevan.nearbymerchant.parcelable.member;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 开通，立即续费 实体
 */

public class MemberPayDetailPcl implements Parcelable{
    private String goodsCode;
    private String title;

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.goodsCode);
        dest.writeString(this.title);
    }

    public MemberPayDetailPcl() {
    }

    /**
     * The reads must mirror writeToParcel. Both fields are strings, so swapping the reads would
     * silently exchange code and title.
     */
    protected MemberPayDetailPcl(Parcel in) {
        this.goodsCode = in.readString();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<MemberPayDetailPcl> CREATOR = new Parcelable.Creator<MemberPayDetailPcl>() {
        @Override
        public MemberPayDetailPcl createFromParcel(Parcel source) {
            return new MemberPayDetailPcl(source);
        }

        @Override
        public MemberPayDetailPcl[] newArray(int size) {
            return new MemberPayDetailPcl[size];
        }
    };
}
