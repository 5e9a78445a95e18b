package in.fenmevan.nearbymerchant.register;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.member.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Job 68: choosing the bank and its branch in the account's city, on the owner info step of signing up. */
@RunWith(AppTestRunner.class)
public class BankChooseTest {

    /** The card number's bank is offered first; tapping it lists its branches in the city, and the tapped one is filled in. */
    @Test
    public void cardsBankThenItsBranchesInTheCity() throws Exception {
        AppDriver app = new AppDriver();
        SignUpTest.signUp(app);
        SignUpTest.toOwnerInfo(app);
        chooseArea(app);
        app.type("et_bank_account_num", "6217000000001234");
        Screens.waitFor(app, "the card's bank", () -> app.view("ll_branch_bank_phone").isShown());
        app.click("rl_bank_open_choose");
        Screens.waitScreen(app, "BankChooseActivity");
        assertEquals("中国建设银行", ((TextView) Screens.waitView(app, "tv_advice_bank_name")).getText().toString());
        app.click("ll_advice_bank");
        assertNotNull(Screens.waitText(app, "中国建设银行广州越秀支行"));
        assertNull(Screens.text(app, "中国工商银行广州和平路支行"));
        SignUpTest.pick(app, "中国建设银行广州越秀支行");
        Steps.waitScreen(app, "UserInfoActivity");
        assertEquals("中国建设银行广州越秀支行", ((TextView) app.view("tv_bank_name")).getText().toString());
    }

    /** The account's city: the wheel lists the cities of the shop's province, and the first (广州市) is confirmed. */
    static void chooseArea(AppDriver app) throws Exception {
        app.click("rl_bankcard_area");
        Screens.waitFor(app, "the cities", () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.tv_wheel_confirm) != null;
        });
        Screens.dialogStep(app, "tv_wheel_confirm", null);
        assertNotNull(Screens.waitText(app, "广东省 广州市"));
    }
}
