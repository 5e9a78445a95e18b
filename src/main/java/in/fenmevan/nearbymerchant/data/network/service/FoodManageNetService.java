/*
 * Declares synchronous Retrofit endpoints to add, update, delete and page through food items.
 * Changes are form POSTs that return the affected FoodInfo, and the list is a GET paged by offset
 * with an optional type filter.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfoList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface FoodManageNetService {
    /**
     * images is a single string field, and price is sent as the float's decimal text.
     */
    @FormUrlEncoded
    @POST("/qmm/near/item/new")
    ResponseDataWrapper<FoodInfo> addFood(
            @Field("title") String title,
            @Field("descr") String descr,
            @Field("price") float price,
            @Field("images") String images);

    /**
     * Here item_id is a String, while deleteFood takes it as an int.
     */
    @FormUrlEncoded
    @POST("/qmm/near/item/update")
    ResponseDataWrapper<FoodInfo> updateFood(
            @Field("item_id") String itemId,
            @Field("title") String title,
            @Field("descr") String descr,
            @Field("price") float price,
            @Field("images") String images);

    @FormUrlEncoded
    @POST("/qmm/near/item/delete")
    ResponseDataWrapper<FoodInfo> deleteFood(
            @Field("item_id") int itemId);

    /**
     * atype is a boxed Integer so it can be null. A null value leaves the atype parameter out of
     * the query string.
     */
    @GET("/qmm/near/item/list")
    ResponseDataWrapper<FoodInfoList> getFoodList(
            @Query("offset") int offset,
            @Query("pagesize") int pagesize,
            @Query("atype") Integer type);
}
