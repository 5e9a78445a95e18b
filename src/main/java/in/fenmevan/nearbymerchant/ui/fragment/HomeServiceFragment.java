/*
 * Lists service groups in the base list's RecyclerView through MoreServiceAdapter.
 * HomeServicePresenter loads the data from the fragment arguments and sends it back through
 * renderServices and refreshServices. onAttach injects and connects the presenter before
 * onActivityCreated creates the adapter and calls initData. Service clicks from the adapter and
 * from a ServiceGroupView both end in presenter.clickService.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MainComponent;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;
import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.presenter.HomeServicePresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MoreServiceAdapter;
import in.fenmevan.nearbymerchant.view.ServiceView;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.List;

public class HomeServiceFragment extends BaseListFragment<HomeServicePresenter> implements ServiceView, ServiceGroupView.OnServiceClickListener{

    /**
     * Kept so onHiddenChanged can run onInitAppBar again when the fragment is shown.
     */
    private AppBar appBar;

    private MoreServiceAdapter adapter;

    public static HomeServiceFragment newInstance() {
        return new HomeServiceFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        this.appBar = appBar;
        this.appBar.setVisibility(View.VISIBLE);
        appBar.setTitle(getString(R.string.home_service));
        appBar.setShowLeft(false);
        appBar.setShowRight(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setHasAppBar(true);
            // Re-initialising restores this screen's title and hidden buttons, since other
            // fragments such as HomeFragment change the shared app bar while this one is hidden.
            onInitAppBar(appBar);
        } else {
            setHasAppBar(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(MainComponent.class).inject(this);
        presenter.setView(this);
        // Throws ClassCastException if the host activity does not implement Interaction.
        presenter.setInteraction((Interaction) getActivity());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter= new MoreServiceAdapter(getContext());
        // Adapter clicks go straight to the presenter, the same path used by onClickService below.
        adapter.setItemClickListener( (service)-> presenter.clickService(service));
        rvBaseListFragment.setBackgroundResource(R.color.palette_white);
        rvBaseListFragment.setItemAnimator(null);
        rvBaseListFragment.setAdapter(adapter);
        presenter.initData(getArguments());
    }


    @Override
    public void renderServices(List<ServiceGroupModel> data) {
        adapter.setData(data);
    }


    @Override
    public void refreshServices(List<ServiceGroupModel> data) {
        adapter.refreshData(data);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onClickService(MchtServiceModel service) {
        presenter.clickService(service);
    }
}
