/*
 * startSpeak queues an intent with the category and text. IntentService handles queued intents one
 * at a time on its worker thread, and that gives the order in which they are spoken.
 */
package in.fenmevan.nearbymerchant.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.data.common.SpKey;
import in.fenmevan.nearbymerchant.manager.LocalVoiceManager;

/**
 * Announces payments and orders by voice, one after the other, off the caller's thread, unless the
 * transaction voice setting is off.
 */
public class OrderAlertIntentService extends IntentService {

    public OrderAlertIntentService() {
        super("OrderAlertIntentService");
    }

    public static void startSpeak(Context context, String category, String text) {
        Intent intent = new Intent(context, OrderAlertIntentService.class);
        intent.putExtra("category", category);
        intent.putExtra("text", text);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The voice switch counts as on when it was never saved. When it is off, the intent is
        // dropped without a sound.
        if (intent != null && SpManager.getInstance(this).getBoolean(SpKey.BOOLEAN_SETTING__VOICE_SWITCH, true)) {
            LocalVoiceManager.getInstance(this)
                    .speakText(intent.getStringExtra("category"), intent.getStringExtra("text"));
        }
    }
}
