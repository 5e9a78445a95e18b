/*
 * Goods and goods type management exposed as RxJava Observables. Reads return entities, and every
 * change returns Observable<Boolean>.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;

import rx.Observable;

public interface GoodsManageDataRepo {

    Observable<GoodsTypeListEntity> goodsTypeList(String pid, boolean showAll);

    Observable<Boolean> addGoodsType(String name, String code, String parentId);

    /**
     * Takes the parent name as well as the parent id, unlike addGoodsType.
     */
    Observable<Boolean> updateGoodsType(String cateId, String cateName, String code,
                                        String parentId, String parentName);

    Observable<Boolean> goodsAvailable(String goodsId, boolean used);

    /**
     * Takes the ids as an array, while sortGoodsList takes a request object.
     */
    Observable<Boolean> resortGoodsTypeList(String[] goodsTypeIds);

    Observable<GoodsListEntity> goodsList(String cateId, String key);

    /**
     * Shares GoodsEditRequest with updateGoods below.
     */
    Observable<Boolean> addNewGoods(GoodsEditRequest goodsEditRequest);

    Observable<Boolean> updateGoods(GoodsEditRequest goodsEditRequest);

    Observable<Boolean> goodsTypeAvailable(String typeId, boolean used);

    Observable<Boolean> sortGoodsList(GoodsSortRequest goodsSortRequest);

    /**
     * Takes oldCateId together with the goods id.
     */
    Observable<Boolean> delGoods(String goodsId, String oldCateId);
}
