/*
 * Shows the login form and hands clicks, touches and the remember-password toggle to a
 * LoginPresenter, which calls back through the LoginLogicView methods to fill in saved
 * credentials, flag field errors, switch between merchant and operator login and re-enable the
 * login button. The presenter is injected and given this view in onAttach, views are bound in
 * onCreateView, and the tab background, text watcher, touch listeners and presenter.init are set
 * up in onActivityCreated, in that order. Keyboard state changes from the root layout show or hide
 * the logo, and touching any input field scrolls the form down. onDestroyView releases the
 * bindings, after which every bound field is null.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTouch;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.LoginPresenter;
import in.fenmevan.nearbymerchant.ui.custom.AdjustSoftInputLinearLayout;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.LoginLogicView;
import in.fenmevan.nearbymerchant.widget.LoginWayBgView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import timber.log.Timber;

/**
 * 登录Fragment
 */

public class LoginFragment extends BaseFragment<LoginPresenter> implements AdjustSoftInputLinearLayout.KeyBoardStateListener,LoginLogicView {

    @BindView(R.id.iv_login_head_bear)
    ImageView ivLoginHeadBear;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    /*账号*/
    @BindView(R.id.et_phoneNum)
    EditText etUserName;

    /*密码*/
    @BindView(R.id.password)
    EditText etPassWord;

    /*操作员id*/
    @BindView(R.id.et_operator_id)
    EditText etOperatorId;

    @BindView(R.id.button)
    TextView button;

    /*记住密码*/
    @BindView(R.id.cb_remember_passwd)
    CheckBox cbRememberPasswd;

    @OnCheckedChanged(R.id.cb_remember_passwd)
    void onCheckedRememberPass(boolean isChecked) {
        // Runs on every change of the box's state, including one made through setRememberChecked,
        // so the presenter also stores a value it restored itself.
        presenter.saveIsRememberPass(isChecked);
    }

    private Unbinder unbinder;

    /*注册按钮区域*/
    @BindView(R.id.tv_login_register)
    View registerView;

    /*忘记密码*/
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;

    @BindView(R.id.ll_login_way_container)
    LinearLayout llLoginWayContainer;

    @BindView(R.id.tv_operator)
    TextView tvOperatorLogin;

    @BindView(R.id.tv_merchant)
    TextView tvMerchantLogin;

    @OnClick(R.id.tv_forget_pwd)
    void clickForgetPwd() {
        presenter.clickForgetPwd();
    }

    @OnClick(R.id.tv_login_register)
    public void onRegisterClick() {
        presenter.clickRegister();
    }

    @OnClick(R.id.button)
    public void onClickLogin() {
        // Passes the untrimmed text of all three fields, including the operator id while its row
        // is hidden; getInputAccount and getInputOpId are the trimmed alternatives.
        presenter.login(etUserName.getText().toString(), etOperatorId.getText().toString() , etPassWord.getText().toString() , cbRememberPasswd.isChecked());
    }

    @OnTouch(R.id.iv_login_head_bear)
    public boolean onTouchLogo(View view, MotionEvent event) {
        // The returned value decides whether the touch is consumed; returning false on a down
        // event stops the rest of that gesture reaching this listener.
        return presenter.touchLogo(event);
    }

    @OnClick(R.id.tv_merchant)
    void onClickMerchantLogin() {
        presenter.clickMerchantLogin();
    }

    @OnClick(R.id.tv_operator)
    void onClickOperatorLogin() {
        presenter.clickOperatorLogin();
    }

    @BindView(R.id.ll_op_login)
    LinearLayout llOpLogin;

    @BindView(R.id.iv_del_phone)
    ImageView ivDelPhone;

    @OnClick(R.id.iv_del_phone)
    void onClickClearUserName() {
        // Clearing the account also empties the password, through the text watcher added in
        // onActivityCreated.
        etUserName.setText("");
    }

    @OnFocusChange(R.id.et_phoneNum)
    void onUserNameFocus(boolean hasFocus) {
        // The clear icon is visible only while the account field has focus; the null check covers
        // a callback arriving after unbind has cleared the field.
        if(ivDelPhone != null) ivDelPhone.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }

    /**
     * Background drawable of the login-way tabs, created in onActivityCreated;
     * showMerchantLoginView and showOperatorLoginView dereference it, so they must not run before
     * that.
     */
    private LoginWayBgView bgView;

    public static LoginFragment createFragment() {
        // Takes no arguments; the screen's state comes from the presenter once the fragment is
        // attached.
        LoginFragment fragment = new LoginFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and setView happen only when a host activity exists; setView must run before
        // any handler below reaches the presenter.
        if (getActivity() != null) {
            UserComponent userComponent = getComponent(UserComponent.class);
            userComponent.inject(this);
            presenter.setView(this);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((AdjustSoftInputLinearLayout) view).setKeyBoardStateListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The tab background is 45dp high with 8dp corners, both converted to pixels for the
        // current screen density.
        int height = ScreenUtil.dip2px(getContext(), 45);
        int overlayColor = ResourceUtil.getColor(getResources(), R.color.palette_white);
        int focusBgColor = ResourceUtil.getColor(getResources(), R.color.palette_gray_light);
        float radius = ScreenUtil.dip2px(getContext(), 8);

        bgView = new LoginWayBgView(height, overlayColor, focusBgColor, radius);
        // setBackground exists only from API 16, so older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            llLoginWayContainer.setBackground(bgView);
        } else {
            llLoginWayContainer.setBackgroundDrawable(bgView);
        }


        //如果没有输入用户名 则清除密码
        etUserName.addTextChangedListener(new NearTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                // Erasing the account wipes the password as well, so a restored password does not
                // stay behind for whatever account is typed next.
                if (editable != null) {
                    if (editable.length() == 0) {
                        etPassWord.setText("");
                    }
                }
            }
        });


        // Returning false leaves the touch to the EditText so it still takes focus and opens the
        // keyboard; the scroll is only a side effect.
        etUserName.setOnTouchListener((v, event) -> {
            scrollToBottom();
            return false;
        });

        etOperatorId.setOnTouchListener((v, event) -> {
            scrollToBottom();
            return false;
        });

        etPassWord.setOnTouchListener((v, event) -> {
            scrollToBottom();
            return false;
        });


        // Runs last so the presenter's first callbacks find the bound views, the background
        // drawable and the listeners already in place.
        presenter.init();

    }

    private void scrollToBottom() {
        // The 100 ms delay gives the keyboard time to open and the layout time to resize;
        // scrolling by the viewport height is clamped by ScrollView to its bottom, and the null
        // check covers an unbind during the delay.
        new Handler().postDelayed(() -> {
            if (scrollView != null)
                scrollView.scrollTo(0, scrollView.getHeight());
        }, 100);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field and detaches the listeners, so later callbacks must
        // check fields for null.
        unbinder.unbind();
    }


    @Override
    public void showLoginFailDialog(String msg) {
        // Confirming the dialog reports to the presenter through clickIKnow.
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(msg)
                .setConfirmBtnText(getString(R.string.i_know_it))
                .setConfirmClickListener(() -> presenter.clickIKnow())
                .build(getActivity())
                .show();
    }

    @Override
    public void hideRegisterBtn() {
        registerView.setVisibility(View.GONE);
        // With the register entry gone, the forgot-password text is centred within its own view.
        tvForgetPwd.setGravity(Gravity.CENTER);
    }

    @Override
    public void showRegisterBtn() {
        registerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void renderLasLoginUserInfo(String account, String operatorId, String psw) {
        // account must not be null when etUserName is bound; the cursor is put after its last
        // character, and a null operatorId or psw leaves that field as it was.
        if (etUserName != null) {
            etUserName.setText(account);
            etUserName.setSelection(account.length());
        }

        if (operatorId != null) {
            etOperatorId.setText(operatorId);
        }

        if (psw != null) {
            etPassWord.setText(psw);
        }
    }

    @Override
    public void setUsernameError() {
        // Only one field carries an error afterwards: the account field gets focus and the
        // message, the other two are cleared, and the login button is usable again.
        hideLoading();
        etUserName.requestFocus();
        etUserName.setError(getString(R.string.login_user_name_not_empty));
        etPassWord.setError(null);
        etOperatorId.setError(null);
        button.setEnabled(true);
    }

    @Override
    public void setOpUidError(String msg) {
        // Same pattern as setUsernameError, but the message comes from the caller.
        etOperatorId.requestFocus();
        etOperatorId.setError(msg);
        etUserName.setError(null);
        etPassWord.setError(null);
        button.setEnabled(true);
    }

    @Override
    public void setPasswordError() {
        hideLoading();
        etPassWord.requestFocus();
        etPassWord.setError(getString(R.string.password_error));
        etUserName.setError(null);
        etOperatorId.setError(null);
        button.setEnabled(true);
    }

    @Override
    public void onSuccess() {
        button.setEnabled(true);
    }

    @Override
    public void onFailed(String info) {
        button.setEnabled(true);
        hideLoading();
        // Falls back to text_login_fail when info is null or empty.
        showToast(TextUtils.isEmpty(info) ? getString(R.string.text_login_fail) : info);
    }

    @Override
    public void showMerchantLoginView() {
        // Merchant mode puts the tab background's highlight on the left, marks only the merchant
        // tab selected and hides the operator row.
        bgView.setFocusDirection(LoginWayBgView.FocusDirection.FOCUS_DIRECTION_LEFT);
        etUserName.setHint(getString(R.string.login_user_name_placeholder));
        tvMerchantLogin.setSelected(true);
        tvOperatorLogin.setSelected(false);
        llOpLogin.setVisibility(View.GONE);
    }

    @Override
    public void showOperatorLoginView() {
        // Operator mode is the mirror image, and relabels the account field as the main account.
        bgView.setFocusDirection(LoginWayBgView.FocusDirection.FOCUS_DIRECTION_RIGHT);
        etUserName.setHint(getString(R.string.operator_main_account));
        tvMerchantLogin.setSelected(false);
        tvOperatorLogin.setSelected(true);
        llOpLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRememberChecked(boolean isChanged) {
        // Fires onCheckedRememberPass if this changes the box's state.
        cbRememberPasswd.setChecked(isChanged);
    }

    @Override
    public String getInputAccount() {
        // Trimmed, so surrounding spaces never count as input.
        return etUserName.getText().toString().trim();
    }

    @Override
    public String getInputOpId() {
        return etOperatorId.getText().toString().trim();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true marks the back press as handled, leaving the whole decision to the
        // presenter.
        presenter.handleBack();
        return true;
    }

    @Override
    public void stateChange(int state) {

        Timber.v("state---" + state);

        // State 0 shows the logo and 1 hides it; any other value leaves its visibility unchanged.
        if (state == 0) {
            ivLoginHeadBear.setVisibility(View.VISIBLE);
        } else if (state == 1) {
            ivLoginHeadBear.setVisibility(View.GONE);
        }
    }

}
