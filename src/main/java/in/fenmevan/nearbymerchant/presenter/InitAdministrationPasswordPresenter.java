/*
 * Sets the initial administration password. After the two entries pass the inherited validation,
 * it shows a loading message, sends the password through the user repository and reports the
 * outcome to the base presenter. A true result also flags the cached user as having a manage
 * password and returns RESULT_OK to the calling activity.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;

import com.cyrabex.essential.mvp.view.BaseLogicView;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;

import javax.inject.Inject;

import rx.Subscription;

public class InitAdministrationPasswordPresenter extends AbstractAdministrationPasswordPresenter<BaseLogicView> {

    /**
     * Field initializers run after the superclass constructor, so mContext here is the value that
     * constructor stored.
     */
    private final UserCache userCache = UserCache.getInstance(mContext);

    @Inject InitAdministrationPasswordPresenter(Context context,
                                                UserDataRepository userDataRepository,
                                                ExecutorTransformer executorTransformer) {
        super(context, userDataRepository, executorTransformer);
    }

    public void initAdministrationPassword(String initPassword, String passwordConfirm) {
        // A failed check stops before any loading message or request.
        if (!validateTwoPassword(initPassword, passwordConfirm)) {
            return;
        }

        mView.showLoading(mContext.getString(R.string.setting_manage_password));

        Subscription subscription = userDataRepository.setManagePassword(initPassword)
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber(mContext) {

                    @Override
                    public void onNext(Object obj) {
                        handleSetResult((Boolean) obj);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        InitAdministrationPasswordPresenter.this.requestError(error.getMessage());
                    }

                    // Only true counts as success, and false ends in requestError with no message.
                    // A request failure goes through onError and passes its exception message
                    // instead.
                    public void handleSetResult(Boolean result) {
                        super.onNext(result);

                        if (result) {
                            userCache.updateHasSetManagePassword();
                            InitAdministrationPasswordPresenter.this.interaction.setActivityResult(Activity.RESULT_OK, null);
                            InitAdministrationPasswordPresenter.this.requestSuccess();
                        } else {
                            InitAdministrationPasswordPresenter.this.requestError(null);
                        }
                    }

                    // The inherited finish step is called here, after the subscriber's own finally
                    // handling.
                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        InitAdministrationPasswordPresenter.this.requesetFinally();
                    }
                });

        // Registered with the base presenter's subscriptions so the request is tracked alongside
        // them.
        addSubscription(subscription);
    }
}
