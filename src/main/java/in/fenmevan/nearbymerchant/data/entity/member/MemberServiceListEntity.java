/*
 * Holds a list of GoodsBean items, each with a code, a list of ServicesBean and a list of
 * PriceBean, exposed through getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberServiceListEntity {
    private List<GoodsBean> goods;

    public static class GoodsBean {
        private String code;
        private List<ServicesBean> services;
        private List<PriceBean> price;

        /**
         * ServicesBean and PriceBean declare no fields, so their lists convey only how many
         * elements arrived.
         */
        public static class ServicesBean {
        }

        public static class PriceBean {
        }

        public String getCode() {
            return code;
        }

        public List<ServicesBean> getServices() {
            return services;
        }

        public List<PriceBean> getPrice() {
            return price;
        }
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }
}
