/*
 * Service that holds the push connection in its own process. onStartCommand reads the extras sent
 * by QFPushManager, may go foreground, passes the app key, app type and target class to WSManager,
 * binds to QFPushServiceUser and takes a partial wake lock. Clients bind to mBinder, whose bind
 * reaches bindServer and then WSManager.bind, while unbind goes to PushControlerIml. onDestroy
 * leaves the foreground state and releases the wake lock.
 */
package cyrabex.pushlibrary;

import aidl.IPSAidlInterface;
import aidl.IPSUserAidlInterface;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteException;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

public class QFPushService extends Service
{
    /**
     * Proxy to QFPushServiceUser, set when conn connects.
     */
    private IPSUserAidlInterface remoteService;

    @Nullable
    @Override
    public IBinder onBind(Intent intent)
    {
        // Every client binding gets this same stub instance.
        return mBinder;
    }

    private final String SERVICE_TYPE_FORE = "Foreground";
    private final String SERVICE_TYPE_BACK = "Background";
    private Class clazz;

    @Override
    public void onCreate()
    {
        super.onCreate();
        LogUtils.showLogInfo("PSDK_LOG","QFPushService:onCreate");

    }


    /**
     * Used as the foreground id only when the start intent carries no "foreground_id" extra.
     */
    private static final int GRAY_SERVICE_ID = 1001;

    /**
     * Holds the lock taken by the most recent onStartCommand; onDestroy releases it if one was
     * taken.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        LogUtils.showLogInfo("PSDK_LOG","QFPushService:onStartCommand");

        CrashHandler.getInstance().setCustomCrashHanler(this);
        {
            // A null intent, as on a sticky restart, skips configuration and binding; only the
            // wake lock below is taken.
            if (intent != null)
            {
                // Goes foreground first, from the manager's extras, before the rest of the setup
                // runs.
                startForegroundService_2(intent);
                Class intent_class = (Class) intent.getSerializableExtra("user_intent_class");
                String appkey = intent.getStringExtra("appkey");
                String apptype = intent.getStringExtra("apptype");
                WSManager.getInstance().setkey(appkey, apptype);

                WSManager.getInstance().setIntentService(intent_class);
                bindUserService();
            }
        }
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        //得到一个 WakeLock 对象
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, "MyWakeLock");
        //注意在启动新的进程中，需要在新的进程中创建 WakeLock
        wakeLock.acquire();// 申请设备电源锁

         // The base implementation returns START_STICKY (START_STICKY_COMPATIBILITY for old
         // targets), so the system may restart this service later with a null intent.
         return super.onStartCommand(intent, Service.START_FLAG_REDELIVERY|Service.START_FLAG_RETRY, startId);
    }

    private final IPSAidlInterface.Stub mBinder = new IPSAidlInterface.Stub()
    {
        public void stop() throws RemoteException
        {
            Log.i("PSDK_LOG", "stopservice");

        }

        public void bind(String user_id, String device_id) throws RemoteException
        {
            LogUtils.showLogInfo("PSDK_LOG","IPSAidlInterface---->bind: userid："+user_id+"##device_id："+device_id);
            LogUtils.showLogInfo("PSDK_LOG","QFPushManager:prcessid:"+ android.os.Process.myPid());
            bindServer(user_id, device_id);
        }

        @Override
        public void unbind(String user_id, String device_id) throws RemoteException
        {
            Log.i("PSDK_LOG", "unbind");
            // Unbinding is forwarded only when PushControlerIml reports that unbinding is allowed;
            // otherwise the call is just logged.
            if(PushControlerIml.getInstance().getUnbindState())
            {
                PushControlerIml.getInstance().unbind(user_id, device_id);
            }

        }

    };

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void startForegroundService_2(Intent intent)
    {
        String push_service_type = intent.getStringExtra("push_servie_type");
        Notification notifycation = intent.getParcelableExtra("notifycation");

        int foreground_id = intent.getIntExtra("foreground_id", GRAY_SERVICE_ID);
        // For example, manifest PUSH_SERVICE_TYPE "Foreground" leads to startForeground with the
        // id and notification from Config; the default "Background" leaves the service in the
        // background.
        if ((!TextUtils.isEmpty(push_service_type)) && push_service_type.equals(SERVICE_TYPE_FORE))
        {
            startForeground(foreground_id, notifycation);

        }

    }

    /**
     * Runs on every start that carries an intent, so each bind from QFPushManager binds to
     * QFPushServiceUser again through the same conn.
     */
    private void bindUserService()
    {
        LogUtils.showLogInfo(PushConstant.TAG,"QFPushService--->bindUserService");
        Intent it = new Intent();
        it.setClass(this, QFPushServiceUser.class);
        bindService(it, conn, Context.BIND_AUTO_CREATE);
    }

    ServiceConnection conn = new ServiceConnection()
    {

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            LogUtils.showLogInfo(PushConstant.TAG, "onServiceDisconnected:");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            try
            {
                LogUtils.showLogInfo(PushConstant.TAG,"QFPushService--->onServiceConnected");


                remoteService = IPSUserAidlInterface.Stub.asInterface(service);
                // asInterface returns null only for a null binder; in that case onDestroy is
                // called directly to stop the foreground state and release the wake lock.
                if (remoteService != null)
                {
                    remoteService.bindRemoteService();

                }else
                {
                    onDestroy();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }

        }
    };

    @Override
    public void unbindService(ServiceConnection conn)
    {
        super.unbindService(conn);
        LogUtils.showLogInfo(PushConstant.TAG,"unbindService");
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    @Override
    public void onDestroy()
    {
        LogUtils.showLogInfo(PushConstant.TAG,"QFPushServiceonDestroy");
        stopForeground(true);
        if (wakeLock != null)
        {
            wakeLock.release();
        }
        super.onDestroy();
    }

    /**
     * Turns the device id into the imei-mac-serial form and passes it to WSManager along with
     * device strings. For example, an empty device_id becomes the zero string followed by "-", the
     * MAC, "-" and the serial.
     */
    public void bindServer(String user_id, String device_id)
    {
        String szImei = device_id;
        if (TextUtils.isEmpty(szImei))
        {
            szImei = "000000000000000";
        }
        String android_id = szImei;
        android_id = Util.getDeviceIDString(android_id);
        // MODEL and RELEASE are joined with no separator, unlike Util.getAppMobileModel; model "X"
        // with release "9" gives "X9".
        String model = Build.MODEL + Build.VERSION.RELEASE;
        String plarform_ver = Build.VERSION.RELEASE;
        LogUtils.showLogInfo("PSDK_LOG", "bindServer---->: WSManager.getInstance::::" + WSManager.getInstance());
        LogUtils.showLogInfo("PSDK_LOG","bindServer:prcessid:"+ android.os.Process.myPid());

        WSManager.getInstance().bind(this, user_id, android_id.toString(), model, plarform_ver, "pushcore");
    }
}
