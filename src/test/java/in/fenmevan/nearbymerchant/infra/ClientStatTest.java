/*
 * Checks that tab clicks on the main screen reach the stub server's event store. After logging in,
 * it counts the events already received and clicks two tabs in turn ten times. It then waits for
 * new events and looks for both tab names among only those new ones.
 */
package in.fenmevan.nearbymerchant.infra;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import stubserver.InfraArea;

import static org.junit.Assert.assertTrue;

/** Job 115: statistics events are written to event files and a file is uploaded once it holds ten events. */
@RunWith(AppTestRunner.class)
public class ClientStatTest {

    @Test
    public void tabClicksAreUploadedAfterTenEvents() throws Exception {
        stubserver.StubServer.start();
        AppDriver app = new AppDriver();
        Screens.login(app, Screens.MERCHANT, null, "123456");
        app.waitFor(() -> app.current() instanceof MainActivity);
        // Events sent during login stay before this index, so the assertions check only the
        // clicks' events.
        int before = InfraArea.events().size();
        for (int i = 0; i < 10; i++) {
            // Even i (0, 2, … 8) clicks tv_tab_service and odd i clicks fl_tab_msg, so each tab
            // gets five clicks, ten in all.
            app.click(i % 2 == 0 ? "tv_tab_service" : "fl_tab_msg");
        }
        app.waitFor(() -> InfraArea.events().size() > before);
        List<String> events = InfraArea.events();
        assertTrue(events.subList(before, events.size()).stream().anyMatch(e -> e.contains("TAB_ALL")));
        assertTrue(events.subList(before, events.size()).stream().anyMatch(e -> e.contains("TAB_MESSAGE")));
    }
}
