/*
 * Hosts the special-sale form in one of two modes chosen from the launch intent. The no-argument
 * getCallingIntent sets fromCreate to true for a new sale. The other overload sets it to false and
 * passes the audit info, goods id and an audit-error flag, which onCreateFragment hands to
 * SpecialSaleEditFragment. When a screen started with REQ_PREVIEW returns RESULT_OK, this activity
 * finishes too.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleCreateFragment;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleEditFragment;

public class SpecialSaleCreateActivity extends ComponentBaseActivity implements HasComponent<MemberComponent>,
        Interaction {

    /**
     * Holds the fragment for either mode; an edit fragment can be stored here because
     * SpecialSaleEditFragment is a subtype of SpecialSaleCreateFragment.
     */
    private SpecialSaleCreateFragment specialSaleCreateFragment;

    /**
     * Request code checked in onActivityResult; a RESULT_OK for it closes this form.
     */
    public static final int REQ_PREVIEW = 1;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSaleCreateActivity.class);
        intent.putExtra("fromCreate", true);
        return intent;
    }

    public static Intent getCallingIntent(Context context, String auditInfo, String goodId, boolean fromAuditError) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSaleCreateActivity.class);
        intent.putExtra("auditInfo", auditInfo);
        intent.putExtra("goodId", goodId);
        intent.putExtra("fromCreate", false);
        intent.putExtra("fromAuditError", fromAuditError);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appBar.setTitle(getString(R.string.notify_special_sale));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());

    }



    @Override
    protected BaseFragment onCreateFragment() {
        // Defaults to true, so an intent without the fromCreate extra opens the blank creation
        // form; for example, a plain Intent naming this class takes the first branch.
        if (getIntent().getBooleanExtra("fromCreate", true)) {
            specialSaleCreateFragment = SpecialSaleCreateFragment.newInstance();
        } else {
            // Missing string extras arrive as null, and a missing fromAuditError arrives as false.
            specialSaleCreateFragment = SpecialSaleEditFragment.newInstance(getIntent().getStringExtra("auditInfo"),
                    getIntent().getStringExtra("goodId"), getIntent().getBooleanExtra("fromAuditError", false));
        }
        return specialSaleCreateFragment;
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
    protected void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required: a cancelled preview, or any other request code, leaves the
        // form open for further editing.
        if (resultCode == RESULT_OK && requestCode == REQ_PREVIEW) {
            finishActivity();
        }
    }

    @Override
    protected void dismissSoftKeyBoard(Context context, View currentFocus) {
        super.dismissSoftKeyBoard(context, currentFocus);
        // After the keyboard is hidden, the focused view also loses focus.
        currentFocus.clearFocus();
    }
}
