package in.fenmevan.nearbymerchant.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.widget.CommonItemView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.upload.takepicUtils.UriUtil;
import stubserver.InfraArea;

/** Steps shared by the Me, operator, shop and registration tests: log in from the start, wait, find by text, dialogs. */
public final class Screens {

    public static final String MERCHANT = "13800000001";

    private Screens() {
    }

    /** Starts the app from the launcher and logs in (as an operator when opuid is given); waits for the main screen. */
    public static Activity login(AppDriver app, String username, String opuid, String password) throws Exception {
        app.launch();
        waitScreen(app, "LoginActivity");
        loginReady(app);
        if (opuid != null) {
            app.click("tv_operator");
            app.type("et_operator_id", opuid);
        }
        app.type("et_phoneNum", username);
        app.type("password", password);
        app.click("button");
        return app.current();
    }

    /** Waits until the login screen has filled in the saved account (read in the background) and picked the login way. */
    public static void loginReady(AppDriver app) throws Exception {
        waitFor(app, "the saved accounts", () -> app.view("tv_merchant").isSelected() || app.view("tv_operator").isSelected());
    }

    /** The app opens a nearmcht:// link as HybridUtil does: an intent with the link as data, for the manifest to resolve. */
    public static Activity open(AppDriver app, String link) throws Exception {
        Intent intent = new Intent().setData(Uri.parse(link)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return app.start(intent);
    }

    /** Starts a screen that its callers open by class (JOBS.md: no link names it). */
    public static Activity start(AppDriver app, String activity) throws Exception {
        return app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), activity));
    }

    /** Follows the app until the condition holds (the server answers on background threads); fails after 15 s. */
    public static void waitFor(AppDriver app, String what, BooleanSupplier condition) throws Exception {
        try {
            app.waitFor(condition);
        } catch (AssertionError e) {
            app.shot();
            throw new AssertionError("waited in vain for " + what + " on " + screen(app)
                    + ", last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    public static void waitScreen(AppDriver app, String simpleName) throws Exception {
        waitFor(app, simpleName, () -> screen(app).equals(simpleName));
    }

    public static TextView waitText(AppDriver app, String text) throws Exception {
        waitFor(app, "\"" + text + "\"", () -> text(app, text) != null);
        return text(app, text);
    }

    /** The view with this id name once it is shown. */
    public static View waitView(AppDriver app, String idName) throws Exception {
        waitFor(app, idName, () -> {
            try {
                return app.view(idName).isShown();
            } catch (IllegalArgumentException e) {
                return false;
            }
        });
        return app.view(idName);
    }

    /** Sets the text of an input (an EditText or the input of a CommonItemView). */
    public static void edit(AppDriver app, String idName, String text) throws Exception {
        View v = app.view(idName);
        ((TextView) (v instanceof CommonItemView ? ((CommonItemView) v).getRightEtView() : v)).setText(text);
    }

    /** The visible text view whose text contains this text on the current screen, or null. */
    public static TextView text(AppDriver app, String text) {
        if (screen(app).isEmpty()) {
            return null;
        }
        // lays the screen out as shot() does, so that lists bind the rows of data that just arrived
        View root = app.current().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return find(root, text);
    }

    /** Clicks the view whose text contains this text (its clickable parent, or its row in a list) and follows the app. */
    public static Activity clickText(AppDriver app, String text) throws Exception {
        AppDriver.tap(waitText(app, text));
        return app.follow();
    }


    /** The simple name of the screen on top, "" between two screens. */
    public static String screen(AppDriver app) {
        try {
            return app.current().getClass().getSimpleName();
        } catch (IndexOutOfBoundsException e) {
            return "";
        }
    }

    /** Clicks the text until that screen opens (the click does nothing until the page's data has loaded). */
    public static void clickTextUntil(AppDriver app, String text, String screen) throws Exception {
        waitFor(app, screen, () -> {
            if (!screen(app).equals(screen) && !screen(app).isEmpty() && text(app, text) != null) {
                AppDriver.tap(text(app, text));
            }
            return screen(app).equals(screen);
        });
    }

    /** The dialog on top, waited for. */
    public static Dialog dialog(AppDriver app) throws Exception {
        waitFor(app, "a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types into and clicks views of the dialog on top (id names; a null text clicks). */
    public static Activity dialogStep(AppDriver app, String idName, String text) throws Exception {
        Dialog d = dialog(app);
        View v = d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName()));
        if (v == null) {
            throw new IllegalArgumentException("no view " + idName + " in the dialog");
        }
        if (text != null) {
            ((TextView) v).setText(text);
        } else {
            v.performClick();
        }
        return app.follow();
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the photo view and picks a photo from the gallery, cropped, as those apps answer; returns the uploaded bytes. */
    public static byte[] pickPhoto(AppDriver app, String idName) throws Exception {
        app.click(idName);
        AlertDialog chooser = (AlertDialog) dialog(app);
        chooser.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // a 1x1 PNG
        File file = new File(app.current().getCacheDir(), "photo.png");
        Files.write(file.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        ShadowActivity screen = shadowOf(app.current());
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = screen.getNextStartedActivityForResult().intent;
        // the crop app writes the cropped picture where the app asked
        File cropped = new File(UriUtil.getPath(app.current(), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), Files.readAllBytes(file.toPath()));
        screen.receiveResult(crop, Activity.RESULT_OK, new Intent());
        // no gallery or crop app here: AppDriver must not start them
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        waitFor(app, "the photo uploaded", () -> !InfraArea.uploads().isEmpty()
                && !app.view("rl_register_upload_progress").isShown());
        return Files.readAllBytes(cropped.toPath());
    }
}
