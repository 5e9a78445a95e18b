/*
 * Declares the Retrofit calls for taking and managing payments: creating, cancelling, reversing
 * and refunding orders, looking up trades and statistics, and fetching merchant and member
 * information. Most order actions post a request object as the body to the same /v1/trade/payment
 * path. The parameter type picks both the body shape and the response class, which comes back
 * directly rather than inside ResponseDataWrapper. The Baidu calls use their own baifubao paths.
 * Lookups are GETs with wrapped replies, except openMemberService, which returns the raw HTTP
 * response.
 */
package in.fenmevan.nearbymerchant.data.network.service;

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
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.request.AliPayCreateSwipeOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.AlipayCreateOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.AlipayOrderCancelRequest;
import in.fenmevan.nearbymerchant.data.network.request.BaiduCancelOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.BaiduCreateOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.BaiduRefundRequest;
import in.fenmevan.nearbymerchant.data.network.request.CommonScanPayCancelOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.CommonScanPayCreateOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.RefundRequest;
import in.fenmevan.nearbymerchant.data.network.request.StoredValuePayCreateSwipeOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.WeChatReversalOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.WxPayCancelOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.WxPayCreateOrderRequest;
import in.fenmevan.nearbymerchant.data.network.request.WxPayCreateSwipeOrderRequest;

import retrofit.client.Response;
import retrofit.http.Body;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface QposPayNetService {

    /**
     * Form-encoded, unlike the body-based order calls; attaches a note to the trade identified by
     * syssn.
     */
    @FormUrlEncoded
    @POST("/trade/v2/trade/add_note")
    ResponseDataWrapper addNote(
            @Field("syssn") String syssn,
            @Field("note") String note
    );

    /**
     * The body calls are not form-encoded: the request object becomes the whole body through the
     * converter Retrofit is built with.
     */
    @POST("/v1/trade/payment")
    WeChatOrderEntity createWeChatOrder(
            @Body WxPayCreateOrderRequest request);

    @POST("/v1/trade/payment")
    AlipayOrderEntity createAlipayOrder(@Body AlipayCreateOrderRequest request);

    /**
     * Overloaded with the next method. Java picks the overload from the request's static type, so
     * passing a stored-value request sends that body while the reply is still parsed as a
     * SwipeOrderEntity.
     */
    @POST("/v1/trade/payment")
    SwipeOrderEntity createWeChatSwipeOrder(@Body WxPayCreateSwipeOrderRequest request);

    @POST("/v1/trade/payment")
    SwipeOrderEntity createWeChatSwipeOrder(@Body StoredValuePayCreateSwipeOrderRequest request);

    @POST("/v1/trade/payment")
    SwipeOrderEntity createAliPaySwipeOrder(@Body AliPayCreateSwipeOrderRequest request);

    @POST("/v1/trade/payment")
    SwipeOrderEntity createScanPayOrder(@Body CommonScanPayCreateOrderRequest request);

    /**
     * Cancellation also goes to the payment path, so only the request body distinguishes it from
     * creation.
     */
    @POST("/v1/trade/payment")
    CommonScanPayOrderCancelResultEntity cancelScanPayOrder(
            @Body CommonScanPayCancelOrderRequest request);

    @POST("/v1/trade/baifubao_precreate")
    BaiduOrderEntity createBaiduOrder(
            @Body BaiduCreateOrderRequest request);

    /**
     * Uses the same path as queryBaiduOrder; this variant adds needTerminalId to the query string.
     */
    @GET("/trade/v1/tradeinfo")
    ResponseDataWrapper<OrderQueryEntity> queryQposOrder(
            @Query("needTerminalId") String needTerminalId,
            @Query("syssn") String syssn);

    @GET("/trade/v1/tradeinfo")
    ResponseDataWrapper<OrderQueryEntity> queryBaiduOrder(
            @Query("syssn") String syssn);


    @GET("/trade/v2/trade/refund_history")
    ResponseDataWrapper<PayRefundHistoryList> getPayRefundHistory(
            @Query("syssn") String syssn);

    @POST("/v1/trade/payment")
    WeChatCancelEntity cancelWechatOrder(@Body WxPayCancelOrderRequest request);

    @POST("/v1/trade/payment")
    AlipayCancelEntity cancelAlipayOrder(@Body AlipayOrderCancelRequest request);

    /**
     * Closes a Baidu order on its own path, parallel to cancelWechatOrder and cancelAlipayOrder on
     * the payment path.
     */
    @POST("/v1/trade/baifubao_close_order")
    BaiduCancelEntity cancelBaiduOrder(@Body BaiduCancelOrderRequest request);


    @POST("/v1/trade/baifubao_refund")
    BaiduRefundEntity refundBaiduOrder(@Body BaiduRefundRequest request);

    /**
     * Generic refund through the payment path, separate from refundBaiduOrder, which has its own
     * path and result type.
     */
    @POST("/v1/trade/payment")
    RefundEntity refundPay(@Body RefundRequest request);


    @POST("/v1/trade/payment")
    WeChatCloseOrderEntity reversalWxPayOrder(@Body WeChatReversalOrderRequest request);

    /**
     * Takes opuid before userid, while getTradeList takes userid before opuid. Both are Strings,
     * so swapped arguments compile and send the wrong filter.
     */
    @GET("/trade/v2/trade/stat")
    ResponseDataWrapper<TradeStatResultEntity> tradeRangeTotalStat(
            @Query("start_time") String startDate,
            @Query("end_time") String endDate,
            @Query("month") String month,
            @Query("busitp") String busitp,
            @Query("opuid") String opuid,
            @Query("userid") String userid,
            @Query("tradetp") String tradetp
    );


    /**
     * page and page_size are ints. The other filters are Strings forwarded as given, and Retrofit
     * leaves null ones out of the URL.
     */
    @GET("/trade/v2/trade/list")
    ResponseDataWrapper<TradeListEntity> getTradeList(
            @Query("start_time") String startDate,
            @Query("end_time") String endDate,
            @Query("month") String month,
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("busitp") String busitp,
            @Query("userid") String userid,
            @Query("opuid") String opuid,
            @Query("tradetp") String tradetp
    );

    @GET("/trade/v2/trade/info")
    ResponseDataWrapper<TradeInfo> getTradeInfo(@Query("syssn") String syssn);

    @GET("/mchnt/recharge/v1/goods_info")
    ResponseDataWrapper<MemberServiceListEntity> getMemberServiceList();

    /**
     * Returns Retrofit's raw Response instead of a parsed entity, so the caller must read and
     * parse the body stream itself.
     */
    @FormUrlEncoded
    @POST("/mchnt/recharge/v1/create_order")
    Response openMemberService(
            @Field("goods_code") String goodsCode,
            @Field("price_code") String priceCode);

    @GET("/mchnt/recharge/v1/query")
    ResponseDataWrapper<QueryOrderEntity> queryMemberService(
            @Query("syssn") String syssn);

    @GET("/mchnt/user/v1/audit")
    ResponseDataWrapper<AuditInfoEntity> getAuditInfo(@Query("enuserid") String enuserId);

    @GET("/mchnt/user/v1/ratio")
    ResponseDataWrapper<SignInfoEntity> getSignInfo(@Query("enuserid") String enuserId);

    /**
     * The Java name methodType maps to the busicd key. This call shares its path with
     * getPayCustomerInfoByOpenId; the two differ only in identifying the customer by customer_id
     * or by openid.
     */
    @GET("/mchnt/member/info")
    ResponseDataWrapper<PayCustomerInfoEntity> getPayCustomerInfo(
        @Query("busicd") String methodType,
        @Query("customer_id") String customerId
    );

    @GET("/mchnt/member/txmore")
    ResponseDataWrapper<TradeMoreEntity> getTxMore(
            @Query("customer_id") String customerId
    );

    @GET("/mchnt/member/info")
    ResponseDataWrapper<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(
            @Query("busicd") String methodType,
            @Query("openid") String openId
    );


}
