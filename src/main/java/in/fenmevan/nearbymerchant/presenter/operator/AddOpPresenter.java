/*
 * Runs the add-operator screen. init fetches a new operator id from OperatorDataRepo and stores it
 * in a shared OperatorModel, along with status 1 and the main account mobile from UserCache; it
 * then shows both. clickSave validates the entered name, mobile and password and copies name and
 * mobile into that same model. It sends them, with the fetched id, to addOperator, and on success
 * passes the model back through the interaction. The id sent on save therefore comes from the
 * earlier load.
 */
package in.fenmevan.nearbymerchant.presenter.operator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.ValidateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;

import javax.inject.Inject;

import timber.log.Timber;

public class AddOpPresenter extends BasePresenter {
    private Context context;
    private AddOpView view;
    private ExecutorTransformer executorTransformer;
    private OperatorDataRepo operatorDataRepo;
    /**
     * Shared between the id load and save: the load fills id, status and owner mobile, save adds
     * name and mobile, and the same object is handed to createSucBack.
     */
    private OperatorModel operatorModel = new OperatorModel();
    /**
     * Set through setIneraction; only the save success path uses it.
     */
    private AddOpView.AddOpInteraction interaction;
    private UserCache userCache;

    @Inject
    public AddOpPresenter(Context context,
                          ExecutorTransformer executorTransformer,
                          OperatorDataRepo operatorDataRepo) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.operatorDataRepo = operatorDataRepo;
        // The user cache is fetched once here and queried for the mobile when the operator id
        // arrives.
        userCache = UserCache.getInstance(context);
    }

    @Override
    public void create() {
        super.create();


        // Records the CASHIER_ADD_PAGE statistic event each time create runs.
        NearStatistic.onSdkEventWithAccountRole(context, "CASHIER_ADD_PAGE");
    }

    public void setIneraction(AddOpView.AddOpInteraction interaction) {
        this.interaction = interaction;
    }

    public void setView(AddOpView view) {
        this.view = view;
    }

    public void init(Bundle args) {
        loadOperatorId();

    }

    private void loadOperatorId() {
        // The spinner shown here is hidden in onFinally; a failed load also shows the error page.
        view.showLoading();
        addSubscription(operatorDataRepo
                .getOpUid()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<String>(context) {
                    @Override
                    public void onNext(String data) {
                        handleOperatorId(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setErrorPageVisible(true);
                    }

                    public void handleOperatorId(String data) {
                        super.onNext(data);
                        Timber.d("the latest operator id is %s", data);
                        // Status is fixed at 1 for every new operator. The mobile shown as the
                        // main account is the cached user's, not the one the user enters.
                        operatorModel.setStatus(1);
                        operatorModel.setId(data);
                        operatorModel.setBelongAccountMobile(userCache.getMobile());
                        view.setMainAccountMobile(operatorModel.getBelongAccountMobile());
                        view.setSerialNum(operatorModel.getId());
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                        view.setErrorPageVisible(false);
                    }
                }));
    }

    public void clickSave(String username, String mobile, String passwd) {
        // Nothing is sent unless every check in validateInput passes. The password is passed
        // through to the request but never stored on the model.
        if (validateInput(username, mobile, passwd)) {
            view.showLoading();
            operatorModel.setName(username);
            operatorModel.setMobile(mobile);
            addSubscription(operatorDataRepo.addOperator
                    (
                            operatorModel.getId(),
                            operatorModel.getName(),
                            operatorModel.getMobile(),
                            passwd)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<Boolean>(context) {
                        @Override
                        public void onNext(Boolean data) {
                            handleAddResult(data);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.showToast(e.getMessage());
                        }

                        public void handleAddResult(Boolean data) {
                            super.onNext(data);
                            // The Boolean value is not checked here; every onNext result passes
                            // the model to createSucBack.
                            interaction.createSucBack(operatorModel);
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
     * Checks run in a fixed order and stop at the first failure, showing a single toast. The order
     * is: name, mobile and password not empty, then the mobile format, then a password of at least
     * 6 characters, then a name of at least 2. For example, name "A" with a valid mobile and
     * password "123456" passes every check until the last one and gets the name toast.
     */
    private boolean validateInput(String username, String mobile, String passwd) {
        boolean valid = false;
        if (TextUtils.isEmpty(username)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_name));
        } else if (TextUtils.isEmpty(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_inpu_mobile));
        } else if (TextUtils.isEmpty(passwd)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_passwd));
        } else if (!ValidateUtil.isMobileNum(mobile)) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_mobile));
        } else if (passwd.length() < 6) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_passwd));
        } else if (username.length() < 2) {
            view.showToast(context.getString(R.string.operator_edit_please_input_valid_name));
        } else {
            valid = true;
        }

        return valid;
    }

}
