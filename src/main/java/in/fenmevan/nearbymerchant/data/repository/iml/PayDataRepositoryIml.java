/*
 * Wraps each payment and query endpoint in a cold RxJava Observable whose body makes one blocking
 * Retrofit call when subscribed. Caller arguments are either packed into a request object built
 * with the stored Context or passed straight to the service method. The call then goes through one
 * of three service proxies that the constructor creates from different Retrofit instances. Most
 * results are first handed to the shared NetMsgHandler and then emitted with onNext followed by
 * onCompleted. Responses that arrive as a ResponseDataWrapper are unwrapped, so only their data
 * field is emitted. Nothing runs until subscription, and each subscription repeats the call on the
 * subscribing thread, so callers choose the scheduler.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.network.handler.NetMsgHandler;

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
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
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
import in.fenmevan.nearbymerchant.data.network.service.QposPayNetService;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearmerchant.data.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

import rx.Observable;
import rx.Subscriber;

/**
 * Fields are assigned only in the constructor. Every method builds its request inside the
 * subscription body from the arguments captured when the Observable was created, so subscribing
 * twice to the same Observable sends the same request twice.
 */
public class PayDataRepositoryIml implements PayDataRepository {

    /**
     * Order-side proxy used to create, cancel, reverse and refund scan, swipe, Alipay, WeChat and
     * Baidu orders; it is created from the pay Retrofit instance.
     */
    private QposPayNetService qposPayService;
    /**
     * Same service interface built from the query Retrofit instance. It handles order lookups,
     * both trade-list overloads, trade details, notes, refund history and both range-statistics
     * overloads.
     */
    private QposPayNetService qposQueryService;
    /**
     * Same interface again, built from a Retrofit instance created without a Context. It serves
     * sign and audit info, payer details, member services and getTxMore.
     */
    private QposPayNetService qtService;

    /**
     * Passed into every request constructor. openMemberService also uses it to read the
     * parse-error string resource.
     */
    private Context context;
    /**
     * Shared handler that receives each response or wrapper before emission. The four scan and
     * swipe order-creation methods are the exceptions and skip it.
     */
    private NetMsgHandler netMsgHandler;

    /**
     * Returns a new instance on every call, typed as the PayDataRepository interface. Nothing is
     * cached, so each call also builds three fresh service proxies.
     */
    public static PayDataRepository createInstance(Context context) {
        return new PayDataRepositoryIml(context);
    }

    /**
     * Builds all three service proxies eagerly, so the Retrofit setup happens at construction,
     * before any request is made. The Context is then held for the whole life of the repository.
     */
    public PayDataRepositoryIml(Context context) {
        this.context = context;
        qposPayService = RetrofitCreatorFactory.createQposPayInstance(context)
                .getService(QposPayNetService.class);
        qposQueryService = RetrofitCreatorFactory.createQposQueryInstance(context).getService(QposPayNetService.class);
        qtService = RetrofitCreatorFactory.createQtServerInstance().getService(QposPayNetService.class);

        netMsgHandler = NetMsgHandler.getHandler(context);
    }


    @Override
    public Observable<SwipeOrderEntity> createScanPayOrder(final String orderNo, final String authCode) {
        // In RxJava 1, unsafeCreate and create both register the OnSubscribe as given, and this
        // class uses them interchangeably. In either case the body below runs once for each
        // subscription.
        return Observable.unsafeCreate(new Observable.OnSubscribe<SwipeOrderEntity>() {
            @Override
            public void call(Subscriber<? super SwipeOrderEntity> subscriber) {
                // The request is built from the Context together with the order number and the
                // scanned auth code.
                CommonScanPayCreateOrderRequest commonScanPayCreateOrderRequest = new CommonScanPayCreateOrderRequest(context, orderNo, authCode);
                // Blocking Retrofit call. The entity is emitted without a NetMsgHandler pass, so
                // any failure status inside it is left for the subscriber to check.
                SwipeOrderEntity swipeOrderEntity = qposPayService.createScanPayOrder(commonScanPayCreateOrderRequest);
                subscriber.onNext(swipeOrderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<CommonScanPayOrderCancelResultEntity> cancelScanPayOrder(final String orderNo,
                                                                               final String operateNo,
                                                                               final String staffOrShopNo,
                                                                               final String payMethod) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<CommonScanPayOrderCancelResultEntity>() {
            @Override
            public void call(Subscriber<? super CommonScanPayOrderCancelResultEntity> subscriber) {
                // Carries all four arguments as given; the pay method string is forwarded
                // unchanged.
                CommonScanPayCancelOrderRequest request = new CommonScanPayCancelOrderRequest(context, orderNo, operateNo, staffOrShopNo, payMethod);
                CommonScanPayOrderCancelResultEntity resultEntity = qposPayService.cancelScanPayOrder(request);
                // handleError sees the raw entity before it is emitted. What the handler does with
                // the subscriber is decided inside NetMsgHandler, and this method goes on to emit
                // the entity either way.
                netMsgHandler.handleError(subscriber, resultEntity);
                subscriber.onNext(resultEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<AlipayOrderEntity> createAlipayOrder(final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<AlipayOrderEntity>() {
            @Override
            public void call(Subscriber<? super AlipayOrderEntity> subscriber) {
                // Only the order number is supplied by the caller; any other request fields come
                // from the request class and the Context.
                AlipayCreateOrderRequest request = new AlipayCreateOrderRequest(context, orderNo);
                AlipayOrderEntity alipayOrderEntity = qposPayService.createAlipayOrder(request);
                // Same handler-then-emit order as the cancel calls: the handler gets the entity
                // first, and the entity is emitted next.
                netMsgHandler.handleError(subscriber, alipayOrderEntity);
                subscriber.onNext(alipayOrderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<AlipayCancelEntity> cancelAlipayOrder(final String orderNo, final String reason) {
        return Observable.create(new Observable.OnSubscribe<AlipayCancelEntity>() {
            @Override
            public void call(Subscriber<? super AlipayCancelEntity> subscriber) {
                // The cancel reason travels with the order number in the request body built here.
                AlipayOrderCancelRequest request = new AlipayOrderCancelRequest(context, orderNo, reason);
                AlipayCancelEntity alipayCancelEntity = qposPayService.cancelAlipayOrder(request);
                netMsgHandler.handleError(subscriber, alipayCancelEntity);
                subscriber.onNext(alipayCancelEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SwipeOrderEntity> createAliPaySwipeOrder(final String authCode, final String orderAmount) {
        return Observable.create(new Observable.OnSubscribe<SwipeOrderEntity>() {
            @Override
            public void call(Subscriber<? super SwipeOrderEntity> subscriber) {
                // A swipe order carries the scanned auth code and the amount as a string, exactly
                // as given. No formatting or range check happens on this side, so an amount such
                // as "0.01" is sent unchanged.
                AliPayCreateSwipeOrderRequest request = new AliPayCreateSwipeOrderRequest(context,
                        authCode, orderAmount);
                // As with the scan order, no handleError pass happens here; the subscriber
                // receives the entity exactly as the service returns it.
                SwipeOrderEntity orderEntity = qposPayService.createAliPaySwipeOrder(request);
                subscriber.onNext(orderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<WeChatOrderEntity> createWeChatOrder(final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<WeChatOrderEntity>() {
            @Override
            public void call(Subscriber<? super WeChatOrderEntity> subscriber) {
                // Built from the Context and the order number only, like the Alipay and Baidu
                // order requests.
                WxPayCreateOrderRequest request = new WxPayCreateOrderRequest(context, orderNo);
                WeChatOrderEntity weChatOrderEntity = qposPayService.createWeChatOrder(request);
                netMsgHandler.handleError(subscriber, weChatOrderEntity);
                subscriber.onNext(weChatOrderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SwipeOrderEntity> createWeChatSwipeOrder(final String authCode, final String orderAmount) {
        return Observable.create(new Observable.OnSubscribe<SwipeOrderEntity>() {
            @Override
            public void call(Subscriber<? super SwipeOrderEntity> subscriber) {
                WxPayCreateSwipeOrderRequest request = new WxPayCreateSwipeOrderRequest(context,
                        authCode, orderAmount);
                // Emitted directly, with the same unchecked behaviour as the Alipay swipe order
                // above.
                SwipeOrderEntity orderEntity = qposPayService.createWeChatSwipeOrder(request);
                subscriber.onNext(orderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SwipeOrderEntity> createStoredValueSwipeOrder(final String authCode,
                                                                    final String orderAmount) {
        return Observable.create(new Observable.OnSubscribe<SwipeOrderEntity>() {
            @Override
            public void call(Subscriber<? super SwipeOrderEntity> subscriber) {
                // This method builds its own request type but sends it through the
                // createWeChatSwipeOrder service method, so that service method's parameter type
                // must accept this request class.
                StoredValuePayCreateSwipeOrderRequest request = new StoredValuePayCreateSwipeOrderRequest(context,
                        authCode, orderAmount);
                SwipeOrderEntity orderEntity = qposPayService.createWeChatSwipeOrder(request);
                subscriber.onNext(orderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<WeChatCancelEntity> cancelWeChantOrder(final String orderNo, final String reason) {
        return Observable.create(new Observable.OnSubscribe<WeChatCancelEntity>() {
            @Override
            public void call(Subscriber<? super WeChatCancelEntity> subscriber) {
                // The cancel reason is part of the request and is not checked or defaulted here.
                WxPayCancelOrderRequest request = new WxPayCancelOrderRequest(context, orderNo, reason);
                WeChatCancelEntity weChatCancelEntity = qposPayService.cancelWechatOrder(request);
                netMsgHandler.handleError(subscriber, weChatCancelEntity);
                subscriber.onNext(weChatCancelEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<WeChatCloseOrderEntity> cancelWeChantSwipeOrder(final String orderNo,
                                                                      final String originOrderNo) {
        return Observable.create(new Observable.OnSubscribe<WeChatCloseOrderEntity>() {
            @Override
            public void call(Subscriber<? super WeChatCloseOrderEntity> subscriber) {
                // The request constructor takes originOrderNo before orderNo, the reverse of this
                // method's parameter order. Swapping them here would change which order number is
                // sent in which field.
                WeChatReversalOrderRequest request = new WeChatReversalOrderRequest(context,
                        originOrderNo, orderNo);
                WeChatCloseOrderEntity weChatCloseOrderEntity = qposPayService.reversalWxPayOrder(request);
                // The reversal result goes through handleError like the other cancel paths before
                // it is emitted.
                netMsgHandler.handleError(subscriber, weChatCloseOrderEntity);
                subscriber.onNext(weChatCloseOrderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<RefundEntity> refundPay(final String orderNo,
                                              final String refundNo,
                                              final String refundAmount,
                                              final String orderDesc) {
        return Observable.create(new Observable.OnSubscribe<RefundEntity>() {
            @Override
            public void call(Subscriber<? super RefundEntity> subscriber) {
                // All four values go into the request as strings, unchanged. Neither the amount
                // nor the numbers are parsed or checked before sending.
                RefundRequest request = new RefundRequest(context,
                        orderNo, refundNo, refundAmount, orderDesc);
                RefundEntity refundEntity = qposPayService.refundPay(request);
                netMsgHandler.handleError(subscriber, refundEntity);
                subscriber.onNext(refundEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaiduOrderEntity> createBaiduOrder(final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<BaiduOrderEntity>() {
            @Override
            public void call(Subscriber<? super BaiduOrderEntity> subscriber) {
                BaiduCreateOrderRequest request = new BaiduCreateOrderRequest(context, orderNo);
                BaiduOrderEntity baiduOrderEntity = qposPayService.createBaiduOrder(request);
                netMsgHandler.handleError(subscriber, baiduOrderEntity);
                subscriber.onNext(baiduOrderEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OrderQueryEntity> queryBaiduOrder(String orderNo) {
        return Observable.create(new Observable.OnSubscribe<OrderQueryEntity>() {
            @Override
            public void call(Subscriber<? super OrderQueryEntity> subscriber) {
                // The query returns a ResponseDataWrapper. The whole wrapper goes to handleError,
                // but only its data field is emitted, so the subscriber never sees the wrapper's
                // own fields.
                ResponseDataWrapper<OrderQueryEntity> orderQueryEntity =
                        qposQueryService.queryBaiduOrder(orderNo);
                netMsgHandler.handleError(subscriber, orderQueryEntity);
                subscriber.onNext(orderQueryEntity.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaiduCancelEntity> cancelBaiduOrder(final String orderNo, final String reason) {
        return Observable.create(new Observable.OnSubscribe<BaiduCancelEntity>() {
            @Override
            public void call(Subscriber<? super BaiduCancelEntity> subscriber) {
                // The cancel request is built the same way as the Alipay and WeChat cancels:
                // Context, order number and reason.
                BaiduCancelOrderRequest request = new BaiduCancelOrderRequest(context, orderNo, reason);
                BaiduCancelEntity baiduCancelEntity = qposPayService.cancelBaiduOrder(request);
                netMsgHandler.handleError(subscriber, baiduCancelEntity);
                subscriber.onNext(baiduCancelEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<BaiduRefundEntity> refundBaidu(String originOrderNo,
                                                     String amount) {
        return Observable.create(new Observable.OnSubscribe<BaiduRefundEntity>() {
            @Override
            public void call(Subscriber<? super BaiduRefundEntity> subscriber) {
                // A Baidu refund is keyed by the original order number, and the amount is sent as
                // the given string.
                BaiduRefundRequest request = new BaiduRefundRequest(context, originOrderNo, amount);
                BaiduRefundEntity baiduRefundEntity = qposPayService.refundBaiduOrder(request);
                netMsgHandler.handleError(subscriber, baiduRefundEntity);
                subscriber.onNext(baiduRefundEntity);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SignInfoEntity> getSignInfo(final String merchantNo) {
        return Observable.create(new Observable.OnSubscribe<SignInfoEntity>() {
            @Override
            public void call(Subscriber<? super SignInfoEntity> subscriber) {
                // Sign info comes from the qt service by merchant number and is unwrapped to its
                // data field after the handler pass.
                ResponseDataWrapper<SignInfoEntity> responseDataWrapper =
                        qtService.getSignInfo(merchantNo);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<AuditInfoEntity> getAuditInfo(final String merchantNo) {
        return Observable.create(new Observable.OnSubscribe<AuditInfoEntity>() {
            @Override
            public void call(Subscriber<? super AuditInfoEntity> subscriber) {
                // Same unwrap pattern as getSignInfo, for the merchant's audit info.
                ResponseDataWrapper<AuditInfoEntity> responseDataWrapper =
                        qtService.getAuditInfo(merchantNo);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OrderQueryEntity> queryOrder(String orderNo) {
        return Observable.create(new Observable.OnSubscribe<OrderQueryEntity>() {
            @Override
            public void call(Subscriber<? super OrderQueryEntity> subscriber) {
                // The first argument is the string "false" and the order number follows. Unlike
                // queryBaiduOrder, this lookup goes to the generic order query on the same query
                // proxy.
                ResponseDataWrapper<OrderQueryEntity> wrapper =
                        qposQueryService.queryQposOrder("false", orderNo);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfo(final String authNo, final String orderNo) {
        return Observable.create(new Observable.OnSubscribe<PayCustomerInfoEntity>() {
            @Override
            public void call(Subscriber<? super PayCustomerInfoEntity> subscriber) {
                // Payer details are looked up by the auth number and the order number together;
                // both are passed straight through to the qt service.
                ResponseDataWrapper<PayCustomerInfoEntity> entityResponseDataWrapper
                        = qtService.getPayCustomerInfo(authNo, orderNo);
                netMsgHandler.handleError(subscriber, entityResponseDataWrapper);
                subscriber.onNext(entityResponseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<PayCustomerInfoEntity> getPayCustomerInfoByOpenId(final String merchantNo, final String openId) {
        return Observable.create(new Observable.OnSubscribe<PayCustomerInfoEntity>() {
            @Override
            public void call(Subscriber<? super PayCustomerInfoEntity> subscriber) {
                // An alternative lookup of the same entity type, keyed by merchant number and
                // openId instead of auth and order numbers.
                ResponseDataWrapper<PayCustomerInfoEntity> wrapper =
                        qtService.getPayCustomerInfoByOpenId(merchantNo, openId);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberServiceListEntity> getMemberServiceList() {
        return Observable.create(new Observable.OnSubscribe<MemberServiceListEntity>() {
            @Override
            public void call(Subscriber<? super MemberServiceListEntity> subscriber) {
                // Takes no arguments, so every subscription fetches the full list again.
                ResponseDataWrapper<MemberServiceListEntity> wrapper =
                        qtService.getMemberServiceList();
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<String> openMemberService(final String merNo, final String serviceId) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // This call returns the raw Retrofit Response instead of a typed body, so the JSON
                // is handled by hand below.
                Response response = qtService.openMemberService(merNo, serviceId);
                // The cast assumes the body is a TypedByteArray, which holds the whole payload in
                // memory for getBytes.
                TypedByteArray typedByteArray = (TypedByteArray) response.getBody();
                // new String(bytes) decodes with the platform default charset, which is UTF-8 on
                // Android.
                String result = new String(typedByteArray.getBytes());
                // Gson maps the text onto the raw ResponseDataWrapper type only so that
                // handleError can inspect it. The emitted payload is not taken from this object.
                ResponseDataWrapper<Object> wrapper =
                        new Gson().fromJson(result, ResponseDataWrapper.class);
                netMsgHandler.handleError(subscriber, wrapper);
                try {
                    // The text is parsed again with org.json, and the "data" object is emitted as
                    // a JSON string for the caller to parse. For example, a body of
                    // {"data":{"a":1}} is emitted as {"a":1}.
                    subscriber.onNext(new JSONObject(result).optJSONObject("data").toString());
                    subscriber.onCompleted();
                } catch (JSONException e) {
                    subscriber.onError(new NearNetWorkException(context.getString(R.string.data_parse_err),
                            "-1"));
                }
            }
        });

    }

    @Override
    public Observable<QueryOrderEntity> queryMemberService(final String orderId) {
        return Observable.create(new Observable.OnSubscribe<QueryOrderEntity>() {
            @Override
            public void call(Subscriber<? super QueryOrderEntity> subscriber) {
                // Looks up a member-service order by its id on the qt service and emits the
                // unwrapped data.
                ResponseDataWrapper<QueryOrderEntity> responseDataWrapper
                        = qtService.queryMemberService(orderId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });

    }

    @Override
    public Observable<TradeMoreEntity> getTxMore(final String merchantNo) {
        return Observable.create(new Observable.OnSubscribe<TradeMoreEntity>() {
            @Override
            public void call(Subscriber<? super TradeMoreEntity> subscriber) {
                // Keyed by merchant number only. Only the unwrapped data reaches the subscriber.
                ResponseDataWrapper<TradeMoreEntity> wrapper = qtService.getTxMore(merchantNo);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TradeListEntity> getTradeList(final String storeNo,
                                                    final String shopNo,
                                                    final int page,
                                                    final int pageSize,
                                                    final String month,
                                                    final String paytype,
                                                    final String status,
                                                    final String channelNo) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<TradeListEntity>() {
            @Override
            public void call(Subscriber<? super TradeListEntity> subscriber) {
                // TextUtils.isEmpty is true for both null and "", so an empty filter becomes null.
                // For example, paytype "" gives null, while "1" is sent as "1". month and
                // channelNo are not normalized and are passed through as given.
                String paytypeX = TextUtils.isEmpty(paytype) ? null : paytype;
                String statusX = TextUtils.isEmpty(status) ? null : status;
                // The shared service method takes store, shop and operator in its first three
                // slots. This overload fills store and shop and passes null for the operator, and
                // page and pageSize are forwarded without any bounds check.
                ResponseDataWrapper<TradeListEntity> responseDataWrapper = qposQueryService.getTradeList(storeNo, shopNo, null, page, pageSize, month, paytypeX, statusX, channelNo);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TradeListEntity> getTradeList(final String operatorNo,
                                                    final int page,
                                                    final int pageSize,
                                                    final String month,
                                                    final String paytype,
                                                    final String status,
                                                    final String channelNo) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<TradeListEntity>() {
            @Override
            public void call(Subscriber<? super TradeListEntity> subscriber) {
                // Same empty-to-null rule as the store/shop overload, so "" and null filters reach
                // the service identically.
                String paytypeX = TextUtils.isEmpty(paytype) ? null : paytype;
                String statusX = TextUtils.isEmpty(status) ? null : status;
                // Mirror of the store/shop overload: store and shop are null, operatorNo fills the
                // third slot, and the remaining arguments follow in the same order.
                ResponseDataWrapper<TradeListEntity> responseDataWrapper = qposQueryService.getTradeList(null, null, operatorNo, page, pageSize, month, paytypeX, statusX, channelNo);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TradeInfo> getTradeInfo(final String orderId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<TradeInfo>() {
            @Override
            public void call(Subscriber<? super TradeInfo> subscriber) {
                // Fetches one trade's details by order id from the query proxy and emits only the
                // unwrapped data.
                ResponseDataWrapper<TradeInfo> tradeInfoWrapper = qposQueryService.getTradeInfo(orderId);
                netMsgHandler.handleError(subscriber, tradeInfoWrapper);
                subscriber.onNext(tradeInfoWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> addNote(final String orderId, final String remark) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The note request's outcome is reduced to a Boolean. After handleError has seen
                // the wrapper, isSuccess() true emits true and anything else emits false.
                ResponseDataWrapper<Object> wrapper = qposQueryService.addNote(orderId, remark);
                netMsgHandler.handleError(subscriber, wrapper);
                if (wrapper.isSuccess()) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<PayRefundHistoryList> getRefundHistory(final String orderNo) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<PayRefundHistoryList>() {
            @Override
            public void call(Subscriber<? super PayRefundHistoryList> subscriber) {
                // Refund history for one order comes from the query proxy, and only the data list
                // wrapper is emitted.
                ResponseDataWrapper<PayRefundHistoryList> responseDataWrapper = qposQueryService.getPayRefundHistory(orderNo);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TradeStatResultEntity> getTradeStat(final String storeNo,
                                                          final String shopNo,
                                                          final String startTime,
                                                          final String endTime,
                                                          final String statPaytype,
                                                          final String txStatus) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<TradeStatResultEntity>() {
            @Override
            public void call(Subscriber<? super TradeStatResultEntity> subscriber) {
                // Empty start or end times become null in the same way as the trade-list filters.
                // statPaytype and txStatus are sent unchanged, so an empty string stays an empty
                // string for those two.
                String startTimeX = TextUtils.isEmpty(startTime) ? null : startTime;
                String endTimeX = TextUtils.isEmpty(endTime) ? null : endTime;
                // Store and shop fill the first two slots of tradeRangeTotalStat, and the operator
                // slot is null.
                ResponseDataWrapper<TradeStatResultEntity> wrapper = qposQueryService.tradeRangeTotalStat(storeNo, shopNo,
                        null, startTimeX, endTimeX, statPaytype, txStatus);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<TradeStatResultEntity> getTradeStat(final String operatorNo,
                                                          final String startTime,
                                                          final String endTime,
                                                          final String statPaytype,
                                                          final String txStatus) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<TradeStatResultEntity>() {
            @Override
            public void call(Subscriber<? super TradeStatResultEntity> subscriber) {
                // Same null-for-empty conversion of the time range as the store/shop overload.
                String startTimeX = TextUtils.isEmpty(startTime) ? null : startTime;
                String endTimeX = TextUtils.isEmpty(endTime) ? null : endTime;
                // Operator variant: store and shop are null, and operatorNo fills the third slot,
                // ahead of the time range and filters.
                ResponseDataWrapper<TradeStatResultEntity> wrapper = qposQueryService.tradeRangeTotalStat(null, null,
                        operatorNo, startTimeX, endTimeX, statPaytype, txStatus);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }
}
