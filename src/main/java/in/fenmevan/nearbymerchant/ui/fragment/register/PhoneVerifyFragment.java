/*
 * Implements the first register step, which collects a phone number, an SMS code, a login password
 * and an optional salesman phone. Every button reads the current field text at tap time and hands
 * it to the presenter. The presenter drives the error icons, the count-down text and enabled
 * state, code autofill, locking of the phone field and the dialogs. The base class hides the
 * next-step button while the soft keyboard is open, and back always opens the exit dialog instead
 * of leaving.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.register.PhoneVerifyPresenter;
import in.fenmevan.nearbymerchant.view.register.PhoneVerifyView;

/**
 * First register step: phone, SMS code, login password and an optional salesman phone.
 */
public class PhoneVerifyFragment extends BaseSoftKeyBoardFragment<PhoneVerifyPresenter> implements PhoneVerifyView {

    private EditText etPhone;
    private EditText etVerifyCode;
    private EditText etPassword;
    private EditText etSaleManPhone;
    private ImageView ivPhoneErrorIcon;
    private ImageView ivVerifyCodeErrorIcon;
    private ImageView ivPasswdErrorIcon;
    private ImageView ivSaleManErrorIcon;
    private TextView tvCountDown;
    private TextView tvNextStep;
    private RegisterUiHelper uiHelper;

    public static PhoneVerifyFragment createFragment() {
        return new PhoneVerifyFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_verify, container, false);
        etPhone = (EditText) view.findViewById(R.id.et_register_phone);
        etVerifyCode = (EditText) view.findViewById(R.id.et_register_verify_code);
        etPassword = (EditText) view.findViewById(R.id.et_register_password);
        etSaleManPhone = (EditText) view.findViewById(R.id.et_register_sale_man_phone);
        ivPhoneErrorIcon = (ImageView) view.findViewById(R.id.iv_register_phone_error_icon);
        ivVerifyCodeErrorIcon = (ImageView) view.findViewById(R.id.iv_register_verify_code_error_icon);
        ivPasswdErrorIcon = (ImageView) view.findViewById(R.id.iv_register_password_error_icon);
        ivSaleManErrorIcon = (ImageView) view.findViewById(R.id.iv_register_sale_man_error_icon);
        tvCountDown = (TextView) view.findViewById(R.id.tv_register_count_down);
        tvNextStep = (TextView) view.findViewById(R.id.tv_register_next_step);
        // The count-down text doubles as the get-code button, sending whatever phone number is
        // typed at that moment.
        tvCountDown.setOnClickListener(v -> presenter.clickGetVerifyCode(etPhone.getText().toString()));
        // All four fields are read at tap time; the salesman phone may be empty, and the presenter
        // checks the values.
        tvNextStep.setOnClickListener(v -> presenter.nextConfirm(etPhone.getText().toString(),
                etVerifyCode.getText().toString(), etPassword.getText().toString(),
                etSaleManPhone.getText().toString()));
        view.findViewById(R.id.tv_register_contact_service).setOnClickListener(v -> presenter.clickCustomerContact());
        // The helper is built from the application context, after the views it will style have
        // been found.
        uiHelper = RegisterUiHelper.create(inflater.getContext().getApplicationContext());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.title_register));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.showExitDialog());
        appBar.setShowRight(false);
    }

    /**
     * Always returns true, so back never leaves this step directly and only opens the exit dialog.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        presenter.showExitDialog();
        return true;
    }

    @Override
    public View getNextView() {
        // BaseSoftKeyBoardFragment hides this view while the keyboard covers more than a quarter
        // of the screen.
        return tvNextStep;
    }

    @Override
    public void renderUnableEdit() {
        // Once locked, the phone number can't be edited, although the tap handlers still read its
        // text.
        etPhone.setEnabled(false);
    }

    @Override
    public void renderPhoneErrorIcon(boolean visible) {
        // Each error-icon setter passes !visible as the helper's first argument. Keep that same
        // inversion when adding another field.
        uiHelper.renderErrorView(!visible, ivPhoneErrorIcon, etPhone);
    }

    @Override
    public void renderPasswdErrorIcon(boolean visible) {
        uiHelper.renderErrorView(!visible, ivPasswdErrorIcon, etPassword);
    }

    @Override
    public void renderVerifyCodeErrorIcon(boolean visible) {
        uiHelper.renderErrorView(!visible, ivVerifyCodeErrorIcon, etVerifyCode);
    }

    @Override
    public void onTvCountDownEnabled(boolean enable) {
        // tvCountDown is null before onCreateView runs, so presenter calls arriving that early are
        // dropped. setCountDownText does the same.
        if (tvCountDown != null) tvCountDown.setEnabled(enable);
    }

    @Override
    public void renderSaleManErrorIcon(boolean visible) {
        uiHelper.renderErrorView(!visible, ivSaleManErrorIcon, etSaleManPhone);
    }

    @Override
    public void onSetCodeToEdit(String pastedCode) {
        // Fills the code field with the code the presenter supplies, replacing anything already
        // typed.
        etVerifyCode.setText(pastedCode);
    }

    @Override
    public void setCountDownText(String text) {
        if (tvCountDown != null) tvCountDown.setText(text);
    }

    @Override
    public void showVerificationCodeDialog(String message) {
        // The dialog methods of the view interface are routed back to the presenter, which builds
        // and shows the dialogs.
        presenter.showVerificationCodeDialog(message);
    }

    @Override
    public void showConfirmDialog() {
        presenter.showConfirmDialog();
    }
}
