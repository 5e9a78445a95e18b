/*
 * Chooses a bank in two steps for one city: it first shows a HeadBanksFragment, and when that
 * fragment reports a head bank through onChooseHeadBank it hands over to a BranchBanksFragment for
 * the same city. The city id read in onCreate is kept in a field because the branch step needs it
 * later. Without a city id only an error toast is shown and no fragment is installed.
 */
package in.fenmevan.nearbymerchant.ui.activity.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.register.BranchBanksFragment;
import in.fenmevan.nearbymerchant.ui.fragment.register.HeadBanksFragment;
import in.fenmevan.nearbymerchant.view.HeadBanksView;

import timber.log.Timber;

/**
 * 接受参数
 * {@link #ARG_BANK_ID} {@link #ARG_BANK_NAME}为总行信息, 不传为-1
 * <p>
 * {@link #ARG_CITY_ID} 必选, 城市Id
 * <p>
 * 返回参数
 * {@link #ARG_RESULT_BANK_ID} 银行总行Id或者支行Id
 * {@link #ARG_RESULT_BANK_NAME} 银行名或支行名
 * {@link #ARG_RESULT_HEAD_BANK_NAME} 支行的总行的名字，仅有用户选择支行是才有
 */
public class BankChooseActivity extends ComponentBaseActivity
        implements HasComponent<UserComponent>, HeadBanksView.InteractionListener {

    /**
     * Set once in onCreate; -1 means the intent carried no city id.
     */
    private int cityId;
    private int bankId;
    private String bankName;

    public static final String ARG_CITY_ID = "city_id";
    public static final String ARG_BANK_ID = "bank_id";
    public static final String ARG_BANK_NAME = "bank_name";

    /**
     * The result keys for bank id and name are the same strings as ARG_BANK_ID and ARG_BANK_NAME.
     */
    public static final String ARG_RESULT_BANK_ID = "bank_id";
    public static final String ARG_RESULT_BANK_NAME = "bank_name";
    public static final String ARG_RESULT_HEAD_BANK_NAME = "head_bank_name";

    /**
     * @param cityId 城市id
     * @return intent
     */
    public static Intent getCallIntent(Context context, int cityId) {
        // With no bank extras, onCreate reads bankId as -1 and calls
        // HeadBanksFragment.newInstance() without arguments.
        Intent callIntent = new Intent(context, BankChooseActivity.class);
        callIntent.putExtra(ARG_CITY_ID, cityId);
        return callIntent;
    }

    /**
     * @param cityId   城市id
     * @param bankName 总行名字
     * @param bankId   总行id
     * @return intent
     */
    public static Intent getCallIntent(Context context, int cityId, String bankName, int bankId) {
        Intent callIntent = new Intent(context, BankChooseActivity.class);
        callIntent.putExtra(ARG_CITY_ID, cityId);
        callIntent.putExtra(ARG_BANK_NAME, bankName);
        callIntent.putExtra(ARG_BANK_ID, bankId);
        return callIntent;
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            Intent intent = getIntent();
            cityId = intent.getIntExtra(ARG_CITY_ID, -1);
            // Example: an intent from getCallIntent(context, 5) gives cityId 5; an intent without
            // the extra gives -1, shows the toast and installs no fragment.
            if (cityId == -1) {
                showToast(getString(R.string.data_error_please_retry));
            } else {
                bankId = intent.getIntExtra(ARG_BANK_ID, -1);
                bankName = intent.getStringExtra(ARG_BANK_NAME);
                // A bankId of -1 means no head bank was given, even if a bankName is present.
                if (bankId != -1) {
                    initFragment(HeadBanksFragment.newInstance(bankId, bankName));
                } else {
                    initFragment(HeadBanksFragment.newInstance());
                }
            }
        }
    }

    @Override
    public UserComponent getComponent() {
        // A new component with a UserModule is built on each call.
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .userModule(new UserModule())
                .build();
    }

    @Override
    public void onChooseHeadBank(String headBankName, int headBankId) {
        Timber.v("onChooseHeadBank() called with: " + "headBankName = [" + headBankName +
                "], headBankId = [" + headBankId + "]");
        // Passes the stored cityId together with the chosen head bank to the branch list,
        // switching fragments through changeFragment.
        changeFragment(BranchBanksFragment.newInstance(cityId, headBankId, headBankName));
    }
}
