/*
 * Saves a new password for one shop. init reads the shop id from the arguments, and clickSavePwBtn
 * checks the input locally before sending it to the repository. On success it shows a confirmation
 * and pops this fragment; on error it shows the error's message. init must run before a save, or
 * the request goes out with a null shop id.
 */
package in.fenmevan.nearbymerchant.presenter.shopmanager;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.mvp.view.BaseLogicView;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;

import javax.inject.Inject;

public class UpdatePwPresenter extends BasePresenter {
    private Context context;
    private UserDataRepository userDataRepository;
    private ExecutorTransformer executorTransformer;
    private String shopId;
    private BaseLogicView view;

    @Inject
    public UpdatePwPresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        this.context = context;
        this.userDataRepository = userDataRepository;
        this.executorTransformer = executorTransformer;
    }

    public void setView(BaseLogicView view) {
        this.view = view;
    }

    public void init(Bundle extras) {
        // extras must not be null. A missing id becomes an empty string.
        shopId = extras.getString("arg_shop_id", "");
    }

    public void clickSavePwBtn(String password) {
        if (TextUtils.isEmpty(password)) {
            view.showToast(context.getString(R.string.shop_manager_please_input_password));
        } else if (password.length() < 6) {
            view.showToast(context.getString(R.string.common_password_length_must_not_less_than_six));
        } else {
            view.showLoading(context.getString(R.string.common_changing_please_wait));
            addSubscription(
                    userDataRepository.updateChildShopPw(shopId, password)
                            .compose(executorTransformer.transformer())
                            .subscribe(new DefaultSubscriber<Boolean>(context) {
                                @Override
                                public void onNext(Boolean hasUpdate) {
                                    // The emitted Boolean is not inspected; any value counts as
                                    // success and closes this page.
                                    super.onNext(hasUpdate);
                                    view.showToast(context.getString(R.string.common_set_new_password_success));
                                    interaction.popFragment();
                                }

                                @Override
                                protected void onFinally() {
                                    super.onFinally();
                                    view.hideLoading();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    view.showToast(e.getMessage());
                                }
                            })
            );
        }
    }

    public void clickBackBtn() {
        interaction.popFragment();
    }
}
