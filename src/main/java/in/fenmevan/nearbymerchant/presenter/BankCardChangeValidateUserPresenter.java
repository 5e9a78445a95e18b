/*
 * Confirms the merchant's password before the bank-card change flow continues. The constructor
 * reads from UserCache, once, whether a manage password has been set. init shows the cached user
 * name together with that flag. next sends the password for validation and, on a true answer,
 * opens MyBankCardChangeAccountActivity. setView must be called before init or next.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.activity.me.MyBankCardChangeAccountActivity;
import in.fenmevan.nearbymerchant.view.BankCardChangeValidateUserView;

import javax.inject.Inject;

public class BankCardChangeValidateUserPresenter extends BasePresenter {

    private Context context;
    private BankCardChangeValidateUserView view;

    private UserDataRepository userRepository;
    private ExecutorTransformer executorTransformer;

    private boolean hasManagePassword;

    @Inject
    BankCardChangeValidateUserPresenter(Context context, UserDataRepository userRepository, ExecutorTransformer executorTransformer){
        this.context = context;
        this.userRepository = userRepository;
        this.executorTransformer = executorTransformer;
        // Read only at construction, so a manage password set later is not seen by this presenter
        // instance.
        hasManagePassword = UserCache.getInstance(context).hasSetManagePassword();
    }

    public void setView(BankCardChangeValidateUserView view){
        this.view = view;
    }

    public void init(){
        String userName = UserCache.getInstance(context).getUserName();
        view.renderView(userName, hasManagePassword);
    }

    public void next(String password){
        // An empty or null password is refused locally and no request is sent.
        if (TextUtils.isEmpty(password)){
            view.showToast(context.getString(R.string.password_error));
        } else {

            // With a manage password set, the repository is asked to check that type; otherwise
            // the type is null.
            String passwordType = hasManagePassword ? "manage" : null;

            view.showLoading(context.getString(R.string.common_uploading_please_waite));

            NearStatistic.onSdkEvent(context, "BANKCARD_ACCOUNT_VERIFY");

            addSubscription(
                    userRepository.validatePassword(password, passwordType)
                            .compose(executorTransformer.transformer())
                            .subscribe(new DefaultSubscriber(context) {
                                @Override
                                public void onNext(Object o) {
                                    onValidated((Boolean)o);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // On failure the loading is hidden and the error shown, and
                                    // the screen stays open for another try.
                                    super.onError(e);
                                    view.hideLoading();
                                    view.showError(e.getMessage());
                                }

                                void onValidated(Boolean yes) {
                                    super.onNext(yes);

                                    // Loading is hidden on both branches. Only a true answer
                                    // leaves this screen; false keeps it open with a retry
                                    // message.
                                    if(yes) {
                                        view.hideLoading();
                                        interaction.startNearActivity(
                                                MyBankCardChangeAccountActivity.getCallIntent(),
                                                MyBankCardChangeAccountActivity.class);
                                    }
                                    else {
                                        view.hideLoading();
                                        view.showToast(context.getString(R.string.password_error_retry));
                                    }
                                }
                            })
            );
        }
    }

}
