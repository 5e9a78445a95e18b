/*
 * Base screen that hosts one main fragment and offers shared UI helpers through the Interaction
 * interface: dialogs, a loading dialog, toasts, error and progress views, dialing and runtime
 * permissions. The main fragment from onCreateFragment is created once. Below API 21 this happens
 * after a decor view post; on API 21 and above it happens after the enter animation.
 * fragmentInitialized prevents a second creation. While alive, the activity is registered with
 * AppManager. It reports resume and pause to both statistics backends, keeps the screen on while
 * resumed if the stored preference allows, and pins font scale to 1.
 */
package com.cyrabex.essential.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrabex.base.lib.manager.AppManager;
import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.R;
import com.cyrabex.essential.manager.NearDialogFactory;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;
import com.cyrabex.essential.widget.dialog.SingleBtnConfirmDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import timber.log.Timber;

public abstract class BaseActivity extends NearActivity implements FragmentManager.OnBackStackChangedListener, Interaction {

    public static final int RESULT_FINISH = 13;

    // 加载错误提醒
    View errorPageView;
    /**
     * errorPageView, this view and progressView are looked up by id in onCreate; each stays null
     * when no view with that id exists.
     */
    TextView errorTextView;

    // 加载进度
    View progressView;

    //登陆用户名和密码
    protected String username = "";
    protected String password = "";

    /**
     * Set in onDestroy so that a fragment-init task still queued on the handler does nothing once
     * the activity is gone.
     */
    private boolean destroyed = false;

    //fragment 是否已初始化
    private boolean fragmentInitialized = false;

    /**
     * Only one loading dialog is tracked; showLoading dismisses the previous one before replacing
     * it.
     */
    protected Dialog loadingDialog;

    /**
     * Callback for the single outstanding permission request; a new request replaces it, and
     * onRequestPermissionsResult clears it after use.
     */
    private Interaction.RequestPermissionCallback permissionCallback;

    /**
     * When true, every touch-down hides the soft keyboard of the focused view; set through
     * setTouchCloseInput.
     */
    private boolean closeInputOnTouch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hardware volume keys adjust the music stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Lets the chosen fragment set up the app bar each time the back stack changes.
        supportFragmentManager.addOnBackStackChangedListener(this);
        errorPageView = findViewById(R.id.common_v_error);
        errorTextView = (TextView) findViewById(R.id.common_tv_error);
        progressView = findViewById(R.id.common_v_progress);
        // Registered here and removed again in onDestroy.
        AppManager.getAppManager().addActivity(this);
        
        /** Android 5.0以下在 decor view post 之后初始化 fragment，5.0以上在进入动画结束后初始化 **/
        if (Build.VERSION.SDK_INT < 21) {
            // Fragment creation is deferred twice, first through the decor view's queue and then
            // through a Handler on the main looper, so it runs after onCreate returns.
            final Handler handler = new Handler();
            getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    handler.post(initFragmentTask);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The keep-screen-on flag is applied on every resume and cleared on every pause, so it
        // only holds while this screen is in front.
        applyScreenStayLit();
        MobclickAgent.onResume(this);
        NearStatistic.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearScreenStayLit();
        MobclickAgent.onPause(this);
        NearStatistic.onPause(this);
    }

    @Override
    public void requestPermission(int requestCode, String[] permissions, Interaction.RequestPermissionCallback callback) {
        // Only the first permission is checked; when it is granted, the callback fires at once
        // with the whole array and no request is made.
        if (permissions == null || permissions.length == 0 || callback == null) {
            Timber.e("the param 'permissions' or 'callback' must not be null.");
            return;
        }
        int permissionCheck = ActivityCompat.checkSelfPermission(this, permissions[0]);
        Timber.d("check '%s' permission result is %s", permissions[0], permissionCheck);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionGranted(requestCode, permissions);
        } else {
            Timber.d("have no '%s' permission, try to request.", permissions[0]);
            // Any earlier callback still waiting is overwritten here.
            permissionCallback = callback;
            ActivityCompat.requestPermissions(this, permissions, requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array leaves permissionCallback in place; otherwise grantResults[0]
        // alone decides grant or deny, and the callback is cleared so it fires once.
        if (grantResults.length > 0) {
            Timber.d("request '%s' permission result is %s", permissions[0], grantResults[0]);
            if (permissionCallback != null) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionCallback.onPermissionGranted(requestCode, permissions);
                } else {
                    permissionCallback.onPermissionDeny(requestCode, permissions);
                }
                permissionCallback = null;
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked by initFragmentTask, which may still be queued.
        destroyed = true;
        AppManager.getAppManager().popActivity(this);
    }

    @Override
    public void onEnterAnimationComplete() {
        super.onEnterAnimationComplete();
        // API 21 and above only; older versions take the posted path from onCreate, so just one
        // path creates the fragment.
        if (Build.VERSION.SDK_INT >= 21) {
            if (!fragmentInitialized) {
                // The flag is set before creation, so a null fragment is not retried.
                fragmentInitialized = true;
                NearFragment fragment = onCreateFragment();
                if (fragment != null) {
                    Timber.v("onEnterAnimationComplete then init fragment");
                    initFragment(fragment);
                }
            }
        }
    }

    @Override
    public void onBackStackChanged() {
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();

        List<Fragment> fragments = supportFragmentManager.getFragments();

        // Picks the fragment whose index equals the back stack entry count. With fragments [A, B]
        // and one entry, B at index 1 is chosen; with [A] and no entries, A is chosen. This relies
        // on getFragments listing fragments in the order they were added.
        if (fragments != null && backStackEntryCount < fragments.size()) {

            Fragment fragment = fragments.get(backStackEntryCount);

            if (fragment instanceof BaseFragment) {
                onBackStackChanged((BaseFragment)fragment);
            }
        }
    }

    protected void onBackStackChanged(BaseFragment fragment) {
        // appBar is inherited from the superclass; the chosen BaseFragment configures it for
        // itself.
        fragment.onInitAppBar(appBar);
    }

    @Override
    public Resources getResources() {//重写获取资源的方法 ， 禁止字体大小跟着手机设置而改变
        Resources resources = super.getResources();
        // Runs on every resource lookup but only resets when the font scale differs from 1; the
        // configuration is replaced with defaults, whose fontScale is 1.
        if (resources.getConfiguration().fontScale != 1) {
            Timber.d("set to default configuration");
            try {
                Configuration configuration = new Configuration();
                configuration.setToDefaults();
                resources.updateConfiguration(configuration, resources.getDisplayMetrics());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {//重写设置 configuration 的方法，不允许 fontScale 不等于 1
        Timber.d("configuration changed : %s", newConfig.toString());
        if (newConfig.fontScale != 1) {//非默认值
            // Called for its side effect of resetting the configuration before super handles the
            // change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public void showNormalDialog(String title,String msg,String confirmText,String cancelText, final DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener) {
        DoubleBtnConfirmDialog.builder()
                .setTitle(title)
                .setMsg(msg)
                .setConfirmBtnText(confirmText)
                .setCancelBtnText(cancelText)
                .setDoubleBtnClickListener(doubleBtnClickListener)
                .build(getContext())
                .show();
    }

    @Override
    public void showNormalDialog(String msg, final DoubleBtnConfirmDialog.DoubleBtnClickListener doubleBtnClickListener) {
        // Passes empty title and button texts; how they render is decided by
        // DoubleBtnConfirmDialog.
        showNormalDialog("",msg,"","",doubleBtnClickListener);
    }

    @Override
    public void showSingleBtnDialog(String title, String msg , String confirmText ,final SingleBtnConfirmDialog.Builder.OnConfirmClickListener listener){
        // The wrapper lets listener be null, and touching outside the dialog does not dismiss it.
        SingleBtnConfirmDialog.builder().setTitle(title).setMsg(msg).setConfirmBtnText(confirmText).setConfirmClickListener(new SingleBtnConfirmDialog.Builder.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        }).setTouchOutDismiss(false).build(getContext()).show();
    }


    @Override
    public void startDialActivity(String phone) {

        if (TextUtils.isEmpty(phone)) {
            showToast(getString(R.string.param_error));
        } else {

            // Example: phone 12345 becomes tel:12345, which ACTION_DIAL opens in a dialer with the
            // number filled in but not yet called.
            String scheme = "tel:" + phone;

            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(scheme));

            // resolveActivity returns null when no installed app handles the dial intent; a toast
            // is then shown instead of starting an activity that cannot be found.
            ComponentName component = intent.resolveActivity(getPackageManager());

            if (component == null || TextUtils.isEmpty(component.getClassName())) {//检验是否有可以处理拨号的应用

                Timber.e("no proper activity for %s", intent.getData());

                showToast(getString(R.string.common_dial_fail));

            } else {

                startOutsideActivity(intent);
            }
        }
    }
    protected void showNoNetWorkDialog(){
        // Passes a null listener and an empty cancel text.
        showNormalDialog("",getString(R.string.network_err_please_check),getString(R.string.i_know_it),"",null);
    }

    /**
     * Returning null leaves the activity without a main fragment; the result is requested at most
     * once, guarded by fragmentInitialized.
     */
    protected abstract NearFragment onCreateFragment();

    public Context getContext(){
        return this;
    }

    public void showToast(String msg){
        ToastUtil.showShort(getContext(), msg);
    }

    public void showLoading (String msg){

        // Skipped once the activity is finishing, so no dialog is attached to a closing window.
        if(getContext() != null && !isFinishing()){

            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }

            // A new dialog is built on each call instead of updating the text of the old one.
            loadingDialog = NearDialogFactory
                    .getLoadingDialogBuilder()
                    .setMsg(msg)
                    .setTouchOutDismiss(false)
                    .build(getContext());

            loadingDialog.show();
        }
    }
    public void showLoading(){
        showLoading(getString(R.string.loading_please_wait));
    }

    public void hideLoading (){
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException e)
        {
            // dismiss can throw IllegalArgumentException when the dialog's window is no longer
            // attached; that case is printed and ignored.
            e.printStackTrace();
        }
    }

    public void setErrorPageVisible(boolean visible) {
        if (errorPageView != null) {
            if (visible) {
                errorPageView.setVisibility(View.VISIBLE);
            } else {
                errorPageView.setVisibility(View.GONE);
            }
        }
    }

    public void setErrorPageVisible(boolean visible,String errorMsg) {
        setErrorPageVisible(visible);
        errorTextView.setText(errorMsg);
    }

    public View getErrorView() {
        return errorPageView;
    }

    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        // Showing progress always hides the error page.
        setErrorPageVisible(false);
    }

    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    public void setTouchCloseInput(boolean auto) {
        this.closeInputOnTouch = auto;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Only ACTION_DOWN triggers this, once per gesture, and the event is still dispatched
        // normally below.
        if (closeInputOnTouch && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFoucusView = getCurrentFocus();

            if (currentFoucusView != null) {
                dismissSoftKeyBoard(this, currentFoucusView);

            }
        }

        return super.dispatchTouchEvent(ev);
    }

    protected void dismissSoftKeyBoard(Context context, View currentFoucusView) {
        InputTypeUtil.closeSoftKeyBoard(context, currentFoucusView);
    }
    
    private void applyScreenStayLit() {

        // The preference defaults to true, so the screen stays on unless the stored value is
        // false.
        boolean isScreenStayLit = SpManager.getInstance(this).getBoolean("boolean_screen_stay_lit", true);

        if (isScreenStayLit == true) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
    
    private void clearScreenStayLit() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    
    /**
     * Used by the pre-API-21 path in onCreate; it checks destroyed because the posted task can run
     * after onDestroy.
     */
    private Runnable initFragmentTask = new Runnable() {
        @Override
        public void run() {
            if (!destroyed && !fragmentInitialized) {

                fragmentInitialized = true;

                NearFragment fragment = onCreateFragment();
                if (fragment != null) {
                    Timber.v("decor view post init fragment...");
                    initFragment(fragment);
                }
            }
        }
    };

}
