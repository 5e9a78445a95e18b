/*
 * Declares synchronous Retrofit endpoints for member features: points-card activities and
 * redemptions, member lists and details, the member-service purchase flow (goods info, preview,
 * promo codes, orders, status), member privileges, SMS promotion and real-name settings. Most
 * calls return a ResponseDataWrapper. memberHead and createSmsPopularOrder instead return
 * Retrofit's raw Response, so callers read and parse the body themselves. Several purchase calls
 * exist under both v1 and v2 paths with the same parameter names, and the methods named with old
 * or Old call the v1 paths.
 */
package in.fenmevan.nearbymerchant.data.network.service;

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

import java.util.List;

import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface MemberManagerService {
    /**
     * Reads the card activity index and takes no parameters.
     */
    @GET("/mchnt/card/v1/actv_index")
    ResponseDataWrapper<MemberCardDetailEntity> memberCard();

    /**
     * All values are strings. exchange_pt is sent only here, because updateCardInfo has no such
     * field. The form key goods_amt is filled from the parameter goods_amc.
     */
    @FormUrlEncoded
    @POST("/mchnt/card/v1/actv_create")
    ResponseDataWrapper<MemberCardCreateEntity> createCard(
            @Field("obtain_amt") String obtain_amt,
            @Field("obtain_limit") String obtain_limit,
            @Field("goods_name") String goods_name,
            @Field("goods_amt") String goods_amc,
            @Field("start_time") String start_time,
            @Field("expire_time") String expire_time,
            @Field("exchange_pt") String exchange_pt
    );

    /**
     * Sends the same fields as createCard without exchange_pt, plus the card id under the key id.
     */
    @FormUrlEncoded
    @POST("/mchnt/card/v1/actv_change")
    ResponseDataWrapper<MemberCardCreateEntity> updateCardInfo(
            @Field("obtain_amt") String obtain_amt,
            @Field("obtain_limit") String obtain_limit,
            @Field("goods_name") String goods_name,
            @Field("goods_amt") String goods_amc,
            @Field("start_time") String start_time,
            @Field("expire_time") String expire_time,
            @Field("id") String card_id
    );

    /**
     * Stopping sends the stop time under the key expire_time, together with the cause text under
     * statement.
     */
    @FormUrlEncoded
    @POST("/mchnt/card/v1/actv_close")
    ResponseDataWrapper<MemberActivityStopEntity> activityStop(
            @Field("id") String id,
            @Field("expire_time") String stopTime,
            @Field("statement") String cause
    );

    /**
     * Extending also uses expire_time for the new end time, and sends only id and that time.
     */
    @FormUrlEncoded
    @POST("/mchnt/card/v1/actv_extend")
    ResponseDataWrapper<MemberActivityExtendEntity> activityTimeExtend(
            @Field("id") String id,
            @Field("expire_time") String stopTime
    );

    /**
     * Sorting is chosen by the order_type and order_field strings, and paging by page/pagesize.
     */
    @GET("/mchnt/card/v1/customer_list")
    ResponseDataWrapper<MemberRedeemListEntity> memberRedeemList(
            @Query("id") String activityId,
            @Query("order_type") String order_type,
            @Query("order_field") String order_field,
            @Query("pagesize") int pageSize,
            @Query("page") int page
    );

    /**
     * Only reads: a GET that lists card activities filtered by both state and status, paged by
     * page/pagesize.
     */
    @GET("/mchnt/card/v1/actv_list")
    ResponseDataWrapper<MemberActListEntity> setPointActs(
            @Query("state") int state,
            @Query("status") int status,
            @Query("pagesize") int pageSize,
            @Query("page") int page
    );

    @GET("/mchnt/member/v1/info")
    ResponseDataWrapper<MemberDetailEntity> memberDetail(@Query("customer_id") String customerId);

    @GET("/mchnt/card/v1/exchange_list")
    ResponseDataWrapper<MemberExchangeListEntity> memberExchangeList(
            @Query("id") String activityId,
            @Query("pagesize") int pageSize,
            @Query("page") int page
    );

    /**
     * Posts an exchange activity id and a code. The payload is declared as Object, so its shape is
     * left undeclared.
     */
    @FormUrlEncoded
    @POST("/mchnt/card/v1/exchange_goods")
    ResponseDataWrapper<Object> memberExchangeGood(
            @Field("id") String id,
            @Field("code") String code
    );

    /**
     * Looks up a member by customer id and returns a MemberEntity.
     */
    @GET("/mchnt/member/v1/check")
    ResponseDataWrapper<MemberEntity> checkMember(@Query("customer_id") String customerId);

    /**
     * Returns the raw HTTP Response without conversion, so the caller must read and parse its
     * body.
     */
    @GET("/mchnt/member/v1/head")
    Response memberHead(@Query("filter_key") String filterKey);

    /**
     * Both the sort and filter keys are strings, and results are paged by page/pagesize.
     */
    @GET("/mchnt/member/v1/list")
    ResponseDataWrapper<MemberListInfoEntity> memberList(
            @Query("sort_key") String sort_key,
            @Query("filter_key") String filter_key,
            @Query("pagesize") int pageSize,
            @Query("page") int page
    );

    /**
     * Unlike the other paged calls here, status, page and pagesize are all Strings.
     */
    @GET("/mchnt/recharge/v1/record")
    ResponseDataWrapper<PurchaseHistoryEntity> purchaseHistory(
            @Query("status") String status,
            @Query("pagesize") String pagesize,
            @Query("page") String page);

    /**
     * Posts a single code field to the free-trial path.
     */
    @FormUrlEncoded
    @POST("/mchnt/recharge/v1/free")
    ResponseDataWrapper<FreeTrialEntity> freeTrail(@Field("code") String code);

    /**
     * v1 order creation. takeMemberServiceOrder sends the same three fields to the v2 path.
     */
    @FormUrlEncoded
    @POST("/mchnt/recharge/v1/create_order")
    ResponseDataWrapper<MemberPayTakeOrderEntity> oldTakeMemberServiceOrder(
            @Field("goods_code") String goodsCode,
            @Field("price_code") String priceCode,
            @Field("promo_code") String promoCode);//优惠码

    /**
     * v2 order creation, with the same goods, price and promo codes that memberServiceChoose
     * previews.
     */
    @FormUrlEncoded //V2
    @POST("/mchnt/recharge/v2/create_order")
    ResponseDataWrapper<MemberPayTakeOrderEntity> takeMemberServiceOrder(
            @Field("goods_code") String goodsCode,
            @Field("price_code") String priceCode,
            @Field("promo_code") String promoCode);//优惠码

    /**
     * Looks up an order's status by its syssn value.
     */
    @GET("/mchnt/recharge/v1/query")
    ResponseDataWrapper<MemberOrderStatusEntity> queryOrderStatus(@Query("syssn") String syssn);

    /**
     * v1 promo code check. checkCheapCode sends the same three queries to v2.
     */
    @GET("/mchnt/recharge/v1/promo_code")
    ResponseDataWrapper<MemberCheapCodeEntity> checkCheapCodeOld(@Query("goods_code") String goodsCode,
                                                              @Query("price_code") String priceCode,
                                                              @Query("promo_code") String promoCode);//优惠码

    @GET("/mchnt/recharge/v2/promo_code")
    ResponseDataWrapper<MemberCheapCodeEntity> checkCheapCode(@Query("goods_code") String goodsCode,
                                                              @Query("price_code") String priceCode,
                                                              @Query("promo_code") String promoCode);//优惠码

    /**
     * Reads the privilege index with no parameters.
     */
    @GET("/mchnt/member/privilege/index")
    ResponseDataWrapper<MemberRightDetailEntity> memberRightDetail();

    @FormUrlEncoded
    @POST("/mchnt/member/privilege/create")
    ResponseDataWrapper memberRightCreate(@Field("content") String content);

    /**
     * One call sends both status and content for the privilege identified by rightId.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/privilege/edit")
    ResponseDataWrapper memberRightModify(@Field("id") String rightId,
                                          @Field("status") String status,
                                          @Field("content") String content);

    /**
     * The payload is a plain list of strings.
     */
    @GET("/mchnt/member/privilege/display")
    ResponseDataWrapper<List<String>> memberRightRule();

    /**
     * v1 goods info, returned as OldMemberPayEntity. memberServiceInfo reads v2 into
     * MemberServiceEntity.
     */
    @GET("/mchnt/recharge/v1/goods_info")
    ResponseDataWrapper<OldMemberPayEntity> oldMemberServiceInfo();

    @GET("/mchnt/recharge/v2/goods_info")
    ResponseDataWrapper<MemberServiceEntity> memberServiceInfo();

    /**
     * Previews a purchase from the goods, price and promo codes before an order is created.
     */
    @GET("/mchnt/recharge/v2/preview")
    ResponseDataWrapper<MemberServiceChooseEntity> memberServiceChoose(@Query("goods_code") String goodsCode,
                                                                       @Query("price_code") String priceCode,
                                                                       @Query("promo_code") String promoCode);//优惠码

    /**
     * The SMS promotion list is paged by page/pagesize, and its payload is a List of
     * SmsPopularEntity.
     */
    @GET("/mchnt/member/message/list")
    ResponseDataWrapper<List<SmsPopularEntity>> smsPopularList(@Query("page") int page,
                                                               @Query("pagesize") int pageSize);//短信推广列表

    /**
     * Returns the raw Response. price, num and type are ints, and the shop name goes out under the
     * form key title.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/message/create_order")
    Response createSmsPopularOrder(
            @Field("price") int price,
            @Field("num") int num,
            @Field("content") String content,
            @Field("type") int type,
            @Field("title") String shopName);

    @GET("/mchnt/member/message/info")
    ResponseDataWrapper<SmsPopularCreateEntity> smsPopularCreateInfo();

    /**
     * Reads the real-name configuration with no parameters.
     */
    @GET("/mchnt/member/real_auth_info")
    ResponseDataWrapper<MemberRealNameConfig> getRealNameConfig();

    /**
     * The payload is a list of the nested MemberRealNameConfig.RealNameDesc type.
     */
    @GET("/mchnt/member/real_auth_desc")
    ResponseDataWrapper<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc();

    /**
     * Posts an int status to switch real-name authentication on or off. No payload type is
     * declared.
     */
    @FormUrlEncoded
    @POST("/mchnt/member/onoroff_real_auth")
    ResponseDataWrapper setRealNameStatus(@Field("status") int status);
}
