/*
 * Stands in for the member-management data repository with canned RxJava responses. Through the
 * DataRepoMockMode methods a test can switch between success and failure and turn a simulated
 * network delay on or off. The setters only write fields, and each repository method reads them
 * when it runs, so the mode must be set before the call (for createCard, before subscription).
 * Only four methods react to the mode: activity extend, activity stop and card update emit a null
 * item in error mode, and createCard is the only one that sleeps and calls onError. The rest
 * either always emit a fresh, unpopulated entity or return null in place of an Observable.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.cyrabex.base.lib.exception.NearNetWorkException;

import in.fenmevan.nearbymerchant.data.entity.member.FreeTrialEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityExtendEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberActivityStopEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCardDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberCheapCodeEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberExchangeListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListHeadEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberListInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberPayTakeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRealNameConfig;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberRightDetailEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceChooseEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceEntity;
import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularCreateEntity;
import in.fenmevan.nearbymerchant.data.entity.member.SmsPopularEntity;
import in.fenmevan.nearbymerchant.data.entity.oldmemberpay.OldMemberPayEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class MemberManagerRepoMock implements MemberManagerDataRepo, DataRepoMockMode {
    // 1: success, 2: error
    private int mockMode = 1;

    /**
     * Read by createCard at the moment a subscriber attaches. It is true by default, so card
     * creation waits two seconds unless netDelayMock(false) is called first.
     */
    private boolean netDelayEnabled = true;

    /**
     * Writes 2, which every mode-aware method here treats as failure. The only other writer is
     * successMode, which restores 1.
     */
    @Override
    public void errorMode() {
        mockMode = 2;
    }

    @Override
    public void successMode() {
        mockMode = 1;
    }

    /**
     * Only createCard reads this flag; every other method emits at once, whatever the flag holds.
     */
    @Override
    public void netDelayMock(boolean sel) {
        netDelayEnabled = sel;
    }


    /**
     * Returns null rather than an Observable, as do the other member queries here that have no
     * canned data.
     */
    @Override
    public Observable<MemberListInfoEntity> queryMembers(String shopId, String mobile, int page, int pageCount) {
        return null;
    }

    @Override
    public Observable<MemberEntity> checkMember(String mobile) {
        return null;
    }

    @Override
    public Observable<MemberListHeadEntity> queryMemberHead(String shopId) {
        return null;
    }

    @Override
    public Observable<MemberRedeemListEntity> memberRedeemList(String shopId, String startDate, String endDate, int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<MemberExchangeListEntity> memberExchangeList(String shopId, int page, int pageSize) {
        return null;
    }

    @Override
    public Observable<Object> memberExchangeGood(String shopId, String orderId) {
        return null;
    }

    /**
     * The mode is checked when this method is called, not at subscription. In error mode the
     * Observable emits one null item and completes, without calling onError, so downstream code
     * sees a null entity rather than an error.
     */
    @Override
    public Observable<MemberActivityExtendEntity> activityTimeExtend(String shopId, String type) {
        if (2 == mockMode) {
            return Observable.just(null);
        } else {
            return Observable.just(new MemberActivityExtendEntity());
        }
    }

    /**
     * Same mode handling as activityTimeExtend: a null item in error mode and an empty entity
     * otherwise. shopId, type and reason are ignored.
     */
    @Override
    public Observable<MemberActivityStopEntity> activityStop(String shopId, String type, String reason) {
        if (2 == mockMode) {
            return Observable.just(null);
        } else {
            return Observable.just(new MemberActivityStopEntity());
        }
    }

    @Override
    public Observable<FreeTrialEntity> freeTrail(String type) {
        return null;
    }

    @Override
    public Observable<MemberActListEntity> setPointActs(int type, int ruleType, int cashRate, int linkId) {
        return null;
    }

    /**
     * This method and the service-choice and take-order methods down to oldBuyMemberTakeOrder
     * ignore both mockMode and their arguments. Each always emits a newly built, unpopulated
     * entity.
     */
    @Override
    public Observable<MemberServiceEntity> memberServiceInfo() {
        return Observable.just(new MemberServiceEntity());
    }

    @Override
    public Observable<OldMemberPayEntity> oldMemberServiceInfo() {
        return Observable.just(new OldMemberPayEntity());
    }

    @Override
    public Observable<MemberServiceChooseEntity> memberServiceChoose(String packageId, String payType) {
        return Observable.just(new MemberServiceChooseEntity());
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String packId, String memberType, String auditChecker) {
        return Observable.just(new MemberPayTakeOrderEntity());
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String packId, String memberType, String auditChecker) {
        return Observable.just(new MemberPayTakeOrderEntity());
    }

    @Override
    public Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String tradeNo) {
        return null;
    }

    @Override
    public Observable<PurchaseHistoryEntity> purchaseHistory(String shopId, String startDate, String endDate) {
        return null;
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCode(String shopId, String promoCode, String uuid) {
        return null;
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCodeOld(String shopId, String promoCode, String uuid) {
        return null;
    }

    @Override
    public Observable<MemberDetailEntity> getMemberDetail(String uuid) {
        return null;
    }

    /**
     * Unlike the just()-based methods, the work sits inside OnSubscribe, so the delay flag and the
     * mode are read each time a subscriber attaches. Each subscription repeats the sleep, and all
     * arguments are ignored.
     */
    @Override
    public Observable<MemberCardCreateEntity> createCard(int validateType, String faceUrl, boolean isPay, final int validateNum, String cardName, String cardPrefix, int usageHour) {

        return Observable.create(new Observable.OnSubscribe<MemberCardCreateEntity>() {
            @Override
            public void call(Subscriber<? super MemberCardCreateEntity> subscriber) {

                // Blocks the subscribing thread for 2000 ms. If the thread is interrupted, the
                // stack trace is printed and the emission still follows, so an interrupt only
                // shortens the wait.
                if (netDelayEnabled) {
                    try {
                        Thread.sleep(2000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Only mode 1 succeeds here, whereas the just()-based methods treat every value
                // except 2 as success; since the setters write only 1 or 2, the two agree. Success
                // emits one empty entity and then completes. Failure emits no item and ends the
                // stream with a NearNetWorkException built from the strings "error" and "-1".
                if (mockMode == 1) {
                    subscriber.onNext(new MemberCardCreateEntity());
                    subscriber.onCompleted();
                } else {
                    subscriber.onError(new NearNetWorkException("error", "-1"));
                }
            }
        });
    }


    /**
     * In success mode this emits a wrapper whose only set field is respcd, holding "0000". In
     * error mode it emits a null wrapper rather than an error. The arguments are ignored and no
     * delay is applied.
     */
    @Override
    public Observable<ResponseDataWrapper> updateCardInfo(int validType, String faceUrl, int validNum, String cardName, String cardPrefix, String memberId, boolean isHaveService) {
        if (2 == mockMode) {
            return Observable.just(null);
        } else {
            ResponseDataWrapper data = new ResponseDataWrapper();
            data.respcd = "0000";
            return Observable.just(data);
        }
    }

    /**
     * The remaining card, rights, real-name and SMS methods all return null.
     */
    @Override
    public Observable<MemberCardDetailEntity> memberCard() {
        return null;
    }

    @Override
    public Observable<List<String>> memberRightRule(String memberId) {
        return null;
    }

    /**
     * Declared with a raw Observable type, so callers get no checked item type.
     */
    @Override
    public Observable memberRightCreate(String rightJson) {
        return null;
    }

    @Override
    public Observable memberRightModify(String rightId, String rightName, String rightJson) {
        return null;
    }

    @Override
    public Observable<MemberRightDetailEntity> memberRightDetail() {
        return null;
    }

    @Override
    public Observable<MemberRealNameConfig> getRealNameConfig() {
        return null;
    }

    @Override
    public Observable<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc() {
        return null;
    }

    @Override
    public Observable<Boolean> changeRealNameStatus(int status) {
        return null;
    }

    @Override
    public Observable<List<SmsPopularEntity>> getSmsPopularList(int page, int pagecount) {
        return null;
    }

    @Override
    public Observable<SmsPopularCreateEntity> smsPopularCreateInfo() {
        return null;
    }

    @Override
    public Observable<String> createSmsPopularOrder(int buyMsgNum, int giveMsgNum, String describe, int amount, String title) {
        return null;
    }
}
