/*
 * Hosts the special-sale list inside a WebActivity subclass, so it also acts as a WebInteraction.
 * onCreate creates one SpecialSaleListFragment after the base setup, onCreateFragment returns that
 * instance, and onActivityResult passes every result on to it. getComponent supplies a
 * ManageComponent built with a fresh ManageModule.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleListFragment;
import in.fenmevan.nearbymerchant.view.WebInteraction;

public class SpecialSaleListActivity extends WebActivity implements HasComponent<ManageComponent>, WebInteraction {

    /**
     * Assigned in onCreate; onCreateFragment and onActivityResult both use this one instance.
     */
    private SpecialSaleListFragment specialSaleListFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent().setClass(context, SpecialSaleListActivity.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        specialSaleListFragment = SpecialSaleListFragment.newInstance();
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code and result code is forwarded without filtering, so the fragment
        // decides what each result means.
        specialSaleListFragment.onActivityResult( requestCode,resultCode,data);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return specialSaleListFragment;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }

}
