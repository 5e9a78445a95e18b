package in.fenmevan.nearbymerchant.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.me.Screens;
import in.fenmevan.nearbymerchant.widget.edit.WordCountEditText;
import stubserver.StubServer;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Steps shared by the member, marketing, coupon and goods tests. */
public final class Steps {

    private Steps() {
    }

    /** A fresh stub server (the seed's state) and the merchant logged in from the launcher. */
    public static AppDriver loggedIn() throws Exception {
        StubServer.stop();
        StubServer.start();
        AppDriver app = new AppDriver();
        Screens.login(app, Screens.MERCHANT, null, "123456");
        Screens.waitScreen(app, "MainActivity");
        return app;
    }

    /** Follows the app as Android does until the screen on top stays: finished screens hand their results down. */
    public static Activity follow(AppDriver app) throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Activity top = app.current();
            if (!top.isFinishing() && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                return top;
            }
            if (app.follow() == null) {
                return null;
            }
        }
        return app.current();
    }

    /** Waits for a screen, handing results back on the way. */
    public static void waitScreen(AppDriver app, String simpleName) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        Activity top = follow(app);
        while (top == null || !top.getClass().getSimpleName().equals(simpleName)) {
            if (System.currentTimeMillis() > end) {
                app.shot();
                throw new AssertionError("waited in vain for " + simpleName + " on " + Screens.screen(app));
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            top = follow(app);
        }
    }

    public static void waitToast(AppDriver app, String text) throws Exception {
        Screens.waitFor(app, "toast " + text, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(text));
    }

    /** Presses the positive button of the alert on top (a date or time picker, a confirm dialog). */
    public static Activity confirmDialog(AppDriver app) throws Exception {
        Screens.waitFor(app, "a dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return follow(app);
    }

    /** A tap a second after the last one (screens drop a second tap within their double-click interval). */
    public static Activity tap(AppDriver app, String idName) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.click(idName);
        return follow(app);
    }

    /** Taps a view of the dialog on top, leaving the screens to waitScreen (which hands their results back). */
    public static void dialogTap(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", d.getContext().getPackageName())).performClick();
    }

    /** Types into an input: an EditText, a CommonItemView or a WordCountEditText. */
    public static void edit(AppDriver app, String idName, String text) throws Exception {
        View v = app.view(idName);
        if (v instanceof WordCountEditText) {
            ((WordCountEditText) v).setText(text);
        } else {
            Screens.edit(app, idName, text);
        }
    }

    /** Clicks an item of a list, grid or recycler view, as a tap does (in a recycler view, on the middle of the row). */
    public static Activity clickItem(AppDriver app, String idName, int position) throws Exception {
        return clickItem(app, idName, position, null);
    }

    /** Taps the middle of the named view in a row of a recycler view (the whole row when the name is null). */
    public static Activity clickItem(AppDriver app, String idName, int position, String childIdName) throws Exception {
        View v = app.view(idName);
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            Screens.waitFor(app, idName + " items", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
            app.shot();
            View row = rv.findViewHolderForAdapterPosition(position).itemView;
            tapMiddle(childIdName == null ? row
                    : row.findViewById(row.getResources().getIdentifier(childIdName, "id", row.getContext().getPackageName())));
        } else {
            AdapterView<?> list = (AdapterView<?>) v;
            Screens.waitFor(app, idName + " items", () -> list.getCount() > position);
            list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        }
        return follow(app);
    }

    /** A finger's tap on the middle of the view: whatever lies under it and takes touches gets the click. */
    private static void tapMiddle(View v) {
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        if (!v.dispatchTouchEvent(down)) {
            throw new AssertionError("nothing in the middle of " + v + " takes a tap");
        }
        v.dispatchTouchEvent(up);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the member service with its free trial, the way the stamp card's guide offers it. */
    public static void freeTrial(AppDriver app) throws Exception {
        Screens.open(app, "nearmcht://view-member-card");
        waitScreen(app, "MemberCardCreateGuideActivity");
        app.click("tv_member_card_create_guide_free_try");
        Screens.dialogStep(app, "tv_tip_right", null);
        waitScreen(app, "MemberCardCreateActivity");
    }
}
