/*
 * Shows sign information for a user identified by an encoded id. The id can arrive as a query
 * parameter on a data URI or as an intent extra. onCreate sets up the app bar, resolves the id and
 * creates the fragment that onCreateFragment later returns.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.SignInfoFragment;

public class SignInfoActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    private BaseFragment signInfoFragment;
    /**
     * Stays null when neither source supplies an id, and the fragment is then built with null.
     */
    private String encodeUserId;
    public static Intent getCallingIntent(Context context, String encodeUserId) {
        Intent intent = new Intent(context,SignInfoActivity.class);
        intent.putExtra("encode_user_id",encodeUserId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyScreenStayLit();
        Intent intent = this.getIntent();
        Uri uri = intent.getData();
        // The URI is read first so that the extra, checked next, overrides it. For example,
        // ?enuserid=abc together with the extra "xyz" gives "xyz", while the URI alone gives
        // "abc".
        if(uri!=null){
            String param = uri.getQueryParameter("enuserid");
            if(param!=null) {
                encodeUserId = param;
            }
        }
        String param = getIntent().getStringExtra("encode_user_id");
        if(param!=null) {encodeUserId = param;}
        signInfoFragment = SignInfoFragment.getInstance(encodeUserId);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return signInfoFragment;
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    /**
     * Enables the app bar, then gives it a back button that finishes the activity, hides the right
     * side and sets the title.
     */
    private void applyScreenStayLit() {
        setHasAppBar(true);
        getAppBar().setLeftNavigation(R.drawable.btn_back_orange, view -> finish());
        getAppBar().setShowRight(false);
        getAppBar().setTitle(R.string.shop_info_title);
    }

    /**
     * Null before onCreate runs.
     */
    public Fragment getFragment() {
        return signInfoFragment;
    }

}
