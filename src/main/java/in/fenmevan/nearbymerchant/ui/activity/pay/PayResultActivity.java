/*
 * Shows the outcome of a payment in a PayResultFragment and keeps the screen on while it is
 * visible. The launcher puts a success flag and a TradeModel into the intent, and onCreate passes
 * both to the fragment.
 */
package in.fenmevan.nearbymerchant.ui.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.pay.PayResultFragment;

public class PayResultActivity extends ComponentBaseActivity
        implements HasComponent<PayComponent>, Interaction{

    /**
     * Created in onCreate and returned by onCreateFragment.
     */
    private BaseFragment resultFragment;

    public static Intent getIntent(Context context, boolean result, TradeModel resultViewModel) {
        Intent intent = new Intent(context, PayResultActivity.class);
        // The keys "result" and "resultViewModel" must match the ones read in onCreate.
        intent.putExtra("result", result);
        intent.putExtra("resultViewModel", resultViewModel);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Keeps the display on for as long as this window is shown, so the result stays readable
        // without touching the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Intent intent = getIntent();
        // A missing flag counts as false; a missing TradeModel is passed on as null.
        resultFragment = PayResultFragment.createFragment(intent.getBooleanExtra("result", false),
                (TradeModel) intent.getParcelableExtra("resultViewModel"));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return resultFragment;
    }

    @Override
    public PayComponent getComponent() {
        // Each call builds a new PayComponent bound to this activity.
        return DaggerPayComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .payModule(new PayModule())
                .build();
    }

}
