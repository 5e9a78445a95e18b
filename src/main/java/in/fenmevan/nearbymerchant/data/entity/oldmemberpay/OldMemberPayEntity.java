/*
 * Holds a three-level catalog with getters only. The top list holds GoodsEntity items, and each
 * has a code, name, desc, a list of PriceEntity options and a list of ServicesEntity title and
 * desc pairs. Each PriceEntity adds a long amt and an AlidityEntity that pairs an int key with a
 * unit string. A caller picks a good, then one of its prices, then reads getAlidity() for key and
 * unit.
 */
package in.fenmevan.nearbymerchant.data.entity.oldmemberpay;

import java.util.List;

public class OldMemberPayEntity {
    private List<GoodsEntity> goods;

    public static class GoodsEntity {
        private String code;
        private String name;
        private String desc;
        private List<PriceEntity> price;
        private List<ServicesEntity> services;

        public static class PriceEntity {
            private String code;
            private String goods_name;
            private String desc;
            private String note;
            /**
             * amt is a long that reads 0 when absent, so a missing price shows as 0 rather than
             * failing.
             */
            private long amt;
            /**
             * alidity is null when never set, so getAlidity().getKey() needs a null check first.
             */
            private AlidityEntity alidity;

            public static class AlidityEntity {
                private int key;
                /**
                 * key and unit are stored apart, and this class never combines them into one
                 * value.
                 */
                private String unit;

                public int getKey() {
                    return key;
                }

                public String getUnit() {
                    return unit;
                }
            }

            public String getCode() {
                return code;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getDesc() {
                return desc;
            }

            public String getNote() {
                return note;
            }

            public long getAmt() {
                return amt;
            }

            public AlidityEntity getAlidity() {
                return alidity;
            }
        }

        public static class ServicesEntity {
            private String title;
            private String desc;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public List<PriceEntity> getPrice() {
            return price;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }
}
