/*
 * Publishes two patches before the class and withdraws them after it. It launches the app and
 * checks that the app neither reports a patch step to the stub server nor stores an update type.
 * That shows no published patch was taken up.
 */
package in.fenmevan.nearbymerchant.infra;

import android.preference.PreferenceManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;

import stubserver.InfraArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 114's rule: a patch is offered only to the app version and conditions it was published for. */
@RunWith(AppTestRunner.class)
public class PatchRuleTest {

    @BeforeClass
    public static void publish() {
        stubserver.StubServer.start();
        byte[] file = "patch".getBytes(StandardCharsets.UTF_8);
        // The two patches differ in both version (6.7.0 and 6.7.1) and channel (store and other).
        // Each one fails to match on a different condition.
        InfraArea.publishPatch("nearbymerchant", "6.7.0", 4, Collections.singletonMap("channel", "store"), 1, "", file);
        InfraArea.publishPatch("nearbymerchant", "6.7.1", 5, Collections.singletonMap("channel", "other"), 1, "", file);
    }

    @AfterClass
    public static void withdraw() {
        InfraArea.withdrawPatches();
    }

    @Test
    public void patchForOtherVersionOrChannelIsNotOffered() throws Exception {
        // Taking the count before launch means only reports caused by this launch can change it.
        int before = InfraArea.reports("nearbymerchant").size();
        AppDriver app = new AppDriver();
        app.launch();
        app.waitFor(() -> app.current().getClass().getSimpleName().equals("LoginActivity"));
        // The login screen can appear before the patch query is answered. The extra second gives a
        // late report time to arrive before the count is compared.
        Thread.sleep(1000);
        assertEquals(before, InfraArea.reports("nearbymerchant").size());
        // PatchTest sees this key set to the published strategy once a patch is processed, so its
        // absence means none was.
        assertTrue(!PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).contains("patch_update_type"));
    }
}
