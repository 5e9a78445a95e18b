/*
 * Sets up the SMS verification step that confirms a change of login account. Codes are sent and
 * checked under the mode modify_username_grant, and each send logs a click event. Once a code is
 * accepted, the inherited interaction opens NewAccountVerificationFragment with the mode mobile
 * and the entered code.
 */
package in.fenmevan.nearbymerchant.presenter.me;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.fragment.me.NewAccountVerificationFragment;
import in.fenmevan.nearbymerchant.view.me.LoginAccountChangeView;

import javax.inject.Inject;

public class LoginAccountChangePresenter extends AbstractVerifyCodePresenter<LoginAccountChangeView> {

    @Inject
    public LoginAccountChangePresenter(Context context, UserDataRepository userDataRepository, ExecutorTransformer executorTransformer) {
        super(context, userDataRepository, executorTransformer);
    }

    @Override
    protected String getVerifyCodeMode() {
        return "modify_username_grant";
    }

    @Override
    protected void onBeforeSendCode() {
        NearStatistic.onSdkEventWithAccountRole(mContext, "CLICK_GET_VERIFICATION_CODE_CHANGE_ACCOUNT_BUTTON");
    }

    @Override
    protected void verifyCodeSuccess(String account, String verifyCode) {
        // The accepted SMS code is handed on as proof for the next step.
        interaction.changeFragment(NewAccountVerificationFragment.getInstance("mobile", verifyCode));
    }
}
