/*
 * Base fragment that logs each lifecycle step under the concrete class name and ties its presenter
 * to the host activity and to the view lifecycle. It also offers a loading toast and an error
 * page. In onActivityCreated the presenter receives the activity as its Interaction when the
 * activity implements it. Resume and pause are forwarded to the presenter, and onDestroyView tears
 * down the toast, destroys the presenter and hides loading. The error and progress views are
 * looked up in the fragment's own view; when the layout has no error view, the superclass's
 * default error view is used.
 */
package com.cyrabex.essential.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.base.lib.widget.LoadToast;
import com.cyrabex.essential.R;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.mvp.view.BaseLogicView;

import timber.log.Timber;

public class BaseFragment<T extends BasePresenter> extends NearFragment<T> implements View.OnClickListener, BaseLogicView {

    /**
     * Simple name of the runtime subclass, so log lines name the concrete fragment.
     */
    private final String tag = this.getClass().getSimpleName();

    // 加载错误提醒
    public View errorView;
    /**
     * errorView, this view and progressView are found in onViewCreated and stay null when the
     * layout lacks those ids.
     */
    public TextView tvError;
    // 加载进度
    View progressView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Timber.v(tag + "-onAttach");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.v(tag + "-onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Timber.v(tag + "-onViewCreated");
        errorView = view.findViewById(R.id.common_v_error);
        tvError = (TextView) view.findViewById(R.id.common_tv_error);
        progressView = view.findViewById(R.id.common_v_progress);
        // Setting a click listener makes the root clickable, so touches on empty areas are
        // consumed here by the no-op onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.v(tag + "-onActivityCreated");
        // The presenter only receives an Interaction when the host activity implements it, as
        // BaseActivity does.
        if (presenter != null && getActivity() instanceof Interaction) presenter.setInteraction((Interaction) getActivity());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        Timber.v(tag + "-onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.v(tag + "-onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.v(tag + "-onResume");
        if (presenter != null) presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.v(tag + "-onPause");
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroyView() {
        Timber.v(tag + "-onDestroyView");
        // The toast is hidden and its animation cancelled before the view goes away.
        if (loadToast != null) {
            loadToast.hide();
            loadToast.cancelSlideAnimation();
        }
        super.onDestroyView();
        // The presenter is destroyed with the view, not in onDetach, so its life ends with each
        // view.
        if (presenter != null) presenter.destroy();
        hideLoading();
    }

    @Override
    public void onDetach() {
        Timber.v(tag + "-onDetach");
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Timber.d("onHiddenChanged() called with: hidden = [" + hidden + "]");
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Timber.v(tag + "-onSaveInstanceState");
    }

    @Override
    public Context getContext() {
        // Returns null while the fragment is not attached, which the null checks below rely on.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
    }

    private LoadToast loadToast;

    @Override
    public void showLoadToast(String message) {
        if (getContext() != null) {
            // Created lazily once and then reused, placed 50 dp down using ScreenUtil.dip2px.
            if (loadToast == null) {
                loadToast = new LoadToast(getContext());
                loadToast
                        .setBackgroundColor(getResources().getColor(R.color.palette_white))
                        .setProgressColor(getResources().getColor(R.color.palette_orange))
                        .setTextColor(getResources().getColor(R.color.palette_orange));
                loadToast.setTranslationY(ScreenUtil.dip2px(getContext().getApplicationContext(), 50.0F));
            }
            // Cancel and hide first, so a toast already on screen restarts with the new message.
            loadToast.cancelSlideAnimation();
            loadToast.hide();
            loadToast.setText(message);
            loadToast.show();
        }
    }

    @Override
    public void loadToastSuccess() {
        // Does nothing until showLoadToast has created the toast.
        if (loadToast != null) loadToast.success();
    }

    @Override
    public void loadToastFail() {
        if (loadToast != null) loadToast.error();
    }

    @Override
    public void setErrorPageVisible(boolean visible) {
        // A null message keeps whatever error text is already shown.
        setErrorPageVisible(visible, null);
    }

    @Override
    public void setErrorPageVisible(boolean visible, String message) {
        // 布局中有 errorView 时使用它，否则使用 defaultErrorView
        if (errorView != null) {
            // An empty or null message leaves the previous text in place.
            if (!TextUtils.isEmpty(message) && tvError != null) tvError.setText(message);
            errorView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The listener is set again on each call and sends clicks to clickErrorView, which
            // subclasses can override.
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickErrorView();
                }
            });
        } else {
            // Falls back to the superclass's default error view when the layout has none.
            super.setErrorPageVisible(visible, message);
            defaultErrorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter's clickErrorView is asked first; when it returns false,
                    // clickErrorView here runs as well.
                    if (!presenter.clickErrorView()) clickErrorView();
                }
            });
        }
    }

    public void clickErrorView() {
        // Default handling delegates to the presenter and ignores its return value; override this
        // to change the click behavior.
        presenter.clickErrorView();
    }
}
