/*
 * Lets the user edit an operator's name, mobile and password, starting from the operator passed in
 * the launch bundle. The password field shows PASSWORD_PLACE_HOLDER instead of a real value.
 * clickSaveBtn validates the input, turns an untouched placeholder into an empty password and
 * sends the update. On success it passes the changed operator back through the interaction.
 * setView and setInteraction must be called before init.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;

import javax.inject.Inject;

public class OpEditPresenter extends BasePresenter {
    /**
     * Six characters long, so an untouched placeholder passes the minimum password length in
     * validateInput. The detail page shows the same text.
     */
    public static final String PASSWORD_PLACE_HOLDER = "******";

    private Context context;
    private OpEditView view;
    private OpEditView.OpEditInteraction interaction;

    private OperatorDataRepo operatorRepo;

    private ExecutorTransformer executorTransformer;

    private OperatorModel operator;

    @Inject
    public OpEditPresenter(Context context, ExecutorTransformer executorTransformer, OperatorDataRepo operatorRepo) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.operatorRepo = operatorRepo;
    }

    public void setView(OpEditView view) {
        this.view = view;
    }

    public void setInteraction(OpEditView.OpEditInteraction interaction) {
        this.interaction = interaction;
    }

    public void init(Bundle bundleExtras) {
        operator = bundleExtras.getParcelable("operator");
        if (null == operator) {
            view.showToast(context.getString(R.string.param_error));
            interaction.closePage();
        } else {
            showOperatorInfo(operator);
        }
    }

    private void showOperatorInfo(OperatorModel operator) {
        view.setOpName(operator.getName());
        view.setOpMobile(operator.getMobile());
        view.setMainAccountMobile(operator.getBelongAccountMobile());
        view.setOpUid(operator.getId());
        view.setPasswd(PASSWORD_PLACE_HOLDER);
        view.setStatusDesc(operator.getStatusDesc());
    }

    /**
     * Validation runs on the raw text first. Only then is the placeholder swapped for an empty
     * string, so an unchanged password is sent empty.
     */
    public void clickSaveBtn(String name, String mobile, String passwd) {
        if (validateInput(name, mobile, passwd)) {
            NearStatistic.onSdkEvent(context, "CASHIER_SAVE");
            view.showLoading();

            if (PASSWORD_PLACE_HOLDER.equals(passwd)) {
                passwd = "";
            }

            addSubscription(operatorRepo.updateOperator(operator.getId(), name, mobile, passwd)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber(context) {
                        @Override
                        public void onNext(Object obj) {
                            handleUpdateResult((Boolean) obj);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                        }

                        // The Boolean itself is not checked: any emitted value copies the new name
                        // and mobile onto the held operator. The password is never stored locally.
                        public void handleUpdateResult(Boolean saveSuc) {
                            super.onNext(saveSuc);
                            operator.setName(name);
                            operator.setMobile(mobile);
                            interaction.updateOpSuc(operator);
                        }

                        @Override
                        protected void onFinally() {
                            super.onFinally();
                            view.hideLoading();
                        }
                    }));
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast: empty fields, then
     * mobile format, then a password of at least 6 characters, then a name of at least 2. For
     * example, name "A" with a valid mobile and the placeholder passes every check but the last
     * and gets the name prompt.
     */
    private boolean validateInput(String name, String mobile, String passwd) {
        boolean isInputValid = false;
        if (TextUtils.isEmpty(name)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_name));
        } else if (TextUtils.isEmpty(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_inpu_mobile));
        } else if (TextUtils.isEmpty(passwd)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_passwd));
        } else if (!ValidateUtil.isMobileNum(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_mobile));
        } else if (passwd.length() < 6) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_passwd));
        } else if (name.length() < 2) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_name));
        } else{
            isInputValid = true;
        }

        return isInputValid;
    }

    /**
     * Here view is the focused widget, not the presenter's view field. When the password field
     * gains focus while still holding the placeholder, compared trimmed and ignoring case, it is
     * emptied so the user types a new password.
     */
    public void onPasswdETFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (view instanceof EditText) {
                EditText edit = (EditText) view;
                if (PASSWORD_PLACE_HOLDER.equalsIgnoreCase(edit.getText().toString().trim())) {
                    ((EditText) view).setText("");
                }
            }
        }
    }
}
