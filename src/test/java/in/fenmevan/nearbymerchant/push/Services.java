package in.fenmevan.nearbymerchant.push;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Plays Android's part for services, which Robolectric leaves to the test: binds and starts what the app asks for. */
final class Services {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Map<String, ServiceController<? extends Service>> running = new HashMap<>();
    /** Every start intent handed to a service so far. */
    final List<Intent> started = new ArrayList<>();
    private int startId;

    /** A bindService of the app for this service connects to a created instance of it. */
    void bindable(Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, type),
                controller(type.getName()).get().onBind(intent));
    }

    /** Starts each service that the app asked for since the last call, then runs the main looper. */
    void run() throws Exception {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            started.add(intent);
            controller(intent.getComponent().getClassName()).withIntent(intent).startCommand(0, ++startId);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
