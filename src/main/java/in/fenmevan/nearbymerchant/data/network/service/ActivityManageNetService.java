/*
 * Declares synchronous Retrofit endpoints for managing nearby activities and for special-sale
 * redemption. Each call blocks the calling thread until the reply is converted into a
 * ResponseDataWrapper, and failures come back as thrown exceptions rather than as return values.
 * The POST calls send their arguments as form fields, and the GET calls send them as query
 * parameters. Activities are listed and paged by offset, and redeemed orders are paged by offset
 * and limit.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfoList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface ActivityManageNetService {

    /**
     * Creates an activity for the item given by itemId. Unlike updateActivity, it also sends
     * atype. The float price goes into the form body as decimal text.
     */
    @FormUrlEncoded
    @POST("/qmm/near/activity/new")
    ResponseDataWrapper<ActivityInfo> addActivity(@Field("item_id") int itemId,
                                                  @Field("atype") int atype,
                                                  @Field("atag") int atag,
                                                  @Field("price") float price,
                                                  @Field("daily_quantity") int dailyQuantity,
                                                  @Field("available_date") String availableDate,
                                                  @Field("available_time") String availableTime);

    /**
     * Targets the activity by activity_id instead of item_id. It resends the tag, price, daily
     * quantity and availability, but sends no activity type.
     */
    @FormUrlEncoded
    @POST("/qmm/near/activity/update")
    ResponseDataWrapper<ActivityInfo> updateActivity(@Field("activity_id") int activityId,
                                                     @Field("atag") int atag,
                                                     @Field("price") float price,
                                                     @Field("daily_quantity") int dailyQuantity,
                                                     @Field("available_date") String availableDate,
                                                     @Field("available_time") String availableTime);

    /**
     * Pages by offset, not by page number. The page size goes under the query key PAGE_SIZE, in
     * upper case, unlike the lowercase pagesize key used by other services.
     */
    @GET("/qmm/near/activity/list")
    ResponseDataWrapper<ActivityInfoList> getTakeOutList( @Query("status") int status,
                                                 @Query("offset") int offset,
                                                 @Query("PAGE_SIZE") int pagesize);

    /**
     * Looks up tags for one activity type. addActivity and updateActivity each send a tag as the
     * int atag.
     */
    @GET("/qmm/near/activity/atag_list")
    ResponseDataWrapper<ATagList> getAtagList(@Query("atype") int atype);

    /**
     * Changes only the status of the activity with this id. No other activity fields are sent.
     */
    @FormUrlEncoded
    @POST("/qmm/near/activity/transtatus")
    ResponseDataWrapper<ActivityInfo> modifyActivityStatus(@Field("activity_id") int id,
                                                           @Field("status") int status);

    /**
     * Redeems by a code string posted as the single form field rcode, and returns the matching
     * order.
     */
    @FormUrlEncoded
    @POST("/qmm/order/redeem")
    ResponseDataWrapper<SpecialSaleOrder> specialSaleRedeem(@Field("rcode") String rcode);

    /**
     * Uses offset/limit paging: offset is the starting position and limit is the page length.
     */
    @GET("/qmm/order/redeem_orders_v2")
    ResponseDataWrapper<SpecialSaleOrderList> specialSaleRedeemOrders( @Query("offset") int offset,
                                                                       @Query("limit") int limit);

    @GET("/qmm/near/activity/available_time")
    ResponseDataWrapper<ActivityAvailableTime> getAvailableTime();
}
