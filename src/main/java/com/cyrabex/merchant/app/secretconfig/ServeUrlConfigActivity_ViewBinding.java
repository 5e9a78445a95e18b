/*
 * Connects ServeUrlConfigActivity's annotated fields and handler methods to views in its layout,
 * and disconnects them again. The constructor finds each required view and assigns it to the
 * activity. For the five clickable or checkable views it installs a listener that forwards to the
 * matching activity method, and keeps those views so unbind can remove the listeners. unbind
 * clears the target first, then nulls every field and detaches every listener, so it works only
 * once.
 */
package com.cyrabex.merchant.app.secretconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.essential.widget.DropEditText;
import com.cyrabex.merchant.app.R;
import com.rey.material.widget.CheckBox;

public class ServeUrlConfigActivity_ViewBinding implements Unbinder {

    private ServeUrlConfigActivity target;

    private View restartAppView;
    private View filterPostView;
    private View offlineView;
    private View onlineTestView;
    private View onlineView;

    @UiThread
    public ServeUrlConfigActivity_ViewBinding(ServeUrlConfigActivity target) {
        // Uses the window's decor view as the root, so every id must be found somewhere in the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServeUrlConfigActivity_ViewBinding(ServeUrlConfigActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup throws if the id is missing or the view is not of the stated type; the
        // quoted string names the field or method in that error.
        target.tvSecreteConfigEnvChoose = Utils.findRequiredViewAsType(source, R.id.tv_secrete_config_env_choose, "field 'tvSecreteConfigEnvChoose'", TextView.class);
        target.dropEditMerchantEnvFenmevan = Utils.findRequiredViewAsType(source, R.id.dropedit_merchant_env_fenmevan, "field 'dropEditMerchantEnvFenmevan'", DropEditText.class);
        target.llSecretConfigEnvChoose = Utils.findRequiredViewAsType(source, R.id.ll_secret_config_env_choose, "field 'llSecretConfigEnvChoose'", LinearLayout.class);
        target.tvSecreteConfigQtEnvChoose = Utils.findRequiredViewAsType(source, R.id.tv_secrete_config_qt_env_choose, "field 'tvSecreteConfigQtEnvChoose'", TextView.class);
        target.dropEditEnvQt = Utils.findRequiredViewAsType(source, R.id.dropedit_env_qt, "field 'dropEditEnvQt'", DropEditText.class);
        target.llSecretConfigQtEnvChoose = Utils.findRequiredViewAsType(source, R.id.ll_secret_config_qt_env_choose, "field 'llSecretConfigQtEnvChoose'", LinearLayout.class);
        // This view is both a bound field and a click target, so it is found once, cast separately
        // and kept in restartAppView.
        view = Utils.findRequiredView(source, R.id.tv_secret_config_restart_app, "field 'tvSecretConfigRestartApp' and method 'onRestartAppClick'");
        target.tvSecretConfigRestartApp = Utils.castView(view, R.id.tv_secret_config_restart_app, "field 'tvSecretConfigRestartApp'", TextView.class);
        restartAppView = view;
        // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a fast
        // double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRestartAppClick();
            }
        });
        target.cbHttpsVerify = Utils.findRequiredViewAsType(source, R.id.checkbox_https_verify, "field 'cbHttpsVerify'", CheckBox.class);
        target.detBigMerchant = Utils.findRequiredViewAsType(source, R.id.dropedit_big_merchant, "field 'detBigMerchant'", DropEditText.class);
        // The filter checkbox has no field in the activity, so only its listener is set; the view
        // is cast to CompoundButton and must be one.
        view = Utils.findRequiredView(source, R.id.cb_filter_post_form, "method 'onCheckFilterPost'");
        filterPostView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton p0, boolean p1) {
                        // Forwards only the new checked state; the button argument is not passed
                        // on.
                        target.onCheckFilterPost(p1);
                    }
                });
        view = Utils.findRequiredView(source, R.id.tv_secret_config_key_all_offline, "method 'onKeyOffline'");
        offlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyOffline();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret_config_key_all_online_test, "method 'onKeyOnlineTest'");
        onlineTestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyOnlineTest();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_secret_config_key_all_online, "method 'onKeyOnline'");
        onlineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onKeyOnline();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before anything else, so a second call finds null and throws
        // instead of touching views already released.
        ServeUrlConfigActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields lets the views be released with the layout; the activity
        // must not use them after onDestroy.
        target.tvSecreteConfigEnvChoose = null;
        target.dropEditMerchantEnvFenmevan = null;
        target.llSecretConfigEnvChoose = null;
        target.tvSecreteConfigQtEnvChoose = null;
        target.dropEditEnvQt = null;
        target.llSecretConfigQtEnvChoose = null;
        target.tvSecretConfigRestartApp = null;
        target.cbHttpsVerify = null;
        target.detBigMerchant = null;

        // Each listener is detached before its reference is dropped, since the listeners hold the
        // activity.
        restartAppView.setOnClickListener(null);
        restartAppView = null;
        ((CompoundButton) filterPostView).setOnCheckedChangeListener(null);
        filterPostView = null;
        offlineView.setOnClickListener(null);
        offlineView = null;
        onlineTestView.setOnClickListener(null);
        onlineTestView = null;
        onlineView.setOnClickListener(null);
        onlineView = null;
    }
}
