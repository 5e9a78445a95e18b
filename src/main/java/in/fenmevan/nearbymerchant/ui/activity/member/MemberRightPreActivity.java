/*
 * Shows a preview of a member right that is still being created, built on the web activity base.
 * The entity to preview arrives as the "preview_data" parcelable, is kept in a field, and is
 * passed to a new preview fragment. initFragment attaches that fragment, which is why
 * onCreateFragment returns null. getComponent builds a manage component.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.mvp.NearWebLogicView;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRightCreateEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightPreFragment;

public class MemberRightPreActivity extends WebActivity implements HasComponent<ManageComponent>, Interaction, NearWebLogicView.WebLogicListener {
    private MemberRightCreateEntity entity;

    public static Intent getCallingIntent(Context context, MemberRightCreateEntity entity) {
        Intent intent = new Intent(context, MemberRightPreActivity.class);
        // The detail screen uses the same "preview_data" key, but there it carries a different
        // model type.
        intent.putExtra("preview_data", entity);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives a null entity, which is passed to the fragment unchanged.
        entity = getIntent().getParcelableExtra("preview_data");
        initFragment(MemberRightPreFragment.newInstance(entity));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
