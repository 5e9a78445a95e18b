/*
 * Hosts the popular SMS list screen, titled from the sms_list string. onCreate sets up the same
 * app bar as the SMS creation screen: a back arrow, the title and a help icon that logs MESSAGE_QA
 * and opens the message help page. onCreateFragment creates SmsPopularListFragment and stores it,
 * onActivityResult forwards results to it, and getComponent supplies a MemberComponent.
 */
package in.fenmevan.nearbymerchant.ui.activity.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.constants.ConstUrl;
import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsPopularListFragment;

public class SmsPopularListActivity extends ComponentBaseActivity implements HasComponent<MemberComponent> {

    /**
     * Null until onCreateFragment runs; the null check in onActivityResult depends on this.
     */
    private BaseFragment smsPopularListFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent().setClass(context, SmsPopularListActivity.class);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        appBar.setTitle(R.string.sms_list);
        appBar.setRightNavigation(R.drawable.ic_question_orange, v -> {
            NearStatistic.onSdkEvent(getContext(), "MESSAGE_QA");
            startNearActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url("/nearapp/message-qa.html"), "", true));
        });
    }


    @Override
    protected BaseFragment onCreateFragment() {
        smsPopularListFragment = SmsPopularListFragment.newInstance();
        return smsPopularListFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the list fragment react to results of screens it started; a result
        // arriving before the fragment exists gets only the base handling.
        if (smsPopularListFragment != null) {
            smsPopularListFragment.onActivityResult( requestCode,resultCode,data);
        }
    }

    @Override
    public MemberComponent getComponent() {
        // A new MemberComponent is built per call, with a fresh MemberModule each time.
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
