/*
 * Connects the LoginFragment's fields to views in the inflated layout and routes their events to
 * its handler methods, then undoes both in unbind. The constructor looks up each view by id,
 * failing if it is missing or of the wrong type, assigns it to the fragment's field and, for views
 * with a handler, keeps a private reference and attaches a listener that calls the fragment.
 * unbind, reached through the Unbinder the fragment keeps, nulls the fragment fields, detaches the
 * listeners and drops the references; a second call throws.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.fenmevan.nearbymerchant.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
     */
    private LoginFragment target;

    /**
     * Views that received a listener, kept here so unbind can remove the listeners after the
     * fragment's own fields are nulled.
     */
    private View merchantLoginView;
    private View operatorLoginView;
    private View delPhoneView;
    private View userNameView;
    private View headBearView;
    private View loginButtonView;
    private View rememberPasswdView;
    private View registerClickView;
    private View forgetPwdView;

    /**
     * The logo's touch listener never calls performClick, which is what the lint suppression
     * covers; the constructor must run on the UI thread.
     */
    @SuppressLint("ClickableViewAccessibility")
    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_login_head_bear, "field 'ivLoginHeadBear' and method 'onTouchLogo'");
        target.ivLoginHeadBear = Utils.castView(view, R.id.iv_login_head_bear, "field 'ivLoginHeadBear'", ImageView.class);
        headBearView = view;
        // The fragment's return value is passed straight back, so onTouchLogo alone decides
        // whether the gesture is consumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return target.onTouchLogo(v, event);
            }
        });
        // Views without a handler are looked up and type-checked in one call and get no listener.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.et_phoneNum, "field 'etUserName' and method 'onUserNameFocus'");
        target.etUserName = Utils.castView(view, R.id.et_phoneNum, "field 'etUserName'", EditText.class);
        userNameView = view;
        // Focus changes drive the visibility of the clear-account icon through onUserNameFocus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onUserNameFocus(hasFocus);
            }
        });
        target.etPassWord = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassWord'", EditText.class);
        target.etOperatorId = Utils.findRequiredViewAsType(source, R.id.et_operator_id, "field 'etOperatorId'", EditText.class);
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickLogin'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", TextView.class);
        loginButtonView = view;
        // DebouncingOnClickListener ignores a click that comes before the re-enable it posts to
        // the main thread, so a fast double tap calls onClickLogin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_remember_passwd, "field 'cbRememberPasswd' and method 'onCheckedRememberPass'");
        target.cbRememberPasswd = Utils.castView(view, R.id.cb_remember_passwd, "field 'cbRememberPasswd'", CheckBox.class);
        rememberPasswdView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onCheckedRememberPass(isChecked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'registerView' and method 'onRegisterClick'");
        // registerView is declared as a plain View, so no cast is needed.
        target.registerView = view;
        registerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRegisterClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'clickForgetPwd'");
        target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
        forgetPwdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickForgetPwd();
            }
        });
        target.llLoginWayContainer = Utils.findRequiredViewAsType(source, R.id.ll_login_way_container, "field 'llLoginWayContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_operator, "field 'tvOperatorLogin' and method 'onClickOperatorLogin'");
        target.tvOperatorLogin = Utils.castView(view, R.id.tv_operator, "field 'tvOperatorLogin'", TextView.class);
        operatorLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOperatorLogin();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_merchant, "field 'tvMerchantLogin' and method 'onClickMerchantLogin'");
        target.tvMerchantLogin = Utils.castView(view, R.id.tv_merchant, "field 'tvMerchantLogin'", TextView.class);
        merchantLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMerchantLogin();
            }
        });
        target.llOpLogin = Utils.findRequiredViewAsType(source, R.id.ll_op_login, "field 'llOpLogin'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_del_phone, "field 'ivDelPhone' and method 'onClickClearUserName'");
        target.ivDelPhone = Utils.castView(view, R.id.iv_del_phone, "field 'ivDelPhone'", ImageView.class);
        delPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickClearUserName();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginFragment target = this.target;
        // A second unbind, or one after the first cleared target, fails here instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the views be collected while the fragment lives on;
        // the fragment's null checks rely on this.
        target.ivLoginHeadBear = null;
        target.scrollView = null;
        target.etUserName = null;
        target.etPassWord = null;
        target.etOperatorId = null;
        target.button = null;
        target.cbRememberPasswd = null;
        target.registerView = null;
        target.tvForgetPwd = null;
        target.llLoginWayContainer = null;
        target.tvOperatorLogin = null;
        target.tvMerchantLogin = null;
        target.llOpLogin = null;
        target.ivDelPhone = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // binding can no longer call into the fragment.
        headBearView.setOnTouchListener(null);
        headBearView = null;
        userNameView.setOnFocusChangeListener(null);
        userNameView = null;
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        ((CompoundButton) rememberPasswdView).setOnCheckedChangeListener(null);
        rememberPasswdView = null;
        registerClickView.setOnClickListener(null);
        registerClickView = null;
        forgetPwdView.setOnClickListener(null);
        forgetPwdView = null;
        operatorLoginView.setOnClickListener(null);
        operatorLoginView = null;
        merchantLoginView.setOnClickListener(null);
        merchantLoginView = null;
        delPhoneView.setOnClickListener(null);
        delPhoneView = null;
    }
}
