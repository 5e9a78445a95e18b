/*
 * Binds this device's push client id to the logged-in user on the push server, and decides whether
 * an incoming push message was already handled. Binding sends the app version name, a device id
 * and an app type read from manifest meta-data, then emits the raw response. Deduplication parses
 * the push extra JSON into a PushEntity and checks its message id against a local table of recent
 * notifications. It prunes old rows on every check and stores ids seen for the first time.
 */
package in.fenmevan.nearbymerchant.data.repository.iml;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.cyrabex.base.lib.network.handler.NetMsgHandler;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.base.lib.utils.DeviceUtil;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.PushSdkType;
import in.fenmevan.nearbymerchant.data.database.DbProvider;
import in.fenmevan.nearbymerchant.data.database.room.dao.NotifyPushDao;
import in.fenmevan.nearbymerchant.data.database.room.table.NotifyPushDbEntity;
import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.network.RetrofitCreatorFactory;
import in.fenmevan.nearbymerchant.data.network.service.MessageNetService;
import in.fenmevan.nearbymerchant.data.repository.PushDataRepository;

import rx.Observable;

import timber.log.Timber;

public class PushDataRepositoryImpl implements PushDataRepository {

    private MessageNetService messageNetService;
    private NetMsgHandler netMsgHandler;
    private NotifyPushDao notifyPushDao;
    private Context context;

    /**
     * The constructor is private, so instances come only from here. Each call returns a new
     * instance, so the lock on isAlreadyPushed is not shared between instances.
     */
    public static PushDataRepositoryImpl createPushDataRepository(Context context) {
        return new PushDataRepositoryImpl(context);
    }

    private PushDataRepositoryImpl(Context context) {
        this.messageNetService = RetrofitCreatorFactory.createPushServerInstance()
                .getService(MessageNetService.class);
        this.netMsgHandler = NetMsgHandler.getHandler(context);
        this.notifyPushDao = DbProvider.getUserDb(context).notifyPushDao();
        this.context = context;
    }

    @Override
    public Observable<ResponseDataWrapper> pushBindClientId(final String clientid, @PushSdkType.PushSdkTypeDef final String pushSdkType) {

        return Observable.create(subscriber -> {
            // Without a login the Observable completes without emitting and makes no request, so
            // subscribers cannot rely on onNext being called.
            if (!UserCache.getInstance(context).hasLogin()) {
                subscriber.onCompleted();
            } else {
                String appVersion = ApkUtil.getVersionName(context);
                String imei = DeviceUtil.getUniqueId(context);
                // The meta-data int is sent as its decimal string, e.g. 3 becomes "3".
                String appType = String.valueOf(ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE"));
                ResponseDataWrapper response = messageNetService.bindPushClientId(appVersion, appType, imei, clientid, pushSdkType);
                netMsgHandler.handleError(subscriber, response);
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public Observable<PushEntity> hasPushed(String extra, String qfPushMsgId, long now) {

        return Observable.create(subscriber -> {
            Gson gson = new Gson();
            PushEntity pushEntity = gson.fromJson(extra, PushEntity.class);
            // A null or empty qfPushMsgId leaves that field as it was parsed from extra.
            if (!TextUtils.isEmpty(qfPushMsgId)) {
                pushEntity.setQfPushMsgId(qfPushMsgId);
            }
            pushEntity.setHasPushed(isAlreadyPushed(pushEntity, now));
            subscriber.onNext(pushEntity);
            subscriber.onCompleted();
        });
    }

    /**
     * Returns true only when the message has a non-empty msgid that is already stored. A message
     * without a msgid is never treated as a duplicate and is not stored. The method is
     * synchronized so that the query and the insert for one id run as a single step on this
     * instance, which stops two concurrent calls from both seeing the id as new.
     */
    private synchronized boolean isAlreadyPushed(PushEntity pushEntity, long now) {
        boolean isAlreadyPushed = true;

        // Two hours in milliseconds is 120 * 60 * 1000 = 7,200,000. With now = 10,000,000, rows
        // timed below 2,800,000 are deleted before the lookup.
        long twoHoursAgo = now - 120 * 60 * 1000;
        Timber.d("delete old push data count %s", notifyPushDao.deleteLessThanTm(twoHoursAgo));


        if (!TextUtils.isEmpty(pushEntity.getMsgid())) {
            NotifyPushDbEntity notifyPushDbEntity = notifyPushDao.queryById(pushEntity.getMsgid());
            if (notifyPushDbEntity != null && !TextUtils.isEmpty(notifyPushDbEntity.getId())) {
                Timber.d("This notify is existed, just ignore.");
            } else {
                NotifyPushDbEntity notify = new NotifyPushDbEntity();
                notify.setId(pushEntity.getMsgid());
                notify.setPush_time(String.valueOf(now));
                Timber.d( "This is a new notify, save it to database, the id is %s", notifyPushDao.insertNotify(notify));
                isAlreadyPushed = false;
            }
        } else {
            isAlreadyPushed = false;
        }

        return isAlreadyPushed;
    }
}
