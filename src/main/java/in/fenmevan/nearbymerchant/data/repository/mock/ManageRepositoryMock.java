/*
 * Satisfies the shop management repository contract, covering food items, activities and
 * special-sale orders, with each of its thirteen methods returning null instead of an Observable.
 * Nothing is emitted and no request is made, so a caller using this class must check each result
 * for null before subscribing or applying operators.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;

import java.util.List;

import rx.Observable;

public class ManageRepositoryMock implements ManageRepository {
    /**
     * Page and pageSize are ignored here and in the other paged methods, so no page of foods is
     * ever produced.
     */
    @Override
    public Observable<List<FoodInfo.Info>> getFoodList(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<List<FoodInfo.Info>> getTakeOutFoodList(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<FoodInfo.Info> addFoodInfo(String foodName, String description, float price, String cover) {
        return null;
    }

    @Override
    public Observable<FoodInfo.Info> updateFoodInfo(String foodId, String foodName, String description, float price, String cover) {
        return null;
    }

    /**
     * Takes the food id as an int, while updateFoodInfo takes it as a String; both return null.
     */
    @Override
    public Observable<FoodInfo.Info> deleteFoodInfo(int foodId) {
        return null;
    }

    @Override
    public Observable<List<ActivityInfo.Info>> getActivityList(int page, int pageSize, int activityType) {
        return null;
    }

    @Override
    public Observable<List<ATagList.Info>> getATagList(int activityType) {
        return null;
    }

    @Override
    public Observable<ActivityInfo.Info> updateActivityInfo(ActivityInfo.Info activityInfo) {
        return null;
    }

    @Override
    public Observable<ActivityInfo.Info> addActivityInfo(ActivityInfo.Info activityInfo, int activityType) {
        return null;
    }

    /**
     * Neither the activity id nor its type is used.
     */
    @Override
    public Observable<ActivityInfo.Info> modifyActivityStatus(int activityId, int activityType) {
        return null;

    }

    @Override
    public Observable<ActivityAvailableTime> getActivityAvailableTime() {
        return null;
    }

    /**
     * The offset and fetch window is ignored, and no order groups are returned.
     */
    @Override
    public Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(int offset, int fetch) {
        return null;
    }

    @Override
    public Observable<SpecialSaleOrder> specialSaleOrderRedeem(String activityInstId) {
        return null;
    }
}
