/*
 * Asks the user to re-enter a password before a bank card change. The presenter is injected in
 * onAttach and views are bound in onCreateView. onActivityCreated attaches this view and calls
 * init, and the presenter answers through renderView with the account's phone number and whether a
 * manage password exists. The next button hands the typed text to presenter.next.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeValidateUserPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.view.BankCardChangeValidateUserView;

public class BankCardChangeValidateUserFragment extends
        BaseFragment<BankCardChangeValidateUserPresenter> implements BankCardChangeValidateUserView {

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.btn_next)
    TextView btnNext;

    @BindView(R.id.tv_password_title)
    TextView tvPasswordTitle;

    private Unbinder unbinder;

    public static BankCardChangeValidateUserFragment getInstance() {
        // Takes no arguments, so everything the screen shows comes from the presenter.
        return new BankCardChangeValidateUserFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view =
                inflater.inflate(R.layout.fragment_bank_card_change_validate_user, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        setHasAppBar(true);
        // Back finishes the hosting activity.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> {
            getActivity().finish();
        });
        appBar.setShowRight(true);
        // Uses the fragment's own startActivity, so unlike the change-info screen this needs no
        // cast of the host.
        appBar.setRightNavigation(R.drawable.ic_question_orange, v -> {
            startActivity(WebActivity.getIntent(getContext(), "https://bank-help.example/near-v2/bank-qa.html", "", false));
        });
        appBar.setTitle(R.string.bank_card_validate_account);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.setView(this);
        presenter.init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void renderView(String phoneNumber, boolean hasManagePwd) {
        tvAccount.setText(phoneNumber);
        // Picks the label and hint: manage password when one exists, otherwise login password, so
        // the user knows which password to type.
        if (hasManagePwd) {
            tvPasswordTitle.setText(R.string.manage_password);
            etPassword.setHint(R.string.input_manage_password);
        } else {
            tvPasswordTitle.setText(R.string.login_password);
            etPassword.setHint(R.string.common_please_input_login_password);
        }
    }

    @OnClick(R.id.btn_next)
    public void next() {
        // The text is passed unchanged, empty string included; this method does no checking
        // itself.
        String password = etPassword.getText().toString();
        presenter.next(password);
    }
}
