/*
 * Holds a two-level list built by ShopTypeModelMapper: group names in order, the full models per
 * group, and only the display names per group. Both maps are LinkedHashMaps, so groups keep the
 * order in which the mapper inserted them. The setters are package-private, so only code in this
 * package fills the object. The getters return the stored collections themselves rather than
 * copies.
 */
package in.fenmevan.nearbymerchant.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ShopTypeCollectionModel implements Parcelable {

    /**
     * Keyed by group name. It can hold groups that are absent from the other two collections:
     * groups the mapper found with a null child list map to an empty list here.
     */
    private LinkedHashMap<String, List<ShopTypeModel>> originDataCollection;
    private LinkedHashMap<String, List<String>> showDataCollection;
    /**
     * Lists only groups that had a child list, and repeats a name if the source repeats it, while
     * the maps keep one entry per name.
     */
    private ArrayList<String> groupDataList;

    public LinkedHashMap<String, List<ShopTypeModel>> getOriginDataCollection() {
        return originDataCollection;
    }

    public LinkedHashMap<String, List<String>> getShowDataCollection() {
        return showDataCollection;
    }

    public ArrayList<String> getGroupDataList() {
        return groupDataList;
    }

    void setOriginDataCollection(LinkedHashMap<String, List<ShopTypeModel>> originDataCollection) {
        this.originDataCollection = originDataCollection;
    }

    void setShowDataCollection(LinkedHashMap<String, List<String>> showDataCollection) {
        this.showDataCollection = showDataCollection;
    }

    void setGroupDataList(ArrayList<String> groupDataList) {
        this.groupDataList = groupDataList;
    }

    public ShopTypeCollectionModel() {
    }

    /*Parcelable*/

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The maps go through Java serialization and the list goes as a string list; the Parcel
        // constructor reads them back in this same order.
        dest.writeSerializable(this.originDataCollection);
        dest.writeSerializable(this.showDataCollection);
        dest.writeStringList(this.groupDataList);
    }

    protected ShopTypeCollectionModel(Parcel in) {
        this.originDataCollection = (LinkedHashMap<String, List<ShopTypeModel>>) in.readSerializable();
        this.showDataCollection = (LinkedHashMap<String, List<String>>) in.readSerializable();
        // createStringArrayList pairs with writeStringList above.
        this.groupDataList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<ShopTypeCollectionModel> CREATOR = new Parcelable.Creator<ShopTypeCollectionModel>() {
        @Override
        public ShopTypeCollectionModel createFromParcel(Parcel source) {
            return new ShopTypeCollectionModel(source);
        }

        @Override
        public ShopTypeCollectionModel[] newArray(int size) {
            return new ShopTypeCollectionModel[size];
        }
    };
}
