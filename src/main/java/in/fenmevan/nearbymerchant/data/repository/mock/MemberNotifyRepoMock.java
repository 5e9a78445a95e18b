/*
 * Implements the member-notification repository covering coupon notifications, shop notices (the
 * "market" methods) and special sales, and every method returns null in place of an Observable.
 * The class holds no state and reads none of its arguments, so its only behaviour is that it can
 * be constructed and injected. Dagger can build it through the @Inject constructor, and
 * MemberNotifyRepoMock_Factory calls that constructor directly.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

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
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberNotifyRepoMock implements MemberNotifyRepo {
    @Inject
    public MemberNotifyRepoMock() {

    }


    /**
     * The type list and summary queries return null; there is no canned data for them.
     */
    @Override
    public Observable<List<NotifyType>> getTypeList() {
        return null;
    }

    @Override
    public Observable<NotifySummary> getSummary() {
        return null;
    }

    @Override
    public Observable<NotifyCouponSummary> notifyCouponSummary() {
        return null;
    }

    @Override
    public Observable<NotifyCouponListEntity> notifyCoupons(int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<ShopNoticeRule> notifyMarketRule() {
        return null;
    }

    /**
     * createCoupon, like every write method here (notifyMarketCreate, notifyMarketChange,
     * delCoupon and the special-sale create, change and delete), returns null rather than emitting
     * a result. No write is recorded anywhere.
     */
    @Override
    public Observable<Boolean> createCoupon(String vcouCode, String shopId, String couRuleJSON) {
        return null;
    }

    @Override
    public Observable<ShopNoticeList> notifyMarketList(int page, int pageCount) {
        return null;
    }

    @Override
    public Observable<SpecialSaleList> notifySpecialSaleList(int page, int pageCount) {
        return null;
    }

    @Override
    public Observable<NotifyCouponEntity> getCouponDetail(String vcouCode) {
        return null;
    }

    @Override
    public Observable<ShopNoticeSummary> notifyMarketSummary() {
        return null;
    }

    @Override
    public Observable<SpecialSaleSummary> notifySpecialSaleSummary() {
        return null;
    }

    @Override
    public Observable<NotifyCouponCreateConfigEntity> getCreateConfig() {
        return null;
    }

    @Override
    public Observable<String> notifyMarketCreate(ShopNoticeCreateEntity shopNoticeCreateEntity) {
        return null;
    }

    /**
     * Both preview-config methods share the NotifyCouponPreEntity.PreShow item type, and both
     * return null.
     */
    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getPreviewConfig() {
        return null;
    }

    @Override
    public Observable<Boolean> notifyMarketChange(String noticeId, String shopId) {
        return null;
    }

    @Override
    public Observable<List<NotifyCouponPreEntity.PreShow>> getMarketPreviewConfig() {
        return null;
    }

    @Override
    public Observable<Boolean> delCoupon(String ruleId) {
        return null;
    }

    /**
     * Dates, limit, discount and reduce arrive as strings and the sale type as an int, matching
     * the repository interface; the mock reads none of them.
     */
    @Override
    public Observable<Boolean> createSpecialSale(String saleName, String begintime, String endtime, String shopId, String limit, int type, String discount, String reduce, String pic, String content, String good) {
        return null;
    }

    /**
     * Adds ruleId at the front and takes the shop as shopNo in third position, not fourth as in
     * createSpecialSale. All of the parameters are ignored here.
     */
    @Override
    public Observable<Boolean> changeSpecialSale(String ruleId, String saleName, String shopNo, String begintime, String endtime, String limit, int type, String discount, String reduce, String pic, String content, String good) {
        return null;
    }

    @Override
    public Observable<SpecialSaleEntity> getSpecialSaleDetail(String ruleNo) {
        return null;
    }

    @Override
    public Observable<SpecialSaleCreateConfigEntity> getSsCreateConfig() {
        return null;
    }

    @Override
    public Observable<Boolean> delSpecialSale(String ruleNo) {
        return null;
    }
}
