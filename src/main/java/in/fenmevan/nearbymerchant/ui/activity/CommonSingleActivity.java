/*
 * Generic host activity for one fragment chosen at run time. Callers build an intent with a title
 * and a fragment class name. onCreate instantiates that class reflectively and passes it the
 * intent extras as arguments, and onCreateFragment hands that instance to the base activity. The
 * activity also sets up an app bar with a back button and the title, forwards activity results to
 * the fragment, and supplies a UserComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.cyrabex.base.lib.exception.NearLogger;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;

import timber.log.Timber;

public class CommonSingleActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    private BaseFragment currentFragment;

    private String title;

    public static Intent getCallingIntent(Context context, String title, String fragmentClassName) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("fragment_class_name", fragmentClassName);
        intent.setClass(context, CommonSingleActivity.class);
        return intent;
    }


    public static Intent getCallingIntent(Context context, String title, String fragmentClassName, Bundle arguments) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.putExtra("fragment_class_name", fragmentClassName);
        // Every entry in arguments is merged in after the two puts above, so a title or
        // fragment_class_name key in it overrides them.
        intent.putExtras(arguments);
        intent.setClass(context, CommonSingleActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String fragmentClassName = getIntent().getStringExtra("fragment_class_name");
        title = getIntent().getStringExtra("title");
        // The whole extras bundle, including the title and class-name keys, becomes the fragment's
        // arguments.
        Bundle bundle = getIntent().getExtras();
        // Runs after title is read so the app bar shows it.
        applyScreenStayLit();
        if (TextUtils.isEmpty(fragmentClassName)) {
            showToast(getString(R.string.data_error_please_retry));
            return;
        }
        try {
            // The class needs an accessible no-argument constructor. A class that is not a
            // BaseFragment throws a ClassCastException, which is not caught here; on the caught
            // errors currentFragment stays null.
            currentFragment = (BaseFragment) Class.forName(fragmentClassName).newInstance();
            if (bundle != null) {
                currentFragment.setArguments(bundle);
            }
        } catch (InstantiationException e) {
            Timber.e(e.getMessage());
        } catch (IllegalAccessException e) {
            Timber.e(e.getMessage());
        } catch (ClassNotFoundException e) {
            NearLogger.log(e);
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return currentFragment;
    }


    @Override
    public UserComponent getComponent() {
        // Builds a new component on each call from the application component and a fresh activity
        // module.
        return DaggerUserComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).userModule(new UserModule()).build();
    }


    private void applyScreenStayLit() {
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, v -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(title);
    }

    public Fragment getFragment() {
        return currentFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes each result on to the hosted fragment, if one was created.
        if (currentFragment != null) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }

    }
}
