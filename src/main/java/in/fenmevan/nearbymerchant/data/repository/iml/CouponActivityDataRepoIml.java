/*
 * Wraps each coupon-activity call of CouponService in a cold RxJava 1 Observable, so the blocking
 * network request runs only when something subscribes, on whatever thread that subscription uses.
 * Every method follows one sequence: call the service, hand the subscriber and the returned
 * ResponseDataWrapper to the shared NetMsgHandler, then emit wrapper.data and complete. Both
 * createCouponActivity overloads hit the same service method. The request class the caller passes
 * picks the overload, and with it how the two amount arguments are filled. The service proxy and
 * the handler are built once in the constructor and shared by all calls.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;

import in.fenmevan.nearbymerchant.data.entity.CouponActivityCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.CouponCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivitiesEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.ActivityDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CouponTemplateEntity;
import in.fenmevan.nearbymerchant.data.entity.coupon.CustomersEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateConstantRequest;
import in.fenmevan.nearbymerchant.data.network.request.CouponCreateRandomRequest;
import in.fenmevan.nearbymerchant.data.network.service.CouponService;
import in.fenmevan.nearbymerchant.data.repository.CouponActivityDataRepo;

import rx.Observable;
import rx.Subscriber;

/**
 * Callers can use createCouponActivityRepository or the public constructor; both paths build the
 * same state.
 */
public class CouponActivityDataRepoIml implements CouponActivityDataRepo {

    /**
     * Each method call on this proxy returns a ResponseDataWrapper directly rather than a deferred
     * call, so the request runs inside the subscription.
     */
    private CouponService couponService;
    /**
     * Obtained from the context once and consulted by every Observable before it emits data.
     */
    private NetMsgHandler netMsgHandler;
    private Context context;

    /**
     * Returns the interface type, so callers depend only on CouponActivityDataRepo.
     */
    public static CouponActivityDataRepo createCouponActivityRepository(Context context) {
        return new CouponActivityDataRepoIml(context);
    }

    public CouponActivityDataRepoIml(Context context) {
        this.context = context;
        // Created here rather than per call, so every Observable from this instance reuses the
        // same proxy.
        couponService = RetrofitCreatorFactory.createQtServerInstance().getService(CouponService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<CouponCreateEntity> createCouponActivity(final CouponCreateConstantRequest request) {
        // Nothing is sent until subscription, and subscribing twice sends the request twice.
        return Observable.create(new Observable.OnSubscribe<CouponCreateEntity>() {
            @Override
            public void call(Subscriber<? super CouponCreateEntity> subscriber) {
                // a constant coupon sends the same amount as both minimum and maximum
                ResponseDataWrapper<CouponCreateEntity> wrapper = couponService.createCouponActivity(request.title, request.budgetAll, request.couponMoney, request.couponMoney, request.getCouponConditionMoney, request.useCouponConditionMoney,
                        request.couponValidDay, request.activityStartTime, request.activityEndTime, request.type, request.effectiveTime);

                // Called before onNext so the handler sees the whole wrapper before the subscriber
                // receives its data, the same order used by every method in this class.
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CouponCreateEntity> createCouponActivity(CouponCreateRandomRequest request) {
        return Observable.create(new Observable.OnSubscribe<CouponCreateEntity>() {
            @Override
            public void call(Subscriber<? super CouponCreateEntity> subscriber) {
                // The caller's range is sent unchanged in the third and fourth arguments. For
                // example, minMoney=5 and maxMoney=20 are sent as 5 and 20, in the slots the
                // constant overload fills with couponMoney twice.
                ResponseDataWrapper<CouponCreateEntity> wrapper = couponService.createCouponActivity(request.title, request.budgetAll, request.minMoney, request.maxMoney, request.getCouponConditionMoney, request.useCouponConditionMoney,
                        request.couponValidDay, request.activityStartTime, request.activityEndTime, request.type, request.effectiveTime);

                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CouponActivityCancelEntity> cancelCouponActivity(final String activityId) {
        return Observable.create(new Observable.OnSubscribe<CouponActivityCancelEntity>() {
            @Override
            public void call(Subscriber<? super CouponActivityCancelEntity> subscriber) {
                // The id is passed as given, with no check here for null or empty values.
                ResponseDataWrapper<CouponActivityCancelEntity> wrapper = couponService.cancelCouponActivity(activityId);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActivitiesEntity> getCouponActivityList(final int pageNum, final int pageSize, final int status) {
        return Observable.create(new Observable.OnSubscribe<ActivitiesEntity>() {
            @Override
            public void call(Subscriber<? super ActivitiesEntity> subscriber) {
                // pageNum, pageSize and status are forwarded unchanged, so the valid paging bounds
                // and status values are whatever the service accepts.
                ResponseDataWrapper<ActivitiesEntity> wrapper = couponService.getActivityList(pageNum, pageSize, status);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActivityDetailEntity> getCouponActivityDetail(final String activityId) {
        return Observable.create(new Observable.OnSubscribe<ActivityDetailEntity>() {
            @Override
            public void call(Subscriber<? super ActivityDetailEntity> subscriber) {
                // Emits the detail entity for one activity id. The id is not validated here.
                ResponseDataWrapper<ActivityDetailEntity> wrapper = couponService.getActivityDetail(activityId);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CustomersEntity> getCustomerList(final String activityId, final int status, final int pageNum) {
        return Observable.create(new Observable.OnSubscribe<CustomersEntity>() {
            @Override
            public void call(Subscriber<? super CustomersEntity> subscriber) {
                // The cast is unchecked because of generic erasure. A wrapper whose data is not a
                // CustomersEntity would only fail where wrapper.data is later used as one.
                ResponseDataWrapper<CustomersEntity> wrapper = (ResponseDataWrapper<CustomersEntity>) couponService.getCustomers(activityId, status, pageNum);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CouponTemplateEntity> getCouponTemplate(final String customerId, final String couponId, final int type) {
        return Observable.create(new Observable.OnSubscribe<CouponTemplateEntity>() {
            @Override
            public void call(Subscriber<? super CouponTemplateEntity> subscriber) {
                // Uses the same unchecked cast as getCustomerList. customerId, couponId and type
                // are forwarded as given.
                ResponseDataWrapper<CouponTemplateEntity> wrapper = (ResponseDataWrapper<CouponTemplateEntity>) couponService.getCouponTemplate(customerId, couponId, type);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

}
