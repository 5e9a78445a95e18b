/*
 * Changes the administration password. It checks that the original password is filled in and that
 * the new one passes the superclass's two-password check, shows a loading message, then asks the
 * repository to reset the manage password. The reply is handed to the superclass's success, error
 * and finally hooks, which decide what the user sees afterwards.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.view.BaseLogicView;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Inject;

public class ChangeAdministrationPasswordPresenter extends
        AbstractAdministrationPasswordPresenter<BaseLogicView> {

    @Inject
    ChangeAdministrationPasswordPresenter(Context context,
                                          UserDataRepository userDataRepository,
                                          ExecutorTransformer executorTransformer) {
        super(context, userDataRepository, executorTransformer);
    }

    public void changeAdministrationPassword(String originPassword, String newPassword, String
            rePassword) {
        // An empty or null original password is rejected with a toast before any other check.
        if (TextUtils.isEmpty(originPassword)) {
            mView.showToast(mContext.getString(R.string.input_origin_manage_password));
            return;
        }

        // When the check fails, validateTwoPassword is left to inform the user and no request is
        // sent.
        if (!validateTwoPassword(newPassword, rePassword)) {
            return;
        }

        mView.showLoading(mContext.getString(R.string.setting_manage_password));

        addSubscription(
                userDataRepository.resetManagePassword(originPassword, newPassword)
                        .compose(executorTransformer.<Boolean>transformer())
                        .subscribe(new DefaultSubscriber<Boolean>(mContext) {
                            @Override
                            protected void onFinally() {
                                super.onFinally();
                                requesetFinally();
                            }

                            @Override
                            public void onError(Throwable ex) {
                                super.onError(ex);
                                requestError(ex.getMessage());
                            }

                            @Override
                            public void onNext(Boolean result) {
                                handleResult(result);
                            }

                            public void handleResult(Boolean result) {
                                super.onNext(result);

                                // A false reply from the repository counts as failure and is
                                // passed on with no message.
                                if (result) {
                                    requestSuccess();
                                } else {
                                    requestError(null);
                                }
                            }
                        }));

    }
}
