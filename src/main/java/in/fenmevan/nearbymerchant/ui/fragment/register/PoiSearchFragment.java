package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.amap.api.services.core.LatLonPoint;

import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.PoiSearchAdapter;
import in.fenmevan.nearbymerchant.view.regiter.AMapView;

import java.util.List;

/**
 * The keyword search page of the location picker; tapping a result returns it to the caller.
 */
public class PoiSearchFragment extends BaseListFragment<AMapPresenter> implements AMapView {

    private PoiSearchAdapter adapter;

    public static PoiSearchFragment newInstance() {
        return new PoiSearchFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter asks for a locating dialog on create; this page does not locate.
        hideLoading();
        adapter = new PoiSearchAdapter(getContext());
        adapter.setOnRecycleViewListener(position ->
                AMapFragment.returnResult(getActivity(), presenter.onListItemClick(position)));
        rvBaseListFragment.setAdapter(adapter);
    }

    /**
     * Searches the keyword around the point, the latest call winning.
     */
    public void startSearch(LatLonPoint point, String keyword) {
        presenter.searchPoi(point, keyword);
    }

    @Override
    public void renderList(List<PoiSearchModel> results) {
        adapter.setViewModels(results);
    }
}
