/*
 * Runs the long-lived push connection as an Android service and holds the device awake enough to
 * keep it. onCreate sets up logging and crash reporting, takes a Wi-Fi lock and creates the
 * ServiceProxy singleton. Each start request then puts the service in the foreground, copies the
 * user id into statistics, handles an optional printer-changed command and asks the proxy to
 * connect. Bound clients get the proxy through ServiceBinder. onDestroy undoes this setup and then
 * ends the whole process.
 */
package in.fenmevan.nearbymerchant.push;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearFabric;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.MerchantEnvironment;
import in.fenmevan.nearbymerchant.common.log.CyrabexLogLibrary;
import in.fenmevan.nearbymerchant.presenter.PushPresenter;
import in.fenmevan.nearbymerchant.push.common.Command;
import in.fenmevan.nearbymerchant.push.common.PrinterPlan;
import in.fenmevan.nearbymerchant.push.proxy.ServiceProxy;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * websocket TCP长连接Service
 *
 */
public class WebSocketService extends Service {
  /**
   * Made non-reference-counted in acquireWifiLock, so one release undoes any number of acquire
   * calls.
   */
  private WifiManager.WifiLock wifiLock;
  private ServiceProxy serviceProxy;
  /**
   * One binder per service instance; onBind hands this same object to every client.
   */
  private ServiceBinder binder = new ServiceBinder();
  private CyrabexLogLibrary logLibrary;

  public WebSocketService() {
  }

  @Override
  public void onCreate() {
    super.onCreate();
    MerchantEnvironment.initLogTools(getApplicationContext());
    Timber.i("ws_ser_start");
    if (logLibrary == null) {
      initLogLibrary();
    }
    NearFabric.initFabric(getBaseContext());
    // Keeps the Wi-Fi radio from sleeping while the service lives, so the socket is not dropped
    // when the screen turns off.
    acquireWifiLock();


    Timber.d("ws_ser_start onCreate()");
    // Created once per service instance. onStartCommand and ServiceBinder both dereference this
    // field without a null check, and they rely on onCreate having run first.
    if (serviceProxy == null) {
      serviceProxy = ServiceProxy.getInstance();
      serviceProxy.init(this);
    }

  }

  /**
   * The user id is the single extra parameter attached to log records, and a stored setting
   * decides whether logs are uploaded.
   */
  private void initLogLibrary() {
    String userId = PrinterConfigUtils.getUserId(getApplicationContext());
    boolean upload = PrinterConfigUtils.isUpload2Server(getApplicationContext());
    Map<String, String> params = new HashMap<>(1);
    params.put("user_id", userId);
    logLibrary = new CyrabexLogLibrary.Builder()
            .autoUpload(upload)
            .extraParams(params)
            .build();
    logLibrary.init(getApplicationContext());
  }

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public boolean onUnbind(Intent intent) {
    Timber.d("onUnbind");
    return super.onUnbind(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Timber.i("onDestroy ...... ");
    // Passing true also removes the ongoing notification posted in onStartCommand.
    stopForeground(true);
    if (logLibrary != null) {
      logLibrary.releaseRes(getApplicationContext());
      logLibrary = null;
    }
    releaseWifiLock();
    if (serviceProxy != null) {
      serviceProxy.shutdown();
    }
    // Ends the service's own process after all cleanup, so this must stay the last step; anything
    // else in the process dies with it.
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // Runs on every start request with the same id 10002, so repeated starts replace one
    // notification rather than stacking new ones.
    startForeground(10002, buildNotification());
    syncUserId();
    if (intent != null) {
      Timber.d("onStartCommand intent != null");
    } else {
      Timber.d("onStartCommand service restart by System");
    }
    // A null intent means the system restarted the service, and then there is no command to read,
    // only the reconnect below.
    if (intent != null) {
      Command state = (Command) intent.getSerializableExtra("command");
      Timber.d("onStartCommand: Command = %s", state);
      if (state != null) {
        switch (state) {
          case COMMAND_PRINTER_CHANGED:
            serviceProxy.initPrinterConnection(this, true);
            break;
          default:
            break;
        }
      }


    }
    // Runs for every start, restarts included, so any start request also acts as a reconnect
    // request.
    serviceProxy.connectWs();

    // Returns the default Service start mode, which lets the system restart the service with a
    // null intent after killing it.
    return super.onStartCommand(intent, flags, startId);
  }

  /**
   * Reads the log library singleton rather than the field, fills in the user id only when it is
   * missing, and always passes the resulting id to statistics.
   */
  private void syncUserId() {
    CyrabexLogLibrary logLibrary = CyrabexLogLibrary.getInstance();
    String userId = logLibrary.getExtraParam("user_id");
    if (TextUtils.isEmpty(userId)) {
      userId = PrinterConfigUtils.getUserId(getApplicationContext());
      logLibrary.addExtraParam("user_id", userId);
    }
    NearStatistic.setUserId(getApplicationContext(), userId);
  }

  private void acquireWifiLock() {
    if (wifiLock == null) {
      WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      wifiLock = manager.createWifiLock("wifi_lock_tag");
      wifiLock.setReferenceCounted(false);
    }
    wifiLock.acquire();
  }

  /**
   * 释放 WifiLock
   */
  private void releaseWifiLock() {
    if (wifiLock != null) {
      wifiLock.release();
      wifiLock = null;
    }
  }

  /**
   * Builds an ongoing notification with no timestamp that the user cannot swipe away; tapping it
   * opens the printer setup screen chosen by the stored printer plan.
   */
  private Notification buildNotification() {
    NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
    builder.setContentTitle(getString(R.string.print_order_receiving));
    builder.setContentText(getString(R.string.print_notification_content));
    builder.setShowWhen(false);
    builder.setTicker(getString(R.string.print_order_receiving));
    builder.setOngoing(true);
    builder.setAutoCancel(false);
    builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
    builder.setSmallIcon(PushPresenter.getNotifySmallIcon());
    builder.setColor(ResourceUtil.getColor(getResources(), R.color.palette_dark_red));
    builder.setContentIntent(buildContentIntent(this));
    return builder.build();
  }

  private PendingIntent buildContentIntent(Context context) {
    // The empty bank code is used only by the default branch of getPrintPlanIntent.
    Intent intent = PrinterPlan.getPrintPlanIntent(context, "");
    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    // FLAG_UPDATE_CURRENT with request code 1 makes each rebuild update the existing PendingIntent
    // instead of creating another one.
    return PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Keeps only the default Service behaviour; binding to it throws.
   */
  public static class DaemonInnerService extends Service {

    @Override
    public void onCreate() {
      super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
      return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
      throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
    }
  }

  /**
   * Hands bound clients the proxy rather than the service itself, so they call connection methods
   * directly.
   */
  public class ServiceBinder extends Binder {

    public ServiceProxy getService() {
      return serviceProxy;
    }
  }

}
