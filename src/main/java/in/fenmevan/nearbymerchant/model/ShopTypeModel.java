/*
 * Describes one entry of a two-level choice: either a shop type under a parent category or a city
 * under an area, depending on which mapper method built it. It keeps its own id, name and weight
 * plus the parent id and parent name. Only code in this package can set the fields. The Parcelable
 * methods write and read the five fields in the same order.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopTypeModel implements Parcelable {
    private int parentId;//父级类型 id（大品类 id）
    private String parentName;
    private int id;//类型 id
    /**
     * Stays 0 when built from city data, since only the shop type paths set it.
     */
    private int weight;
    private String name;//类型 name

    /**
     * The getter has an underscore in its name while the setter is setParentId; both use the
     * parentId field.
     */
    public int getParent_id() {
        return parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public int getId() {
        return id;
    }

    public int getWeight() {
        return weight;
    }

    public String getName() {
        return name;
    }

    void setParentId(int parentId) {
        this.parentId = parentId;
    }

    void setParentName(String parentName) {
        this.parentName = parentName;
    }

    void setId(int id) {
        this.id = id;
    }

    void setWeight(int weight) {
        this.weight = weight;
    }

    void setName(String name) {
        this.name = name;
    }

    public ShopTypeModel() {
    }

    /*Parcelable*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.parentId);
        dest.writeString(this.parentName);
        dest.writeInt(this.id);
        dest.writeInt(this.weight);
        dest.writeString(this.name);
    }

    /**
     * Must read int, string, int, int, string, the order in which writeToParcel wrote them.
     */
    protected ShopTypeModel(Parcel in) {
        this.parentId = in.readInt();
        this.parentName = in.readString();
        this.id = in.readInt();
        this.weight = in.readInt();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<ShopTypeModel> CREATOR = new Parcelable.Creator<ShopTypeModel>() {
        @Override
        public ShopTypeModel createFromParcel(Parcel source) {
            return new ShopTypeModel(source);
        }

        @Override
        public ShopTypeModel[] newArray(int size) {
            return new ShopTypeModel[size];
        }
    };
}
