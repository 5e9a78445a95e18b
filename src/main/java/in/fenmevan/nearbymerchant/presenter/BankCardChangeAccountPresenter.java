/*
 * Drives the screen for changing the payout account. init loads the current account type and name,
 * stores them, and shows an error page on failure, which clickErrorView retries. next checks the
 * bank name and account number locally. For type 1 it asks the server to validate the card before
 * opening the change-info screen, while any other type goes straight there. The wheel dialog
 * callbacks turn a picked row into an account type and route it through setChooseAccountType,
 * which keeps accountType and the view in step.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardAccountTypeEntity;
import in.fenmevan.nearbymerchant.data.entity.bankcard.BankCardValidateAccountEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeInfoActivity;
import in.fenmevan.nearbymerchant.ui.custom.diaog.SingleSampleWheelDialog;
import in.fenmevan.nearbymerchant.view.BankCardChangeAccountView;

import javax.inject.Inject;

public class BankCardChangeAccountPresenter extends BasePresenter implements SingleSampleWheelDialog.ClickListener {
    public static final int ACCOUNT_TYPE_TO_PRIVATE = 1; // 对私
    public static final int ACCOUNT_TYPE_TO_PUBLIC = 2; // 对公

    private BankCardChangeAccountView view;
    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;

    /**
     * Null until init succeeds. changeAccountType and setChooseAccountType read it without a
     * check, so they need a completed init.
     */
    private BankCardAccountTypeEntity accountTypeEntity;

    // 当前选的账户类型
    private int accountType = -1;

    @Inject
    BankCardChangeAccountPresenter(Context context, UserDataRepository userDataRepository,
            ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(BankCardChangeAccountView view) {
        this.view = view;
    }

    public void init() {
        view.showLoading();
        addSubscription(userDataRepository.getBankCardTypeInfo()
                .compose(executorTransformer.<BankCardAccountTypeEntity>transformer())
                .subscribe(new DefaultSubscriber<BankCardAccountTypeEntity>(context) {

                    @Override
                    public void onNext(BankCardAccountTypeEntity accountTypeEntity) {
                        handleAccountType(accountTypeEntity);
                    }

                    @Override public void onFinally() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true);
                        view.showError(e.getMessage());
                    }

                    public void handleAccountType(BankCardAccountTypeEntity accountTypeEntity) {
                        super.onNext(accountTypeEntity);

                        view.setErrorPageVisible(false);
                        BankCardChangeAccountPresenter.this.accountTypeEntity = accountTypeEntity;
                        // accountType starts out equal to the server's type; later choices may
                        // differ from the stored entity.
                        BankCardChangeAccountPresenter.this.accountType =
                                accountTypeEntity.getBanktype();
                        view.initAccountType(accountTypeEntity.getBanktype(),
                                accountTypeEntity.getName());
                    }
                }));
    }

    /**
     * The empty bank-name check comes last and overwrites any number error. Example: an empty name
     * with a 3-character number shows the bank-name message. Numbers shorter than 5 or longer than
     * 50 characters fail. Number messages use the card wording only when accountType is 1, and the
     * company wording otherwise, including the initial -1.
     */
    public void next(String bankName, String bankCardNumber) {

        String errorStr = null;

        if (bankCardNumber == null || bankCardNumber.length() == 0) {
            if (accountType == ACCOUNT_TYPE_TO_PRIVATE) {
                errorStr = context.getString(R.string.bank_card_please_input_bank_num);
            } else {
                errorStr = context.getString(R.string.bank_card_please_input_company_account);
            }
        } else if (bankCardNumber.length() > 50 || bankCardNumber.length() < 5) {
            if (accountType == ACCOUNT_TYPE_TO_PRIVATE) {
                errorStr = context.getString(R.string.bank_card_please_input_right_bank_num);
            } else {
                errorStr = context.getString(R.string.bank_card_please_input_right_company_account);
            }
        }

        // 如果开户行为空
        if (TextUtils.isEmpty(bankName)) {
            errorStr = context.getString(R.string.bank_card_please_input_company_name);
        }

        if (!TextUtils.isEmpty(errorStr)) {
            view.showToast(errorStr);
            return;
        }

        // The event is recorded only after local checks pass, and before the branch on account
        // type.
        NearStatistic.onSdkEvent(context, "BANKCARD_ACCOUNT_CHANGE");
        // 如果是银行卡，需要请求接口验证
        if (accountType == ACCOUNT_TYPE_TO_PRIVATE) {

            view.showLoading(
                    context.getString(R.string.common_uploading_please_waite));
            addSubscription(userDataRepository.validateBankCardAccount(accountType, bankName,
                    bankCardNumber)
                    .compose(executorTransformer
                            .<BankCardValidateAccountEntity>transformer())
                    .subscribe(new DefaultSubscriber<BankCardValidateAccountEntity>(context) {


                        @Override
                        public void onNext(BankCardValidateAccountEntity entity) {
                            handleValidateResult(entity);
                        }

                        public void handleValidateResult(
                                BankCardValidateAccountEntity bankCardValidateAccountEntity) {
                            super.onNext(bankCardValidateAccountEntity);
                            view.hideLoading();
                            // Any code other than "00" shows its description in a dialog and stays
                            // on this screen.
                            if ("00".equals(bankCardValidateAccountEntity.getCode())) { // 验证成功
                                startChangeInfo(false, bankName, bankCardNumber);
                            } else {
                                view.showValidateErrorDialog(
                                        bankCardValidateAccountEntity.getCodeDesc());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.hideLoading();
                            view.showError(e.getMessage());
                        }
                    }));
        } else {
            startChangeInfo(true, bankName, bankCardNumber);
        }
    }

    /**
     * 开始更换账户信息
     *
     * @param isCompany true 对公参数 false 对私
     * @param companyName 开户行
     * @param accountNumber 账号
     */
    private void startChangeInfo(boolean isCompany, String companyName, String accountNumber) {

        // The current accountType is passed along with the isCompany flag.
        interaction.startNearActivity(
                MyBankCardChangeInfoActivity.getCallIntent(isCompany,
                        accountType, companyName, accountNumber),
                MyBankCardChangeInfoActivity.class);
    }

    /**
     * 更换账户类型
     */
    public void changeAccountType() {
        // The chooser opens only when the server type is 1. Row 0 is type 2 and row 1 is type 1,
        // matching onConfirm; an accountType of -1 starts at row 0.
        if (accountTypeEntity.getBanktype() == ACCOUNT_TYPE_TO_PRIVATE) {
            int initIndex = 0;
            if (accountType == ACCOUNT_TYPE_TO_PUBLIC) {
                initIndex = 0;
            } else if (accountType == ACCOUNT_TYPE_TO_PRIVATE) {
                initIndex = 1;
            }
            view.showChooseAccountTypeDialog(initIndex);
        }
    }

    /**
     * 设置选择的账户类型
     *
     * @param type 1 对私（银行卡） 2 对公
     */
    public void setChooseAccountType(int type) {
        // Picking the same type does nothing. The stored name is passed only when switching back
        // to the server's own type. Example: server type 1, then choosing 2 sends null.
        if (type != accountType) {
            accountType = type;
            String name = accountType == accountTypeEntity.getBanktype() ? accountTypeEntity.getName() : null;
            view.onAccountTypeChanged(accountType, name);
        }
    }

    @Override public void onConfirm(View view, int whichSelected) {

        int selectType = 0;
        // Unknown rows map to -1, which setChooseAccountType accepts like any other type.
        switch (whichSelected) {
            case 0:
                selectType = ACCOUNT_TYPE_TO_PUBLIC;
                break;
            case 1:
                selectType = ACCOUNT_TYPE_TO_PRIVATE;
                break;
            default:
                selectType = -1;
                break;
        }
        setChooseAccountType(selectType);
    }

    @Override public void onCancel(View view) {

    }

    /**
     * Retries the initial load and reports the click as handled.
     */
    @Override public boolean clickErrorView() {
        init();
        return true;
    }
}
