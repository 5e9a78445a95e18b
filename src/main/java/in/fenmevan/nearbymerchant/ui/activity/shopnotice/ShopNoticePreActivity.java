/*
 * Shows a preview of a shop notice before it is published. A caller builds the launch intent with
 * getCallingIntent, which stores the ShopNoticeCreateEntity under the "preview_data" extra.
 * onCreate reads it back into previewEntity, and onCreateFragment passes it to
 * ShopNoticePreFragment. getComponent exposes a ManageComponent to that fragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.shopnotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeCreateEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.shopnotice.ShopNoticePreFragment;

public class ShopNoticePreActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>, Interaction {

    /**
     * Null when the launching intent lacks the "preview_data" extra; the fragment receives
     * whatever was read.
     */
    private ShopNoticeCreateEntity previewEntity;

    public static Intent getCallingIntent(Context context, ShopNoticeCreateEntity previewEntity) {
        Intent intent = new Intent();
        intent.setClass(context, ShopNoticePreActivity.class);
        // This key must match the one read in onCreate, or the preview arrives as null.
        intent.putExtra("preview_data", previewEntity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewEntity = getIntent().getParcelableExtra("preview_data");
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return ShopNoticePreFragment.newInstance(previewEntity);
    }

    @Override
    public ManageComponent getComponent() {
        // Wraps this activity in a new ActivityModule instead of calling getActivityModule, and
        // builds a fresh component on each call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
