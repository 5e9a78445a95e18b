/*
 * Stands in for the coupon activity repository without any network or storage. Each of its seven
 * methods returns null instead of an Observable, so nothing is emitted, and a caller that
 * subscribes to or chains on a result needs a null check first.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import rx.Observable;

public class CouponActivityDataRepoMock implements CouponActivityDataRepo {
    /**
     * The two createCouponActivity overloads are chosen at compile time by request type, constant
     * or random, and both return null.
     */
    @Override
    public Observable<CouponCreateEntity> createCouponActivity(CouponCreateConstantRequest request) {
        return null;
    }

    @Override
    public Observable<CouponCreateEntity> createCouponActivity(CouponCreateRandomRequest request) {
        return null;
    }

    @Override
    public Observable<CouponActivityCancelEntity> cancelCouponActivity(String activityNo) {
        return null;
    }

    /**
     * The paging and status arguments are ignored, and no list is produced for any page.
     */
    @Override
    public Observable<ActivitiesEntity> getCouponActivityList(int pageNo, int pageSize, int status) {
        return null;
    }

    @Override
    public Observable<ActivityDetailEntity> getCouponActivityDetail(String activityNo) {
        return null;
    }

    @Override
    public Observable<CustomersEntity> getCustomerList(String couponNo, int pageNo, int pageSize) {
        return null;
    }

    @Override
    public Observable<CouponTemplateEntity> getCouponTemplate(String couponType, String layoutType, int fetch) {
        return null;
    }
}
