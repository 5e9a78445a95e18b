package in.fenmevan.nearbymerchant.me;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.AppTestRunner;
import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.member.Steps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 44-51: the QR code, the settlement bank card, signing info, the admin password and agreements. */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {

    private static final String ME = "in.fenmevan.nearbymerchant.ui.activity.me.";
    private final AppDriver app = new AppDriver();

    @Before
    public void login() throws Exception {
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
        Screens.login(app, Screens.MERCHANT, null, "123456");
        Screens.waitScreen(app, "MainActivity");
    }

    /** Leaves the server as seeded (these tests change the merchant) for the test classes that follow. */
    @After
    public void seededServer() {
        stubserver.StubServer.stop();
        stubserver.StubServer.start();
    }

    /** Job 44: the collection QR code is drawn on the server's background, reads as the merchant's pay link, and is saved to the gallery. */
    @Test
    public void merchantQrcode() throws Exception {
        Screens.start(app, ME + "MerchantQrcodeScanActivity");
        assertEquals("https://o.paysvc.example/q/pay?u=10001", shownQrcode());
        // no media provider here: the gallery's first insert is written into this stream
        ContentResolver resolver = app.current().getContentResolver();
        shadowOf(resolver).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream gallery = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), gallery);
        app.click("btn_save");
        String saved = app.current().getString(in.fenmevan.nearbymerchant.R.string.save_pic_to_gallary);
        Screens.waitFor(app, "the saved toast", () -> saved.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("https://o.paysvc.example/q/pay?u=10001", qrcode(BitmapFactory.decodeByteArray(gallery.toByteArray(), 0, gallery.size())));
    }

    /** Job 45: the invoice QR code reads as the merchant's invoice link. */
    @Test
    public void invoiceQrcode() throws Exception {
        Screens.start(app, ME + "InvoiceQrcodeActivity");
        assertEquals("https://o.paysvc.example/q/invoice?u=10001", shownQrcode());
    }

    /** Job 46: the bank card page shows the settlement card and allows a change. */
    @Test
    public void bankCard() throws Exception {
        Screens.start(app, ME + "MyBankCardActivity");
        assertNotNull(Screens.waitText(app, "张三"));
        assertNotNull(Screens.waitText(app, "0001"));
        assertEquals(View.VISIBLE, Screens.waitView(app, "btn_bank_card_change").getVisibility());
    }

    /** Job 47: changing the card starts with the password check; a wrong password stops there. */
    @Test
    public void bankCardChangeNeedsThePassword() throws Exception {
        Screens.start(app, ME + "MyBankCardChangeValidateUserActivity");
        Screens.waitScreen(app, "MyBankCardChangeValidateUserActivity");
        Screens.edit(app, "et_password", "000000");
        app.click("btn_next");
        Screens.waitFor(app, "the refusal", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("MyBankCardChangeValidateUserActivity", Screens.screen(app));
        Screens.edit(app, "et_password", "123456");
        app.click("btn_next");
        Screens.waitScreen(app, "MyBankCardChangeAccountActivity");
    }

    /** Jobs 46 and 47: a new card, after the password, the account and its bank, shows on the card page as in audit. */
    @Test
    public void bankCardChangeShowsInAudit() throws Exception {
        Screens.start(app, ME + "MyBankCardActivity");
        Screens.clickText(app, app.current().getString(R.string.bank_card_change_cash_account));
        Screens.dialogStep(app, "dialog_tv_confirm", null);
        Screens.waitScreen(app, "MyBankCardChangeValidateUserActivity");
        Screens.edit(app, "et_password", "123456");
        Screens.clickText(app, "Next");
        Screens.waitScreen(app, "MyBankCardChangeAccountActivity");
        Screens.waitView(app, "et_bank_account_number");
        Screens.edit(app, "et_bank_account_number", "6217000000000002");
        Screens.clickText(app, "Next");
        Screens.waitScreen(app, "MyBankCardChangeInfoActivity");
        Screens.clickText(app, "Bank's city");
        // the cities load first, then their wheel opens
        Screens.waitFor(app, "the city wheel", () -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_wheel_confirm) != null);
        Screens.dialogStep(app, "tv_wheel_confirm", null);
        Screens.clickText(app, "Bank branch");
        Screens.waitScreen(app, "BankChooseActivity");
        Screens.clickText(app, "中国建设银行");
        assertNotNull(Screens.waitText(app, "中国建设银行广州越秀支行"));
        // the chosen branch goes back to the form as the screen's result
        Steps.clickItem(app, "lv_branch_banks", 0);
        Steps.waitScreen(app, "MyBankCardChangeInfoActivity");
        Screens.clickText(app, "Submit");
        Steps.waitScreen(app, "MyBankCardActivity");
        assertNotNull(Screens.waitText(app, "结算账户变更审核中"));
        assertNotNull(Screens.waitText(app, "已提交"));
        app.shot();
    }

    /** Job 49: from the settings the admin password is set after the login password check, then changed with it. */
    @Test
    public void setThenChangeAdminPassword() throws Exception {
        app.click("fl_tab_me");
        Screens.clickText(app, "设置");
        Screens.waitScreen(app, "SettingActivity");
        Screens.clickText(app, "管理密码");
        Screens.dialogStep(app, "et_dialog_simple_edit_content", "123456");
        Screens.dialogStep(app, "tv_dialog_simple_edit_right_btn", null);
        Screens.waitScreen(app, "ManagePasswordActivity");
        Screens.edit(app, "et_password_0", "888888");
        Screens.edit(app, "et_password_1", "888888");
        app.click("btn_ok");
        Screens.waitScreen(app, "SettingActivity");
        Screens.clickText(app, "管理密码");
        Screens.waitScreen(app, "ManagePasswordActivity");
        Screens.edit(app, "et_password_origin", "000000");
        Screens.edit(app, "et_password_0", "999999");
        Screens.edit(app, "et_password_1", "999999");
        app.click("btn_ok");
        Screens.waitFor(app, "the refusal", () -> "原管理密码错误".equals(ShadowToast.getTextOfLatestToast()));
        Screens.edit(app, "et_password_origin", "888888");
        app.click("btn_ok");
        Screens.waitScreen(app, "SettingActivity");
    }

    /** Job 49: the forgotten admin password is reset with the SMS code that the server sent, and no other. */
    @Test
    public void resetAdminPasswordWithSmsCode() throws Exception {
        Screens.start(app, ME + "AdminPasswdChangeActivity");
        app.click("tv_forget_password_count_down");
        Screens.waitFor(app, "the SMS code", () -> stubserver.StubServer.start().smsCode(Screens.MERCHANT) != null);
        String code = stubserver.StubServer.start().smsCode(Screens.MERCHANT);
        Screens.edit(app, "et_forget_password_0", "888888");
        Screens.edit(app, "et_forget_password_1", "888888");
        Screens.edit(app, "et_forget_password_code", code.equals("000000") ? "111111" : "000000");
        app.click("tv_forget_password_ok");
        Screens.waitFor(app, "the wrong code refused", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        Screens.edit(app, "et_forget_password_code", code);
        app.click("tv_forget_password_ok");
        Screens.waitFor(app, "the reset", () -> !Screens.screen(app).equals("AdminPasswdChangeActivity") || !"验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Job 50: the login account moves to a new phone with a code sent to the old one and one sent to the new one. */
    @Test
    public void changeLoginAccount() throws Exception {
        String phone = "13800000099";
        app.click("fl_tab_me");
        Screens.clickText(app, "设置");
        Screens.waitScreen(app, "SettingActivity");
        Screens.clickText(app, "修改登录账号");
        Screens.waitScreen(app, "LoginAccountChangeActivity");
        app.click("tv_account_change_count_down");
        Screens.waitFor(app, "the SMS code", () -> stubserver.StubServer.start().smsCode(Screens.MERCHANT) != null);
        Screens.edit(app, "et_account_change_code", stubserver.StubServer.start().smsCode(Screens.MERCHANT));
        app.click("tv_account_change_next");
        Screens.waitView(app, "et_new_account_phone");
        Screens.edit(app, "et_new_account_phone", phone);
        // a person takes more than the half second in which the app ignores a second tap
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click("tv_new_account_count_down");
        Screens.waitFor(app, "the new phone's code", () -> stubserver.StubServer.start().smsCode(phone) != null);
        Screens.edit(app, "et_new_account_code", stubserver.StubServer.start().smsCode(phone));
        app.click("tv_new_account_confirm");
        Screens.waitScreen(app, "LoginActivity");
        app.type("et_phoneNum", phone);
        app.type("password", "123456");
        app.click("button");
        Screens.waitScreen(app, "MainActivity");
    }

    /** Job 51: the settings' agreements entry lists the server's agreements. */
    @Test
    public void agreements() throws Exception {
        app.click("fl_tab_me");
        Screens.clickText(app, "设置");
        Screens.waitScreen(app, "SettingActivity");
        Screens.clickText(app, "服务协议");
        Screens.waitScreen(app, "NearProtocolActivity");
        assertNotNull(Screens.waitText(app, "收款服务协议"));
    }

    /** The text of the QR code that the screen shows, read back from its pixels. */
    private String shownQrcode() throws Exception {
        Screens.waitFor(app, "the drawn QR code", () -> qrcodeBitmap(app.current().getWindow().getDecorView()) != null);
        return qrcode(qrcodeBitmap(app.current().getWindow().getDecorView()));
    }

    private static String qrcode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    /** The bitmap of the QR code widget's image (the background's size, 600 by 800), or null. */
    private static Bitmap qrcodeBitmap(View v) {
        if (v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();
            return b != null && b.getWidth() == 600 ? b : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Bitmap b = qrcodeBitmap(((ViewGroup) v).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
