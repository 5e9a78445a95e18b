/*
 * Opens the member card editor in one of two modes chosen by the integer "type" extra: 1 creates a
 * new card activity from server time and day limits, 2 modifies an existing one from a preview
 * parcelable and its id. Either mode produces a MemberCardCreateFragment that onCreateFragment
 * hands to the base activity, while a missing intent or any other type shows an error toast and
 * closes the screen. When a child screen started with REQUEST_CODE returns success, that result is
 * passed to this activity's caller and the editor closes.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardCreateFragment;

public class MemberCardCreateActivity extends ComponentBaseActivity implements HasComponent<MemberComponent> {

  /**
   * Request code a child screen must be started with for onActivityResult to pass its success
   * upward.
   */
  public static final int REQUEST_CODE = 1;
  private BaseFragment fragment;


  /**
   * Neither factory sets a target class, so callers must call setClass before starting the intent.
   */
  public static Intent getCallIntent(long serverTime, int startDaysLimit, int max_activity_days) {
    Intent intent = new Intent();
    intent.putExtra("type", 1);
    intent.putExtra("current_server_time", serverTime);
    intent.putExtra("activity_max_days", max_activity_days);
    intent.putExtra("start_days_limit", startDaysLimit);
    return intent;
  }


  public static Intent getCallIntent(MemberCardPreviewPcl previewPcl, String id) {
    Intent intent = new Intent();
    intent.putExtra("type", 2);
    intent.putExtra("info_modify", previewPcl);
    intent.putExtra("activity_Id", id);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if(intent != null) {
      int type = intent.getIntExtra("type", 0);
      if(type == 1) {
        NearStatistic.onSdkEvent(this, "MEMBER_ACTIVITY_CREATE_COUNT");
        // Missing extras fall back to zero for the server time and both day limits.
        long serverTime = getIntent().getLongExtra("current_server_time", 0);
        int max_days = getIntent().getIntExtra("activity_max_days", 0);
        int start_days_limit = getIntent().getIntExtra("start_days_limit", 0);
        fragment = MemberCardCreateFragment.createFragment(serverTime, start_days_limit, max_days);
      } else if(type == 2) {
        // The key "activity_Id" must match the one written by the modify factory exactly,
        // including case.
        String activityId = getIntent().getStringExtra("activity_Id");
        MemberCardPreviewPcl infoModify = getIntent().getParcelableExtra("info_modify");
        fragment = MemberCardCreateFragment.createModifyFragment(infoModify, activityId);
      } else {
        applyScreenStayLit();
      }
    } else {
      applyScreenStayLit();
    }
  }

  @Override
  protected BaseFragment onCreateFragment() {
    // Null when onCreate rejected the intent, because fragment is assigned only for types 1 and 2.
    return fragment;
  }

  private void applyScreenStayLit() {
    showToast(getString(R.string.data_error_please_retry));
    finishActivity();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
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
