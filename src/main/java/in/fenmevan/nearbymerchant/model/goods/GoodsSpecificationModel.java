/*
 * Carries one specification of a goods item (a title, an original price and a discounted price,
 * all as strings) and passes it through Android Parcels. writeToParcel and the Parcel constructor
 * handle the four strings in the same order: id, title, originPrice, cheapPrice. CREATOR lets
 * Android rebuild instances from that stream.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsSpecificationModel implements Parcelable {
    private String id;
    private String title;
    private String originPrice;
    /**
     * Stays null when NewGoodsMapper finds the original and transaction amounts equal, so null
     * here means there is no discount.
     */
    private String cheapPrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCheapPrice() {
        return cheapPrice;
    }

    public void setCheapPrice(String cheapPrice) {
        this.cheapPrice = cheapPrice;
    }

    @Override
    public String toString() {
        return "GoodsSpecificationModel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", originPrice='" + originPrice + '\'' +
                ", cheapPrice='" + cheapPrice + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.originPrice);
        dest.writeString(this.cheapPrice);
    }

    public GoodsSpecificationModel() {
    }

    /**
     * Must read in the same order writeToParcel writes; a new field has to be added at the same
     * position in both.
     */
    protected GoodsSpecificationModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.originPrice = in.readString();
        this.cheapPrice = in.readString();
    }

    /**
     * Android looks up this static field by name to recreate instances; newArray only sizes an
     * empty array.
     */
    public static final Parcelable.Creator<GoodsSpecificationModel> CREATOR = new Parcelable.Creator<GoodsSpecificationModel>() {
        @Override
        public GoodsSpecificationModel createFromParcel(Parcel source) {
            return new GoodsSpecificationModel(source);
        }

        @Override
        public GoodsSpecificationModel[] newArray(int size) {
            return new GoodsSpecificationModel[size];
        }
    };
}
