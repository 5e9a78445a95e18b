/*
 * Navigation contract that a hosting activity offers its fragments and presenters: starting
 * screens inside or outside the app, finishing with or without delay or animation, setting a
 * result, and adding, replacing or popping fragments.
 */
package com.cyrabex.essential.mvp;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Navigation that a hosting activity offers its fragments and presenters.
 */
public interface NearInteraction {

    void startNearActivity(Intent intent);

    /**
     * Starts the given activity class with the intent's extras.
     */
    void startNearActivity(Intent intent, Class<?> activityClass);

    /**
     * The result comes back to the host under requestCode.
     */
    void startNearActivityForResult(Intent intent, int requestCode);

    void startNearActivityForResult(Intent intent, int requestCode, Class<?> activityClass);

    /**
     * Sets the transition animation of the next activity change.
     */
    void startActivityWithAnim(int enterAnim, int exitAnim);

    void startOutsideActivity(Intent intent);

    void finishActivity();

    /**
     * Finishes the activity after delayMillis milliseconds instead of at once.
     */
    void finishActivityDelay(long delayMillis);

    void finishActivityWithAnim(int enterAnim, int exitAnim);

    void setActivityResult(int resultCode, Intent data);

    void addFragment(Fragment fragment);

    void addFragment(Fragment fragment, boolean addToBackStack);

    void addFragment(Fragment fragment, boolean addToBackStack, String tag);

    void changeFragment(Fragment fragment);

    void changeFragment(Fragment fragment, String tag);

    void popFragment();
}
