/*
 * Exposes goods and goods-category management on the server as cold RxJava Observables, each
 * sending one blocking request through GoodsManageService when subscribed. The two read calls emit
 * the wrapper's data entity. Every write call emits true after the shared NetMsgHandler has been
 * given the response, so the Boolean carries no server detail. This covers adding, updating,
 * enabling or disabling, reordering and deleting. Boolean switches from callers become the strings
 * 1 and 0 before sending. The service proxy and handler are created once in the constructor and
 * reused by every call.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsEditRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsSortRequest;
import in.fenmevan.nearbymerchant.data.network.request.goods.GoodsTypeSortRequest;
import in.fenmevan.nearbymerchant.data.network.service.GoodsManageService;
import in.fenmevan.nearbymerchant.data.repository.GoodsManageDataRepo;

import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;

public class GoodsManageRepoIml implements GoodsManageDataRepo {

    private NetMsgHandler netMsgHandler;
    private GoodsManageService goodsManageService;
    private Context context;

    public GoodsManageRepoIml(Context context) {
        this.context = context;
        // Uses a different factory method, createGoodsManageInstance, from the one the coupon and
        // environment repositories use for their server calls.
        goodsManageService = RetrofitCreatorFactory.createGoodsManageInstance().getService(GoodsManageService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<GoodsTypeListEntity> goodsTypeList(final String pid, final boolean showAll) {
        return Observable.create(new Observable.OnSubscribe<GoodsTypeListEntity>() {
            @Override
            public void call(Subscriber<? super GoodsTypeListEntity> subscriber) {
                // The category list for pid is requested and emitted as the wrapper's data.
                ResponseDataWrapper<GoodsTypeListEntity> wrapper = goodsManageService.goodsTypeList(pid);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> addGoodsType(final String name, final String code, final String parentId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The argument order differs from this method's own: name, a fixed 1, parentId,
                // then code.
                ResponseDataWrapper wrapper = goodsManageService.addGoodsType(name, "1", parentId, code);
                netMsgHandler.handleError(subscriber, wrapper);
                // The emitted true is constant. It arrives after handleError has been given the
                // wrapper and is not read from any field of it.
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> updateGoodsType(final String cateId, final String cateName, final String code, final String parentId, final String parentName) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // All five values are passed through in the caller's order.
                ResponseDataWrapper wrapper = goodsManageService.updateGoodsType(cateId, cateName, code, parentId, parentName);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> goodsAvailable(final String goodsId, final boolean used) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // true becomes 1 and false becomes 0, the form setGoodsAvailable receives.
                String isUsing = used ? "1" : "0";
                ResponseDataWrapper wrapper = goodsManageService.setGoodsAvailable(goodsId, isUsing);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> resortGoodsTypeList(final String[] goodsTypeIds) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                GoodsTypeSortRequest goodsTypeSortRequest = new GoodsTypeSortRequest();
                // Arrays.asList wraps the array without copying, so the list order is exactly the
                // caller's id order. A null array throws NullPointerException here, inside the
                // subscription.
                goodsTypeSortRequest.setCates(Arrays.asList(goodsTypeIds));
                ResponseDataWrapper wrapper = goodsManageService.resortGoodsTypeList(goodsTypeSortRequest);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<GoodsListEntity> goodsList(final String cateId, final String key) {
        return Observable.create(new Observable.OnSubscribe<GoodsListEntity>() {
            @Override
            public void call(Subscriber<? super GoodsListEntity> subscriber) {
                // cateId and key are forwarded as given, and the matching goods list is emitted as
                // data.
                ResponseDataWrapper<GoodsListEntity> wrapper = goodsManageService.goodsList(cateId, key);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(wrapper.data);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> addNewGoods(final GoodsEditRequest goodsEditRequest) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The same GoodsEditRequest type serves both adding and updating; this path sends
                // it to addNewGoods, while updateGoods sends it to the update endpoint.
                ResponseDataWrapper wrapper = goodsManageService.addNewGoods(goodsEditRequest);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> updateGoods(final GoodsEditRequest goodsEditRequest) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                ResponseDataWrapper wrapper = goodsManageService.updateGoods(goodsEditRequest);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> goodsTypeAvailable(final String typeId, final boolean used) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // Uses the same 1/0 mapping as goodsAvailable, applied here to a category id.
                String isUsed = used ? "1" : "0";
                ResponseDataWrapper wrapper = goodsManageService.setGoodsTypeAvailable(typeId, isUsed);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> sortGoodsList(final GoodsSortRequest goodsSortRequest) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // The request is passed through untouched, so any ordering it carries is built by
                // the caller.
                ResponseDataWrapper wrapper = goodsManageService.sortGoodsList(goodsSortRequest);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<Boolean> delGoods(final String goodsId, final String oldCateId) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // goodsId and oldCateId go to delGoods in that order. Success is reported as true,
                // like the other write calls.
                ResponseDataWrapper wrapper = goodsManageService.delGoods(goodsId, oldCateId);
                netMsgHandler.handleError(subscriber, wrapper);
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        });
    }
}
