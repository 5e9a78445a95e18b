package in.fenmevan.nearbymerchant.infra;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.common.log.AlarmTaskReceiver;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import stubserver.InfraArea;


/** Job 116: the app's logs are recorded to files, and the log alarm, a full file or the settings' switch uploads them. */
@RunWith(AppTestRunner.class)
public class LogUploadTest {

    @Test
    public void logAlarmUploadsRecordedLogs() throws Exception {
        stubserver.StubServer.start();
        AppDriver app = new AppDriver();
        Screens.login(app, Screens.MERCHANT, null, "123456");
        app.waitFor(() -> app.current() instanceof MainActivity);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AlarmTaskReceiver.ACTION_LOG_TASK)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        app.waitFor(() -> InfraArea.logs().stream().anyMatch(l -> l.contains("\"app_ver\"")));
    }

    /** Job 116 from the settings: the switch of the row 上传日志 uploads the recorded log files. */
    @Test
    public void settingsSwitchUploadsLogs() throws Exception {
        stubserver.StubServer.start();
        AppDriver app = new AppDriver();
        Screens.login(app, Screens.MERCHANT, null, "123456");
        app.waitFor(() -> app.current() instanceof MainActivity);
        app.click("fl_tab_me");
        Screens.clickText(app, "设置");
        Screens.waitText(app, "上传日志");
        int sent = InfraArea.logs().size();
        app.click("metab_switch", "上传日志");
        app.waitFor(() -> InfraArea.logs().size() > sent && "日志文件上传成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
