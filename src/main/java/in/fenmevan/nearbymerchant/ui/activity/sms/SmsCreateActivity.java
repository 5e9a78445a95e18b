/*
 * Hosts the SMS creation screen. onCreate configures the app bar with a back button, the
 * create-SMS title and a help icon. onCreateFragment creates the SmsCreateFragment and keeps it in
 * a field so that onActivityResult can forward results to it. getComponent supplies a
 * MemberComponent for the fragment.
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
import in.fenmevan.nearbymerchant.ui.fragment.sms.SmsCreateFragment;

public class SmsCreateActivity extends ComponentBaseActivity implements HasComponent<MemberComponent> {

    /**
     * Typed as BaseFragment and stays null until onCreateFragment runs.
     */
    private BaseFragment smsCreateFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent().setClass(context, SmsCreateActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
        appBar.setTitle(getString(R.string.create_sms));
        // Each tap on the help icon logs a MESSAGE_QA statistics event, then opens the message
        // help page, built from the H5 base URL plus its path, in WebActivity.
        appBar.setRightNavigation(R.drawable.ic_question_orange, v -> {
            NearStatistic.onSdkEvent(getContext(), "MESSAGE_QA");
            startNearActivity(WebActivity.getIntent(getContext(), ConstUrl.getH5Url("/nearapp/message-qa.html"), "", true));
        });
    }

    @Override
    protected BaseFragment onCreateFragment() {
        smsCreateFragment = SmsCreateFragment.newInstance();
        return smsCreateFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on only once the fragment exists; before onCreateFragment has run the
        // field is null, and the result gets only the base handling.
        if (smsCreateFragment != null) {
            smsCreateFragment.onActivityResult( requestCode,resultCode,data);
        }
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .memberModule(new MemberModule())
                .build();
    }
}
