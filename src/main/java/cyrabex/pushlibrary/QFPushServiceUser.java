/*
 * A bound service whose binder exposes a single call, bindRemoteService, which makes this service
 * bind to QFPushService with BIND_AUTO_CREATE. The connection callbacks only log and nothing is
 * read from the returned binder, so the binding matters only for the push service's lifetime.
 */
package cyrabex.pushlibrary;

import aidl.IPSUserAidlInterface;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * QFPushService 绑定的伴随服务，它再反向绑定 QFPushService，两个进程互相保活
 */
public class QFPushServiceUser extends Service
{
    private final IPSUserAidlInterface.Stub mBinder = new IPSUserAidlInterface.Stub()
    {
        @Override
        public void bindRemoteService()
        {
            bindPushService();
        }
    };

    /**
     * Both callbacks only log. With BIND_AUTO_CREATE the binding stays registered after the push
     * service's process dies, so the system reconnects it and onServiceConnected fires again.
     */
    private final ServiceConnection conn = new ServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            LogUtils.showLogInfo(PushConstant.TAG, "QFPushServiceUser--->onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            LogUtils.showLogInfo(PushConstant.TAG, "QFPushServiceUser--->onServiceDisconnected");
        }
    };

    private void bindPushService()
    {
        Intent it = new Intent();
        it.setClass(this, QFPushService.class);
        // BIND_AUTO_CREATE starts QFPushService if it isn't running and keeps it alive as long as
        // this binding exists.
        bindService(it, conn, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return mBinder;
    }
}
