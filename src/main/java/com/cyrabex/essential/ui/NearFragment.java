package com.cyrabex.essential.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.R;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.widget.AppBar;

import javax.inject.Inject;

/**
 * Fragment with an injected presenter that it creates once, the app bar of its screen, and the
 * loading dialog, progress and error page that presenters ask for.
 */
public class NearFragment<T extends BasePresenter> extends Fragment {

    @Inject
    public T presenter;

    protected AppBar appBar;

    /**
     * The error page shown over the content when the fragment's layout has none of its own.
     */
    protected View defaultErrorView;

    protected Dialog loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NearActivity) {
            appBar = ((NearActivity) context).getAppBar();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter starts once the views are bound: its create may already show things.
        if (presenter != null) {
            presenter.create();
        }
        // Only a fragment of the screen itself sets up the app bar, not one nested in another.
        if (getParentFragment() == null && appBar != null) {
            onInitAppBar(appBar);
        }
    }

    public T getPresenter() {
        return presenter;
    }

    /**
     * Sets the app bar up for this fragment; called when it comes to the top of its screen.
     */
    public void onInitAppBar(AppBar appBar) {
        this.appBar = appBar;
    }

    /**
     * @return true when the back key was handled here
     */
    protected boolean onFragmentBackPressed() {
        return false;
    }

    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    public void setHasAppBar(boolean hasAppBar) {
        if (getActivity() instanceof NearActivity) {
            ((NearActivity) getActivity()).setHasAppBar(hasAppBar);
        }
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            ToastUtil.showShort(getActivity(), msg);
        }
    }

    /**
     * Shows the error message; a fragment may also show its error page.
     */
    public void showError(String msg) {
        showToast(msg);
    }

    public void showSoftKeyBoard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputTypeUtil.openSoftKeyBoard(getActivity(), focus);
        }
    }

    public void hideSoftKeyBoard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputTypeUtil.closeSoftKeyBoard(getActivity(), focus);
        }
    }

    public void showLoading() {
        showLoading(getString(R.string.loading_please_wait));
    }

    public void showLoading(String msg) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        hideLoading();
        loadingDialog = NearDialogFactory.getLoadingDialogBuilder()
                .setMsg(msg)
                .setTouchOutDismiss(false)
                .build(getActivity());
        loadingDialog.show();
    }

    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window is already gone with its activity
        }
        loadingDialog = null;
    }

    public void showProgress() {
        setViewVisible(R.id.common_v_progress, true);
        setErrorPageVisible(false);
    }

    public void hideProgress() {
        setViewVisible(R.id.common_v_progress, false);
    }

    public void setEmptyPageVisible(boolean visible) {
        setViewVisible(R.id.common_v_empty, visible);
    }

    public void setErrorPageVisible(boolean visible) {
        setErrorPageVisible(visible, null);
    }

    public void setErrorPageVisible(boolean visible, String message) {
        if (defaultErrorView == null) {
            View root = getView();
            // A scroll view holds one child only: the page goes into that child.
            if ((root instanceof ScrollView || root instanceof NestedScrollView) && ((ViewGroup) root).getChildCount() > 0) {
                root = ((ViewGroup) root).getChildAt(0);
            }
            if (!(root instanceof ViewGroup)) {
                return;
            }
            defaultErrorView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.include_common_error_page, (ViewGroup) root, false);
            ((ViewGroup) root).addView(defaultErrorView);
        }
        if (!TextUtils.isEmpty(message)) {
            ((TextView) defaultErrorView.findViewById(R.id.common_tv_error)).setText(message);
        }
        defaultErrorView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void setViewVisible(int id, boolean visible) {
        View view = getView() == null ? null : getView().findViewById(id);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
