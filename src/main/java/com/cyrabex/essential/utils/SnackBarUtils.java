/*
 * Shows a message in a short Snackbar; Snackbar.make finds the container to show it in from the
 * given view.
 */
package com.cyrabex.essential.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public final class SnackBarUtils {

    private SnackBarUtils() {
    }

    public static void showShortSnackBar(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
