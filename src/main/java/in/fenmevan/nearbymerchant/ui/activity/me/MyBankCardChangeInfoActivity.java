/*
 * Hosts the bank-card info-change fragment, configured from intent extras. getCallIntent packs the
 * upload flag, account type, card holder and card number under string keys. onCreate reads them
 * back under the same keys and builds the fragment, and onActivityResult passes results on to the
 * fragment's presenter.
 */
package in.fenmevan.nearbymerchant.ui.activity.me;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerUserComponent;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.di.modules.UserModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.BankCardChangeInfoFragment;

public class MyBankCardChangeInfoActivity extends ComponentBaseActivity implements HasComponent<UserComponent> {

    private BankCardChangeInfoFragment changeInfoFragment;

    public static Intent getCallIntent(boolean uploadPic, int accountType, String bankCardUser, String bankCardNum){
        // The intent has no target class, so the caller must set it, and these key strings must
        // match the ones read in onCreate.
        Intent intent = new Intent();
        intent.putExtra("PARAMETER_UPLOAD_PIC",uploadPic);
        intent.putExtra("PARAMETER_ACCOUNT_TYPE",accountType);
        intent.putExtra("PARAMETER_ACCOUNT_BANK_CARD_NUMBER",bankCardNum);
        intent.putExtra("PARAMETER_ACCOUNT_BANK_CARD_USER",bankCardUser);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras default to uploading a picture and to an account type of -1.
        boolean uploadPic = intent.getBooleanExtra("PARAMETER_UPLOAD_PIC",true);
        int accountType = intent.getIntExtra("PARAMETER_ACCOUNT_TYPE", -1);
        String bankCardUser = intent.getStringExtra("PARAMETER_ACCOUNT_BANK_CARD_USER");
        String bankCardNumber = intent.getStringExtra("PARAMETER_ACCOUNT_BANK_CARD_NUMBER");
        // An account type of -1 is treated as missing, so the activity finishes and the fragment
        // field stays null.
        if (accountType == -1) {
            finish();
        } else {
            changeInfoFragment = BankCardChangeInfoFragment
                    .getInstance(uploadPic, accountType, bankCardUser, bankCardNumber);
        }
    }

    @Override
    public UserComponent getComponent() {
        return DaggerUserComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .userModule(new UserModule())
                .build();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return changeInfoFragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the fragment and its presenter may be null, either on the finish path above or
        // before a presenter exists, and in those cases the result is dropped.
        if (changeInfoFragment != null && changeInfoFragment.getPresenter() != null) {
            changeInfoFragment.getPresenter().handleActivityResult(requestCode, resultCode, data);
        }
    }
}
