/*
 * Full-screen chooser for stores and operator accounts, which can be seeded with an earlier
 * selection. A caller builds the intent, with or without a ChooseResultData, and the activity
 * hands that parcel, or null, to FilterShopAndOperatorFragment. The close icon and the back key
 * both finish with RESULT_CANCELED and the same bottom-out animation.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.FilterShopAndOperatorFragment;

public class FilterShopAndOperatorActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * Extra key shared by getCallingIntent and onCreateFragment.
     */
    public final static String ARG_CHOOSE_RESULT = "arg_choose_result";


    public static Intent getCallingIntent(Context context) {
        // Delegates with null, so the intent carries no ARG_CHOOSE_RESULT extra and the fragment
        // later receives null.
        return getCallingIntent(context, null);
    }

    public static Intent getCallingIntent(Context context, FilterShopAndOperatorPresenter.ChooseResultData chooseResultData) {
        Intent intent = new Intent();
        intent.setClass(context, FilterShopAndOperatorActivity.class);
        // Skipping the extra when no data is given makes getParcelableExtra return null in
        // onCreateFragment.
        if (chooseResultData != null) {
            intent.putExtra(ARG_CHOOSE_RESULT, chooseResultData);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getAppBar().setTitle(getString(R.string.select_stores_and_operations_account));
        // The close icon reports cancellation, so a caller waiting for a result treats it like the
        // back key.
        getAppBar().setLeftNavigation(R.drawable.icn_close, v -> {
            setResult(RESULT_CANCELED);
            finishActivityWithAnim(0, R.anim.dialog_bottom_out);
        });
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // Passes null to the fragment when the activity was opened without an earlier selection.
        return FilterShopAndOperatorFragment.newInstance((FilterShopAndOperatorPresenter.ChooseResultData) getIntent().getParcelableExtra(ARG_CHOOSE_RESULT));
    }

    @Override
    public UserComponent getComponent() {
        // Each call builds a new component from the application component, this activity's module
        // and a new UserModule.
        return DaggerUserComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).userModule(new UserModule()).build();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finishActivityWithAnim(0, R.anim.dialog_bottom_out);
    }
}
