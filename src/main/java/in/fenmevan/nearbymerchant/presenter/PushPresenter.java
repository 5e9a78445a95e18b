/*
 * Handles push-SDK callbacks for a logged-in merchant: it registers the device's push client id
 * with the server, reacts to response codes sent as extra info, and turns incoming push messages
 * into system notifications, voice alerts and local broadcasts. handleClientId stores the id, maps
 * the SDK tag to a client type and calls bindClientId, and BindClientIdSubscriber then records the
 * bind result through PushConfig. handlePushMsg asks the repository whether the message was
 * already delivered, maps the entity to a PushMessageModel while reporting delivery latency, and
 * passes it to MessagePushSubscriber, which alerts only for messages not yet pushed. Rx chains run
 * through the async transformer and are registered with addSubscription, and notification ids come
 * from one static counter shared by every instance.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.AsyncExecutorTransformer;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.PushConfig;
import in.fenmevan.nearbymerchant.common.SoundCategory;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.common.PushSdkType;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.iml.PushDataRepositoryImpl;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.PushMessageModel;
import in.fenmevan.nearbymerchant.model.PushMessageModelMapper;
import in.fenmevan.nearbymerchant.receiver.NotificationClickService;
import in.fenmevan.nearbymerchant.service.OrderAlertIntentService;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import cyrabex.pushlibrary.QFPushManager;

import timber.log.Timber;

public class PushPresenter extends BasePresenter {
    private Context context;
    private ExecutorTransformer transformer;
    private SpManager spManager;
    private PushDataRepositoryImpl repository;
    /**
     * Incremented before each notify call, so the first notification uses id 1002; distinct ids
     * keep new notifications from replacing earlier ones.
     */
    private static int notifyId = 1001;

    /**
     * broadcastNewMessage compares the model type with this value: type 10 bumps the data-message
     * count, any other type bumps the system-message count.
     */
    public static final int PUSH_MSG_TYPE_DATA_REPORT = 10;

    /**
     * 个推
     */
    public static final String TAG_GT_PUSH = "gtpush";
    /**
     * 华为
     */
    public static final String TAG_HW_PUSH = "hwpush";
    /**
     * 小米push
     */
    public static final String TAG_XM_PUSH = "xmpush";
    /**
     * handleClientId's switch has no case for this tag, so a client id arriving with it reaches
     * the default branch and is not bound.
     */
    public static final String TAG_QF_PUSH = "qfpush";

    /**
     * The soft reference lets the decoded launcher bitmap be reclaimed under memory pressure;
     * showNotification decodes it again when it has been cleared or recycled.
     */
    private SoftReference<Bitmap> cachedIcon;

    public PushPresenter(Context context) {
        this.context = context;
        this.transformer = new AsyncExecutorTransformer();
        this.spManager = SpManager.getInstance(context);
        this.repository = PushDataRepositoryImpl.createPushDataRepository(context);
    }

    /**
     * Exceptions thrown while building the chain are logged here; failures of the request itself
     * reach BindClientIdSubscriber.onError instead.
     */
    void bindClientId(String cid, @PushSdkType.PushSdkTypeDef String sdkType) {
        try {
            addSubscription(this.repository.pushBindClientId(cid, sdkType)
                    .compose(transformer.transformer())
                    .subscribe(new BindClientIdSubscriber(context))
            );
        } catch (Exception e) {
            NearLogger.log(e);
        }
    }

    /**
     * otherInfo must be a JSON object, otherwise the JSONException is caught and logged. optString
     * yields an empty string when "respcd" is missing. Code "-1007" rebinds with the cached bind
     * user id when that id is non-empty; every code except -1003 and -1004, the empty one
     * included, is also reported as PUSH_EXCP, so "-1007" both rebinds and is reported.
     */
    public void handleQFOtherInfo(String otherInfo) {
        try {
            String resp = "";
            JSONObject otherJson = new JSONObject(otherInfo);
            resp = otherJson.optString("respcd");
            UserCache userCache = UserCache.getInstance(context);
            if ("-1007".equals(resp)) {
                if (userCache != null) {
                    String bindId = userCache.getBindUserId();
                    Timber.i("handleQFOtherInfo: bindId=%s", bindId);
                    if (!TextUtils.isEmpty(bindId))
                        QFPushManager.bind(context, bindId);
                }
            }
            if (resp != null && !resp.equalsIgnoreCase("-1003") && !resp.equalsIgnoreCase("-1004")) {
                Map<String, String> mmap = new HashMap<>(1);
                mmap.put("qf_push_msg_excp", resp);
                NearStatistic.onSdkEvent(context, "PUSH_EXCP", mmap);
            }
        } catch (Exception e) {
            NearLogger.log(e);
        }
    }

    /**
     * A null or empty cid, or a null tag, stops processing before anything is saved.
     */
    public void handleClientId(String cid, String fromPushType) {
        Timber.v("获取ClientID cid = %s", cid);
        if (TextUtils.isEmpty(cid) || fromPushType == null) {
            Timber.e("handleClientId(): client is '%s' or fromPushType is '%s', just return.", cid, fromPushType);
            return;
        }
        // 保存客户端的id
        spManager.save("settingPushClientId", cid);

        String clientType = null;
        switch (fromPushType) {
            case TAG_GT_PUSH:
                clientType = "getui";
                break;
            case TAG_HW_PUSH:
                clientType = "huawei";
                break;
            case TAG_XM_PUSH:
                clientType = "xiaomi";
                break;
            default:
                Timber.e("handleClientId(): the fromPushType '%s' is not support.", fromPushType);
        }

        // Only a recognised tag updates the stored SDK type and sends the bind request.
        if (clientType != null) {
            spManager.save("push_sdk_type", clientType);
            bindClientId(cid, clientType);
        }
    }

    /**
     * The receive event is counted even when no user is logged in; only logged-in users go on to
     * the duplicate check.
     */
    public void handlePushMsg(String msgType, String reportUrl, String fromPushTag) {
        //进行消息是否重复的过滤
        NearStatistic.onSdkEvent(context, "RECIEVE_NOTIFY");
        if (!UserCache.getInstance(context).hasLogin()) {
            return;
        }
        // The current time minus the offset kept by NearStatistic is passed to the duplicate check
        // with the message type and report URL.
        long timeDiff = System.currentTimeMillis() - NearStatistic.getTimeDiff(context);
        addSubscription(repository.hasPushed(msgType, reportUrl, timeDiff)
                .map(pushMessageEntity -> {
                    PushMessageModel messageModel = new PushMessageModelMapper().transfer(pushMessageEntity);
                    messageModel.setPushTag(fromPushTag);
                    // play_voice is reported as true only for a message the repository says was
                    // not pushed before.
                    reportPushDuration(messageModel, fromPushTag, !pushMessageEntity.isHasPushed());
                    return messageModel;
                })
                .compose(transformer.transformer())
                .subscribe(new MessagePushSubscriber(context)));
    }

    /**
     * Skipped when the model carries no send time (0). The stored local-minus-server offset turns
     * local time into server time: with now 1,000,000 ms, offset 200 and send time 999,500, the
     * server time is 999,800 and the duration is 300 ms. The first currentTs value is only logged
     * before being replaced, and the local spManager shadows the field, which still supplies the
     * cid.
     */
    private void reportPushDuration(PushMessageModel messageModel, String fromPushType, boolean isPlayVoice) {
        long sendTs = messageModel.getSendServerTs();
        Timber.d("push msg send server time is %s", sendTs);
        if (sendTs != 0) {
            SpManager spManager = SpManager.getInstance(context);
            long timeDiff = spManager.getLong("time_differ_with_server", System.currentTimeMillis());
            Timber.d("local time differ is  %s", timeDiff);
            long currentTs = System.currentTimeMillis();
            Timber.d("local time is %s", currentTs);
            currentTs = System.currentTimeMillis() - timeDiff;
            Timber.d("calculate server time is %s", currentTs);
            long duration = currentTs - sendTs;
            Timber.d("msg push duration is %s", duration);

            Map<String, String> param = new HashMap<>();
            param.put("send_server_ts", sendTs + "");
            param.put("curr_server_ts", currentTs + "");
            param.put("type", messageModel.getType() + "");
            param.put("msg_id", messageModel.getMsgId());
            param.put("qfpush_msgid", messageModel.getQfMsgId());
            param.put("fromPushType", fromPushType);
            param.put("paydtm", messageModel.getPaydtm());
            param.put("play_voice", "" + isPlayVoice);
            param.put("syssn", messageModel.getSyssn());
            param.put("app_type", String.valueOf(ApkUtil.getMetaValueInt(context, "PUSH_APP_TYPE")));
            param.put("cid", this.spManager.getString("settingPushClientId", ""));

            NearStatistic.onSdkEventValue(context, "notice_func_data", (int)duration, param);
        }
    }

    /**
     * The voice service gets the model's sound category and speak text; the new-trade and
     * message-count broadcasts follow.
     */
    private void speakAndBroadcast(Context context, PushMessageModel model) {
        OrderAlertIntentService.startSpeak(context, SoundCategory.asDef(model.getSoundType()), model.getVoiceSpeakMsg());
        broadcastNewTrade(context);
        broadcastNewMessage(context, model);
    }

    /**
     * The counter is increased before the broadcast so receivers of the count-change action read
     * the updated value; a page-refresh broadcast follows.
     */
    private void broadcastNewMessage(Context context, PushMessageModel model) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("in.fenmevan.action.new_message_num_change");
        NewMessageManager manager1 = NewMessageManager.getInstance();
        if (model.getType() == PUSH_MSG_TYPE_DATA_REPORT) {
            manager1.newDataMsgCountAddOne();
        } else {
            manager1.newSystemMsgCountAddOne();
        }
        manager.sendBroadcast(intent);

        manager.sendBroadcast(new Intent("in.fenmevan.action.msg_page_refreshs"));
    }

    /**
     * 广播新的交易提醒
     */
    private void broadcastNewTrade(Context context) {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("in.fenmevan.action.new_trade");
        manager.sendBroadcast(intent);
    }

    /**
     * An empty title falls back to the app name. The sound and vibrate default are set on the
     * built Notification rather than on the builder. Any exception is printed and reported as
     * PUSH_EXCP under notify_excp instead of being thrown to the subscriber.
     */
    private void showNotification(Context context, PushMessageModel messageModel) {
        try {
            NotificationManager nm = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            String title = TextUtils.isEmpty(messageModel.getTitle()) ? context
                    .getString(R.string.app_name) : messageModel.getTitle();
            String msgStr = messageModel.getContent();
            // Decode again when nothing is cached, the soft reference was cleared, or the bitmap
            // was recycled.
            if (cachedIcon == null || cachedIcon.get() == null || cachedIcon.get().isRecycled()) {
                cachedIcon = new SoftReference<>(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            }
            PendingIntent clickIntent = buildClickIntent(context, messageModel);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(getNotifySmallIcon())
                    .setLargeIcon(cachedIcon.get())
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(msgStr))
                    .setContentText(msgStr)
                    .setContentIntent(clickIntent)
                    .setColor(ResourceUtil.getColor(context.getResources(),R.color.palette_dark_red))
                    .setTicker(msgStr)
                    .setShowWhen(true)
                    .setAutoCancel(true)
                    .setWhen(0);


            Notification notification = builder.build();

            // The ring URI is built from the package name and the raw resource id of the ding
            // sound.
            Uri ring = Uri.parse("android.resource://" + this.context.getPackageName() + "/" + R.raw.ding_voice);
            notification.sound = ring;
            notification.defaults |= Notification.DEFAULT_VIBRATE;

            notifyId += 1;
            nm.notify(notifyId, notification);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            Map<String, String> mmap = new HashMap<>(1);
            mmap.put("notify_excp", e.getMessage());
            NearStatistic.onSdkEvent(this.context, "PUSH_EXCP", mmap);
        }
    }

    /**
     * From API 21 the alpha notification icon is used, earlier versions use the launcher icon.
     */
    public static int getNotifySmallIcon() {
        if (Build.VERSION.SDK_INT >= 21) {
            return R.drawable.ic_notification_alpha;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

    /**
     * Every call uses request code 1 and FLAG_UPDATE_CURRENT with the same component, so all
     * notifications share one PendingIntent whose extras are replaced by the latest model; tapping
     * an older notification delivers the newest push_model.
     */
    private PendingIntent buildClickIntent(Context context, PushMessageModel model) {
        Intent clickIntent = new Intent();
        clickIntent.setComponent(new ComponentName(context, NotificationClickService.class));
        clickIntent.putExtra("push_model", model);
        return PendingIntent.getService(context, 1, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The response code "0000" marks the client id as bound in PushConfig, any other code marks it
     * unbound and reports resperr; onError only reports and leaves the flag unchanged.
     */
    class BindClientIdSubscriber extends DefaultSubscriber {

        BindClientIdSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            ResponseDataWrapper wrapper = (ResponseDataWrapper) o;
            handleBindResult(wrapper);
        }

        public void handleBindResult(ResponseDataWrapper result) {
            if (result.respcd.equals("0000")) {
                NearLogger.i("PushPresenter", "onNext: success");
                PushConfig.switchBindedClientId(PushPresenter.this.context, true);
            } else {
                NearLogger.i("PushPresenter", "onNext: fail and msg is " + result.resperr);
                PushConfig.switchBindedClientId(PushPresenter.this.context, false);
                Map<String, String> mmap = new HashMap<>(1);
                mmap.put("gt_bind_cid_excp", result.resperr);
                NearStatistic.onSdkEvent(PushPresenter.this.context, "PUSH_EXCP", mmap);
            }
        }

        @Override
        public void onError(Throwable e) {
            Map<String, String> mmap = new HashMap<>(1);
            mmap.put("gt_bind_cid_excp", e.getMessage());
            NearStatistic.onSdkEvent(PushPresenter.this.context, "PUSH_EXCP", mmap);
            NearLogger.i("PushPresenter", "onError: " + e.getMessage());
        }
    }

    /**
     * Receives models from handlePushMsg's chain; duplicate models are dropped silently, and
     * failures of the duplicate check are reported under repeat_msg_filter_excp.
     */
    class MessagePushSubscriber extends DefaultSubscriber {

        MessagePushSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o) {
            PushMessageModel msgModel = (PushMessageModel) o;
            showIfNotPushed(msgModel);
        }

        @Override
        public void onError(Throwable e) {
            ThrowableExtension.printStackTrace(e);
            Map<String, String> mmap = new HashMap<>(1);
            mmap.put("repeat_msg_filter_excp", e.getMessage());
            NearStatistic.onSdkEvent(PushPresenter.this.context, "PUSH_EXCP", mmap);
        }

        public void showIfNotPushed(PushMessageModel messageModel) {
            if (!messageModel.isHasPushed()) {
                showNotification(PushPresenter.this.context, messageModel);
                // The voice alert, the new-trade broadcast and the message counter all depend on
                // both the sound type and the speak text being non-empty; the notification itself
                // does not.
                if (!TextUtils.isEmpty(messageModel.getSoundType()) && !TextUtils.isEmpty(messageModel.getVoiceSpeakMsg())) {
                    speakAndBroadcast(PushPresenter.this.context, messageModel);
                }
            }
        }
    }
}
