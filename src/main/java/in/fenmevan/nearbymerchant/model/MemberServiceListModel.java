/*
 * Holds the services, prices and goods code of one goods entry from a member service list, as
 * filled by MemberServiceListModelMapper. Both lists are the entity's own bean lists, stored by
 * reference.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;

import java.util.List;

public class MemberServiceListModel {

    private List<MemberServiceListEntity.GoodsBean.ServicesBean> services;
    private List<MemberServiceListEntity.GoodsBean.PriceBean> prices;
    private String goodsCode;

    /**
     * Stores the list that getServices returns.
     */
    public void setGoods(List<MemberServiceListEntity.GoodsBean.ServicesBean> services) {
        this.services = services;
    }

    public List<MemberServiceListEntity.GoodsBean.ServicesBean> getServices() {
        return services;
    }

    /**
     * Stores the price list as given; null is kept as null.
     */
    public void setPrices(List<MemberServiceListEntity.GoodsBean.PriceBean> prices) {
        this.prices = prices;
    }

    public List<MemberServiceListEntity.GoodsBean.PriceBean> getPrices() {
        return prices;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }
}
