/*
 * Coupon activity operations exposed as RxJava Observables. Each call is keyed by an activity id
 * string, or by page and status numbers.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;

import rx.Observable;

public interface CouponActivityDataRepo {

    /**
     * Overloaded with the random variant below. The declared type of the argument picks which
     * method runs, and both emit CouponCreateEntity.
     */
    Observable<CouponCreateEntity> createCouponActivity(CouponCreateConstantRequest request);

    Observable<CouponCreateEntity> createCouponActivity(CouponCreateRandomRequest request);

    Observable<CouponActivityCancelEntity> cancelCouponActivity(String activityId);

    /**
     * Takes an int status in addition to the pageNum and pageSize paging values.
     */
    Observable<ActivitiesEntity> getCouponActivityList(int pageNum, int pageSize, int status);

    Observable<ActivityDetailEntity> getCouponActivityDetail(String activityId);

    /**
     * Paged by pageNum only; no page size is passed.
     */
    Observable<CustomersEntity> getCustomerList(String activityId, int status, int pageNum);

    Observable<CouponTemplateEntity> getCouponTemplate(String customerId, String couponId,
                                                      int type);
}
