/*
 * Wraps two synchronous Retrofit service interfaces, one for food items and one for activities and
 * special-sale orders, in RxJava Observables that back the merchant management repository. Every
 * method follows one pattern: Observable.create holds back the service call until subscription,
 * then the raw ResponseDataWrapper is passed with the subscriber to the shared NetMsgHandler, and
 * then one unwrapped payload is emitted before onCompleted. Nothing runs until a subscriber
 * attaches, and each subscription sends a fresh request. No scheduler is applied here, so the
 * request runs on whatever thread subscribes.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;

import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfoList;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfoList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderList;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.ActivityManageNetService;
import in.fenmevan.nearbymerchant.data.network.service.FoodManageNetService;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ManageDataRepositoryIml implements ManageRepository {

    /**
     * Food requests go only through this service, and activity and special-sale requests only
     * through activityService.
     */
    private FoodManageNetService foodService;
    private ActivityManageNetService activityService;

    /**
     * One handler, obtained for the constructor's context, is shared by every operation and sees
     * each response before its payload is emitted.
     */
    private NetMsgHandler msgHandler;

    /**
     * Used by Dagger through the generated factory and directly by createRepo, and each
     * construction creates new service instances.
     */
    @Inject
    public ManageDataRepositoryIml(Context context) {

        // Each service comes from its own createFenmevanServerInstance() call; both target the same
        // server.
        foodService = RetrofitCreatorFactory.createFenmevanServerInstance().getService(FoodManageNetService.class);
        activityService = RetrofitCreatorFactory.createFenmevanServerInstance().getService(ActivityManageNetService.class);
        msgHandler = NetMsgHandler.getHandler(context);
    }

    /**
     * Builds the repository without injection and returns a new instance on every call rather than
     * a shared one.
     */
    public static ManageRepository createRepo(Context context) {
        return new ManageDataRepositoryIml(context);
    }

    @Override
    public Observable<List<FoodInfo.Info>> getFoodList(final int page, final int pageSize) {

        return Observable.create(new Observable.OnSubscribe<List<FoodInfo.Info>>() {
            @Override
            public void call(Subscriber<? super List<FoodInfo.Info>> subscriber) {
                // The service call happens inside the subscription callback, so a caller that
                // never subscribes sends nothing; the third argument here is null, which is the
                // only difference from getTakeOutFoodList.
                ResponseDataWrapper<FoodInfoList> resp = foodService.getFoodList(page, pageSize, null);
                // The response reaches the handler together with the subscriber before resp.data
                // is read for emission.
                msgHandler.handleError(subscriber, resp);

                subscriber.onNext(resp.data.items);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<FoodInfo.Info>> getTakeOutFoodList(final int page, final int pageSize) {

        return Observable.create(new Observable.OnSubscribe<List<FoodInfo.Info>>() {
            @Override
            public void call(Subscriber<? super List<FoodInfo.Info>> subscriber) {
                // Same request and unwrapping as getFoodList, but the third argument is 2 instead
                // of null.
                ResponseDataWrapper<FoodInfoList> resp = foodService.getFoodList(page, pageSize, 2);
                msgHandler.handleError(subscriber, resp);

                subscriber.onNext(resp.data.items);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<FoodInfo.Info> addFoodInfo(final String name, final String category, final float price, final String description) {

        return Observable.create(new Observable.OnSubscribe<FoodInfo.Info>() {
            @Override
            public void call(Subscriber<? super FoodInfo.Info> subscriber) {
                // The price is sent as the float the caller passed, and the emitted value is the
                // item the server returns, not one built locally.
                ResponseDataWrapper<FoodInfo> resp = foodService.addFood(name, category, price, description);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data.item);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<FoodInfo.Info> updateFoodInfo(final String foodId, final String name, final String category, final float price, final String description) {
        return Observable.create(new Observable.OnSubscribe<FoodInfo.Info>() {
            @Override
            public void call(Subscriber<? super FoodInfo.Info> subscriber) {
                ResponseDataWrapper<FoodInfo> resp = foodService.updateFood(foodId, name, category, price, description);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data.item);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<FoodInfo.Info> deleteFoodInfo(final int foodId) {

        return Observable.create(new Observable.OnSubscribe<FoodInfo.Info>() {
            @Override
            public void call(Subscriber<? super FoodInfo.Info> subscriber) {
                // The id is an int here, while updateFoodInfo takes a String id; the emitted value
                // is whatever item the server sends back for the deletion.
                ResponseDataWrapper<FoodInfo> resp = foodService.deleteFood(foodId);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data.item);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ActivityInfo.Info>> getActivityList(final int page, final int pageSize, final int type) {
        return Observable.create(new Observable.OnSubscribe<List<ActivityInfo.Info>>() {
            @Override
            public void call(Subscriber<? super List<ActivityInfo.Info>> subscriber) {
                // The service takes type first and then page and pageSize, which is not the order
                // of this method's parameters, so keep the mapping when editing.
                ResponseDataWrapper<ActivityInfoList> resp = activityService.getTakeOutList(type, page, pageSize);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data.activities);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<ATagList.Info>> getATagList(final int type) {
        return Observable.create(new Observable.OnSubscribe<List<ATagList.Info>>() {
            @Override
            public void call(Subscriber<? super List<ATagList.Info>> subscriber) {
                ResponseDataWrapper<ATagList> resp = activityService.getAtagList(type);
                msgHandler.handleError(subscriber, resp);
                // Only the atag_list field of the response is emitted, not the wrapper object.
                subscriber.onNext(resp.data.atag_list);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActivityInfo.Info> updateActivityInfo(final ActivityInfo.Info info) {
        // Both arrays are turned into two-element JSON-style strings when the method is called,
        // before subscription; for example {"2015-08-01","2100-12-31"} becomes
        // ["2015-08-01","2100-12-31"]. Only indexes 0 and 1 are read, so an array with fewer than
        // two entries throws right away.
        final String availableDate = "[\"" + info.available_date[0] + "\",\"" + info.available_date[1] + "\"]";
        final String availableTime = "[\"" + info.available_time[0] + "\",\"" + info.available_time[1] + "\"]";

        return Observable.create(new Observable.OnSubscribe<ActivityInfo.Info>() {
            @Override
            public void call(Subscriber<? super ActivityInfo.Info> subscriber) {
                // The String id is parsed to an int only when a subscriber attaches, so a
                // non-numeric id fails during subscription and not when this method is called.
                ResponseDataWrapper<ActivityInfo> resp = activityService.updateActivity(
                        Integer.parseInt(info.id), info.atag, info.price, info.daily_quantity, availableDate, availableTime);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data.activity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActivityInfo.Info> addActivityInfo(final ActivityInfo.Info info, final int merchantId) {

        // Whatever date range the caller set is replaced on the caller's own object before the
        // strings are built, so the range sent is always this fixed pair, and the change stays
        // even if the Observable is never subscribed.
        info.available_date = new String[]{"2015-08-01", "2100-12-31"};

        final String availableDate = "[\"" + info.available_date[0] + "\",\"" + info.available_date[1] + "\"]";
        // The time range, unlike the date range, still comes from the caller and needs at least
        // two entries.
        final String availableTime = "[\"" + info.available_time[0] + "\",\"" + info.available_time[1] + "\"]";

        return Observable.create(new Observable.OnSubscribe<ActivityInfo.Info>() {
            @Override
            public void call(Subscriber<? super ActivityInfo.Info> subscriber) {
                // Adding sends merchantId and atype, while updating sends the parsed activity id
                // and no atype.
                ResponseDataWrapper<ActivityInfo> resp = activityService.addActivity(merchantId,
                        info.atype, info.atag, info.price, info.daily_quantity, availableDate, availableTime);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data.activity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActivityInfo.Info> modifyActivityStatus(final int activityId, final int status) {
        return Observable.create(new Observable.OnSubscribe<ActivityInfo.Info>() {
            @Override
            public void call(Subscriber<? super ActivityInfo.Info> subscriber) {
                // Only the id and the new status value are sent, and the emitted activity is the
                // server's copy after the change.
                ResponseDataWrapper<ActivityInfo> resp = activityService.modifyActivityStatus(activityId, status);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data.activity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<ActivityAvailableTime> getActivityAvailableTime() {
        return Observable.create(new Observable.OnSubscribe<ActivityAvailableTime>() {
            @Override
            public void call(Subscriber<? super ActivityAvailableTime> subscriber) {
                ResponseDataWrapper<ActivityAvailableTime> resp = activityService.getAvailableTime();
                msgHandler.handleError(subscriber, resp);
                // The whole data object is emitted, not a field from inside it.
                subscriber.onNext(resp.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(final int page, final int pageSize) {
        return Observable.create(new Observable.OnSubscribe<List<SpecialSaleOrderGroup>>() {
            @Override
            public void call(Subscriber<? super List<SpecialSaleOrderGroup>> subscriber) {
                ResponseDataWrapper<SpecialSaleOrderList> resp =
                        activityService.specialSaleRedeemOrders(page, pageSize);
                msgHandler.handleError(subscriber, resp);
                // The emitted list comes from getBlocks() on the response data, not from a raw
                // field, so any grouping into SpecialSaleOrderGroup happens in that entity.
                subscriber.onNext(resp.data.getBlocks());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SpecialSaleOrder> specialSaleOrderRedeem(final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<SpecialSaleOrder>() {
            @Override
            public void call(Subscriber<? super SpecialSaleOrder> subscriber) {
                // The order number is sent as given, and the redeemed order from the response data
                // is emitted whole.
                ResponseDataWrapper<SpecialSaleOrder> resp =
                        activityService.specialSaleRedeem(orderNo);
                msgHandler.handleError(subscriber, resp);
                subscriber.onNext(resp.data);
                subscriber.onCompleted();
            }
        });
    }
}
