/*
 * Opens the gift-exchange screen for one member card activity. The activity id from the launch
 * intent is required: TextUtils.isEmpty rejects both null and an empty string, which shows a toast
 * and closes the screen; otherwise a MemberExchangeFragment is created for that id. Dependencies
 * come from a ManageComponent rather than the member graph.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberExchangeFragment;

public class MemberExchangeActivity extends ComponentBaseActivity implements HasComponent<ManageComponent> {

  private BaseFragment fragment;

  public static Intent getCallingIntent(Context context, String activityId) {
    Intent intent = new Intent(context, MemberExchangeActivity.class);
    intent.putExtra("activityId", activityId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    String activityId = getIntent().getStringExtra("activityId");
    if (TextUtils.isEmpty(activityId)) {
      showToast(getString(R.string.member_activity_not_exist));
      finish();
    } else {
      // Only set on this branch, so onCreateFragment returns null after a rejected id.
      fragment = MemberExchangeFragment.newInstance(activityId);
    }
  }


  @Override
  protected BaseFragment onCreateFragment() {
    return fragment;
  }


  @Override
  public ManageComponent getComponent() {
    // Each call builds a new component with this activity's module and a new ManageModule.
    return DaggerManageComponent.builder()
            .applicationComponent(getApplicationComponent())
            .activityModule(new ActivityModule(this))
            .manageModule(new ManageModule())
            .build();
  }
}
