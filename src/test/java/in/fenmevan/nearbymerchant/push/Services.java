package in.fenmevan.nearbymerchant.push;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import cyrabex.pushlibrary.QFPushService;
import cyrabex.pushlibrary.QFPushServiceUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/** Plays Android's part for services, which Robolectric leaves to the test: binds and starts what the app asks for. */
public final class Services {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    private final Set<String> bindable = new HashSet<>();
    /** Every start intent handed to a service so far. */
    public final List<Intent> started = new ArrayList<>();
    private int startId;

    /**
     * A bindService of the app for this service connects to a created instance of it. Robolectric connects at
     * once; Android starts the services asked for earlier first, so each call on the binder does that before.
     */
    public void bindable(Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        bindable.add(type.getName());
        IBinder service = controller(type.getName()).get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                startAsked();
                return service.transact(code, data, reply, flags);
            }
        });
    }

    /** The app's own services that it binds: the push client's service, and its user service that binds back. */
    public void bindableAppServices() {
        bindable(QFPushService.class);
        bindable(QFPushServiceUser.class);
    }

    /** Starts the services that the app asked for, then runs the main looper. */
    public void run() {
        startAsked();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Robolectric lists bindService calls among the started services: a bare intent for a bindable service is a bind. */
    private void startAsked() {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // a bind of another package's service (a device's, such as the Sunmi printer) names no component
            if (intent.getComponent() != null
                    && (!bindable.contains(intent.getComponent().getClassName()) || intent.getExtras() != null)) {
                started.add(intent);
                controller(intent.getComponent().getClassName()).get().onStartCommand(intent, 0, ++startId);
            }
        }
    }

    private ServiceController<? extends Service> controller(String name) {
        return running.computeIfAbsent(name, n -> {
            try {
                return Robolectric.buildService(Class.forName(n).asSubclass(Service.class)).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
