/*
 * Publishes one patch for 6.7.1 on channel store before the class and withdraws it after. It
 * launches the app and waits for its reports to the stub server. It checks the statuses reported,
 * the patch version each report names, and the update strategy saved in the default preferences.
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
import java.util.List;
import java.util.Map;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;

import stubserver.InfraArea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 114: at start the app queries the hot-fix server, downloads the patch published for it and reports each step. */
@RunWith(AppTestRunner.class)
public class PatchTest {

    @BeforeClass
    public static void publish() {
        stubserver.StubServer.start();
        // The numbers 3 and 2 come back in the assertions. Every report must carry 3 as patch_ver,
        // and 2 must be stored as patch_update_type.
        InfraArea.publishPatch("nearbymerchant", "6.7.1", 3, Collections.singletonMap("channel", "store"), 2,
                "修复若干问题", "patch".getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void withdraw() {
        InfraArea.withdrawPatches();
    }

    /** The patch is downloaded (reported 1), the patcher refuses it (reported -2) and the update strategy is kept. */
    @Test
    public void startDownloadsPatchAndReportsResult() throws Exception {
        AppDriver app = new AppDriver();
        app.launch();
        // The download and the patcher's refusal are reported separately, so waiting for just one
        // report could check before the other arrives.
        app.waitFor(() -> InfraArea.reports("nearbymerchant").size() >= 2);
        List<Map<String, String>> reports = InfraArea.reports("nearbymerchant");
        assertTrue(reports.stream().anyMatch(r -> r.get("report_info").contains("\"status\":1")));
        assertTrue(reports.stream().anyMatch(r -> r.get("report_info").contains("\"status\":-2")));
        assertTrue(reports.stream().allMatch(r -> "3".equals(r.get("patch_ver"))));
        // With 0 as the default, a missing key fails the assertion instead of passing.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getInt("patch_update_type", 0));
    }
}
