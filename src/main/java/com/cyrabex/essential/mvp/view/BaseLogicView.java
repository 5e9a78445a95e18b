/*
 * Contract of what every presenter may ask of its screen: context, toasts, loading and progress
 * indicators, the soft keyboard, and error and empty pages.
 */
package com.cyrabex.essential.mvp.view;

import android.content.Context;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseLogicView {

    Context getContext();

    void showToast(String msg);

    void showLoading();

    void showLoading(String msg);

    void hideLoading();

    void showError(String msg);

    void showLoadToast(String msg);

    void loadToastSuccess();

    void loadToastFail();

    void showSoftKeyBoard();

    void hideSoftKeyBoard();

    void showProgress();

    void hideProgress();

    void setErrorPageVisible(boolean visible);

    /**
     * Shows or hides the error page with a message.
     */
    void setErrorPageVisible(boolean visible, String message);

    void setEmptyPageVisible(boolean visible);
}
