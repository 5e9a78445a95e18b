/*
 * Holds a payer's avatar Uri, pay type logo Uri and name, with no setters. It is Parcelable so it
 * can move between screens. The two Uris are written as nested Parcelables and read back with
 * Uri's class loader. The private constructor reads the fields in the same order writeToParcel
 * writes them.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Payer shown on the refund pages: avatar, pay type logo and name, passed on from the trade list.
 */
public class ConsumerInfo implements Parcelable {
    private Uri userIcon;
    private Uri payTypeLogo;
    private String userName;

    public ConsumerInfo(Uri userIcon, Uri payTypeLogo, String userName) {
        this.userIcon = userIcon;
        this.payTypeLogo = payTypeLogo;
        this.userName = userName;
    }

    public Uri getUserIcon() {
        return userIcon;
    }

    public Uri getPayTypeLogo() {
        return payTypeLogo;
    }

    public String getUserName() {
        return userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable accepts a null Uri, and readParcelable returns null for it.
        dest.writeParcelable(this.userIcon, flags);
        dest.writeParcelable(this.payTypeLogo, flags);
        dest.writeString(this.userName);
    }

    private ConsumerInfo(Parcel in) {
        // Uri's class loader lets the Parcel find Uri's CREATOR when it rebuilds the object.
        this.userIcon = in.readParcelable(Uri.class.getClassLoader());
        this.payTypeLogo = in.readParcelable(Uri.class.getClassLoader());
        this.userName = in.readString();
    }

    public static final Creator<ConsumerInfo> CREATOR = new Creator<ConsumerInfo>() {
        @Override
        public ConsumerInfo createFromParcel(Parcel source) {
            return new ConsumerInfo(source);
        }

        @Override
        public ConsumerInfo[] newArray(int size) {
            return new ConsumerInfo[size];
        }
    };
}
