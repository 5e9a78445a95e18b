/*
 * Runs on the IntentService worker thread: it reads the PushMessageModel from the "push_model"
 * extra and starts exactly one activity chosen by the form of its link.
 */
package in.fenmevan.nearbymerchant.receiver;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import in.fenmevan.nearbymerchant.model.PushMessageModel;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;

/**
 * Opens what a tapped push notification points to: its nearmcht:// link, its web page, or else the
 * message tab for its type.
 */
public class NotificationClickService extends IntentService {

    public NotificationClickService() {
        super("NotificationClickService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        PushMessageModel model = intent.getParcelableExtra("push_model");
        // When the extra is missing, nothing is opened.
        if (model == null) {
            return;
        }
        String link = model.getLink();
        Intent target;
        if (!TextUtils.isEmpty(link) && link.startsWith("nearmcht://")) {
            target = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            // Limiting the ACTION_VIEW to this package keeps the nearmcht link inside the app. The
            // "http" test below also matches https links.
            target.setPackage(getPackageName());
        } else if (!TextUtils.isEmpty(link) && link.startsWith("http")) {
            target = WebActivity.getIntent(this, link, model.getTitle(), false);
        } else {
            target = MainActivity.getCallingIntent(this);
            target.putExtra("tab", MainActivity.FLAG_MESSAGE_TAB);
            target.putExtra("type", model.getType());
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes the screens above
            // it, rather than stacking a new copy.
            target.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        // This flag is needed because the activity is started from a service and not from an
        // activity.
        target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(target);
    }
}
