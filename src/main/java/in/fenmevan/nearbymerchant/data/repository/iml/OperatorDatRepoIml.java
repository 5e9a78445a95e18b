/*
 * Wraps the operator endpoints of a remote service as deferred RxJava Observables for adding,
 * listing, reading and updating operators, changing their permissions, and fetching
 * refund-permission lists and trade statistics. Each public method returns an Observable whose
 * subscribe callback makes one synchronous service call. It passes the response wrapper, with the
 * subscriber, to the shared NetMsgHandler, then emits one value drawn from the response and
 * completes. The service and the handler are built once in the constructor and shared by every
 * Observable. No request is sent until subscription, and each new subscription sends it again on
 * the subscribing thread.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorTradeStat;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.OperatorService;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class OperatorDatRepoIml implements OperatorDataRepo {

    /**
     * Service proxy from RetrofitCreatorFactory. Its methods return the response wrapper directly
     * instead of a callback or stream type, so each request finishes inside the Observable's
     * subscribe callback.
     */
    private OperatorService operatorService;
    /**
     * Every method hands this handler its subscriber and the response after the request returns
     * and before any value is emitted.
     */
    private NetMsgHandler netMsgHandler;

    /**
     * The context is used only to look up the NetMsgHandler; building the service does not use it.
     */
    public OperatorDatRepoIml(Context context) {
        operatorService = RetrofitCreatorFactory.createQtServerInstance()
                .getService(OperatorService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<Boolean> addOperator(final String oprName, final String oprPhone,
                                           final String oprRole, final String oprPwd) {
        // The emitted Boolean is the wrapper's isSuccess flag, not any field of the AddOpResp
        // payload.
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<Operator.AddOpResp> result = operatorService
                        .addOperator(oprName, oprPhone, oprRole, oprPwd);
                netMsgHandler.handleError(subscriber, result);
                subscriber.onNext(result.isSuccess());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OperatorList> getOpList(final int page, final int count) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<OperatorList>() {
            @Override
            public void call(Subscriber<? super OperatorList> subscriber) {
                ResponseDataWrapper<OperatorList> opListResp =
                        operatorService.operatorList(null, page, count, null, null);
                netMsgHandler.handleError(subscriber, opListResp);
                subscriber.onNext(opListResp.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OperatorList> getOpList(final int page, final int count, final int status) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<OperatorList>() {
            @Override
            public void call(Subscriber<? super OperatorList> subscriber) {
                ResponseDataWrapper<OperatorList> opListResp =
                        operatorService.operatorList(
                                null, page, count, String.valueOf(status), null
                        );
                netMsgHandler.handleError(subscriber, opListResp);
                subscriber.onNext(opListResp.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OperatorList> getAllValidOp(String filter) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<OperatorList>() {
            @Override
            public void call(Subscriber<? super OperatorList> subscriber) {
                ResponseDataWrapper<OperatorList> opListResp =
                        operatorService.operatorList("all", 0, 0, "1", filter);
                netMsgHandler.handleError(subscriber, opListResp);
                // keep the first operator at the head, sort the rest
                List<Operator> operatorSet = opListResp.data.getOpusers();
                // remove(0) both detaches the head and returns it, so it can be put back after
                // sorting. The list from getOpusers is changed in place.
                Operator operatorZero = operatorSet.remove(0);
                // A fresh Operator serves as the Comparator. For a response [A, D, B, C], A is
                // held aside, [D, B, C] is sorted into the comparator's order, for example [B, C,
                // D], and A is reinserted at index 0, giving [A, B, C, D].
                Collections.sort(operatorSet, new Operator());
                operatorSet.add(0, operatorZero);
                // Writes the reordered list back onto the same data object that is emitted next.
                opListResp.data.setOpusers(operatorSet);
                subscriber.onNext(opListResp.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Operator> getOpDetail(final String opUid) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Operator>() {
            @Override
            public void call(Subscriber<? super Operator> subscriber) {
                ResponseDataWrapper<Operator> opDetailResp =
                        operatorService.operatorDetail(opUid);
                netMsgHandler.handleError(subscriber, opDetailResp);
                subscriber.onNext(opDetailResp.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> updateOperator(final String opUid, final String name,
                                              final String phone, final String password) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<Operator.UOpResp> result;
                // A null or empty password selects the three-argument endpoint, so a blank
                // password is never sent as a value. Only a non-empty one reaches
                // updateOperatorWithPw.
                if (TextUtils.isEmpty(password))
                    result = operatorService.updateOperatorWithoutPw(opUid, name, phone);
                else
                    result = operatorService.updateOperatorWithPw(opUid, name, phone, password);
                netMsgHandler.handleError(subscriber, result);
                subscriber.onNext(result.isSuccess());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> updateOperator(final String opUid, final int status) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<Operator.UOpResp> result;
                // Sends only the uid and the numeric status; name, phone and password are not part
                // of this request.
                result = operatorService.updateOperatorStatus(opUid, status);
                netMsgHandler.handleError(subscriber, result);
                subscriber.onNext(result.isSuccess());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<String> getOpUid() {
        return Observable.unsafeCreate(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                ResponseDataWrapper<Operator.OpUid> result;
                result = operatorService.getOpUid();
                netMsgHandler.handleError(subscriber, result);
                // Emits just the uid string from the OpUid payload rather than a success flag.
                subscriber.onNext(result.data.getOpuid());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> changeOperatorPermission(String opuid, String key,
                                                        int status) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper<Operator.UOpResp> result;
                // The service takes status before key, the reverse of this method's own parameter
                // order.
                result = operatorService.updateOperatorPermission(opuid, status, key);
                netMsgHandler.handleError(subscriber, result);
                subscriber.onNext(result.isSuccess());
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OperatorList> getOpPermissionRefundList(final String opUid,
                                                              final int page, final int count) {
        return Observable.unsafeCreate(new Observable.OnSubscribe<OperatorList>() {
            @Override
            public void call(Subscriber<? super OperatorList> subscriber) {
                // Requests the list for the given uid with paging only; the two trailing arguments
                // are left null.
                ResponseDataWrapper<OperatorList> ret = operatorService.operatorPermissionRefundList(
                        opUid, page, count, null, null);
                netMsgHandler.handleError(subscriber, ret);
                subscriber.onNext(ret.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<OperatorTradeStat> getOpTradeStat(final String startTradeDate,
                                                        final String endTradeDate, String oprUid) {
        // Empty is folded into null before the request, so "" and null send the same request. For
        // example, oprUid "" yields opuid null, while "u1" passes through unchanged.
        final String opuid = TextUtils.isEmpty(oprUid) ? null : oprUid;

        return Observable.unsafeCreate(new Observable.OnSubscribe<OperatorTradeStat>() {
            @Override
            public void call(Subscriber<? super OperatorTradeStat> subscriber) {
                ResponseDataWrapper<OperatorTradeStat> ret = operatorService.opTradeStat(
                        startTradeDate, endTradeDate, opuid);
                netMsgHandler.handleError(subscriber, ret);
                subscriber.onNext(ret.data);
                subscriber.onCompleted();
            }
        });
    }

}
