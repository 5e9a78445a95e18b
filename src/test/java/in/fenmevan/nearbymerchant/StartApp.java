package in.fenmevan.nearbymerchant;

import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.Toast;

import in.fenmevan.nearbymerchant.push.Services;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: the app from its manifest with the stub servers up; a screenshot and view dump of each
 * screen under target/screens; steps from standard input, one a line: click ID, click TEXT (a view that shows it,
 * in the top window), click ID TEXT (the view with this id in the row that shows the text), type ID TEXT, back, shot,
 * scan CODE (the camera sees a payer's code), wallet (a payer's wallet opens the QR code on the screen).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Services services = new Services();

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        stubserver.StubServer.start();
        // Android's part: the user allows what the app asks for, and the app binds and starts its own services
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(application.getPackageManager().getPackageInfo(
                application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        services.bindableAppServices();
        AppDriver.installDialer();
        AppDriver app = new AppDriver();
        app.launch();
        System.out.println("screen " + app.shot());
        settle(app, 4000);
        System.out.println("screen " + app.shot());
        Toast toast = null;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            String[] step = line.trim().split(" ", 3);
            try {
                switch (step[0]) {
                    case "click": click(app, line.trim().split(" ", 2)[1]); break;
                    case "type": app.type(step[1], step.length > 2 ? step[2] : ""); break;
                    case "back": app.back(); break;
                    case "scan": app.camera(step[1]); break;
                    case "wallet": wallet(app.qrCode()); break;
                    case "shot": break;
                    default: continue;
                }
                settle(app, 2000);
                app.outside.forEach(intent -> System.out.println("  another app's screen: " + intent.toUri(0)));
                app.outside.clear();
                if (ShadowToast.getLatestToast() != toast) {
                    toast = ShadowToast.getLatestToast();
                    System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                }
                System.out.println(line + " -> screen " + app.shot());
            } catch (RuntimeException e) {
                System.out.println(line + " -> " + e);
            }
        }
    }

    /** click ID, click TEXT, or click ID TEXT: the view with this id in the row that shows the text. */
    private static void click(AppDriver app, String what) throws Exception {
        String[] idAndText = what.split(" ", 2);
        if (idAndText.length == 2 && app.current().getResources().getIdentifier(idAndText[0], "id", app.current().getPackageName()) != 0) {
            app.click(idAndText[0], idAndText[1]);
        } else {
            app.click(what);
        }
    }

    /** A payer's wallet opens what it read from the QR code on the screen. */
    private static void wallet(String link) throws Exception {
        if (link == null) {
            throw new IllegalArgumentException("no QR code on the screen");
        }
        ((HttpURLConnection) new URL(link).openConnection()).getInputStream().close();
    }

    /** Lets the app run for a while: its background work, timers, and the activities and services it starts. */
    private void settle(AppDriver app, long millis) throws Exception {
        long until = System.currentTimeMillis() + millis;
        app.waitFor(() -> {
            services.run();
            return System.currentTimeMillis() > until;
        });
    }
}
