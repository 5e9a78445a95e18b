package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.data.entity.manage.ActivityInfo;
import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.ActivityEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.GoodsChooseFragment;
import in.fenmevan.nearbymerchant.view.ActivityEditView;
import in.fenmevan.nearbymerchant.view.GoodsChooseView;

/**
 * Take-out promotion editing: without an activity it first lets the merchant choose the goods,
 * with one it edits that activity. A finished edit returns RESULT_OK.
 */
public class GoodsChooseActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>,
        GoodsChooseView.InteractionListener, ActivityEditView.InteractionListener {

    private BaseFragment fragment;

    public static Intent getIntent(Context context) {
        return new Intent(context, GoodsChooseActivity.class);
    }

    public static Intent getIntent(Context context, ActivityInfo.Info activityInfo) {
        Intent intent = getIntent(context);
        intent.putExtra(ActivityEditFragment.ARG_ACTIVITY_INFO, activityInfo);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityInfo.Info activityInfo = getIntent().getParcelableExtra(ActivityEditFragment.ARG_ACTIVITY_INFO);
        fragment = activityInfo != null ? ActivityEditFragment.createFragment(activityInfo) : new GoodsChooseFragment();
    }

    @Override
    protected BaseFragment onCreateFragment() {
        return fragment;
    }

    @Override
    public void onGoodChooseListItemClick(FoodInfo.Info goodsModel) {
        addFragment(ActivityEditFragment.createFragment(goodsModel), true);
    }

    @Override
    public void onEditFinish() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public ManageComponent getComponent() {
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
