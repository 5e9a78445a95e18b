/*
 * Shows a list of goods categories for the user to pick from, built on the shared list-fragment
 * base. On attach it injects its presenter and gives it this view and the host activity as a
 * listener. Once the activity is created it asks the presenter to load, and the presenter answers
 * through renderTypeList. Row taps and back navigation, from the app bar or the system back key,
 * all go to the presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.goods;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.presenter.goods.GoodsTypeChoosePresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.goods.GoodsTypeChooseListAdapter;
import in.fenmevan.nearbymerchant.view.goods.GoodsTypeChooseView;

import java.util.List;

/**
 * 选择商品分类
 */
public class GoodsTypeChooseFragment extends BaseListFragment<GoodsTypeChoosePresenter> implements GoodsTypeChooseView {

    public static GoodsTypeChooseFragment createFragment(){
        return new GoodsTypeChooseFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.goods_type_list_fragment_title);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        return super.onFragmentBackPressed();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement InteractionListener, or the cast below throws
        // ClassCastException.
        if(activity != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
            presenter.setListener(((InteractionListener) activity));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts here, after onAttach has injected the presenter and set its view.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void renderTypeList(List<GoodsTypeModel> data) {
        // Each call builds a fresh adapter, so any earlier row selection is lost along with the
        // old adapter.
        GoodsTypeChooseListAdapter adapter = new GoodsTypeChooseListAdapter(getContext());
        adapter.setData(data);
        //-1 为不选中
        adapter.setCurrentChoosedPositon(-1);
        adapter.setGoodsTypeListener((view, position) -> {
            presenter.clickItem(position);
        });
        rvBaseListFragment.setAdapter(adapter);
    }
}
