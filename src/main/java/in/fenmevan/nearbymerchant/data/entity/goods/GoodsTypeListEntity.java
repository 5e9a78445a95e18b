/*
 * Holds a list of goods types, each with an int id, availability and weight and string name and
 * descr. Unlike most entities here, every field has a setter, so the list and its items can be
 * edited in place.
 */
package in.fenmevan.nearbymerchant.data.entity.goods;

import java.util.List;

public class GoodsTypeListEntity {
    private List<ListEntity> list;

    public static class ListEntity {
        private int id;
        private String name;
        /**
         * An int flag rather than a boolean; reads as 0 when unset.
         */
        private int available;
        /**
         * A plain int with no ordering applied here; any sorting by weight happens outside this
         * class.
         */
        private int weight;
        private String descr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAvailable() {
            return available;
        }

        public void setAvailable(int available) {
            this.available = available;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show here too.
     */
    public void setList(List<ListEntity> list) {
        this.list = list;
    }
}
