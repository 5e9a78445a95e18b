/*
 * Shows the detail of a member right from a model passed in the intent, and relays a child
 * screen's outcome to its own caller. onCreate reads the parcelable model, keeps it in a field,
 * and attaches the detail fragment through initFragment. onActivityResult copies only the result
 * code back. It finishes this screen when a REQUEST_CODE_CREATE child returns RESULT_OK.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.model.member.MemberRightDetailModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightDetailFragment;

public class MemberRightDetailActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>, Interaction {
    /**
     * Same value, 2, as in the create and guide screens.
     */
    public static final int REQUEST_CODE_CREATE = 2;
    private MemberRightDetailModel model;

    public static Intent getCallingIntent(Context context, MemberRightDetailModel model) {
        Intent intent = new Intent(context, MemberRightDetailActivity.class);
        intent.putExtra("preview_data", model);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableExtra returns null if the extra is missing, and that null is passed to the
        // fragment.
        model = getIntent().getParcelableExtra("preview_data");
        initFragment(MemberRightDetailFragment.newInstance(model));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the code is passed on and the child's data is dropped, unlike the create screen,
        // which forwards the data too.
        setResult(resultCode);
        // Example: code 2 with RESULT_OK closes this screen after its result has been set, so the
        // caller also receives RESULT_OK.
        if (requestCode == REQUEST_CODE_CREATE && resultCode == RESULT_OK) {
            finishActivity();
        }
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .memberModule(new MemberModule())
                .build();
    }
}
