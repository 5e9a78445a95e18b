package in.fenmevan.nearbymerchant.me;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: a newer version that /init offers is prompted on the home screen and its package downloaded. */
@RunWith(AppTestRunner.class)
public class UpdateTest {

    private final AppDriver app = new AppDriver();

    /** Leaves the server as seeded (this test publishes a version) for the test classes that follow. */
    @After
    public void seededServer() {
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
    }

    @Test
    public void newerVersionIsPromptedAndDownloaded() throws Exception {
        stubserver.StubServer.stop();
        stubserver.StubServer.start().publishVersion("6.8.0", 1);
        Screens.login(app, Screens.MERCHANT, null, "123456");
        Screens.waitScreen(app, "MainActivity");
        Dialog prompt = Screens.dialog(app);
        assertEquals("V 6.8.0", ((TextView) prompt.findViewById(app.current().getResources()
                .getIdentifier("update_tv_version", "id", app.current().getPackageName()))).getText().toString());
        Screens.dialogStep(app, "update_tv_confirm", null);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // the package downloaded and checked against its md5, the app tells of it in a notification
        Screens.waitFor(app, "the downloaded package", () -> shadowOf(nm).getNotification(100) != null);
    }
}
