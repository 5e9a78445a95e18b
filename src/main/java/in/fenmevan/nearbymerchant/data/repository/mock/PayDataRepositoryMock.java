/*
 * Stands in for the payment repository with canned RxJava results for order creation,
 * cancellation, refunds, queries and member-service purchase. One mode field, set through
 * errorMode and successMode, affects only createAlipayOrder. Every other method either always
 * emits a value (an unpopulated entity for most, a populated one for createWeChatOrder) or returns
 * null. The mode encoding is the reverse of MemberManagerRepoMock's: here 1 means error. Because
 * the check happens when createAlipayOrder is called, the mode must be set before that call.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.AuditInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.PayCustomerInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.SignInfoEntity;
import in.fenmevan.nearbymerchant.data.entity.TradeMoreEntity;
import in.fenmevan.nearbymerchant.data.entity.member.MemberServiceListEntity;
import in.fenmevan.nearbymerchant.data.entity.member.QueryOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AlipayCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.AlipayOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.BaiduCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.BaiduOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.BaiduRefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.CommonScanPayOrderCancelResultEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.OrderQueryEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.PayRefundHistoryList;
import in.fenmevan.nearbymerchant.data.entity.pay.RefundEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.SwipeOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeInfo;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeListEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.TradeStatResultEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatCancelEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatCloseOrderEntity;
import in.fenmevan.nearbymerchant.data.entity.pay.WeChatOrderEntity;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;

import rx.Observable;

public class PayDataRepositoryMock implements PayDataRepository {

    // 1: error (empty entity), 2: success (filled entity)
    private int mockMode = 2;

    /**
     * Not an interface override: this class does not implement DataRepoMockMode, so a test must
     * hold the concrete type to switch modes.
     */
    public void errorMode() {
        mockMode = 1;
    }

    public void successMode() {
        mockMode = 2;
    }

    /**
     * The scan-pay create and cancel methods return null.
     */
    @Override
    public Observable<SwipeOrderEntity> createScanPayOrder(String mchntcd, String orderno) {
        return null;
    }

    @Override
    public Observable<CommonScanPayOrderCancelResultEntity> cancelScanPayOrder(String mchntcd, String orderno, String type, String txdat) {
        return null;
    }

    /**
     * The populated entity is built on every call but is used only in mode 2. In mode 1 a
     * default-constructed entity is emitted, so an error shows up as missing fields rather than as
     * onError. For example, after successMode() the emitted trade number is "123456"; after
     * errorMode() it holds only the entity's default.
     */
    @Override
    public Observable<AlipayOrderEntity> createAlipayOrder(String shopNo) {
        AlipayOrderEntity alipayOrderEntity = new AlipayOrderEntity();
        alipayOrderEntity.setBig_pic_url("http://test.com");
        alipayOrderEntity.setQr_code("test.com");
        alipayOrderEntity.setTrade_no("123456");
        alipayOrderEntity.setMchntnm("测试店");
        alipayOrderEntity.setTimestamp("123456");
        alipayOrderEntity.setResperr("交易成功");
        alipayOrderEntity.setTxamt("100");
        if (mockMode == 1) {
            return Observable.just(new AlipayOrderEntity());
        } else if (mockMode == 2) {
            return Observable.just(alipayOrderEntity);
        }
        // Reached only when the mode is neither 1 nor 2, a value that neither setter writes.
        return null;

    }

    @Override
    public Observable<AlipayCancelEntity> cancelAlipayOrder(String shopNo, String orderNo) {
        return Observable.just(new AlipayCancelEntity());
    }

    @Override
    public Observable<SwipeOrderEntity> createAliPaySwipeOrder(String code, String mchnNo) {
        return Observable.just(new SwipeOrderEntity());
    }

    /**
     * Always emits the populated order whatever mockMode holds, so errorMode() has no effect on
     * WeChat orders. shopNo is ignored.
     */
    @Override
    public Observable<WeChatOrderEntity> createWeChatOrder(String shopNo) {
        WeChatOrderEntity weChatOrderEntity = new WeChatOrderEntity();
        weChatOrderEntity.setCode_url("http://test.com");
        weChatOrderEntity.setPrepay_id("123456");
        weChatOrderEntity.setMchntnm("测试店");
        weChatOrderEntity.setTimestamp("123456");
        weChatOrderEntity.setResperr("交易成功");
        weChatOrderEntity.setTxamt("100");
        return Observable.just(weChatOrderEntity);
    }

    /**
     * The WeChat and stored-value swipe orders emit an empty SwipeOrderEntity, as
     * createAliPaySwipeOrder does.
     */
    @Override
    public Observable<SwipeOrderEntity> createWeChatSwipeOrder(String mchntcd, String authcd) {
        return Observable.just(new SwipeOrderEntity());
    }

    @Override
    public Observable<SwipeOrderEntity> createStoredValueSwipeOrder(String mchntcd, String cardno) {
        return Observable.just(new SwipeOrderEntity());
    }

    @Override
    public Observable<WeChatCancelEntity> cancelWeChantOrder(String outTradeNo, String transactionId) {
        return Observable.just(new WeChatCancelEntity());
    }

    @Override
    public Observable<WeChatCloseOrderEntity> cancelWeChantSwipeOrder(String trade_orderid, String orderDesc) {
        return Observable.just(new WeChatCloseOrderEntity());
    }

    /**
     * Refunds, and the cancel and query methods through the Baidu group, emit empty entities
     * whatever the arguments, so values such as txamt are never checked.
     */
    @Override
    public Observable<RefundEntity> refundPay(String tranNo, String payType, String txamt, String orderFee) {
        return Observable.just(new RefundEntity());
    }

    @Override
    public Observable<BaiduOrderEntity> createBaiduOrder(String mchntcd) {
        return Observable.just(new BaiduOrderEntity());
    }

    @Override
    public Observable<OrderQueryEntity> queryBaiduOrder(String mchnCode) {
        return Observable.just(new OrderQueryEntity());
    }

    @Override
    public Observable<BaiduCancelEntity> cancelBaiduOrder(String qrCode, String band_tid) {
        return Observable.just(new BaiduCancelEntity());
    }

    @Override
    public Observable<BaiduRefundEntity> refundBaidu(String mchntCode, String band_tid) {
        return Observable.just(new BaiduRefundEntity());
    }

    /**
     * The sign info and audit info likewise come back unpopulated.
     */
    @Override
    public Observable<SignInfoEntity> getSignInfo(String shopNo) {
        return Observable.just(new SignInfoEntity());
    }

    @Override
    public Observable<AuditInfoEntity> getAuditInfo(String shopNo) {
        return Observable.just(new AuditInfoEntity());
    }

    @Override
    public Observable<OrderQueryEntity> queryOrder(String trade_orderid) {
        return Observable.just(new OrderQueryEntity());
    }

    /**
     * Both getTradeStat overloads, the second of which adds groupId, return null.
     */
    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String shopNo, String startDate, String endDate, String payType, String transType) {
        return null;
    }

    @Override
    public Observable<TradeStatResultEntity> getTradeStat(String shopNo, String groupId, String startDate, String endDate, String payType, String transType) {
        return null;
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfo(String buyerId, String shopNo) {
        return Observable.just(new PayCustomerInfoEntity());
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String openid, String bankCode) {
        return Observable.just(new PayCustomerInfoEntity());
    }

    @Override
    public Observable<MemberServiceListEntity> getMemberServiceList() {
        return Observable.just(new MemberServiceListEntity());
    }

    /**
     * Emits a single String item, unlike the entity-returning methods around it.
     */
    @Override
    public Observable<String> openMemberService(String shopNo, String baseId) {
        return Observable.just("");
    }

    @Override
    public Observable<QueryOrderEntity> queryMemberService(String orderId) {
        return Observable.just(new QueryOrderEntity());
    }

    /**
     * From here to the end, getTxMore, both getTradeList overloads, getTradeInfo, addNote and
     * getRefundHistory return null.
     */
    @Override
    public Observable<TradeMoreEntity> getTxMore(String shopNo) {
        return null;
    }

    @Override
    public Observable<TradeListEntity> getTradeList(String shopNo, String operatorId, int pageNo, int pageSize, String sp_no, String startDate, String endDate, String txtype) {
        return null;
    }

    /**
     * This getTradeList overload drops operatorId and sp_no and adds memberType, matching the
     * interface. It also returns null.
     */
    @Override
    public Observable<TradeListEntity> getTradeList(String shopNo, int pageNo, int pageSize, String startDate, String endDate, String memberType, String txtype) {
        return null;
    }

    @Override
    public Observable<TradeInfo> getTradeInfo(String txDom) {
        return null;
    }

    @Override
    public Observable<Boolean> addNote(String tradeFrom, String note) {
        return null;
    }

    @Override
    public Observable<PayRefundHistoryList> getRefundHistory(String mainTradeFrom) {
        return null;
    }
}
