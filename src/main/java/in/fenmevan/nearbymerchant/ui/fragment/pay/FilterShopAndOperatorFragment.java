/*
 * Shows two lists, shops and operators, as the passive view of an injected
 * FilterShopAndOperatorPresenter. Item clicks go to the presenter as row positions. The presenter
 * sends back whole lists through renderShopList and renderOperatorList, which replace each
 * adapter's data. Setup order matters: onAttach injects the presenter, onCreateView binds the
 * views, and initViews builds the adapters before handing this view and the arguments to the
 * presenter. A one-time layout listener sizes the operator list from the shop list's measured
 * height.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.pay.FilterShopAndOperatorPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.FilterOperatorListAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.FilterShopListAdapter;
import in.fenmevan.nearbymerchant.view.pay.FilterShopAndOperatorView;

import java.util.List;

public class FilterShopAndOperatorFragment extends BaseFragment<FilterShopAndOperatorPresenter> implements FilterShopAndOperatorView {

    private Unbinder unbinder;
    @BindView(R.id.rv_shop_list)
    RecyclerView rvShopList;
    @BindView(R.id.rv_operator_list)
    RecyclerView rvOperatorList;

    private FilterShopListAdapter shopAdapter;
    private FilterOperatorListAdapter operatorAdapter;

    /**
     * Both are kept so the listener can be removed from the same observer it was added to.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private ViewTreeObserver treeObserver;

    /**
     * The argument Bundle built here is passed whole to presenter.init.
     */
    public static FilterShopAndOperatorFragment newInstance(FilterShopAndOperatorPresenter.ChooseResultData chooseResultDataParam){
        FilterShopAndOperatorFragment fragment = new FilterShopAndOperatorFragment();
        // With a null argument the Bundle holds no choice, so presenter.init starts from the first rows.
        Bundle bundle = new Bundle();
        bundle.putParcelable("arg_choose_result",chooseResultDataParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // Injection fills the presenter field that initViews uses later.
        super.onAttach(context);
        ((UserComponent)getComponent(UserComponent.class)).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_shop_and_operator,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews(){
        shopAdapter = new FilterShopListAdapter(getContext());
        // Clicks pass only the row position; the presenter maps it to its own list.
        shopAdapter.setOnItemClickListener(position -> {
           presenter.clickShop(position);
        });

        operatorAdapter = new FilterOperatorListAdapter(getContext());
        operatorAdapter.setOnItemClickListener(position -> {
            presenter.clickOperator(position);
        });

        // One animator instance serves both lists.
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        rvShopList.setAdapter(shopAdapter);
        rvShopList.setItemAnimator(defaultItemAnimator);
        rvShopList.setLayoutManager(new LinearLayoutManager(getContext()));
        treeObserver = rvShopList.getViewTreeObserver();
        // keep the operator list at least as tall as the shop list, capped at the screen height
        layoutListener = () -> {
            // Unbinding nulls rvShopList, so a layout pass after onDestroyView only detaches the
            // listener.
            if(rvShopList == null){
                removeLayoutListener();
                return;
            }
            int height = rvShopList.getHeight();
            // Height stays 0 until the list is laid out, so the listener waits for a real height
            // and then removes itself. For example, a shop list 1800 px tall on a 1600 px screen
            // gives the operator list a minimum of 1600.
            if(height > 0){
                int screenHeight = ScreenUtil.getScreenHeight(getContext());
                rvOperatorList.setMinimumHeight(Math.min(height,screenHeight));
                removeLayoutListener();
            }
        };
        treeObserver.addOnGlobalLayoutListener(layoutListener);
        rvOperatorList.setAdapter(operatorAdapter);
        rvOperatorList.setItemAnimator(defaultItemAnimator);
        rvOperatorList.setLayoutManager(new LinearLayoutManager(getContext()));

        // The view is set before init, so any list the presenter renders during init reaches this
        // fragment.
        presenter.setView(this);
        presenter.init(getArguments());

    }

    private void removeLayoutListener(){
        // Removal is skipped on a dead observer; the catch covers an observer that dies between
        // the check and the call.
        if(treeObserver != null && layoutListener != null && treeObserver.isAlive()){
            try {
                // removeOnGlobalLayoutListener exists from API 16; older releases only have
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    treeObserver.removeOnGlobalLayoutListener(layoutListener);
                } else {
                    treeObserver.removeGlobalOnLayoutListener(layoutListener);
                }

            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void renderShopList(List<FilterShopAndOperatorPresenter.ShopModelWrapper> shopModelWrapperList) {
        // Each render call replaces the adapter's data with the list as given.
        shopAdapter.setData(shopModelWrapperList);
    }

    @Override
    public void renderOperatorList(List<FilterShopAndOperatorPresenter.OperatorModelWrapper> operatorModelWrapperList) {
        operatorAdapter.setData(operatorModelWrapperList);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is removed before unbind clears the list fields it reads.
        removeLayoutListener();
        unbinder.unbind();
    }
}
