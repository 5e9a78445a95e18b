/*
 * Hosts the screen that creates a member right, either blank or prefilled from a gift id and a
 * right description. onCreate builds the fragment from the intent extras and attaches it through
 * initFragment. When a child screen returns, its result code and data are copied to this
 * activity's own result. A successful return for REQUEST_CODE_CREATE also closes this screen, so
 * the caller receives that outcome.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberRightCreateFragment;

public class MemberRightCreateActivity extends ComponentBaseActivity implements HasComponent<MemberComponent> {
    /**
     * Request code that, together with RESULT_OK, makes onActivityResult finish this screen.
     */
    public static final int REQUEST_CODE_CREATE = 2;

    /**
     * Starts the blank form; no id or content extras are set.
     */
    public static Intent getCallIntent(Context context) {
        Intent intent = new Intent(context, MemberRightCreateActivity.class);
        return  intent;
    }

    /**
     * @param id 礼品ID
     * @param content 会员权益描述
     */
    public static Intent getCallIntent(Context context, String id, String content) {
        Intent intent = new Intent(context, MemberRightCreateActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("content", content);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent returns the launching intent, so the no-argument newInstance branch only runs
        // when there is none; the blank getCallIntent still takes the second branch, with null id
        // and content.
        BaseFragment fragment = getIntent() == null ? MemberRightCreateFragment.newInstance() :
                MemberRightCreateFragment.newInstance(getIntent().getStringExtra("id"),
                        getIntent().getStringExtra("content"));
        initFragment(fragment);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is copied before the check, so it is also set for other request codes and for
        // cancels.
        setActivityResult(resultCode,data);
        // Example: a child started with code 2 that returns RESULT_OK finishes this screen, while
        // code 2 with RESULT_CANCELED leaves it open.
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
