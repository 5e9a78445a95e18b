/*
 * Edits the account type, account name and account number for a bank card change, while the
 * presenter holds the state and does the validation. The presenter is injected in onAttach, the
 * views are bound in onCreateView, and onActivityCreated wires the presenter and calls init. The
 * presenter then calls back through initAccountType, onAccountTypeChanged,
 * showChooseAccountTypeDialog and showValidateErrorDialog. Type code 1 shows the private-account
 * labels and any other code shows the public ones.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.InputTypeUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BankCardChangeAccountPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.DialogFactory;
import in.fenmevan.nearbymerchant.view.BankCardChangeAccountView;

import java.util.ArrayList;
import java.util.List;

public class BankCardChangeAccountFragment extends BaseFragment<BankCardChangeAccountPresenter> implements BankCardChangeAccountView {

    public static BankCardChangeAccountFragment getInstance() {
        // Takes no arguments; all starting data comes from the presenter's init.
        return new BankCardChangeAccountFragment();
    }

    @BindView(R.id.tv_account_type)
    TextView tvAccountType;

    @BindView(R.id.tv_account_hint)
    TextView tvAccountHint;

    @BindView(R.id.et_account_name)
    EditText etAccountName;

    @BindView(R.id.tv_bank_account_number_hint)
    TextView tvBankAccountNumberHint;

    @BindView(R.id.et_bank_account_number)
    EditText etBankAccountNumber;

    @BindView(R.id.btn_next)
    TextView btnNext;

    @BindView(R.id.layout_content)
    View vContent;

    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_bank_card_change_account, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Lets long account numbers wrap onto more lines instead of scrolling sideways.
        etBankAccountNumber.setSingleLine(false);
        etBankAccountNumber.setHorizontallyScrolling(false);

        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        // The back icon finishes the host activity. The question icon opens a help page through
        // the host, which must implement Interaction or the cast fails.
        setHasAppBar(true);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().finish());
        appBar.setShowRight(true);
        appBar.setRightNavigation(R.drawable.ic_question_orange, view -> ((Interaction) getActivity()).startNearActivity(WebActivity.getIntent(getContext(), "https://wx.merchant.example/near-v2/bank-qa.html", "", false)));
        appBar.setTitle(R.string.bank_card_change_account_title);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set up only once the views exist, because init can call straight back into
        // initAccountType.
        presenter.setView(this);
        presenter.setInteraction((Interaction) getActivity());
        presenter.init();
    }

    @OnClick(R.id.btn_next)
    public void nextButtonClick() {
        // Passes the raw text on; the presenter validates it and reports problems through
        // showValidateErrorDialog.
        String accountName = etAccountName.getText().toString();
        String bankAccountNumber = etBankAccountNumber.getText().toString();
        presenter.next(accountName, bankAccountNumber);
    }

    @Override
    public void onAccountTypeChanged(int accountType, String accountName) {
        // Each type switch clears the account number. The name field stays editable only when the
        // presenter supplies no name: a given name is locked, while an empty one can be typed.
        updateAccountTypeViews(accountType);

        etAccountName.setText(accountName);

        etBankAccountNumber.setText("");

        if (TextUtils.isEmpty(accountName)) {
            etAccountName.setEnabled(true);
        } else {
            etAccountName.setEnabled(false);
        }
    }

    /**
     * Type 1 gets the private-account texts and clears the name hint; every other value gets the
     * company texts and hints.
     */
    private void updateAccountTypeViews(int accountType) {
        if (accountType == 1) {
            tvAccountType.setText(getString(R.string.bank_card_private_account));
            tvAccountHint.setText(getString(R.string.bank_card_account_name));
            tvBankAccountNumberHint.setText(getString(R.string.bank_card_new_bank_num));
            etAccountName.setHint("");
            etBankAccountNumber.setHint(getString(R.string.bank_card_please_input_bank_num));
        } else {
            tvAccountType.setText(getString(R.string.bank_card_public_account));
            tvAccountHint.setText(getString(R.string.common_company_name));
            tvBankAccountNumberHint.setText(getString(R.string.bank_card_company_account));
            etBankAccountNumber.setHint(getString(R.string.bank_card_please_input_company_account));
            etAccountName.setHint(R.string.bank_card_please_input_company_name);
        }
    }

    /**
     * Unlike a type change, this always locks the name field, and it reveals the content only
     * after the texts are filled.
     */
    @Override
    public void initAccountType(int accountType, String accountName) {
        updateAccountTypeViews(accountType);

        etAccountName.setText(accountName);
        etAccountName.setEnabled(false);

        if (accountType == 2) {
            // Removes every drawable from the type label when the type code is 2.
            tvAccountType.setCompoundDrawables(null, null, null, null);
        }

        // The form stays hidden until the initial type is known.
        vContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void showChooseAccountTypeDialog(int selectedAccountType) {
        // The list order fixes the wheel indexes at 0 for public and 1 for private. The selected
        // type is used directly as the index, so type 1 highlights the private entry.
        List<String> dataList = new ArrayList<>();
        dataList.add(getString(R.string.bank_card_public_account));
        dataList.add(getString(R.string.bank_card_private_account));
        DialogFactory.getSingleSampleWheelDialogBuilder()
                .setData(dataList)
                .setListener(presenter)
                .setSelectedIndex(selectedAccountType)
                .build(getActivity()).show();
        // Closes the soft keyboard so it does not cover the wheel.
        InputTypeUtil.closeSoftKeyBoard(getContext(), tvAccountType);
    }

    @Override
    public void showValidateErrorDialog(String msg) {
        // Single-button dialog; confirming only dismisses it.
        DialogFactory.getSingleBtnDialogBuilder()
                .setMsg(msg)
                .setConfirmBtnText(getResources().getString(R.string.i_know_it))
                .build(getActivity()).show();
    }

    @OnClick(R.id.layout_account_type)
    public void onLayoutAccountTypeClick() {
        // The presenter decides whether the type picker is shown.
        presenter.changeAccountType();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only releases the bound views; no presenter teardown happens here.
        unbinder.unbind();
    }

}
