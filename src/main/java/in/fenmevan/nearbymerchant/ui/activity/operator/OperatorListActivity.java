/*
 * Acts as the navigation host for managing operators. It starts on the list fragment, and the
 * hosted fragments call back through the four interaction interfaces to push detail, add, edit,
 * guide and permission-refused pages. Result callbacks pop pages with popFragment and then forward
 * the changed operator to the list and detail fragments it still holds. Those fragment fields
 * exist only so results can be relayed. The app bar is switched off for all of these pages.
 */
package in.fenmevan.nearbymerchant.ui.activity.operator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.di.HasComponent;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.di.components.DaggerManageComponent;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.ManageModule;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.ui.activity.ComponentBaseActivity;
import in.fenmevan.nearbymerchant.ui.fragment.operator.AddOpFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpCreateGuideFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpDetailFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpEditFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpListFragment;
import in.fenmevan.nearbymerchant.ui.fragment.operator.OpPermissionRefusedFragment;
import in.fenmevan.nearbymerchant.view.operator.AddOpView;
import in.fenmevan.nearbymerchant.view.operator.OpDetailView;
import in.fenmevan.nearbymerchant.view.operator.OpEditView;
import in.fenmevan.nearbymerchant.view.operator.OpListView;

public class OperatorListActivity extends ComponentBaseActivity implements HasComponent<ManageComponent>,
        AddOpView.AddOpInteraction, OpDetailView.OpDetailInteraction, OpEditView.OpEditInteraction,
        OpListView.OpListInteraction {

    /**
     * Saved in onCreateFragment so that results from pages pushed later can be sent back to the
     * list.
     */
    private OpListFragment listFragment;
    /**
     * Stays null until a detail page is opened; updateOpSuc checks for null before relaying an
     * edit to it.
     */
    private OpDetailFragment detailFragment;
    /**
     * Set when the guide page opens; createSucBack pops one extra page whenever this is non-null.
     */
    private OpCreateGuideFragment createGuideFragment;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, OperatorListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasAppBar(false);
    }

    @Override
    protected BaseFragment onCreateFragment() {
        listFragment = OpListFragment.getInstance();
        return listFragment;
    }

    @Override
    public void gotoOpDetail(OperatorModel model) {
        // Each call replaces the saved reference, so only the most recently opened detail page
        // receives updateOpSuc.
        detailFragment = OpDetailFragment.getInstance(model);
        addFragment(detailFragment, true);
    }

    @Override
    public void gotoAddOp() {
        addFragment(AddOpFragment.getInstance(), true);
    }

    @Override
    public void gotoGuidePage() {
        createGuideFragment = OpCreateGuideFragment.getInstance();
        addFragment(createGuideFragment, true);
    }

    @Override
    public void gotoPermissionRefusedPage() {
        addFragment(OpPermissionRefusedFragment.getInstance(), true);
    }

    @Override
    public ManageComponent getComponent() {
        // Built anew on every call from the application component and fresh modules, as in the
        // other operator activities.
        return DaggerManageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .manageModule(new ManageModule())
                .build();
    }

    @Override
    public void closePage() {
        popFragment();
    }

    @Override
    public void updateOpSuc(OperatorModel model) {
        // The edit page is popped first. The new model then goes to both the detail page and the
        // list, so both show the edited operator.
        closePage();
        if (null != detailFragment) {
            detailFragment.updateOpSuc(model);
        }
        if (null != listFragment) {
            listFragment.updateOpSuc(model);
        }
    }

    @Override
    public void gotoOpEditPage(OperatorModel model) {
        addFragment(OpEditFragment.getInstance(model), true);
    }

    @Override
    public void createSucBack(OperatorModel model) {
        // The first pop removes the add page. If the guide page was opened earlier, a second pop
        // removes it as well, which returns to the list. The list then receives the new operator.
        closePage();
        if (null != createGuideFragment) {
            closePage();
        }
        if (null != listFragment) {
            listFragment.onCreateNewSuc(model);
        }
    }
}
