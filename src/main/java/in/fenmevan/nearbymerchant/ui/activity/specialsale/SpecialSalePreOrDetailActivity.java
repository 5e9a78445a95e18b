/*
 * Opens one special sale either as a preview or as a detail view, inside a WebActivity subclass.
 * Callers pass the preview flag, an origin code (FROM_CREATE, FROM_AUDIT_ERROR_EDIT or
 * FROM_DETAIL_EDIT) and a SpecialSaleModel through getCallingIntent. onCreate reads them back and
 * installs SpecialSalePreOrDetailFragment with changeFragment. onCreateFragment returns null,
 * since the fragment is supplied by changeFragment instead.
 */
package in.fenmevan.nearbymerchant.ui.activity.specialsale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModel;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSalePreOrDetailFragment;
import in.fenmevan.nearbymerchant.view.WebInteraction;

public class SpecialSalePreOrDetailActivity extends WebActivity implements HasComponent<ManageComponent>, Interaction,
        WebInteraction {


    /**
     * Origin codes stored in the int extra named fromCreate; onCreate falls back to FROM_CREATE
     * when that extra is absent.
     */
    public static final int FROM_CREATE = 0;
    public static final int FROM_AUDIT_ERROR_EDIT = 1;
    public static final int FROM_DETAIL_EDIT = 2;

    public static Intent getCallingIntent(Context context, boolean isPreview, int fromCreate, SpecialSaleModel model) {
        Intent intent = new Intent();
        intent.setClass(context, SpecialSalePreOrDetailActivity.class);
        intent.putExtra("enterPreview", isPreview);
        intent.putExtra("fromCreate", fromCreate);
        intent.putExtra("data", model);
        return intent;
    }

    /**
     * Builds a detail-view intent from a sale id alone: the model carries only the id, preview is
     * false and the origin is FROM_CREATE. The SALE_DETAILS_COUNT event is logged when the intent
     * is built, even if it is never started.
     */
    public static Intent getCallingIntent(Context context, String id) {
        NearStatistic.onSdkEvent(context, "SALE_DETAILS_COUNT");
        SpecialSaleModel model = new SpecialSaleModel();
        model.setId(id);
        return getCallingIntent(context, false, FROM_CREATE, model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a launch intent the screen shows a parameter-error toast and closes instead of
        // building the fragment; an intent lacking enterPreview opens in preview mode.
        if (getIntent() != null) {
            appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> finishActivity());
            changeFragment(SpecialSalePreOrDetailFragment.newInstance(getIntent().getBooleanExtra("enterPreview",
                    true), getIntent().getIntExtra("fromCreate", FROM_CREATE), getIntent().getParcelableExtra
                    ("data")));
        } else {
            showToast(getString(R.string.param_error));
            finishActivity();
        }

    }

    @Override
    protected BaseFragment onCreateFragment() {
        return null;
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .manageModule(new ManageModule())
                .build();
    }

}
