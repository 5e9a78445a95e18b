/*
 * Holds a goods list and describes each item with nested classes for its spec entries, its
 * attributes and each attribute's values. The outer class is not Parcelable; only ListEntity and
 * its nested types are, so items can be passed through an Android Parcel one at a time. Each
 * Parcelable type writes its fields in writeToParcel, and its Parcel constructor reads them back
 * in exactly the same order. The enclosing type rebuilds its lists through a nested type's class
 * loader or CREATOR, so any field change must be made in both methods together.
 */
package in.fenmevan.nearbymerchant.data.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Its only state is the item list, which stays null until setList is called or something fills it.
 */
public class GoodsListEntity {

    /**
     * available : 1
     * origamt : 100000
     * name : 【3D图】拿铁杯-小毛
     * unionid : 99E420F41CF4575F
     * cate_name : 咖啡饮品
     * weight : 0
     * txamt : 0
     * cate_id : 1
     * descr :
     * id : 9AB086ED9CD3E99A
     */

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    /**
     * One goods item, built either with the public no-arg constructor and setters or through
     * CREATOR. CREATOR reads the fields back in the order writeToParcel wrote them.
     */
    public static class ListEntity implements Parcelable {
        /**
         * Starts at 1 for objects made with the no-arg constructor when nothing sets it; the
         * Parcel constructor overwrites it with the value that was written.
         */
        private int available = 1;
        private int origamt;
        private String name;
        private String img;
        private String unionid;
        private String cate_name;
        private int weight;
        private int txamt;
        private String cate_id;
        private String descr;
        private String id;
        /**
         * Both lists are null on a no-arg instance until set; after unparceling, both are non-null
         * ArrayLists built by the Parcel constructor.
         */
        private List<SpecListEntity> spec_list;
        private List<AttrListEntity> attr_list;

        public ListEntity() {
        }

        /**
         * Reads exactly what writeToParcel produces: two ints, four strings, two ints, three
         * strings, then the two lists. Reordering or adding a read here without the same change in
         * writeToParcel shifts every later value.
         */
        protected ListEntity(Parcel in) {
            available = in.readInt();
            origamt = in.readInt();
            name = in.readString();
            img = in.readString();
            unionid = in.readString();
            cate_name = in.readString();
            weight = in.readInt();
            txamt = in.readInt();
            cate_id = in.readString();
            descr = in.readString();
            id = in.readString();
            // readList appends into an existing list, so a fresh one is created first; spec_list
            // is therefore never null after unparceling.
            spec_list = new ArrayList<>();
            // The class loader lets readList resolve SpecListEntity, because writeList stored each
            // element as a generic Parcelable value together with its class name.
            in.readList(spec_list, SpecListEntity.class.getClassLoader());

            // Follows the same pattern as spec_list; the initial capacity of 0 does not limit how
            // many entries readList adds.
            attr_list = new ArrayList<>(0);
            in.readList(attr_list, AttrListEntity.class.getClassLoader());
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getOrigamt() {
            return origamt;
        }

        public void setOrigamt(int origamt) {
            this.origamt = origamt;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public int getTxamt() {
            return txamt;
        }

        public void setTxamt(int txamt) {
            this.txamt = txamt;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<SpecListEntity> getSpec_list() {
            return spec_list;
        }

        public void setSpec_list(List<SpecListEntity> spec_list) {
            this.spec_list = spec_list;
        }

        public List<AttrListEntity> getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(List<AttrListEntity> attr_list) {
            this.attr_list = attr_list;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order here is the contract with the Parcel constructor. flags is ignored, and
         * both nested lists are written with writeList.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(available);
            dest.writeInt(origamt);
            dest.writeString(name);
            dest.writeString(img);
            dest.writeString(unionid);
            dest.writeString(cate_name);
            dest.writeInt(weight);
            dest.writeInt(txamt);
            dest.writeString(cate_id);
            dest.writeString(descr);
            dest.writeString(id);
            // writeList writes each element generically, so every element must be a type Parcel
            // can write, such as SpecListEntity.
            dest.writeList(spec_list);
            dest.writeList(attr_list);
        }

        /**
         * Android uses this factory to rebuild a ListEntity from a Parcel and to allocate arrays
         * of them.
         */
        public static final Parcelable.Creator<ListEntity> CREATOR = new Creator<ListEntity>() {
            @Override
            public ListEntity createFromParcel(Parcel source) {
                return new ListEntity(source);
            }

            @Override
            public ListEntity[] newArray(int size) {
                return new ListEntity[size];
            }
        };

        /**
         * One spec variant of an item, with its own id and spec text; sample values appear in the
         * comment below.
         */
        public static class SpecListEntity implements Parcelable {
            /**
             * id : 10FD2BD71A10D697
             * origamt : 100000
             * spec : 大杯
             * txamt : 0
             */

            private String id;
            /**
             * The same origamt and txamt pair that ListEntity has, here held per spec.
             */
            private int origamt;
            private String spec;
            private int txamt;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getOrigamt() {
                return origamt;
            }

            public void setOrigamt(int origamt) {
                this.origamt = origamt;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public int getTxamt() {
                return txamt;
            }

            public void setTxamt(int txamt) {
                this.txamt = txamt;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the four fields in the order id, origamt, spec, txamt, which the Parcel
                // constructor matches.
                dest.writeString(id);
                dest.writeInt(origamt);
                dest.writeString(spec);
                dest.writeInt(txamt);
            }

            public SpecListEntity() {}

            /**
             * Reads the four values in the same order writeToParcel wrote them.
             */
            protected SpecListEntity(Parcel in) {
                id = in.readString();
                origamt = in.readInt();
                spec = in.readString();
                txamt = in.readInt();
            }

            /**
             * Located by reflection when ListEntity reads spec_list back, so it must stay public
             * static final and be named CREATOR.
             */
            public static final Creator<SpecListEntity> CREATOR = new Creator<SpecListEntity>() {
                @Override
                public SpecListEntity createFromParcel(Parcel source) {return new SpecListEntity(source);}

                @Override
                public SpecListEntity[] newArray(int size) {return new SpecListEntity[size];}
            };
        }

        /**
         * available : 1
         * attr_id : 1234
         * attr_name : 颜色
         * attr_value_list : [{"value_id":"12345","value_name":"黑"}]
         */
        public static class AttrListEntity implements Parcelable {
            /**
             * A String here with a default of "1", unlike the int available in ListEntity; the
             * Parcel constructor overwrites it.
             */
            private String available = "1";
            private String attr_id;
            private String attr_name;
            private List<GoodsAttrValueEntity> attr_value_list;

            public AttrListEntity() {}

            /**
             * The wire order is attr_id, attr_name, available, then the value list. This differs
             * from the field declaration order but matches writeToParcel.
             */
            protected AttrListEntity(Parcel in) {
                attr_id = in.readString();
                attr_name = in.readString();
                available = in.readString();
                // Pairs with writeTypedList: elements are written without class names and rebuilt
                // through GoodsAttrValueEntity.CREATOR, so both sides must keep using the typed
                // form.
                attr_value_list = in.createTypedArrayList(GoodsAttrValueEntity.CREATOR);
            }

            public String getAttr_id() {
                return attr_id;
            }

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public String getAttr_name() {
                return attr_name;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public String getAvailable() {
                return available;
            }

            public void setAvailable(String available) {
                this.available = available;
            }

            public List<GoodsAttrValueEntity> getAttr_value_list() {
                return attr_value_list;
            }

            public void setAttr_value_list(List<GoodsAttrValueEntity> attr_value_list) {
                this.attr_value_list = attr_value_list;
            }

            /**
             * The debug text includes attr_id, attr_name and available but leaves out
             * attr_value_list.
             */
            @Override
            public String toString() {
                return "GoodsAttrRequest{" +
                        "attr_id='" + attr_id + '\'' +
                        ", attr_name='" + attr_name + '\'' +
                        ", available='" + available + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(attr_id);
                dest.writeString(attr_name);
                dest.writeString(available);
                dest.writeTypedList(attr_value_list);
            }

            public static final Creator<AttrListEntity> CREATOR = new Creator<AttrListEntity>() {
                @Override
                public AttrListEntity createFromParcel(Parcel source) {
                    return new AttrListEntity(source);
                }

                @Override
                public AttrListEntity[] newArray(int size) {
                    return new AttrListEntity[size];
                }
            };

            /**
             * One selectable value of an attribute, with its own String available flag; unlike
             * AttrListEntity, that flag has no default and stays null until set.
             */
            public static class GoodsAttrValueEntity implements Parcelable {
                /**
                 * value_id : 12345
                 * value_name : 黑
                 * "available":"1"
                 */

                private String value_id;
                private String value_name;
                private String available;

                public String getValue_id() {
                    return value_id;
                }

                public void setValue_id(String value_id) {
                    this.value_id = value_id;
                }

                public String getValue_name() {
                    return value_name;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

                public String getAvailable() {
                    return available;
                }

                public void setAvailable(String available) {
                    this.available = available;
                }

                /**
                 * The debug text lists all three fields.
                 */
                @Override
                public String toString() {
                    return "GoodsAttrValueRequst{" +
                            "value_id='" + value_id + '\'' +
                            ", value_name='" + value_name + '\'' +
                            ", available='" + available + '\'' +
                            '}';
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    // Writes three strings in the order value_id, value_name, available; the
                    // Parcel constructor reads them in the same order.
                    dest.writeString(value_id);
                    dest.writeString(value_name);
                    dest.writeString(available);
                }

                public GoodsAttrValueEntity() {}

                protected GoodsAttrValueEntity(Parcel in) {
                    value_id = in.readString();
                    value_name = in.readString();
                    available = in.readString();
                }

                /**
                 * AttrListEntity passes this directly to createTypedArrayList, which calls
                 * createFromParcel once per element.
                 */
                public static final Creator<GoodsAttrValueEntity> CREATOR =
                        new Creator<GoodsAttrValueEntity>() {
                            @Override
                            public GoodsAttrValueEntity createFromParcel(Parcel source) {
                                return new GoodsAttrValueEntity(source);
                            }

                            @Override
                            public GoodsAttrValueEntity[] newArray(int size) {
                                return new GoodsAttrValueEntity[size];
                            }
                        };
            }
        }
    }
}
