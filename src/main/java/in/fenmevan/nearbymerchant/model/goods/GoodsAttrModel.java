/*
 * Holds one goods attribute (an id, a name and an availability string) together with its
 * selectable values, and lets both travel through Android Parcels. The nested AttrValueModel
 * carries each value with its own id and an availability that defaults to "1". The outer
 * writeToParcel writes its strings and then the value list with writeTypedList. The Parcel
 * constructor reads them back in the same order through AttrValueModel.CREATOR, so both sides must
 * change together. Values can be added one at a time with addAttrValue, which creates the list on
 * first use.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodsAttrModel implements Parcelable {

    private String id;
    private String name;
    private String available;
    /**
     * May be null until setValues or addAttrValue runs; getAttrValueCount treats null as zero.
     */
    private List<AttrValueModel> values;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public List<AttrValueModel> getValues() {
        return values;
    }

    public void setValues(List<AttrValueModel> values) {
        this.values = values;
    }

    /**
     * The list is created lazily, so this works on a fresh instance. The new entry gets only its
     * value text, which leaves its id null and its availability at the default "1".
     */
    public void addAttrValue(String value) {
        if (values == null) {
            values = new ArrayList<>();
        }
        AttrValueModel model = new AttrValueModel();
        model.setValue(value);
        values.add(model);
    }

    /**
     * Returns false as soon as one value has non-empty text: ["", null] gives true, ["", "Red"]
     * gives false, and an empty list gives true. The list must already be non-null here, because
     * it is iterated directly.
     */
    public boolean isValuesEmpty() {
        for (AttrValueModel value : values) {
            if (!TextUtils.isEmpty(value.getValue()))
                return false;
        }
        return true;
    }

    public int getAttrValueCount() {
        return values == null ? 0 : values.size();
    }

    @Override
    public String toString() {
        return "GoodsAttrModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", available='" + available + '\'' +
                ", values=" + values +
                '}';
    }

    public static class AttrValueModel implements Parcelable {
        private String id;
        private String value;
        /**
         * Starts as "1" for values built in code; a value read from a Parcel takes whatever string
         * was written instead.
         */
        private String available = "1";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getAvailable() {
            return available;
        }

        public void setAvailable(String available) {
            this.available = available;
        }

        @Override
        public String toString() {
            return "AttrValueModel{" +
                    "id='" + id + '\'' +
                    ", value='" + value + '\'' +
                    ", available='" + available + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The field order here must match the reading order in the Parcel constructor below.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.value);
            dest.writeString(this.available);
        }

        public AttrValueModel() {
        }


        protected AttrValueModel(Parcel in) {
            this.id = in.readString();
            this.value = in.readString();
            this.available = in.readString();
        }

        public static final Creator<AttrValueModel> CREATOR = new Creator<AttrValueModel>() {
            @Override
            public AttrValueModel createFromParcel(Parcel source) {
                return new AttrValueModel(source);
            }

            @Override
            public AttrValueModel[] newArray(int size) {
                return new AttrValueModel[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.available);
        // Writes each AttrValueModel through its own writeToParcel, which pairs with
        // createTypedArrayList in the Parcel constructor.
        dest.writeTypedList(this.values);
    }

    public GoodsAttrModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a mismatch would shift every
     * later string.
     */
    protected GoodsAttrModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.available = in.readString();
        this.values = in.createTypedArrayList(AttrValueModel.CREATOR);
    }

    public static final Parcelable.Creator<GoodsAttrModel> CREATOR = new Parcelable.Creator<GoodsAttrModel>() {
        @Override
        public GoodsAttrModel createFromParcel(Parcel source) {
            return new GoodsAttrModel(source);
        }

        @Override
        public GoodsAttrModel[] newArray(int size) {
            return new GoodsAttrModel[size];
        }
    };
}
