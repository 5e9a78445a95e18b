/*
 * Shows the guide that comes before creating a member card, reading server time, day limits,
 * free-trial length and account pay state from the launch intent and passing them to
 * MemberCardCreateGuideFragment. The fragment is installed directly with initFragment, which is
 * why onCreateFragment returns null. Results from two child flows come back here: a successful
 * card creation is passed to this activity's caller and closes the guide, while a successful
 * payment is reported to the fragment's presenter so the guide can continue.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.common.AccountPayState;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateGuideFragment;

import java.util.Date;

public class MemberCardCreateGuideActivity extends ComponentBaseActivity implements
    HasComponent<MemberComponent> {

  public static final int REQUEST_CODE_CREATE_CARD = 2;
  public static final int REQUEST_CODE_MEMBER_PAY = 3;

  /**
   * Server time and the three day counts are filled once in onCreate from intent extras or their
   * defaults.
   */
  private long serverTime;
  private int maxActivityDays;
  private int startDaysLimit;
  private int freeTrailDays;
  /**
   * Typed reference kept so onActivityResult can reach the presenter's purchase handler; null
   * until onCreate runs.
   */
  private MemberCardCreateGuideFragment guideFragment;

  @Deprecated
  public static Intent getCallIntent(long currentServerTime, int maxActivityDays, int freeTrailDays) {
    Intent intent = new Intent();
    intent.putExtra("current_server_time", currentServerTime);
    intent.putExtra("max_activity_days", maxActivityDays);
    intent.putExtra("free_trail_days", freeTrailDays);
    return intent;
  }

  public static Intent getCallIntent(Context context, long currentServerTime, int startDaysLimit,
      int maxActivityDays, int freeTrailDays, @AccountPayState.AccountPayStateDef String userStatus) {
    Intent intent = new Intent(context, MemberCardCreateGuideActivity.class);
    intent.putExtra("current_server_time", currentServerTime);
    intent.putExtra("max_activity_days", maxActivityDays);
    intent.putExtra("free_trail_days", freeTrailDays);
    intent.putExtra("user_status", userStatus);
    intent.putExtra("start_days_limit", startDaysLimit);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if(getIntent() == null) {
      showToast(getString(R.string.data_error_please_retry));
      finish();
    }
    // Without the extra, server time falls back to the device's current time; the day values
    // default to 60, 30 and 7 below.
    serverTime = getIntent().getLongExtra("current_server_time",
        new Date().getTime());
    maxActivityDays = getIntent().getIntExtra("max_activity_days", 60);
    startDaysLimit = getIntent().getIntExtra("start_days_limit", 30);
    freeTrailDays = getIntent().getIntExtra("free_trail_days", 7);
    String userStatus = getIntent().getStringExtra("user_status");
    guideFragment = MemberCardCreateGuideFragment.createFragment(serverTime, maxActivityDays,
        startDaysLimit, freeTrailDays, userStatus);
    initFragment(guideFragment);
  }

  @Override
  protected BaseFragment onCreateFragment() {
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if(requestCode == REQUEST_CODE_CREATE_CARD && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finishActivity();
    } else if(requestCode == REQUEST_CODE_MEMBER_PAY && resultCode == RESULT_OK
        && guideFragment != null) {
      // The null check covers a payment result arriving with no fragment; any other code or a
      // failed result is ignored.
      guideFragment.getPresenter().handlePurchaseSuccess();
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
