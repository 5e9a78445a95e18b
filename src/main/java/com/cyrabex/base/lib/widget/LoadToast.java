/*
 * Builds the bar in code. When given an Activity, it adds the bar hidden to the activity's content
 * frame at top center. The setters only change colors, text and how far show slides the bar down,
 * and they return this for chaining. show fades the bar in. success or error swaps the spinner for
 * a mark and schedules slideOut, which fades the bar back after one second and hides it. hide
 * cancels that pending slideOut and hides the bar at once.
 */
package com.cyrabex.base.lib.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ScreenUtil;

/**
 * A small bar at the top of the activity with a spinner and a text, for work in progress; it slides
 * in on show, and success or error shows a mark, then slides it out.
 */
public class LoadToast {

    /**
     * How long the result mark stays visible before slideOut runs.
     */
    private static final long SHOW_RESULT_MILLIS = 1000;

    private final LinearLayout layout;
    private final ProgressBar progressBar;
    private final TextView resultView;
    private final TextView textView;
    private final GradientDrawable background = new GradientDrawable();
    /**
     * Distance in pixels that show moves the bar down. It stays 0 until setTranslationY is called,
     * so by default the bar only fades in.
     */
    private float translationY;
    /**
     * Held in one field so hide can remove the same Runnable that finish posted.
     */
    private final Runnable slideOut = new Runnable() {
        @Override
        public void run() {
            // Returns translation to 0 during the fade, then sets the bar GONE so the faded bar
            // leaves the layout and takes no touches.
            layout.animate().alpha(0f).translationY(0).setDuration(300).withEndAction(new Runnable() {
                @Override
                public void run() {
                    layout.setVisibility(View.GONE);
                }
            }).start();
        }
    };

    public LoadToast(Context context) {
        int padding = ScreenUtil.dip2px(context, 10);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        // With 10 dp at density 2 this gives 20 px left, 10 px top and bottom, and 40 px right.
        layout.setPadding(padding, padding / 2, padding * 2, padding / 2);
        // setBackgroundColor later recolors this same drawable, so the rounded corners are kept.
        background.setCornerRadius(ScreenUtil.dip2px(context, 20));
        background.setColor(Color.WHITE);
        layout.setBackground(background);
        int size = ScreenUtil.dip2px(context, 24);
        progressBar = new ProgressBar(context);
        layout.addView(progressBar, new LinearLayout.LayoutParams(size, size));
        resultView = new TextView(context);
        resultView.setTextSize(18);
        resultView.setVisibility(View.GONE);
        layout.addView(resultView);
        textView = new TextView(context);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        layout.setVisibility(View.GONE);
        // With any other Context the bar is never attached, so show and the result animations have
        // no visible effect.
        if (context instanceof Activity) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            if (content != null) {
                content.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            }
        }
    }

    public LoadToast setBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public LoadToast setProgressColor(int color) {
        // getIndeterminateDrawable can be null, so the tint is applied only when a drawable
        // exists. SRC_IN paints the spinner's shape in the given color.
        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        return this;
    }

    public LoadToast setTextColor(int color) {
        textView.setTextColor(color);
        return this;
    }

    public LoadToast setTranslationY(int pixels) {
        translationY = pixels;
        return this;
    }

    public LoadToast setText(String message) {
        textView.setText(message);
        return this;
    }

    public LoadToast show() {
        progressBar.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        // Brings the bar to the front so views added to the content frame after it do not cover
        // it.
        layout.bringToFront();
        layout.setVisibility(View.VISIBLE);
        // Alpha and translation are reset so each show starts hidden at the top. setListener(null)
        // drops any listener left on the view's shared animator.
        layout.setAlpha(0f);
        layout.setTranslationY(0);
        layout.animate().alpha(1f).translationY(translationY).setDuration(300).setListener(null).start();
        return this;
    }

    public void success() {
        finish("\u2714", Color.rgb(0x4c, 0xaf, 0x50));
    }

    public void error() {
        finish("\u2716", Color.rgb(0xf4, 0x43, 0x36));
    }

    private void finish(String mark, int color) {
        progressBar.setVisibility(View.GONE);
        resultView.setText(mark);
        resultView.setTextColor(color);
        resultView.setVisibility(View.VISIBLE);
        // The mark stays for SHOW_RESULT_MILLIS before slideOut runs on the UI thread. Only hide
        // removes this pending call.
        layout.postDelayed(slideOut, SHOW_RESULT_MILLIS);
    }

    public void hide() {
        // Removing slideOut first stops a pending result from animating the bar after it was
        // hidden.
        layout.removeCallbacks(slideOut);
        layout.setVisibility(View.GONE);
    }

    public void cancelSlideAnimation() {
        // Stops a running fade or slide where it is. It does not hide the bar or remove a pending
        // slideOut.
        layout.animate().cancel();
    }
}
