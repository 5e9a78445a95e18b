/*
 * Declares synchronous Retrofit endpoints for coupon activities: listing, details, a template for
 * a date range, the customers of an activity, creation and cancellation. Reads are GETs with query
 * parameters, and changes are form-encoded POSTs. Lists page by page number and pagesize, not by
 * offset.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface CouponService {
    /**
     * Filters by the int state and pages by page number. For example, page 2 with pagesize 20 asks
     * for the second block of twenty.
     */
    @GET("/mchnt/activity/list")
    ResponseDataWrapper<ActivitiesEntity> getActivityList(
            @Query("state") int state,
            @Query("pagesize") int pageSize,
            @Query("page") int page
    );

    @GET("/mchnt/activity/info")
    ResponseDataWrapper<ActivityDetailEntity> getActivityDetail(
            @Query("id") String id);

    /**
     * Start and expire times are passed as strings, so the caller chooses their format. mode is an
     * int.
     */
    @GET("/mchnt/activity/template")
    ResponseDataWrapper<CouponTemplateEntity> getCouponTemplate(
            @Query("start_time") String startTime,
            @Query("expire_time") String expireTime,
            @Query("mode") int mode
    );

    /**
     * The activity id is a String here, like getActivityDetail's id, and the customers are paged
     * by page/pagesize.
     */
    @GET("/mchnt/activity/customer")
    ResponseDataWrapper<CustomersEntity> getCustomers(
            @Query("activity_id") String activity_id,
            @Query("pagesize") int pageSize,
            @Query("page") int page
    );

    /**
     * Every amount, limit, lifetime, time, type and offset is sent as a String. Callers format
     * numbers themselves, and the form body carries that text as given.
     */
    @FormUrlEncoded
    @POST("/mchnt/activity/create")
    ResponseDataWrapper<CouponCreateEntity> createCouponActivity(
            @Field("title") String title,
            @Field("total_amt") String totalAmt,
            @Field("amt_min") String amtMin,
            @Field("amt_max") String amtMax,
            @Field("obtain_limit_amt") String obtainLimit,
            @Field("use_limit_amt") String useLimit,
            @Field("coupon_lifetime") String couponLifetime,
            @Field("start_time") String startTime,
            @Field("expire_time") String expireTime,
            @Field("type") String type,
            @Field("coupon_offset") String couponOffset
    );

    /**
     * Cancelling posts only the activity id, to the change endpoint. No target state is sent.
     */
    @FormUrlEncoded
    @POST("/mchnt/activity/change")
    ResponseDataWrapper<CouponActivityCancelEntity> cancelCouponActivity(
            @Field("id") String id);

}
