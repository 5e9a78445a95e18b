/*
 * Exposes the member-management server API as RxJava 1 Observables, one method per endpoint. Each
 * method wraps a blocking call on the MemberManagerService proxy in an OnSubscribe, so nothing
 * touches the network until subscription, and each new subscriber triggers a fresh request on the
 * subscribing thread. Most methods follow one path: call the service, hand the subscriber and the
 * response wrapper to the shared NetMsgHandler, then emit the payload and complete. Two endpoints
 * return a raw Retrofit Response instead. Their bodies are read and parsed by hand with org.json
 * and Gson, and parse failures become errors that carry a localized string resolved through the
 * stored Context.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrabex.base.lib.exception.NearNetWorkException;
import com.cyrabex.base.lib.exception.RequestException;
import com.cyrabex.base.lib.network.handler.NetMsgHandler;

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
import com.cyrabex.base.lib.network.HRetrofitCreator;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MemberManagerService;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearmerchant.data.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.client.Response;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedInput;

import rx.Observable;
import rx.Subscriber;

/**
 * Holds no per-request state: the three fields are set once in the constructor, and every
 * Observable built by this instance shares the same service proxy and error handler.
 */
public class MemberManagerRepoIml implements MemberManagerDataRepo {

    /**
     * Retrofit-generated proxy whose methods block until the server answers and return either a
     * parsed ResponseDataWrapper or a raw Response.
     */
    private MemberManagerService memberManagerService;
    /**
     * Read only on error paths, to resolve the data_parse_err string resource when a response body
     * cannot be read or parsed.
     */
    private Context context;
    /**
     * Given every response wrapper before anything is emitted; it also receives the subscriber, so
     * it can report server-side errors straight to it.
     */
    private NetMsgHandler netMsgHandler;

    /**
     * The service proxy and handler are built eagerly here, so the Context must be usable at
     * construction time; the endpoint methods afterwards only assemble Observables.
     */
    public MemberManagerRepoIml(Context context) {
        this.context = context;
        // Every endpoint in this class goes through the creator returned by
        // createQtServerInstance, so they all share that server configuration.
        HRetrofitCreator retrofitCreatorFactory = RetrofitCreatorFactory.createQtServerInstance();
        memberManagerService = retrofitCreatorFactory.getService(MemberManagerService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }


    /**
     * Emits one page of members matching keyword and filterType; page and pageSize are forwarded
     * unchanged, in the same order.
     */
    @Override
    public Observable<MemberListInfoEntity> queryMembers(String keyword, String filterType, int page, int pageSize) {
        // The request runs inside call, so the subscribeOn scheduler decides its thread;
        // subscribing on Android's main thread would put blocking network I/O there.
        return Observable.create(new Observable.OnSubscribe<MemberListInfoEntity>() {
            @Override
            public void call(Subscriber<? super MemberListInfoEntity> subscriber) {
                ResponseDataWrapper<MemberListInfoEntity> responseDataWrapper = memberManagerService.memberList(keyword, filterType, page, pageSize);
                // Nothing here branches on handleError, so when it returns without throwing,
                // onNext and onCompleted follow directly after it.
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberEntity> checkMember(String phoneNum) {
        // unsafeCreate takes the OnSubscribe as given and runs it on each subscription; the body
        // uses the same call, handle, emit and complete sequence as the create-based methods.
        return Observable.unsafeCreate(new Observable.OnSubscribe<MemberEntity>() {
            @Override
            public void call(Subscriber<? super MemberEntity> subscriber) {
                // Looks up a member by phone number and emits whatever the server placed in the
                // wrapper's data field.
                ResponseDataWrapper<MemberEntity> responseDataWrapper = memberManagerService.checkMember(phoneNum);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Builds the member list header (filter, sort and flag arrays plus summary counts) field by
     * field, because this endpoint returns a raw Response rather than a typed wrapper.
     */
    @Override
    public Observable<MemberListHeadEntity> queryMemberHead(String memberMobile) {
        return Observable.create(new Observable.OnSubscribe<MemberListHeadEntity>() {
            @Override
            public void call(Subscriber<? super MemberListHeadEntity> subscriber) {
                // A raw Retrofit 1 Response exposes its body only as a TypedInput stream, which
                // has to be read into a string here.
                Response response = memberManagerService.memberHead(memberMobile);
                TypedInput bodyInput = response.getBody();
                StringBuilder sb = new StringBuilder();
                String tmp;
                try {
                    // readLine strips line terminators, so a multi-line body is joined without
                    // them, which JSON tolerates between tokens: "{\n\"data\":{}\n}" becomes
                    // "{\"data\":{}}". InputStreamReader without a charset uses the platform
                    // default.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(bodyInput.in()));
                    while((tmp = reader.readLine()) != null) {
                        sb.append(tmp);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A read failure reaches the subscriber as a RequestException carrying the
                    // localized data_parse_err text.
                    subscriber.onError(new RequestException(context.getString(R.string.data_parse_err)));
                }

                JSONObject jsonObject;
                try {
                    // The same text is parsed twice: org.json for field-by-field extraction, and
                    // Gson into a raw ResponseDataWrapper so the shared handler can inspect the
                    // status fields.
                    jsonObject = new JSONObject(sb.toString());
                    ResponseDataWrapper responseDataWrapper = new Gson().fromJson(sb.toString(), ResponseDataWrapper.class);
                    netMsgHandler.handleError(subscriber, responseDataWrapper);

                    MemberListHeadEntity memberListHeadEntity = new MemberListHeadEntity();
                    // getJSONObject, getJSONArray and getString throw JSONException when a key is
                    // absent or has the wrong type, so a missing data, filters, sorts, flags,
                    // summary, td_num or total_num jumps to the catch below and no entity is
                    // emitted.
                    JSONObject obj = jsonObject.getJSONObject("data");
                    // The three arrays are stored as org.json JSONArray objects, and their element
                    // structure is left to the consumer.
                    memberListHeadEntity.filters = obj.getJSONArray("filters");
                    memberListHeadEntity.sorts = obj.getJSONArray("sorts");
                    memberListHeadEntity.flags = obj.getJSONArray("flags");
                    // The summary counts are read with getString and kept as strings in the nested
                    // Summary object.
                    JSONObject summury = obj.getJSONObject("summary");
                    MemberListHeadEntity.Summary summary = new MemberListHeadEntity.Summary();
                    summary.td_num = summury.getString("td_num");
                    summary.total_num = summury.getString("total_num");
                    memberListHeadEntity.summary = summary;
                    subscriber.onNext(memberListHeadEntity);
                    subscriber.onCompleted();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed JSON and a missing required key both end here with the same
                    // data_parse_err message, so subscribers cannot tell the two apart.
                    subscriber.onError(new RequestException(context.getString(R.string.data_parse_err)));
                }

            }
        });
    }

    /**
     * The service takes every field as a string and in a different order from this signature:
     * type, validity flag, name, days, promopay, description, card id.
     */
    @Override
    public Observable<MemberCardCreateEntity> createCard(int cardType, String cardName, boolean isValid,
                                                         int validDays, String promopay, String description, int cardId) {
        return Observable.create(new Observable.OnSubscribe<MemberCardCreateEntity>() {
            @Override
            public void call(Subscriber<? super MemberCardCreateEntity> subscriber) {

                // Concatenating with "" yields the decimal form, so cardType 2 becomes "2" and
                // cardId -1 becomes "-1".
                String cardTypeStr = "" + cardType;
                // The validity flag is inverted on the wire: isValid true is sent as "0" and false
                // as "1", so isValid=true with validDays=30 sends "0" and "30".
                String isValidStr = isValid ? "0" : "1";
                String validDaysStr = "" + validDays;
                String cardIdStr = "" + cardId;
                ResponseDataWrapper<MemberCardCreateEntity> responseDataWrapper =
                        memberManagerService.createCard(cardTypeStr, isValidStr, cardName,
                                validDaysStr, promopay, description, cardIdStr);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }


    /**
     * Unlike createCard, this emits the whole response wrapper rather than its data, so
     * subscribers can read the status fields alongside the payload.
     */
    @Override
    public Observable<ResponseDataWrapper> updateCardInfo(int cardId, String cardName,
                                                          int validDays, String promopay,
                                                          String description, String imgUrl,
                                                          boolean isValid) {
        return Observable.create(new Observable.OnSubscribe<ResponseDataWrapper>() {
            @Override
            public void call(Subscriber<? super ResponseDataWrapper> subscriber) {

                String cardIdStr = "" + cardId;
                String validDaysStr = "" + validDays;
                // Uses the same inverted encoding as createCard: true becomes "0" and false
                // becomes "1".
                String isValidStr = isValid ? "0" : "1";
                ResponseDataWrapper<MemberCardCreateEntity> responseDataWrapper =
                        memberManagerService.updateCardInfo(cardIdStr, isValidStr, cardName,
                                validDaysStr, promopay, description, imgUrl);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                // The wrapper is typed for MemberCardCreateEntity but emitted as a raw
                // ResponseDataWrapper, matching the declared Observable type.
                subscriber.onNext(responseDataWrapper);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Lists redemption records for a keyword between two date strings; the dates are not checked
     * or reformatted here.
     */
    @Override
    public Observable<MemberRedeemListEntity> memberRedeemList(String keyword, String start_date, String end_date,
                                                               int page, int pagesize) {
        return Observable.create(new Observable.OnSubscribe<MemberRedeemListEntity>() {
            @Override
            public void call(Subscriber<? super MemberRedeemListEntity> subscriber) {
                ResponseDataWrapper<MemberRedeemListEntity> responseDataWrapper =
                        memberManagerService.memberRedeemList(keyword, start_date, end_date, pagesize, page);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberExchangeListEntity> memberExchangeList(String orderType, int page, int pagesize) {
        return Observable.create(new Observable.OnSubscribe<MemberExchangeListEntity>() {
            @Override
            public void call(Subscriber<? super MemberExchangeListEntity> subscriber) {
                ResponseDataWrapper<MemberExchangeListEntity> responseDataWrapper =
                        memberManagerService.memberExchangeList(orderType, pagesize, page);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Exchanges goods by id and quantity, both given as strings.
     */
    @Override
    public Observable<Object> memberExchangeGood(String goodId, String goodNum) {
        return Observable.create(subscriber -> {
                // The wrapper is raw, so data comes out as an untyped Object that subscribers have
                // to cast themselves.
                ResponseDataWrapper responseDataWrapper =
                        memberManagerService.memberExchangeGood(goodId, goodNum);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            });
    }

    @Override
    public Observable<MemberActivityExtendEntity> activityTimeExtend(String endTime, String activityId) {
        return Observable.create(new Observable.OnSubscribe<MemberActivityExtendEntity>() {
            @Override
            public void call(Subscriber<? super MemberActivityExtendEntity> subscriber) {
                ResponseDataWrapper<MemberActivityExtendEntity> responseDataWrapper =
                        memberManagerService.activityTimeExtend(endTime, activityId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberActivityStopEntity> activityStop(String status, String activityId, String reason) {
        return Observable.create(new Observable.OnSubscribe<MemberActivityStopEntity>() {
            @Override
            public void call(Subscriber<? super MemberActivityStopEntity> subscriber) {
                ResponseDataWrapper<MemberActivityStopEntity> responseDataWrapper =
                        memberManagerService.activityStop(status, activityId, reason);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<FreeTrialEntity> freeTrail(String productId) {
        return Observable.create(new Observable.OnSubscribe<FreeTrialEntity>() {
            @Override
            public void call(Subscriber<? super FreeTrialEntity> subscriber) {
                ResponseDataWrapper<FreeTrialEntity> responseDataWrapper =
                        memberManagerService.freeTrail(productId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * The four integers are passed straight to the service with no range checks, so zero or
     * negative values reach the server unchanged.
     */
    @Override
    public Observable<MemberActListEntity> setPointActs(int consume, int currency, int ticketPoint, int pointsDeadLine) {
        return Observable.create(new Observable.OnSubscribe<MemberActListEntity>() {
            @Override
            public void call(Subscriber<? super MemberActListEntity> subscriber) {
                ResponseDataWrapper<MemberActListEntity> responseDataWrapper =
                        memberManagerService.setPointActs(consume, currency, ticketPoint, pointsDeadLine);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberServiceEntity> memberServiceInfo() {
        return Observable.create(new Observable.OnSubscribe<MemberServiceEntity>() {
            @Override
            public void call(Subscriber<? super MemberServiceEntity> subscriber) {
                ResponseDataWrapper<MemberServiceEntity> responseDataWrapper =
                        memberManagerService.memberServiceInfo();
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OldMemberPayEntity> oldMemberServiceInfo() {
        return Observable.create(new Observable.OnSubscribe<OldMemberPayEntity>() {
            @Override
            public void call(Subscriber<? super OldMemberPayEntity> subscriber) {
                ResponseDataWrapper<OldMemberPayEntity> responseDataWrapper =
                        memberManagerService.oldMemberServiceInfo();
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Only bid and shopId come from the caller; the duration argument sent with them is fixed.
     */
    @Override
    public Observable<MemberServiceChooseEntity> memberServiceChoose(String bid, String shopId) {
        return Observable.create(new Observable.OnSubscribe<MemberServiceChooseEntity>() {
            @Override
            public void call(Subscriber<? super MemberServiceChooseEntity> subscriber) {
                //bid 套餐id 时间单位，按月只要12month参数
                ResponseDataWrapper<MemberServiceChooseEntity> responseDataWrapper =
                        memberManagerService.memberServiceChoose(bid, "12month", shopId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> buyMemberTakeOrder(String bid, String qr_pay_type, String shopId) {
        return Observable.create(new Observable.OnSubscribe<MemberPayTakeOrderEntity>() {
            @Override
            public void call(Subscriber<? super MemberPayTakeOrderEntity> subscriber) {
                ResponseDataWrapper<MemberPayTakeOrderEntity> responseDataWrapper =
                        memberManagerService.takeMemberServiceOrder(bid, qr_pay_type, shopId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberPayTakeOrderEntity> oldBuyMemberTakeOrder(String bid, String qr_pay_type, String shopId) {
        return Observable.create(new Observable.OnSubscribe<MemberPayTakeOrderEntity>() {
            @Override
            public void call(Subscriber<? super MemberPayTakeOrderEntity> subscriber) {
                ResponseDataWrapper<MemberPayTakeOrderEntity> responseDataWrapper =
                        memberManagerService.oldTakeMemberServiceOrder(bid, qr_pay_type, shopId);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberOrderStatusEntity> queryMemberOrderStatus(String orderNo) {
        return Observable.create(new Observable.OnSubscribe<MemberOrderStatusEntity>() {
            @Override
            public void call(Subscriber<? super MemberOrderStatusEntity> subscriber) {
                ResponseDataWrapper<MemberOrderStatusEntity> responseDataWrapper =
                        memberManagerService.queryOrderStatus(orderNo);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<PurchaseHistoryEntity> purchaseHistory(String start_date, String end_date, String memberMobile) {
        return Observable.create(new Observable.OnSubscribe<PurchaseHistoryEntity>() {
            @Override
            public void call(Subscriber<? super PurchaseHistoryEntity> subscriber) {
                ResponseDataWrapper<PurchaseHistoryEntity> responseDataWrapper =
                        memberManagerService.purchaseHistory(start_date, end_date, memberMobile);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCode(String memberMobile, String phoneNum, String promocode) {
        return Observable.create(new Observable.OnSubscribe<MemberCheapCodeEntity>() {
            @Override
            public void call(Subscriber<? super MemberCheapCodeEntity> subscriber) {
                ResponseDataWrapper<MemberCheapCodeEntity> responseDataWrapper =
                        memberManagerService.checkCheapCode(memberMobile, phoneNum, promocode);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberCheapCodeEntity> checkCheapCodeOld(String memberMobile, String phoneNum, String promocode) {
        return Observable.create(new Observable.OnSubscribe<MemberCheapCodeEntity>() {
            @Override
            public void call(Subscriber<? super MemberCheapCodeEntity> subscriber) {
                ResponseDataWrapper<MemberCheapCodeEntity> responseDataWrapper =
                        memberManagerService.checkCheapCodeOld(memberMobile, phoneNum, promocode);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<MemberCardDetailEntity> memberCard() {
        return Observable.create(new Observable.OnSubscribe<MemberCardDetailEntity>() {
            @Override
            public void call(Subscriber<? super MemberCardDetailEntity> subscriber) {
                ResponseDataWrapper<MemberCardDetailEntity> responseDataWrapper =
                        memberManagerService.memberCard();
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Written as a lambda but follows the same pattern as the anonymous classes, keyed on the
     * member's mobile number.
     */
    @Override
    public Observable<MemberDetailEntity> getMemberDetail(String mobile) {

        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberDetailEntity> responseDataWrapper =
                    memberManagerService.memberDetail(mobile);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<List<String>> memberRightRule(String type) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<List<String>> responseDataWrapper =
                    memberManagerService.memberRightRule();
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable memberRightCreate(String content) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<List<String>> responseDataWrapper =
                    memberManagerService.memberRightCreate(content);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable memberRightModify(String content, String image, String name) {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<List<String>> responseDataWrapper =
                    memberManagerService.memberRightModify(content, image, name);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberRightDetailEntity> memberRightDetail() {
        return Observable.create(subscriber -> {
            ResponseDataWrapper<MemberRightDetailEntity> responseDataWrapper =
                    memberManagerService.memberRightDetail();
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<MemberRealNameConfig> getRealNameConfig() {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper<MemberRealNameConfig> responseDataWrapper =
                    memberManagerService.getRealNameConfig();
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<List<MemberRealNameConfig.RealNameDesc>> getRealNameDesc() {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper<List<MemberRealNameConfig.RealNameDesc>> responseDataWrapper =
                    memberManagerService.getRealNameDesc();
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            subscriber.onNext(responseDataWrapper.data);
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<Boolean> changeRealNameStatus(int config) {
        return Observable.unsafeCreate(subscriber -> {
            ResponseDataWrapper<Object> responseDataWrapper =
                    memberManagerService.setRealNameStatus(config);
            netMsgHandler.handleError(subscriber, responseDataWrapper);
            // Emits the wrapper's isSuccess() result instead of its data, so subscribers get a
            // Boolean outcome rather than a payload.
            subscriber.onNext(responseDataWrapper.isSuccess());
            subscriber.onCompleted();
        });
    }

    @Override
    public Observable<List<SmsPopularEntity>> getSmsPopularList(int start, int limit){
        return Observable.unsafeCreate(new Observable.OnSubscribe<List<SmsPopularEntity>>() {
            @Override
            public void call(Subscriber<? super List<SmsPopularEntity>> subscriber) {
                ResponseDataWrapper<List<SmsPopularEntity>> responseDataWrapper =
                        memberManagerService.smsPopularList(start, limit);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<SmsPopularCreateEntity> smsPopularCreateInfo() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<SmsPopularCreateEntity>() {
            @Override
            public void call(Subscriber<? super SmsPopularCreateEntity> subscriber) {
                ResponseDataWrapper<SmsPopularCreateEntity> responseDataWrapper =
                        memberManagerService.smsPopularCreateInfo();
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                subscriber.onNext(responseDataWrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * Creates an SMS package order and emits its data object re-serialized as a JSON string,
     * leaving the parsing to the subscriber.
     */
    @Override
    public Observable<String> createSmsPopularOrder(int bid, int num, String pay_type, int amount, String shopId) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                Response response = memberManagerService.createSmsPopularOrder(bid, num, pay_type, amount, shopId);
                // The cast requires the body to be a TypedByteArray, already buffered in memory;
                // any other TypedInput throws ClassCastException. new String(bytes) decodes with
                // the platform default charset, UTF-8 on Android.
                String jsonString = new String(((TypedByteArray) response.getBody()).getBytes());
                // This Gson result is used only so the shared handler can inspect the status
                // fields; the payload itself is taken from the org.json parse below.
                ResponseDataWrapper responseDataWrapper = new Gson().fromJson(jsonString,
                        ResponseDataWrapper.class);
                netMsgHandler.handleError(subscriber, responseDataWrapper);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    // optJSONObject returns null instead of throwing when data is absent or is not
                    // an object.
                    JSONObject data = jsonObject.optJSONObject("data");
                    // For a body whose data is {"x":1}, the emitted string is {"x":1}.
                    subscriber.onNext(data.toString());
                    subscriber.onCompleted();
                } catch (JSONException e) {
                    // Invalid JSON is reported as NearNetWorkException with code "-1" and the
                    // data_parse_err text, whereas queryMemberHead uses RequestException for the
                    // same case.
                    subscriber.onError(new NearNetWorkException(context.getString(R.string.data_parse_err),
                            "-1"));
                }
            }
        });
    }
}
