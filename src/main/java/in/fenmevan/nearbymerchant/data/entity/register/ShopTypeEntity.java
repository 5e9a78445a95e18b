/*
 * Shop type list whose entries nest. Each ShopTypesEntity carries its own list of ShopTypesEntity,
 * so the types form a tree of any depth. The top level of that tree is kept in shop_types.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

import java.util.List;

public class ShopTypeEntity {
    private List<ShopTypesEntity> shop_types;

    public static class ShopTypesEntity {
        private int id;
        private String name;
        private int parent_id;
        private int weight;
        /**
         * Child types of this entry. They are the same class as the parent, so walking the tree
         * means recursing into this list. The list stays null until a setter or a parser fills it.
         */
        private List<ShopTypesEntity> shoptypes;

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

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public List<ShopTypesEntity> getShoptypes() {
            return shoptypes;
        }

        public void setShoptypes(List<ShopTypesEntity> shoptypes) {
            this.shoptypes = shoptypes;
        }
    }

    public List<ShopTypesEntity> getShop_types() {
        return shop_types;
    }

    public void setShop_types(List<ShopTypesEntity> shop_types) {
        this.shop_types = shop_types;
    }
}
