/*
 * Static facade in the app process that starts and binds to QFPushService and passes user bind and
 * unbind requests over the IPSAidlInterface binder. init stores the context and the target class
 * and loads settings from manifest meta-data, and Config stores the foreground notification.
 * startpushservice copies all of these into the start intent, so init and Config must run before
 * bind for the service to receive them. bindservice connects conn, which keeps the binder in
 * remoteService and repeats a pending user bind once connected. Failures are not thrown; they are
 * reported through MessageHandleManger with numeric codes.
 */
package cyrabex.pushlibrary;

import aidl.IPSAidlInterface;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class QFPushManager
{

    /**
     * Binder proxy set by conn when the connection arrives and cleared when it drops; while it is
     * null, bind and unbind only report codes -1018 and -1019.
     */
    private static IPSAidlInterface remoteService;
    /**
     * Set by init and used by every other method here, including unbind and stopService in place
     * of their own context arguments.
     */
    private static Context mcontext;
    private static String szImei;
    private static Class mClazz;
    /**
     * KEY and APP_TYPE are filled by initKey from meta-data; they stay empty strings when the
     * manifest lacks the keys.
     */
    public static String KEY = "";
    public static String APP_TYPE = "";
    /**
     * Sent to the service as "push_servie_type"; the service goes foreground only when this equals
     * "Foreground" exactly.
     */
    public static String PUSH_SERVIE_TYPE = "Background";
    private static Notification mNotification;
    /**
     * Stays -1 until Config is called, and is sent as the "foreground_id" extra either way.
     */
    private static int mForeground_id = -1;
    /**
     * Reset by init and set by bind; onServiceConnected repeats the bind only when this is
     * non-empty.
     */
    private static String mUser_id;
    public static String PUSH_SERVICE_NOTIFY_TITLE;
    public static String PUSH_SERVICE_NOTIFY_CONTENT;

    public static void init(Context context, Class clazz)
    {
        try
        {
            // Clearing the user id means a later connection after a fresh init does not repeat a
            // bind for an earlier user.
            mUser_id = "";
            mcontext = context;
            mClazz = clazz;
            LogUtils.showLogInfo("PSDK_LOG","QFPushManager---->init--->prcessid:" + android.os.Process.myPid());
            initKey(mcontext);//获取app中的KEY和app的类型

        }catch (Exception e)
        {
            // Any exception while storing state or reading meta-data, including a
            // ClassCastException from initKey, ends up here as code -1010.
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1010", "startService 启动异常:" + e.getMessage()));
        }
    }

    /**
     * Builds an explicit start intent whose extra keys must match what
     * QFPushService.onStartCommand and startForegroundService_2 read, including the spellings
     * "notifycation" and "push_servie_type".
     */
    private static void startpushservice()
    {
        Intent it = new Intent();
        it.setClass(mcontext, QFPushService.class);
        // A Class is Serializable, which is why the service reads it back with
        // getSerializableExtra.
        it.putExtra("user_intent_class", mClazz);
        it.putExtra("foreground_id", mForeground_id);
        it.putExtra("notifycation", mNotification);
        it.putExtra("appkey", KEY);
        it.putExtra("apptype", APP_TYPE);
        it.putExtra("push_servie_type", PUSH_SERVIE_TYPE);
        mcontext.startService(it);
    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running; the binder arrives later in
     * conn.onServiceConnected, so remoteService is still null when this returns.
     */
    public static void bindservice()
    {
        try
        {
            LogUtils.showLogInfo("PSDK_LOG","QFPushManager---->bindservice---->prcessid :" + android.os.Process.myPid());
            Intent it = new Intent();
            it.setClass(mcontext, QFPushService.class);
            mcontext.bindService(it, conn, Context.BIND_AUTO_CREATE);
        } catch (Exception e)
        {
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1016", "bindservice 绑定异常:" + e.getMessage()));
        }
    }

    /**
     * Only stored here; the values reach the service the next time startpushservice runs, which
     * happens inside bind.
     */
    public static void Config(int foreground_id, Notification notification)
    {
        mNotification = notification;
        mForeground_id = foreground_id;
    }

    /**
     * Starts or restarts the service, records the user and forwards the bind if the binder is
     * already connected. If not, code -1018 is reported, but the stored mUser_id lets
     * onServiceConnected send the bind once the connection arrives.
     */
    public static void bind(Context context, String user_id)
    {
        try
        {
            // startService on a running service just delivers another onStartCommand, so repeated
            // binds re-send the current configuration.
            startpushservice();
            mUser_id = user_id;
            // The raw device id is passed on; the service's bindServer substitutes zeros when it
            // is empty and appends the MAC and serial.
            szImei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (remoteService != null)
                remoteService.bind(user_id, szImei);
            else
            {
                MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1018", "remoteService 为null"));
            }
        } catch (Exception e)
        {
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1017", "remoteService 异常:" + e.getMessage()));
        }
    }

    /**
     * Order matters: the user is unbound over the binder while it is still connected, then the
     * connection is released, then the service is stopped. If unbindService throws because the
     * connection was never bound, stopService is skipped and code -1024 is reported.
     */
    public static void stopService(Context context)
    {
        try
        {
            unbind(mcontext, mUser_id);
            mcontext.unbindService(conn);
            Intent it = new Intent();
            it.setClass(mcontext, QFPushService.class);
            mcontext.stopService(it);
        } catch (Exception e)
        {
            e.printStackTrace();
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1024", "stopService 异常：" + e.getMessage()));
        }
    }


    /**
     * Unlike bind, this composes the full imei-mac-serial id here, because the service's unbind
     * passes device_id straight to PushControlerIml without calling bindServer. With no device id,
     * for example, the value becomes the zero string, then "-", the MAC, "-" and the serial.
     */
    public static void unbind(Context context, String user_id)
    {
        try
        {
            String szImei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            if (TextUtils.isEmpty(szImei))
            {
                szImei = "000000000000000";
            }
            String android_id = szImei;
            android_id = Util.getDeviceIDString(android_id);
            if (remoteService != null)
                remoteService.unbind(user_id, android_id);
            else
            {
                MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1019", "remoteService 为null"));
            }
        } catch (Exception e)
        {
            LogUtils.showLogInfo(PushConstant.TAG, "unbind:" + e.getMessage());
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1020", "unbind 异常：" + e.getMessage()));
        }
    }

    /**
     * One connection object is shared by bindservice and stopService; unbindService only matches
     * the same instance that was bound.
     */
    static ServiceConnection conn = new ServiceConnection()
    {

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1021", "onServiceDisconnected"));
            LogUtils.showLogInfo(PushConstant.TAG, "onServiceDisconnected:");
            // Clearing the proxy makes later bind and unbind calls report a null binder instead of
            // calling a dead connection.
            remoteService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            try
            {
                remoteService = IPSAidlInterface.Stub.asInterface(service);
                LogUtils.showLogInfo("PSDK_LOG","remoteService  -----> onServiceConnected : userid:" + mUser_id);
                // Sends again a bind that bind could not deliver because the connection was not
                // ready yet.
                if (!TextUtils.isEmpty(mUser_id))
                {
                    szImei = ((TelephonyManager) mcontext.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    remoteService.bind(mUser_id, szImei);
                }
            } catch (Exception e)
            {
                e.printStackTrace();
                MessageHandleManger.getInstance().handleOtherMessage(mcontext, BuildSendDataUtils.getCommonInfo("-1022", "onServiceConnected 异常：" + e.getMessage()));
            }
        }
    };

    /**
     * Reads five meta-data keys into the public static fields. Each value is taken either as an
     * Integer, which is how numeric manifest values are stored, or cast to String; for example
     * android:value="12345" becomes the Integer 12345 and KEY becomes "12345". Any other value
     * type throws a ClassCastException, which this method does not catch.
     */
    public static void initKey(Context context)
    {
        try
        {
            if (context != null)
            {
                ApplicationInfo appInfo = null;
                appInfo = context
                        .getPackageManager()
                        .getApplicationInfo(context.getPackageName(),
                                PackageManager.GET_META_DATA);
                // metaData is null when the application declares no meta-data at all; every field
                // then keeps its default.
                if (appInfo.metaData != null)
                {
                    Object object = appInfo.metaData.get("QF_PUSH_KEY");
                    if (object != null &&  object instanceof Integer)
                    {
                        int APPKEY = (Integer) appInfo.metaData.get("QF_PUSH_KEY");
                        KEY = String.valueOf(APPKEY);
                    }else if (object != null)
                    {
                        KEY = (String)appInfo.metaData.get("QF_PUSH_KEY");
                    }

                    Object object_trpe = appInfo.metaData.get("PUSH_APP_TYPE");
                    if (object_trpe != null &&  object_trpe instanceof Integer)
                    {
                        int APPTYPE = (Integer) appInfo.metaData.get("PUSH_APP_TYPE");
                        APP_TYPE = String.valueOf(APPTYPE);
                    }else if (object_trpe != null)
                    {
                        APP_TYPE = (String)appInfo.metaData.get("PUSH_APP_TYPE");
                    }
                    Object object_servicetype = appInfo.metaData.get("PUSH_SERVICE_TYPE");
                    if (object_servicetype != null &&  object_servicetype instanceof Integer)
                    {
                        int APP_SERVICE_TYPE = (Integer) appInfo.metaData.get("PUSH_SERVICE_TYPE");
                        PUSH_SERVIE_TYPE = String.valueOf(APP_SERVICE_TYPE);
                    }else if (object_servicetype != null)
                    {
                        PUSH_SERVIE_TYPE = (String)appInfo.metaData.get("PUSH_SERVICE_TYPE");
                    }

                    Object push_service_notify_title = appInfo.metaData.get("PUSH_SERVICE_NOTIFY_TITLE");
                    if (push_service_notify_title != null &&  push_service_notify_title instanceof Integer)
                    {
                        int push_service_notify_title_i = (Integer) appInfo.metaData.get("PUSH_SERVICE_NOTIFY_TITLE");
                        PUSH_SERVICE_NOTIFY_TITLE = String.valueOf(push_service_notify_title_i);
                    }else if (push_service_notify_title != null)
                    {
                        PUSH_SERVICE_NOTIFY_TITLE = (String)appInfo.metaData.get("PUSH_SERVICE_NOTIFY_TITLE");
                    }

                    Object push_service_notify_content = appInfo.metaData.get("PUSH_SERVICE_NOTIFY_CONTENT");
                    if (push_service_notify_content != null &&  push_service_notify_content instanceof Integer)
                    {
                        int push_service_notify_content_i = (Integer) appInfo.metaData.get("PUSH_SERVICE_NOTIFY_CONTENT");
                        PUSH_SERVICE_NOTIFY_CONTENT = String.valueOf(push_service_notify_content_i);
                    }else if (push_service_notify_content != null)
                    {
                        PUSH_SERVICE_NOTIFY_CONTENT = (String)appInfo.metaData.get("PUSH_SERVICE_NOTIFY_CONTENT");
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e)
        {
            // Only a failed lookup of the app's own package info is caught here.
            e.printStackTrace();
        }
    }
}
