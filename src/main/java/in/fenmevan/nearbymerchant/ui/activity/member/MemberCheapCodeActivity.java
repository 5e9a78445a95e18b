/*
 * Hosts the screen for choosing a member discount code tied to a price code and a goods code. The
 * launch intent's codes and version flag are passed to MemberCheapCodeFragment, and the fragment
 * returns its choice through InteractionListener.setResult, which wraps the MemberCheapCodePcl in
 * an intent under ARG_RESULT_DATA for the caller to read.
 */
package in.fenmevan.nearbymerchant.ui.activity.member;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerMemberComponent;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.MemberModule;
import in.fenmevan.nearbymerchant.parcelable.member.MemberCheapCodePcl;
import in.fenmevan.nearbymerchant.presenter.member.MemberCheapCodeView;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberCheapCodeFragment;

public class MemberCheapCodeActivity extends ComponentBaseActivity implements
        HasComponent<MemberComponent>,
        MemberCheapCodeView.InteractionListener {

    private BaseFragment fragment;
    /**
     * Extra key under which the caller reads the chosen MemberCheapCodePcl in its
     * onActivityResult.
     */
    public static final String ARG_RESULT_DATA = "result_data";

    /**
     * No target class is set, so the caller must add one before starting the intent.
     */
    public static Intent getCallIntent(String priceCode, String goodsCode, boolean isNewVersion) {
        Intent intent = new Intent();
        intent.putExtra("goodsCode", goodsCode);
        intent.putExtra("priceCode", priceCode);
        intent.putExtra("isNewVersion", isNewVersion);
        return intent;
    }

    public static Intent getCallIntent(String priceCode, String goodsCode) {
        // This overload marks the request as new version, while onCreate treats a missing flag as
        // false.
        return getCallIntent(priceCode, goodsCode, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            fragment = MemberCheapCodeFragment.createFragment(
                    intent.getStringExtra("priceCode"),
                    intent.getStringExtra("goodsCode"),
                    intent.getBooleanExtra("isNewVersion",false)
            );
        }
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public MemberComponent getComponent() {
        return DaggerMemberComponent.builder()
                .applicationComponent(getApplicationComponent())
                .memberModule(new MemberModule())
                .activityModule(new ActivityModule(this))
                .build();
    }

    @Override
    public void setResult(int resultCode, MemberCheapCodePcl result) {
        Intent intent = new Intent();
        intent.putExtra(ARG_RESULT_DATA, result);
        setResult(resultCode, intent);
    }

}
