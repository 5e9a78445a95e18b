package com.telnora.lib.trade.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the SDK's prompt sounds from the assets.
 */
public class MediaUtil {
    private static MediaUtil instance;
    private final Context context;
    private MediaPlayer player;

    private MediaUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MediaUtil(context);
        }
        return instance;
    }

    public synchronized void startPlay(String assetName) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            AssetFileDescriptor fd = context.getAssets().openFd(assetName);
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
            player.prepare();
            player.start();
        } catch (IOException e) {
            T.e("MediaUtil", "play " + assetName + " failed: " + e);
        }
    }
}
