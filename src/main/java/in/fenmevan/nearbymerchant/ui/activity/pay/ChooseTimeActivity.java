/*
 * Hosts ChooseTimeFragment in a single-fragment screen and passes the launching intent's extras
 * straight through to it.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.ChooseTimeFragment;

public class ChooseTimeActivity extends ComponentBaseActivity{

    /**
     * Extra keys for the start and end time; the shown code only defines them.
     */
    public static final String START_TIME = "start_time";
    public static final String END_TIME = "end_time";
    public static final int REQUEST_CODE = 0x100;
    private ChooseTimeFragment timeFragment;

    /**
     * The caller's bundle is copied into the intent as extras and later becomes the fragment's
     * arguments.
     */
    public static Intent getCallingIntent(Context context, Bundle bundle) {
        Intent i = new Intent(context, ChooseTimeActivity.class);
        i.putExtras(bundle);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built from the intent extras and returned by onCreateFragment.
        timeFragment = ChooseTimeFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return timeFragment;
    }
}
