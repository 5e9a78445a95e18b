package in.fenmevan.nearbymerchant.manager;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Speaks announcements (new payment, new order) with the system text-to-speech engine. Texts asked
 * for before the engine is ready are spoken once it is.
 */
public class LocalVoiceManager implements TextToSpeech.OnInitListener {
    private static volatile LocalVoiceManager instance;

    private final TextToSpeech tts;
    private final List<String> pending = new ArrayList<>();
    private boolean ready;

    private LocalVoiceManager(Context context) {
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static LocalVoiceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalVoiceManager.class) {
                if (instance == null) {
                    instance = new LocalVoiceManager(context);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS) {
            Timber.e("text to speech init failed, status %d", status);
            return;
        }
        tts.setLanguage(Locale.CHINA);
        ready = true;
        for (String text : pending) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
        pending.clear();
    }

    /**
     * @param category the SoundCategory of the announcement, used as its utterance id
     */
    public synchronized void speakText(String category, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, category);
        } else {
            pending.add(text);
        }
    }
}
