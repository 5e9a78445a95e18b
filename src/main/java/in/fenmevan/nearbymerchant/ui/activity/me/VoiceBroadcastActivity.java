/*
 * Hosts the voice broadcast fragment and supplies a user-scoped injection component through
 * HasComponent. The base activity gets its fragment from onCreateFragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Context;
import android.content.Intent;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.VoiceBroadcastFragment;

/**
 * Hosts the voice broadcast settings, opened from the settings screen.
 */
public class VoiceBroadcastActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    /**
     * A plain intent naming this class; no extras are needed.
     */
    public static Intent getCallIntent(Context context) {
        return new Intent(context, VoiceBroadcastActivity.class);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // A fresh fragment instance each time the base asks for one.
        return VoiceBroadcastFragment.newInstance();
    }

    @Override
    public UserComponent getComponent() {
        // Builds a new component on every call from the application component, the base activity's
        // module and a new UserModule, so separate calls never share one instance.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }
}
