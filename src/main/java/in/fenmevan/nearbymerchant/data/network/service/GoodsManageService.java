/*
 * Declares synchronous Retrofit endpoints for goods management. Category calls list, add, edit,
 * toggle and reorder categories; goods calls list goods per category, delete, toggle, add, edit
 * and reorder them. Ids, availability flags and weights are all sent as strings. Simple changes go
 * as form fields, while full goods edits and both reorders post a request object as the body,
 * which the configured converter serializes. Most change calls return a raw ResponseDataWrapper
 * with no declared payload type.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsTypeSortRequest;

import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * 商品管理
 */
public interface GoodsManageService {
    /**
     * Category listing is a GET filtered by the available string flag.
     */
    @GET("/goods/b/catelist")
    ResponseDataWrapper<GoodsTypeListEntity> goodsTypeList(
            @Query("available") String available
    );

    /**
     * Although it only reads, this is a form POST. cateId picks the category, and available
     * filters by the same string flag.
     */
    @FormUrlEncoded
    @POST("/goods/b/goodslist")
    ResponseDataWrapper<GoodsListEntity> goodsList(
            @Field("available") String available,
            @Field("cate_id") String cateId
    );

    /**
     * weight and available are sent as text. The payload type is not declared, so callers read
     * only the wrapper's own fields.
     */
    @FormUrlEncoded
    @POST("/goods/b/cateadd")
    ResponseDataWrapper addGoodsType(
            @Field("name") String name,
            @Field("available") String available,
            @Field("weight") String weight,
            @Field("descr") String descr
    );

    /**
     * Same fields as addGoodsType, plus the id of the category being edited.
     */
    @FormUrlEncoded
    @POST("/goods/b/cateedit")
    ResponseDataWrapper updateGoodsType(
            @Field("id") String id,
            @Field("name") String name,
            @Field("available") String available,
            @Field("weight") String weight,
            @Field("descr") String descr
    );

    @FormUrlEncoded
    @POST("/goods/b/catestatus")
    ResponseDataWrapper setGoodsTypeAvailable(
            @Field("id") String id,
            @Field("available") String available
    );

    /**
     * Deletion sends both the goods id and its unionid.
     */
    @FormUrlEncoded
    @POST("/goods/b/goods_del")
    ResponseDataWrapper delGoods(
            @Field("id") String id,
            @Field("unionid") String unionid
    );

    @FormUrlEncoded
    @POST("/goods/b/goodsstatus")
    ResponseDataWrapper setGoodsAvailable(
            @Field("id") String id,
            @Field("available") String available
    );

    /**
     * Unlike the form calls, the whole GoodsEditRequest is serialized as the request body.
     */
    @POST("/goods/b/goodsadd")
    ResponseDataWrapper addNewGoods(
            @Body GoodsEditRequest request);

    /**
     * Uses the same GoodsEditRequest as addNewGoods, posted to the edit path.
     */
    @POST("/goods/b/goodsedit")
    ResponseDataWrapper updateGoods(
            @Body GoodsEditRequest request);

    @POST("/goods/b/catesort")
    ResponseDataWrapper resortGoodsTypeList(
            @Body GoodsTypeSortRequest request);

    /**
     * Posts a GoodsSortRequest, whose goods list pairs each goods id with its specification ids.
     */
    @POST("/goods/b/goodssort")
    ResponseDataWrapper sortGoodsList(
            @Body GoodsSortRequest request);
}
