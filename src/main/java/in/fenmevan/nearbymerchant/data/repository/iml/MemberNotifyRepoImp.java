/*
 * Exposes the merchant's member-notification features as RxJava 1 Observables: notification types
 * and summaries, notify coupons, special sales and shop market notices. Each method follows one
 * pattern. Observable.create wraps a blocking service call that returns a ResponseDataWrapper, the
 * shared NetMsgHandler is given the subscriber and that wrapper, and then the method emits either
 * the wrapper's data or a Boolean taken from isSuccess before completing. Nothing is sent until
 * something subscribes, and each subscription issues a fresh request on the subscribing thread, so
 * callers pick the thread with subscribeOn. Both services are built once per instance when its
 * fields are initialised, and the handler comes from the Context passed to the constructor.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;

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
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MemberNotifyService;
import in.fenmevan.nearbymerchant.data.network.service.MemberNotifySpecialSaleDetailService;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no per-request state: the three fields are set once at construction and only read
 * afterwards, so a single instance can hand out any number of Observables.
 */
public class MemberNotifyRepoImp implements MemberNotifyRepo {
    public static final String OPERATE_TYPE_DEL = "del";
    /**
     * Built eagerly with the instance; every method except getSpecialSaleDetail goes through this
     * Qt-server service.
     */
    private MemberNotifyService memberNotifyService = RetrofitCreatorFactory.createQtServerInstance().getService(MemberNotifyService.class);
    /**
     * Only the special-sale detail request goes to the Fenmevan2 server instance, so it uses a
     * separate service from the rest of this class.
     */
    private MemberNotifySpecialSaleDetailService specialSaleDetailService = RetrofitCreatorFactory.createFenmevan2ServerInstance().getService(MemberNotifySpecialSaleDetailService.class);
    /**
     * Shared by every Observable this instance returns, so all error handling for the class runs
     * through this one handler.
     */
    private NetMsgHandler netMsgHandler;

    /**
     * The handler is looked up from this Context, so the Context must be usable when the
     * repository is created.
     */
    public MemberNotifyRepoImp(Context context) {
        netMsgHandler = NetMsgHandler.getHandler(context);
    }


    /**
     * The request runs inside call, so it is sent only when a subscriber attaches, and subscribing
     * twice sends two requests. handleError sees the wrapper before t.data reaches onNext, and the
     * stream then completes after one item.
     */
    @Override
    public Observable<List<NotifyType>> getTypeList() {

        return Observable.create(new Observable.OnSubscribe<List<NotifyType>>() {
            @Override
            public void call(Subscriber<? super List<NotifyType>> subscriber) {
                ResponseDataWrapper<List<NotifyType>> t = memberNotifyService.getTypeList();
                netMsgHandler.handleError(subscriber, t);
                subscriber.onNext(t.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Same pattern as getTypeList, emitting the NotifySummary held in the wrapper's data field.
     */
    @Override
    public Observable<NotifySummary> getSummary() {
        return Observable.create(new Observable.OnSubscribe<NotifySummary>() {

            @Override
            public void call(Subscriber<? super NotifySummary> subscriber) {
                ResponseDataWrapper<NotifySummary> t = memberNotifyService.getSummary();
                netMsgHandler.handleError(subscriber, t);
                subscriber.onNext(t.data);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Backed by the service method notifySummary, not a coupon-named call; the wrapper's data is
     * emitted as the NotifyCouponSummary.
     */
    @Override
    public Observable<NotifyCouponSummary> notifyCouponSummary() {
        return Observable.create(new Observable.OnSubscribe<NotifyCouponSummary>() {
            @Override
            public void call(Subscriber<? super NotifyCouponSummary> subscriber) {
                ResponseDataWrapper<NotifyCouponSummary> couponSummaryResponseDataWrapper = memberNotifyService.notifySummary();
                netMsgHandler.handleError(subscriber, couponSummaryResponseDataWrapper);
                subscriber.onNext(couponSummaryResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * page and pageSize are captured as finals and forwarded unchanged; this method neither
     * validates nor adjusts them, so the caller's numbering goes straight to the service.
     */
    @Override
    public Observable<NotifyCouponListEntity> notifyCoupons(final int page, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<NotifyCouponListEntity>() {
            @Override
            public void call(Subscriber<? super NotifyCouponListEntity> subscriber) {
                ResponseDataWrapper<NotifyCouponListEntity> couponListEntityResponseDataWrapper = memberNotifyService.notifyCoupons(page, pageSize);
                netMsgHandler.handleError(subscriber, couponListEntityResponseDataWrapper);
                subscriber.onNext(couponListEntityResponseDataWrapper.data);
                subscriber.onCompleted();

            }
        });
    }

    /**
     * Emits a Boolean from the wrapper's isSuccess flag rather than its String data, so the String
     * payload of the response is never passed to the subscriber.
     */
    @Override
    public Observable<Boolean> createCoupon(final String couponType, final String triggerType, final String couponId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<String> couponListEntityResponseDataWrapper = memberNotifyService.createCoupon(couponType, triggerType, couponId);
                netMsgHandler.handleError(subscriber, couponListEntityResponseDataWrapper);
                subscriber.onNext(couponListEntityResponseDataWrapper.isSuccess());
                subscriber.onCompleted();
            }
        });
    }

    /**
     * couponId goes straight to couponDetail, and the NotifyCouponEntity from the wrapper is
     * emitted unchanged.
     */
    @Override
    public Observable<NotifyCouponEntity> getCouponDetail(final String couponId) {
        return Observable.create(new Observable.OnSubscribe<NotifyCouponEntity>() {
            @Override
            public void call(Subscriber<? super NotifyCouponEntity> subscriber) {
                ResponseDataWrapper<NotifyCouponEntity> couponListEntityResponseDataWrapper = memberNotifyService.couponDetail(couponId);
                netMsgHandler.handleError(subscriber, couponListEntityResponseDataWrapper);
                subscriber.onNext(couponListEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Reads coupon creation settings through couponCreateConfig and emits the returned entity as
     * is.
     */
    @Override
    public Observable<NotifyCouponCreateConfigEntity> getCreateConfig(){
        return Observable.create(new Observable.OnSubscribe<NotifyCouponCreateConfigEntity>() {
            @Override
            public void call(Subscriber<? super NotifyCouponCreateConfigEntity> subscriber) {
                ResponseDataWrapper<NotifyCouponCreateConfigEntity> couponListEntityResponseDataWrapper = memberNotifyService.couponCreateConfig();
                netMsgHandler.handleError(subscriber, couponListEntityResponseDataWrapper);
                subscriber.onNext(couponListEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Emits the list from couponPreConfig; getMarketPreviewConfig yields the same element type but
     * reads marketPreConfig instead.
     */
    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getPreviewConfig(){
        return Observable.create(new Observable.OnSubscribe<List<NotifyCouponPreEntity.PreShow>> () {
            @Override
            public void call(Subscriber<? super List<NotifyCouponPreEntity.PreShow>> subscriber) {
                ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> couponListEntityResponseDataWrapper = memberNotifyService.couponPreConfig();
                netMsgHandler.handleError(subscriber, couponListEntityResponseDataWrapper);
                subscriber.onNext(couponListEntityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * The if/else emits true when isSuccess holds and false otherwise, so this stream carries one
     * Boolean that mirrors the response flag and then completes.
     */
    @Override
    public Observable<Boolean> delCoupon(final String couponId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<String> couponListEntityResponseDataWrapper = memberNotifyService.delCoupon(couponId);
                netMsgHandler.handleError(subscriber, couponListEntityResponseDataWrapper);
                if(couponListEntityResponseDataWrapper.isSuccess()){
                    subscriber.onNext(true);
                }else{
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * All eleven arguments are forwarded by position to createSpecialSale in this exact order, so
     * adding or reordering a parameter must be matched in the service signature. Only periodTimes
     * is an int; the rest are strings passed through as given.
     */
    @Override
    public Observable<Boolean> createSpecialSale(final String name, final String validFrom, final String validTo, final String productId, final String price, final int periodTimes, final String specialPriceEveryday, final String overLimitSubmit, final String overLimitInventory, final String overLimitPurchased, final String noneLimitInventory) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<String> rdw = memberNotifyService.createSpecialSale(name,validFrom,validTo,productId,price,periodTimes,specialPriceEveryday,overLimitSubmit,overLimitInventory,overLimitPurchased,noneLimitInventory);
                netMsgHandler.handleError(subscriber, rdw);
                if(rdw.isSuccess()){
                    subscriber.onNext(true);
                }else{
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Takes the same argument list as createSpecialSale with specialId inserted after price, and
     * forwards it in that order. The wrapper is typed Object because only isSuccess is read from
     * it.
     */
    @Override
    public Observable<Boolean> changeSpecialSale(final String name, final String validFrom, final String validTo, final String productId, final String price, final String specialId, final int periodTimes, final String specialPriceEveryday, final String overLimitSubmit, final String overLimitInventory, final String overLimitPurchased, final String noneLimitInventory) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<Object> rdw = memberNotifyService.changeSpecialSale(name,validFrom,validTo,productId,price,specialId,periodTimes,specialPriceEveryday,overLimitSubmit,overLimitInventory,overLimitPurchased,noneLimitInventory);
                netMsgHandler.handleError(subscriber,rdw);
                if(rdw.isSuccess()){
                    subscriber.onNext(true);
                }else{
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The only request routed through specialSaleDetailService; it still shares netMsgHandler with
     * the rest of the class and emits the wrapper's SpecialSaleEntity.
     */
    @Override
    public Observable<SpecialSaleEntity> getSpecialSaleDetail(final String specialSaleId) {
        return Observable.create(new Observable.OnSubscribe<SpecialSaleEntity>() {
            @Override
            public void call(Subscriber<? super SpecialSaleEntity> subscriber) {
                ResponseDataWrapper<SpecialSaleEntity> rdw = specialSaleDetailService.specialSaleDetail(specialSaleId);
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the special-sale creation settings returned by specialSaleCreateConfig without change.
     */
    @Override
    public Observable<SpecialSaleCreateConfigEntity> getSsCreateConfig() {
        return Observable.create(new Observable.OnSubscribe<SpecialSaleCreateConfigEntity>() {
            @Override
            public void call(Subscriber<? super SpecialSaleCreateConfigEntity> subscriber) {
                ResponseDataWrapper<SpecialSaleCreateConfigEntity> rdw = memberNotifyService.specialSaleCreateConfig();
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Mirrors getPreviewConfig but calls marketPreConfig, so the two previews come from separate
     * requests.
     */
    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getMarketPreviewConfig() {
        return Observable.create(new Observable.OnSubscribe<List<NotifyCouponPreEntity.PreShow>>() {
            @Override
            public void call(Subscriber<? super List<NotifyCouponPreEntity.PreShow>> subscriber) {
                ResponseDataWrapper<List<NotifyCouponPreEntity.PreShow>> rdw = memberNotifyService.marketPreConfig();
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the ShopNoticeRule from the service's notifyMarketRule unchanged.
     */
    @Override
    public Observable<ShopNoticeRule> notifyMarketRule() {
        return Observable.create(new Observable.OnSubscribe<ShopNoticeRule>() {
            @Override
            public void call(Subscriber<? super ShopNoticeRule> subscriber) {
                ResponseDataWrapper<ShopNoticeRule> rdw = memberNotifyService.notifyMarketRule();
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Page and size are forwarded to notifyMarketList without adjustment, and the ShopNoticeList
     * in the wrapper is emitted.
     */
    @Override
    public Observable<ShopNoticeList> notifyMarketList(final int page, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<ShopNoticeList>() {
            @Override
            public void call(Subscriber<? super ShopNoticeList> subscriber) {
                ResponseDataWrapper<ShopNoticeList> rdw = memberNotifyService.notifyMarketList(page,pageSize);
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Emits the ShopNoticeSummary from notifyMarketSummary unchanged.
     */
    @Override
    public Observable<ShopNoticeSummary> notifyMarketSummary(){
        return Observable.create(new Observable.OnSubscribe<ShopNoticeSummary>() {
            @Override
            public void call(Subscriber<? super ShopNoticeSummary> subscriber) {
                ResponseDataWrapper<ShopNoticeSummary> rdw = memberNotifyService.notifyMarketSummary();
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Only the start time, end time and content are read from entity. The response is parsed as a
     * ShopNoticeCreateEntity, and only the id field of its data is passed on, so subscribers
     * receive a String, not the entity.
     */
    @Override
    public Observable<String> notifyMarketCreate(final ShopNoticeCreateEntity entity){
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // The first and fourth service arguments are always sent as empty strings,
                // whatever the entity holds.
                ResponseDataWrapper<ShopNoticeCreateEntity> rdw = memberNotifyService.notifyMarketCreate("",entity.getStart_time(),entity.getEnd_time(),"",entity.getContent());
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data.id);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Emits true once handleError returns and never reads isSuccess, unlike delCoupon and
     * delSpecialSale, so the emitted item does not distinguish outcomes. noticeId and action are
     * passed through untouched.
     */
    @Override
    public Observable<Boolean> notifyMarketChange(final String noticeId,final String action){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<ShopNoticeCreateEntity> rdw =  memberNotifyService.notifyMarketChange(noticeId,action);
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Page and size go unchanged to notifySpecialSaleList, and the SpecialSaleList in the wrapper
     * is emitted.
     */
    @Override
    public Observable<SpecialSaleList> notifySpecialSaleList(final int page, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<SpecialSaleList>() {
            @Override
            public void call(Subscriber<? super SpecialSaleList> subscriber) {
                ResponseDataWrapper<SpecialSaleList> rdw = memberNotifyService.notifySpecialSaleList(page,pageSize);
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Emits the SpecialSaleSummary from notifySpecialSaleSummary unchanged.
     */
    @Override
    public Observable<SpecialSaleSummary> notifySpecialSaleSummary() {
        return Observable.create(new Observable.OnSubscribe<SpecialSaleSummary>() {
            @Override
            public void call(Subscriber<? super SpecialSaleSummary> subscriber) {
                ResponseDataWrapper<SpecialSaleSummary> rdw = memberNotifyService.notifySpecialSaleSummary();
                netMsgHandler.handleError(subscriber,rdw);
                subscriber.onNext(rdw.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Like delCoupon, it emits a single Boolean mirroring isSuccess, then completes.
     */
    @Override
    public Observable<Boolean> delSpecialSale(final String specialSaleId){
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<String> rdw = memberNotifyService.delSpecialSale(specialSaleId);
                netMsgHandler.handleError(subscriber,rdw);
                if(rdw.isSuccess()){
                    subscriber.onNext(true);
                }else{
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

}
