/*
 * Chooses between editing and creating from the intent. A GoodsListEntity.ListEntity extra opens
 * the edit fragment on that entity; otherwise a create fragment receives the weight extra. Every
 * activity result that reaches this activity is passed on to that fragment as well.
 */
package in.fenmevan.nearbymerchant.ui.activity.goods;

import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.goods.NewGoodsEditFragment;
import in.fenmevan.nearbymerchant.view.goods.NewGoodsEditView;

/**
 * Adds a goods item (with the weight it takes in the list) or edits an existing one. Results of
 * the screens its presenter opens are passed to the fragment.
 */
public class NewGoodsEditActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>,
        NewGoodsEditView.InteractionListener {

    private BaseFragment fragment;

    /**
     * Stored under "goods_info", the key onCreate checks first. The intent has no target class, so
     * the caller sets it.
     */
    public static Intent getEditOldIntent(GoodsListEntity.ListEntity listEntity) {
        Intent intent = new Intent();
        intent.putExtra("goods_info", listEntity);
        return intent;
    }

    /**
     * Only the weight is stored and there is no "goods_info" extra, so onCreate takes the create
     * path.
     */
    public static Intent getCreateNewIntent(int weight) {
        Intent intent = new Intent();
        intent.putExtra("new_goods_weight", weight);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoodsListEntity.ListEntity listEntity = getIntent().getParcelableExtra("goods_info");
        // A missing weight reads as 0. For example, an intent from getCreateNewIntent(5) creates
        // an item with weight 5.
        fragment = listEntity != null ? NewGoodsEditFragment.createEditOldFragment(listEntity)
                : NewGoodsEditFragment.createEditNewFragment(getIntent().getIntExtra("new_goods_weight", 0));
    }

    @Override
    protected BaseFragment onCreateFragment() {
        // The instance chosen in onCreate.
        return fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded by hand to the stored fragment as well as through super. Nothing is forwarded
        // while the fragment is null.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public ManageComponent getComponent() {
        // A new component on each call.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }
}
