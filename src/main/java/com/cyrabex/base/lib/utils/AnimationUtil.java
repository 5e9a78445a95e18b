package com.cyrabex.base.lib.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtil {

    /**
     * Shakes the view sideways, e.g. to point at a wrong input.
     */
    public static void shake(Context context, View view) {
        TranslateAnimation animation = new TranslateAnimation(0, ScreenUtil.dip2px(context, 8), 0, 0);
        animation.setInterpolator(new CycleInterpolator(4));
        animation.setDuration(500);
        view.startAnimation(animation);
    }

    /**
     * Turns the view clockwise until it stands at degree.
     */
    public static void rotationClockWise(View view, float degree, long duration) {
        float from = view.getRotation();
        float to = degree;
        while (to < from) {
            to += 360;
        }
        rotate(view, from, to, duration);
    }

    /**
     * Turns the view anticlockwise until it stands at degree.
     */
    public static void rotationAnticlockwise(View view, float degree, long duration) {
        float from = view.getRotation();
        float to = degree;
        while (to > from) {
            to -= 360;
        }
        rotate(view, from, to, duration);
    }

    private static void rotate(View view, float from, float to, long duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", from, to);
        animator.setDuration(duration);
        animator.start();
    }
}
