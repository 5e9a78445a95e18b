/*
 * Shows a letter-indexed list of shops plus an "all shops" row, and passes every tap to the
 * injected presenter. onAttach injects the presenter and gives it the host activity as its
 * interaction callback. onCreateView inflates and binds the layout, and onActivityCreated wires
 * the listeners, then calls presenter.setView before presenter.init with the fragment arguments.
 * The presenter drives the screen back through the ShopChooseView methods: setData supplies the
 * list, setAllShopViewSelected marks the all-shops row, and notifyListDataChanged refreshes the
 * rows. unbinder ties the bound views to the view lifecycle and is released in onDestroyView.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.ShopChoosePresenter;
import in.fenmevan.nearbymerchant.ui.adapter.ShopChooseListAdapter;
import in.fenmevan.nearbymerchant.view.pay.ShopChooseView;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

import timber.log.Timber;

public class ShopChooseFragment extends BaseFragment<ShopChoosePresenter> implements ShopChooseView {
    @BindView(R.id.appbar)
    AppBar appBar;

    @BindView(R.id.tv_all_shop)
    TextView tvAllShop;

    @BindView(R.id.view_shop_list)
    LetterClassifyAndIndexGroupView viewShopList;

    private Unbinder unbinder;
    private ShopChooseListAdapter listAdapter;

    public static ShopChooseFragment getInstance(){
        return new ShopChooseFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        UserComponent userComponent = getComponent(UserComponent.class);
        userComponent.inject(this);
        // The host check runs after injection because presenter is used on the next line. An
        // activity without the interface, or a null activity (null fails instanceof), ends attach
        // with IllegalArgumentException.
        if (!(getActivity() instanceof TradeFilterView.TradeFilterInteraction)) {
            throw new IllegalArgumentException("the host activity must be implement TradeFilterView.TradeFilterInteraction interface!");
        }
        presenter.setInteraction((TradeFilterView.TradeFilterInteraction) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_choose, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
        appBar.setTitle(getString(R.string.common_choose_shop));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.clickBackBtn());

        // Only the tapped position is passed on, so it means something only against the list last
        // given to setData.
        viewShopList.setOnItemClickListener((parent, view, position, id) -> {
            Timber.d("选择门店点击位置 %s", position);
            presenter.clickShopListItem(position);
        });

        // setView comes before init so the presenter already holds this view when init runs with
        // the fragment arguments, which are null if none were set.
        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.clickBackBtn();
        return true;
    }

    @OnClick(R.id.tv_all_shop)
    public void onClickAllShop(){
        presenter.clickAllShop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setData(List<ShopModel> shopModelList) {
        // Each call builds a new adapter over the given list and hands the same list to the index
        // view, so both work from identical items. It needs the bound views, so it belongs between
        // onCreateView and onDestroyView.
        listAdapter = new ShopChooseListAdapter(getContext(), shopModelList);
        viewShopList.setAdapter(listAdapter);
        viewShopList.setData(shopModelList);
    }

    @Override
    public void setAllShopViewSelected(boolean selected) {
        tvAllShop.setSelected(selected);
    }

    @Override
    public void notifyListDataChanged() {
        // Before the first setData there is no adapter, and the call does nothing.
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
    }
}
