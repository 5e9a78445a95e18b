package in.fenmevan.nearbymerchant.me;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.AppDriver;

/** Steps shared by the Me, operator, shop and registration tests: log in from the start, find and click by text. */
public final class Screens {

    private Screens() {
    }

    /** Starts the app from the launcher and logs in; returns the screen after login. */
    public static Activity login(AppDriver app, String username, String opuid, String password) throws Exception {
        app.launch();
        if (opuid != null) {
            app.click("tv_operator");
            app.type("et_operator_id", opuid);
        }
        app.type("et_phoneNum", username);
        app.type("password", password);
        return app.click("button");
    }

    /** The visible view showing exactly this text, or null. */
    public static TextView text(AppDriver app, String text) {
        return find(app.current().getWindow().getDecorView(), text);
    }

    /** Clicks the view showing this text (or its nearest clickable parent) and follows the started activities. */
    public static Activity clickText(AppDriver app, String text) throws Exception {
        View v = text(app, text);
        if (v == null) {
            throw new IllegalArgumentException("no text " + text + " on " + app.current().getClass().getSimpleName());
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        return app.follow();
    }

    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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
}
