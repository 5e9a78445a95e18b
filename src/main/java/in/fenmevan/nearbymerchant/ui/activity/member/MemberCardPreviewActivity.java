/*
 * Previews a member card, reading the preview parcelable and a fragment_type extra: type 1
 * previews a new card, while type 2 also carries the id of an existing activity. The fragment
 * reports back through InteractionListener, setting this activity's result and asking it to close
 * after a delay, so a caller that started it for a result sees success or cancellation.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCardPreviewPcl;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCardPreviewFragment;
import in.fenmevan.nearbymerchant.view.member.MemberCardPreviewView;

public class MemberCardPreviewActivity extends ComponentBaseActivity implements
    HasComponent<MemberComponent>,
    MemberCardPreviewView.InteractionListener {

  private BaseFragment fragment;

  public static Intent getCallIntent(Context context, MemberCardPreviewPcl previewPcl) {
    Intent intent = new Intent(context, MemberCardPreviewActivity.class);
    intent.putExtra("preview_data", previewPcl);
    intent.putExtra("fragment_type", 1);
    return intent;
  }

  public static Intent getCallIntent(Context context, MemberCardPreviewPcl previewPcl,
      String activityId) {
    Intent intent = new Intent(context, MemberCardPreviewActivity.class);
    intent.putExtra("preview_data", previewPcl);
    intent.putExtra("fragment_type", 2);
    intent.putExtra("id", activityId);
    return intent;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    if(intent != null) {
      int type = intent.getIntExtra("fragment_type", 0);
      MemberCardPreviewPcl memberCardPreviewPcl = intent.getParcelableExtra("preview_data");
      // Built first as the default, so a fragment_type of 0 or any unknown value still previews
      // the card without an id; type 1 rebuilds the same kind.
      fragment = MemberCardPreviewFragment.createFragment(memberCardPreviewPcl);
      if(type == 2) {
        fragment = MemberCardPreviewFragment.createFragment(memberCardPreviewPcl,
            intent.getStringExtra("id"));
      } else if(type == 1) {
        fragment = MemberCardPreviewFragment.createFragment(memberCardPreviewPcl);
      }
    }
  }

  @Override
  protected BaseFragment onCreateFragment() {
    return fragment;
  }

  @Override
  public void setActivityResult(boolean success) {
    if(success) {
      setResult(RESULT_OK);
    } else {
      setResult(RESULT_CANCELED);
    }
  }

  @Override
  public void delayFinishActivity(long time) {
      // Posts finishActivity to the current thread's looper after time milliseconds; for example,
      // 1500 closes the screen one and a half seconds later.
      new Handler().postDelayed(this::finishActivity, time);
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
