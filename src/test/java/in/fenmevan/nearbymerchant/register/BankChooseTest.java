package in.fenmevan.nearbymerchant.register;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.me.Screens;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 68: choosing the head bank, then a branch of it in the account's city, as the owner info step opens it. */
@RunWith(AppTestRunner.class)
public class BankChooseTest {

    @Test
    public void headBankThenItsBranchesInTheCity() throws Exception {
        stubserver.StubServer.start();
        AppDriver app = new AppDriver();
        app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "in.fenmevan.nearbymerchant.ui.activity.register.BankChooseActivity").putExtra("city_id", 4401));
        Screens.clickText(app, "中国建设银行");
        assertNotNull(Screens.waitText(app, "中国建设银行广州越秀支行"));
        assertNull(Screens.text(app, "中国工商银行广州和平路支行"));
    }
}
