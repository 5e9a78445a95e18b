/*
 * Shows a city header, a current-location row and a list of region names, and passes every tap and
 * back action to the injected presenter, which answers through the view methods below. onAttach
 * gives the presenter this view and the host activity as its listener. onCreateView then binds the
 * widgets, and only after that does onActivityCreated hand the arguments to presenter.init, so the
 * render calls find their views bound. The locationFailed flag turns the current-location row from
 * a selection into a retry.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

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
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.RegionChoosePresenter;
import in.fenmevan.nearbymerchant.view.RegionChooseView;

import java.util.List;

/**
 * Region picker: the regions of the located (or chosen) city, with the located region on top.
 * The host activity must implement {@link RegionChooseView.InteractionListener}.
 */
public class RegionChooseFragment extends BaseFragment<RegionChoosePresenter> implements RegionChooseView {

    private TextView tvCity;
    private TextView tvCurrentLocation;
    private ListView lvRegions;
    /**
     * Set only by onLocationFailedRender and cleared by the next tap on the location row, which
     * then relocates instead of choosing.
     */
    private boolean locationFailed;

    public static RegionChooseFragment createFragment() {
        return new RegionChooseFragment();
    }

    /**
     * The presenter receives this bundle in init; the no-argument factory sets no arguments, so
     * init then gets null.
     */
    public static RegionChooseFragment createFragment(String cityId, String cityName) {
        RegionChooseFragment fragment = new RegionChooseFragment();
        Bundle args = new Bundle();
        args.putString("cityId", cityId);
        args.putString("cityName", cityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
        // The cast throws ClassCastException when the host activity does not implement the
        // listener.
        presenter.setListener((RegionChooseView.InteractionListener) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_region_choose, container, false);
        tvCity = (TextView) view.findViewById(R.id.tv_regionchoose_city);
        tvCurrentLocation = (TextView) view.findViewById(R.id.tv_regionchoose_current_locaiton);
        lvRegions = (ListView) view.findViewById(R.id.lv_regionchoose_regions);
        tvCity.setOnClickListener(v -> presenter.clickCityChoose());
        view.findViewById(R.id.ll_regionchoose_current_location).setOnClickListener(v -> {
            // After a failure the row shows the retry text, so a tap clears the flag and locates
            // again; a later tap picks the shown name unless another failure sets the flag again.
            if (locationFailed) {
                locationFailed = false;
                presenter.reLocation();
            } else {
                presenter.clickLocationName();
            }
        });
        // The position is passed as is, so it indexes the list last given to renderListView.
        lvRegions.setOnItemClickListener((parent, v, position, id) -> presenter.clickChooseRegion(position));
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.please_choose_region));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so any render call the presenter makes during init finds
        // tvCity, tvCurrentLocation and lvRegions bound.
        presenter.init(getArguments());
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.handleBack();
        // Returning true consumes the back press; whether the screen closes is left to
        // presenter.handleBack, the same path as the app-bar arrow.
        return true;
    }

    @Override
    public void setHeaderTitle(String title) {
        tvCity.setText(title);
    }

    @Override
    public void setChooseRegionOnView(String region) {
        tvCurrentLocation.setText(region);
    }

    @Override
    public void onLocationFailedRender() {
        // Arms the retry path of the location row's click listener.
        locationFailed = true;
        tvCurrentLocation.setText(R.string.region_location_fail_retry);
    }

    @Override
    public void renderListView(List<String> list) {
        lvRegions.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list));
    }
}
