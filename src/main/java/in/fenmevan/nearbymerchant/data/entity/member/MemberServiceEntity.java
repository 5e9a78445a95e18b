/*
 * Holds one PayinfoEntity with code, name, logo_url and expire_time, plus an up_goods list. Each
 * up_goods item carries color, logo_url, pg_name and its own ServicesEntity list. All levels
 * expose getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceEntity {
    private PayinfoEntity payinfo;
    /**
     * up_goods is null, not empty, when never set, so a caller that iterates it must check for
     * null first.
     */
    private List<UpGoodsEntity> up_goods;

    public static class PayinfoEntity {
        private String code;
        private String name;
        private String logo_url;
        /**
         * expire_time is kept as a raw String and is not parsed here.
         */
        private String expire_time;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getExpire_time() {
            return expire_time;
        }
    }

    public static class UpGoodsEntity {
        private String color;
        private String logo_url;
        private String pg_name;
        /**
         * Each UpGoodsEntity owns its own services list, typed apart from GoodsInfoEntity.services
         * in MemberServiceChooseEntity.
         */
        private List<ServicesEntity> services;

        public static class ServicesEntity {
            private String title;
            private String icon_url;
            private String info_url;

            public String getTitle() {
                return title;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public String getInfo_url() {
                return info_url;
            }
        }

        public String getColor() {
            return color;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getPg_name() {
            return pg_name;
        }

        public List<ServicesEntity> getServices() {
            return services;
        }
    }

    public PayinfoEntity getPayinfo() {
        return payinfo;
    }

    public List<UpGoodsEntity> getUp_goods() {
        return up_goods;
    }
}
