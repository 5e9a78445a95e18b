/*
 * Holds a two-level shop type tree with getters only. Each top ShopTypesEntity carries id, name,
 * parent_id and weight, plus a shoptypes list of ShoptypesEntity children with the same four
 * fields.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class CascadeShopTypeEntity {
    private List<ShopTypesEntity> shop_types;

    public static class ShopTypesEntity {
        private int id;
        private String name;
        private int parent_id;
        /**
         * weight is an int kept as sent, and nothing here sorts by it.
         */
        private int weight;
        /**
         * ShopTypesEntity and ShoptypesEntity differ only in letter case and nesting; the child
         * type has no list of its own, so the tree stops at two levels.
         */
        private List<ShoptypesEntity> shoptypes;

        public static class ShoptypesEntity {
            private int id;
            private String name;
            private int parent_id;
            private int weight;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getParent_id() {
                return parent_id;
            }

            public int getWeight() {
                return weight;
            }
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getParent_id() {
            return parent_id;
        }

        public int getWeight() {
            return weight;
        }

        public List<ShoptypesEntity> getShoptypes() {
            return shoptypes;
        }
    }

    public List<ShopTypesEntity> getShop_types() {
        return shop_types;
    }
}
