/*
 * Hosts the member card screen and routes its fragment's choices: MemberCardFragment reports them
 * through the MemberCardListener callbacks, and this activity turns each into an intent for the
 * history, edit, stop, gift-exchange or help page. The edit, stop and exchange screens are started
 * for a result, and every result is handed back to the fragment, so the fragment decides what to
 * refresh. The app bar and status bar are restyled in dark purple during onCreate.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardFragment;
import in.fenmevan.nearbymerchant.utils.StatusBarUtil;

public class MemberCardActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent>, MemberCardFragment.MemberCardListener {

    /**
     * Kept so onCreateFragment returns the same instance that later receives forwarded results;
     * null until onCreate assigns it.
     */
    private MemberCardFragment memberCardFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MemberCardActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyScreenStayLit();
        memberCardFragment = MemberCardFragment.newInstance();
    }

    /**
     * Sets the title, white title text and a dark purple bar without its bottom divider, and tints
     * the status bar with the same colour so both read as one block.
     */
    private void applyScreenStayLit() {
        appBar.setTitle(getString(R.string.member_card_title));
        appBar.setTitleColor(getResources().getColor(R.color.palette_white));
        appBar.setBackgroundResourceX(R.color.palette_dark_purple);
        appBar.setBaseDividerVisible(false);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.palette_dark_purple), 0);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return memberCardFragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }

    @Override
    public void onViewMemberActHistory() {
        startActivity(MemberActHistoryActivity.getCallingIntent(this));
    }

    @Override
    public void onViewUpdateAct(String activityId, MemberCardPreviewPcl previewPcl) {
        // The edit screen's factory builds an intent with no target class, so setClass must follow
        // before it can be launched.
        Intent intent = MemberCardCreateActivity.getCallIntent(previewPcl, activityId);
        intent.setClass(this, MemberCardCreateActivity.class);
        // Request code 4 is not handled here; onActivityResult passes it on to the fragment.
        startActivityForResult(intent, 4);

    }

    @Override
    public void onViewMemberCardStopAct(String activityId, long serverTime, long activityExpireTime) {
        Intent intent = MemberCardStopActivity.getCallIntent(activityId, serverTime, activityExpireTime);
        intent.setClass(this, MemberCardStopActivity.class);
        // Like the edit path, the stop intent needs setClass; its result comes back under request
        // code 3.
        startActivityForResult(intent, 3);
    }

    @Override
    public void onViewExchangeGift(String activityId) {
        Intent intent = MemberExchangeActivity.getCallingIntent(this, activityId);
        // This factory sets the target class itself; the result arrives under request code 2.
        startActivityForResult(intent, 2);
    }

    @Override
    public void onViewCommonQuestion(String url, String title) {
        // Started without a result, so nothing from the help page reaches the fragment.
        startActivity(WebActivity.getIntent(this, url, title, true));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result, whatever its code, to the fragment; the check skips forwarding if
        // no fragment was created.
        if (memberCardFragment != null) {
            memberCardFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
