/*
 * Handles the registration result screen: back clears the app cache and closes it, while confirm
 * opens the main screen and then closes this one.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.mvp.presenter.BasePresenter;

import in.fenmevan.nearbymerchant.ui.activity.MainActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.register.RegisterResultView;

import javax.inject.Inject;

public class RegisterResultPresenter extends BasePresenter {
    private Context context;
    private RegisterResultView resultView;

    @Inject
    RegisterResultPresenter(Context context){
        this.context = context;
    }

    public void setView(RegisterResultView view) {
        this.resultView = view;
    }

    public void handleBack() {
        // The cache is cleared before the screen closes, so going back discards cached app data.
        CommonUtils.clearAppCache(context);
        interaction.finishActivity();
    }

    public void clickConfirm() {
        Intent startHomeIntent = MainActivity.getCallingIntent(context);
        interaction.startNearActivity(startHomeIntent);
        interaction.finishActivity();
    }
}
