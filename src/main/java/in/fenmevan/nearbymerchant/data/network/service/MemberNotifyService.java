/*
 * Declares the Retrofit endpoints for member notifications: notification types and summaries,
 * member coupons, shop promotion notices and time-limited sales. Retrofit turns each annotated
 * method into a blocking HTTP call. It puts @Query values in the URL and @Field values in a
 * form-encoded body, then parses the reply into ResponseDataWrapper with the declared payload
 * type. The rule and preview GETs are separate from the create and change POSTs, so a screen that
 * needs both makes two calls. The list endpoints take page size before page number.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponListEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponPreEntity;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponSummary;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifySummary;
import in.fenmevan.nearbymerchant.data.entity.notify.NotifyType;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeList;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeRule;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeSummary;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleCreateConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleSummary;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface MemberNotifyService {

    //消息提醒
    @GET("/mchnt/notify/type_list")
    ResponseDataWrapper<List<NotifyType>> getTypeList();

    /**
     * Gives one summary across notification kinds; the summaries for coupons, promotions and sales
     * are separate calls below.
     */
    @GET("/mchnt/notify/summary")
    ResponseDataWrapper<NotifySummary> getSummary();

    //会员特权
    @GET("/mchnt/notify/coupon_effect/list")
    ResponseDataWrapper<NotifyCouponListEntity> notifyCoupons(@Query("pagesize") int pageSize,
                                                              @Query("page") int page);

    /**
     * Posts to the member activity path rather than the notify path and reuses the creation result
     * type, so callers read the same payload after a change as after a create.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/actv_manage")
    ResponseDataWrapper<ShopNoticeCreateEntity> notifyMarketChange(@Field("id") String id,
                                                                   @Field("type") String type);


    /**
     * Start and expire times are plain strings passed through unchanged, so any date format check
     * must happen before this call. Retrofit drops a null argument from the form rather than
     * sending it empty.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/actv_create")
    ResponseDataWrapper<ShopNoticeCreateEntity> notifyMarketCreate(@Field("title") String title,
                                                                   @Field("start_time") String startTime,
                                                                   @Field("expire_time") String expireTime,
                                                                   @Field("bg_url") String bgUrl,
                                                                   @Field("content") String content);

    /**
     * Uses the same paging keys as notifyCoupons: for example, pageSize 10 and page 2 become
     * ?pagesize=10&page=2.
     */
    @GET("/mchnt/notify/promotion_effect/list")
    ResponseDataWrapper<ShopNoticeList> notifyMarketList(@Query("pagesize") int pageSize,
                                                         @Query("page") int page);


    @GET("/mchnt/notify/promotion/rule")
    ResponseDataWrapper<ShopNoticeRule> notifyMarketRule();

    @GET("/mchnt/notify/promotion/summary")
    ResponseDataWrapper<ShopNoticeSummary> notifyMarketSummary();

    /**
     * The coupon and promotion previews share the PreShow element type, so the same parsing
     * applies to both lists.
     */
    @GET("/mchnt/notify/coupon/preview")
    ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> couponPreConfig();

    @GET("/mchnt/notify/promotion/preview")
    ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> marketPreConfig();


    //直减优惠券
    @GET("/mchnt/notify/coupon/summary")
    ResponseDataWrapper<NotifyCouponSummary> notifySummary();

    @GET("/mchnt/notify/coupon/verbose")
    ResponseDataWrapper<NotifyCouponEntity> couponDetail(@Query("coupon_id") String couponId);

    @GET("/mchnt/notify/coupon/rule")
    ResponseDataWrapper<NotifyCouponCreateConfigEntity> couponCreateConfig();

    /**
     * Returns the raw wrapper, so the payload stays untyped. The Java parameter names differ from
     * the form keys: createCoupon("50", "5", "7") sends lower_price=50, coupon_price=5 and
     * expire_days=7.
     */
    @FormUrlEncoded
    @POST("/mchnt/notify/coupon/create")
    ResponseDataWrapper createCoupon(@Field("lower_price") String condition,
                                     @Field("coupon_price") String amount,
                                     @Field("expire_days") String duration);

    @FormUrlEncoded
    @POST("/mchnt/notify/coupon/remove")
    ResponseDataWrapper delCoupon(@Field("coupon_id") String couponId);


    //限时折扣

    @GET("/mchnt/notify/sale/list")
    ResponseDataWrapper<SpecialSaleList> notifySpecialSaleList(@Query("pagesize") int pageSize,
                                                               @Query("page") int page);


    @GET("/mchnt/notify/sale/summary")
    ResponseDataWrapper<SpecialSaleSummary> notifySpecialSaleSummary();

    /**
     * Its path has no /mchnt/notify prefix, unlike the other sale calls, and is resolved against
     * the same base URL.
     */
    @GET("/sale_detail")
    ResponseDataWrapper<SpecialSaleEntity> specialSaleDetail(@Query("activity_id") String activityId);

    @GET("/mchnt/notify/sale/rule")
    ResponseDataWrapper<SpecialSaleCreateConfigEntity> specialSaleCreateConfig();

    /**
     * Quantity is the only int field and is sent as its decimal text. Prices and dates are strings
     * forwarded as given, and nothing here checks that price is below origin price or that start
     * precedes end.
     */
    @FormUrlEncoded
    @POST("/mchnt/notify/sale/create")
    ResponseDataWrapper createSpecialSale(
            @Field("title") String title,
            @Field("descr") String description,
            @Field("img") String img,
            @Field("origin_price") String originPrice,
            @Field("price") String price,
            @Field("quantity") int quantity,
            @Field("redeem_start_date") String redeemStartDate,
            @Field("redeem_end_date") String redeemEndDate,
            @Field("redeem_start_time") String redeemStartTime,
            @Field("redeem_end_time") String redeemEndTime,
            @Field("mobile") String mobile);

    /**
     * Takes the same eleven fields as createSpecialSale with the sale id in front, so callers
     * supply every field on a change.
     */
    @FormUrlEncoded
    @POST("/mchnt/notify/sale/change")
    ResponseDataWrapper changeSpecialSale(
            @Field("id") String id,
            @Field("title") String title,
            @Field("descr") String description,
            @Field("img") String img,
            @Field("origin_price") String originPrice,
            @Field("price") String price,
            @Field("quantity") int quantity,
            @Field("redeem_start_date") String redeemStartDate,
            @Field("redeem_end_date") String redeemEndDate,
            @Field("redeem_start_time") String redeemStartTime,
            @Field("redeem_end_time") String redeemEndTime,
            @Field("mobile") String mobile);

    /**
     * Keyed by activity_id, the same key specialSaleDetail uses, whereas the coupon calls use
     * coupon_id.
     */
    @FormUrlEncoded
    @POST("/mchnt/notify/sale/remove")
    ResponseDataWrapper delSpecialSale(@Field("activity_id") String activityId);

}
