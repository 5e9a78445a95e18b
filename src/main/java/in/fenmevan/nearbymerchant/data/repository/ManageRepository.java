/*
 * Declares the reactive data calls behind merchant activity, food and special-sale management.
 * Every method returns an RxJava 1 Observable carrying the parsed entity or list. The interface
 * holds no state, so its calls need no particular order.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.manage.ATagList;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityAvailableTime;
import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;

import java.util.List;

import rx.Observable;

public interface ManageRepository {

    /**
     * page and pageSize pick one page of results, and status is passed along as a filter value.
     */
    Observable<List<ActivityInfo.Info>> getActivityList(int page, int pageSize, int status);
    Observable<ActivityAvailableTime> getActivityAvailableTime();
    Observable<List<ATagList.Info>> getATagList(int type);
    Observable<ActivityInfo.Info> updateActivityInfo(ActivityInfo.Info info);
    Observable<ActivityInfo.Info> addActivityInfo(ActivityInfo.Info info, int type);
    Observable<ActivityInfo.Info> modifyActivityStatus(int id, int status);

    Observable<List<FoodInfo.Info>> getTakeOutFoodList(int page, int pageSize);
    /**
     * Food ids are Strings here but an int in deleteFoodInfo, so callers must convert between the
     * two forms.
     */
    Observable<FoodInfo.Info> updateFoodInfo(String foodID, String name, String category, float price, String remark);
    Observable<FoodInfo.Info> addFoodInfo(String name, String category, float price, String remark);
    Observable<List<FoodInfo.Info>> getFoodList(int page, int pageSize);
    Observable<FoodInfo.Info> deleteFoodInfo(int foodId);

    Observable<List<SpecialSaleOrderGroup>> specialSaleRedeemOrders(int page, int pageSize);
    Observable<SpecialSaleOrder> specialSaleOrderRedeem(String orderId);
}
