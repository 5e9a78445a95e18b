/*
 * Contract that presenters use to reach their hosting screen. It adds dialogs, dialing and
 * permission requests to the navigation of NearInteraction, and answers permission requests
 * through RequestPermissionCallback with the code and permissions of the request.
 */
package com.cyrabex.essential.mvp;

import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;

/**
 * What presenters may ask of the screen that hosts them: navigation, dialogs and permissions.
 */
public interface Interaction extends NearInteraction {

    void showNormalDialog(String title, String msg, String confirmText, String cancelText,
                          DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener);

    /**
     * Short form of the two-button dialog with only a message and the click listener.
     */
    void showNormalDialog(String msg, DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener);

    void showSingleBtnDialog(String title, String msg, String confirmText,
                             SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener);

    void startDialActivity(String phone);

    /**
     * The callback receives the same requestCode and permissions, so one callback can tell several
     * requests apart.
     */
    void requestPermission(int requestCode, String[] permissions, RequestPermissionCallback callback);

    interface RequestPermissionCallback {
        void onPermissionGranted(int requestCode, String[] permissions);

        void onPermissionDeny(int requestCode, String[] permissions);
    }
}
