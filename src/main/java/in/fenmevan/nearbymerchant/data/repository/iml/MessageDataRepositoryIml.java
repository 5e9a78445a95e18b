/*
 * Serves the merchant's message screens as RxJava 1 Observables: a paged general message list, a
 * count of new messages between two timestamps, and a paged data-message list. Each method wraps
 * one blocking service call in Observable.create, lets the shared NetMsgHandler inspect the
 * ResponseDataWrapper, then emits the wrapper's data once and completes. Requests run only when
 * subscribed, on the subscribing thread.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;

import com.cyrabex.base.lib.network.handler.NetMsgHandler;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MchantMsgService;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import rx.Observable;
import rx.Subscriber;

/**
 * Message repository that reads from two backends: the general message list comes from the Fenmevan
 * server, while new-message counts and data messages come from the Qt server.
 */
public class MessageDataRepositoryIml implements MessageDataRepository {

    /**
     * Stored at construction; the handler below is obtained from the same Context.
     */
    private Context context;
    private MessageNetService messageNetService ;
    private MchantMsgService merchantMsgService;
    private NetMsgHandler netMsgHandler;

    /**
     * Both services are created per instance, one from each server factory, so building this
     * repository sets up clients for both backends.
     */
    public MessageDataRepositoryIml(Context context){
        this.context = context;
        messageNetService = RetrofitCreatorFactory.createFenmevanServerInstance().getService(MessageNetService.class);
        merchantMsgService =  RetrofitCreatorFactory.createQtServerInstance().getService(MchantMsgService.class);
        netMsgHandler = NetMsgHandler.getHandler(context);
    }

    @Override
    public Observable<MessageListEntity> getMessageList(final int pageNum, final int pageSize) {

        return Observable.create(new Observable.OnSubscribe<MessageListEntity>() {
            @Override
            public void call(Subscriber<? super MessageListEntity> subscriber) {
                ResponseDataWrapper<MessageListEntity> t = messageNetService.getMessageList(pageNum, pageSize);
                netMsgHandler.handleError(subscriber, t);
                subscriber.onNext(t.data);
                subscriber.onCompleted();
            }
        });
    }

    /**
     * start and end are longs forwarded unchanged to getNewMsgCount; this method sets neither
     * their unit nor whether the range is inclusive.
     */
    @Override
    public Observable<NewMsgCount> getNewMsgCount(final long start,final long end) {

        return Observable.create(new Observable.OnSubscribe<NewMsgCount>() {
            @Override
            public void call(Subscriber<? super NewMsgCount> subscriber) {
                ResponseDataWrapper<NewMsgCount> t = merchantMsgService.getNewMsgCount(start,end);
                netMsgHandler.handleError(subscriber, t);
                subscriber.onNext(t.data);
                subscriber.onCompleted();
            }
        });
    }



    /**
     * Paging values pass straight to getDataMsgList on the Qt-server service, not to the service
     * that getMessageList uses.
     */
    @Override
    public Observable<DataMsgListEntity> getDataMsgList(final int pageNum, final int pageSize) {

        return Observable.create(new Observable.OnSubscribe<DataMsgListEntity>() {
            @Override
            public void call(Subscriber<? super DataMsgListEntity> subscriber) {
                ResponseDataWrapper<DataMsgListEntity> t = merchantMsgService.getDataMsgList(pageNum, pageSize);
                netMsgHandler.handleError(subscriber, t);
                subscriber.onNext(t.data);
                subscriber.onCompleted();
            }
        });
    }

}
