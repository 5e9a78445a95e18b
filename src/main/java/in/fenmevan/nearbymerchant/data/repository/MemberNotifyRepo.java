/*
 * Member notification data exposed as RxJava Observables, in three groups: notify coupons, special
 * sales, and shop notices, whose methods carry the notifyMarket prefix. Reads return entities or
 * lists. Most changes return Observable<Boolean>, but shop notice creation returns a String.
 */
package in.fenmevan.nearbymerchant.data.repository;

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

import java.util.List;

import rx.Observable;

public interface MemberNotifyRepo {

    Observable<List<NotifyType>> getTypeList();

    Observable<NotifySummary> getSummary();

    Observable<NotifyCouponSummary> notifyCouponSummary();

    /**
     * Paged by page and pageSize, like notifyMarketList and notifySpecialSaleList.
     */
    Observable<NotifyCouponListEntity> notifyCoupons(int page, int pageSize);

    /**
     * All three arguments are strings, so the compiler does not check the order coupon type,
     * trigger type, coupon id.
     */
    Observable<Boolean> createCoupon(String couponType, String triggerType, String couponId);

    Observable<NotifyCouponEntity> getCouponDetail(String couponId);

    Observable<NotifyCouponCreateConfigEntity> getCreateConfig();

    /**
     * Returns the same PreShow list type as getMarketPreviewConfig.
     */
    Observable<List<NotifyCouponPreEntity.PreShow>> getPreviewConfig();

    Observable<Boolean> delCoupon(String couponId);

    /**
     * Ten of the eleven parameters are strings, so a swapped argument still compiles; periodTimes
     * is the only int.
     */
    Observable<Boolean> createSpecialSale(String name, String validFrom, String validTo,
                                          String productId, String price, int periodTimes,
                                          String specialPriceEveryday, String overLimitSubmit,
                                          String overLimitInventory, String overLimitPurchased,
                                          String noneLimitInventory);

    /**
     * Takes the same arguments as createSpecialSale, but specialId sits right after price and
     * before periodTimes. Callers cannot reuse the create argument order unchanged.
     */
    Observable<Boolean> changeSpecialSale(String name, String validFrom, String validTo,
                                          String productId, String price, String specialId,
                                          int periodTimes, String specialPriceEveryday,
                                          String overLimitSubmit, String overLimitInventory,
                                          String overLimitPurchased, String noneLimitInventory);

    Observable<SpecialSaleEntity> getSpecialSaleDetail(String specialSaleId);

    Observable<SpecialSaleCreateConfigEntity> getSsCreateConfig();

    Observable<List<NotifyCouponPreEntity.PreShow>> getMarketPreviewConfig();

    Observable<ShopNoticeRule> notifyMarketRule();

    Observable<ShopNoticeList> notifyMarketList(int page, int pageSize);

    Observable<ShopNoticeSummary> notifyMarketSummary();

    /**
     * Takes the draft entity and emits a String; it is the only creation method here that does not
     * emit Boolean.
     */
    Observable<String> notifyMarketCreate(ShopNoticeCreateEntity entity);

    /**
     * action is a free string; this interface does not fix its accepted values.
     */
    Observable<Boolean> notifyMarketChange(String noticeId, String action);

    Observable<SpecialSaleList> notifySpecialSaleList(int page, int pageSize);

    Observable<SpecialSaleSummary> notifySpecialSaleSummary();

    Observable<Boolean> delSpecialSale(String specialSaleId);
}
