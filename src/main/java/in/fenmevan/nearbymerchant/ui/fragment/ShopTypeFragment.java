/*
 * Lets the user pick a shop type from a list that the presenter refills as the user moves down the
 * levels. Item taps go to the presenter by position, and the presenter renders the next list and
 * fills the breadcrumb labels above it. Tapping "all" returns to the first level and tapping the
 * first label returns to the second. Back, from either source, goes to the presenter's handleBack.
 * The presenter hides the labels again through the two clear methods as the user goes back up.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.ShopTypeEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.ShopTypePresenter;
import in.fenmevan.nearbymerchant.view.ShopTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop type picker, up to three levels deep; the bar on top shows the chosen levels and steps back
 * to them.
 */
public class ShopTypeFragment extends BaseFragment<ShopTypePresenter> implements ShopTypeView {

    private ListView lvShopTypes;
    private TextView tvNavFirst;
    private TextView tvNavSecond;

    public static ShopTypeFragment createFragment() {
        return new ShopTypeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_type, container, false);
        lvShopTypes = (ListView) view.findViewById(R.id.lv_shop_types);
        tvNavFirst = (TextView) view.findViewById(R.id.tv_shop_type_nav_first);
        tvNavSecond = (TextView) view.findViewById(R.id.tv_shop_type_nav_second);
        // "All" is the fixed root of the breadcrumb; the two labels after it show the chosen
        // levels.
        view.findViewById(R.id.tv_shop_type_nav_all).setOnClickListener(v -> presenter.navToFirstLevel());
        tvNavFirst.setOnClickListener(v -> presenter.navToSecondLevel());
        // Only the row position is sent, so it must match the order of the list last passed to
        // renderList.
        lvShopTypes.setOnItemClickListener((parent, v, position, id) -> presenter.clickItem(position));
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.shop_type_choose));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Back is always consumed here. Whether the screen is left is up to handleBack.
        return true;
    }

    @Override
    public void renderList(List<ShopTypeEntity.ShopTypesEntity> shopTypes) {
        // Only names are shown, and each call builds a new ArrayAdapter, replacing the whole list.
        List<String> names = new ArrayList<>();
        for (ShopTypeEntity.ShopTypesEntity shopType : shopTypes) {
            names.add(shopType.getName());
        }
        lvShopTypes.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void renderFirstNav(ShopTypeEntity.ShopTypesEntity categories) {
        tvNavFirst.setText(categories.getName());
        // For example, a first-level choice named "Food" makes this label read Food and become
        // visible.
        tvNavFirst.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearToFirstNav() {
        // Hides both labels, since at the top level there is no choice left to show.
        tvNavFirst.setVisibility(View.GONE);
        tvNavSecond.setVisibility(View.GONE);
    }

    @Override
    public void renderSecondNav(ShopTypeEntity.ShopTypesEntity types) {
        tvNavSecond.setText(types.getName());
        tvNavSecond.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearToSecondNav() {
        // Hides only the second label, keeping the first-level choice visible.
        tvNavSecond.setVisibility(View.GONE);
    }
}
