/*
 * Declares the payment-side data calls a merchant client uses: creating and cancelling Alipay,
 * WeChat, Baidu, scan and stored-value orders, refunds, trade lists and statistics, member service
 * purchase, and per-shop audit and signing info. Each method returns an RxJava 1 Observable, so
 * results reach the caller through subscription. The interface keeps no state of its own, and any
 * shop or operator context is passed in as String ids. Payment amounts travel as Strings rather
 * than numeric types.
 */
package in.fenmevan.nearbymerchant.data.repository;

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

import rx.Observable;

public interface PayDataRepository {

    /**
     * Cancels an Alipay order by bill id plus a code, mirroring cancelWeChantOrder below; the two
     * differ only in the entity type returned.
     */
    Observable<AlipayCancelEntity> cancelAlipayOrder(String billId, String code);

    /**
     * 取消微信支付
     *
     * @param billId
     * @return
     */
    Observable<WeChatCancelEntity> cancelWeChantOrder(String billId, String code);
    /**
     * 查询订单详情
     *
     * @return
     */
    Observable<TradeInfo> getTradeInfo(String orderId);

    /**
     * 订单备注
     *
     * @param shopId
     * @param note
     * @return
     */
    Observable<Boolean> addNote(String shopId, String note);

    // 服务开通
    /**
     * 查看金额申请history
     *
     * @param shopId
     * @return
     */
    Observable<PayRefundHistoryList> getRefundHistory(String shopId);

    /**
     * 查询是否开通会员服务
     *
     * @param shopId
     * @return
     */
    Observable<QueryOrderEntity> queryMemberService(String shopId);

    /**
     * 支付宝预下单
     *
     * @param payAmount
     * @return
     */
    Observable<AlipayOrderEntity> createAlipayOrder(String payAmount);

    /**
     * 微信预下单
     *
     * @param payAmount
     * @return
     */
    Observable<WeChatOrderEntity> createWeChatOrder(String payAmount);

    /**
     * 百度预下单
     *
     * @param payAmount
     * @return
     */
    Observable<BaiduOrderEntity> createBaiduOrder(String payAmount);

    /**
     * 查询百度支付状态
     *
     * @param orderId
     * @return
     */
    Observable<OrderQueryEntity> queryOrder(String orderId);

    /**
     * 订单退款
     *
     * @param shopId
     * @param pw
     * @param salt
     * @return
     */
    Observable<RefundEntity> refundPay(String shopId, String memo, String salt, String pw);

    /**
     * 百度退款
     *
     * @param shopId
     * @param orderSn
     * @return
     */
    Observable<BaiduRefundEntity> refundBaidu(String shopId, String orderSn);

    /**
     * 订单列表
     *
     * @param page
     * @param pageSize
     * @param startTime
     * @param endTime
     * @param payType
     * @param ext1
     * @return
     */
    Observable<TradeListEntity> getTradeList(String opId, int page, int pageSize,
                                             String startTime, String endTime,
                                             String payType, String ext1);

    /**
     * Overload of the list call above with a leading shopId, and arity alone picks between them:
     * seven arguments go to the version without shopId, eight to this one. Because shopId and opId
     * are both Strings, swapping them still compiles, so argument order must be checked by hand.
     */
    Observable<TradeListEntity> getTradeList(String shopId, String opId, int page, int pageSize,
                                             String startTime, String endTime,
                                             String payType, String ext1);

    /**
     * 查询百度支付状态
     *
     * @param orderId
     * @return
     */
    Observable<OrderQueryEntity> queryBaiduOrder(String orderId);

    /**
     * 订单统计
     *
     * @param startTime
     * @param endTime
     * @param payType
     * @param ext1
     * @return
     */
    Observable<TradeStatResultEntity> getTradeStat(String opId,String startTime,
                                                   String endTime,
                                                   String payType,
                                                   String ext1);

    /**
     * Same pattern as getTradeList: five arguments select the version without shopId and six
     * select this one, and a swapped shopId and opId compiles without warning.
     */
    Observable<TradeStatResultEntity> getTradeStat(String shopId, String opId,
                                                   String startTime,
                                                   String endTime,
                                                   String payType,
                                                   String ext1);

    /**
     * 支付宝刷卡
     *
     * @param payAmount
     * @param code
     * @return
     */
    Observable<SwipeOrderEntity> createAliPaySwipeOrder(String payAmount, String code);

    /**
     * 微信刷卡
     *
     * @param payAmount
     * @param code
     * @return
     */
    Observable<SwipeOrderEntity> createWeChatSwipeOrder(String payAmount, String code);

    /**
     * 关闭微信订单接口
     *
     * @param orderId
     * @param shopId
     * @return
     */
    Observable<WeChatCloseOrderEntity> cancelWeChantSwipeOrder(String orderId, String shopId);

    /**
     * 取消百度订单
     *
     * @param orderId
     * @param shopId
     * @return
     */
    Observable<BaiduCancelEntity> cancelBaiduOrder(String orderId, String shopId);

    /**
     * 开通服务
     *
     * @return
     */
    Observable<String> openMemberService(String shopId0, String shopId1);

    /**
     * 获取多个交易的信息
     */
    Observable<TradeMoreEntity> getTxMore(String txId);

    /**
     * 获取支付用户信息
     */
    Observable<PayCustomerInfoEntity> getPayCustomerInfo(String uid, String shopId);

    /**
     * 通过OpenId获取支付用户信息
     */
    Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(String openId, String shopId);

    /**
     * Audit information and signing information (see getSignInfo) are both looked up per shop by
     * its id.
     */
    Observable<AuditInfoEntity> getAuditInfo(String shopId);

    /**
     * A single cancel call for scan-pay orders, where the channel is given as a payType string and
     * a reason is sent along. The Alipay, WeChat and Baidu cancels above instead use one method
     * per channel.
     */
    Observable<CommonScanPayOrderCancelResultEntity> cancelScanPayOrder(String billId, String shopId, String payType, String reason);

    Observable<SignInfoEntity> getSignInfo(String shopId);

    /**
     * Takes no shop id, unlike queryMemberService and openMemberService above.
     */
    Observable<MemberServiceListEntity> getMemberServiceList();

    /**
     * Unlike the Alipay and WeChat swipe orders, which take a payAmount, this call and
     * createStoredValueSwipeOrder take an existing orderId with the code. All four return
     * SwipeOrderEntity, so callers can handle their results the same way.
     */
    Observable<SwipeOrderEntity> createScanPayOrder(String orderId, String code);

    Observable<SwipeOrderEntity> createStoredValueSwipeOrder(String orderId, String code);
}
