/*
 * Implements a location picker: a map with a list of places nested beneath it, built on
 * BaseListFragment. Once the view exists, the fragment asks the host for location permission.
 * Granting starts a single high-accuracy fix, and denying is handled the same as a failed fix.
 * Every fix or failure is reported to the presenter, and a good fix moves the camera to zoom 17.
 * Each finished camera move is reported as well, and results come back through renderList. Tapping
 * a row asks the presenter for the model at that position and returns it to the calling activity.
 * The MapView's lifecycle is forwarded by hand from the fragment's own callbacks.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.common.PermissionConstantValue;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.presenter.register.AMapPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.activity.register.AMapActivity;
import in.fenmevan.nearbymerchant.ui.adapter.AMapAdapter;
import in.fenmevan.nearbymerchant.view.regiter.AMapView;

import java.util.List;

/**
 * The map page of the location picker: locates the device (once the user allows location), centres
 * the map there and lists the places around the map centre; tapping one returns it to the caller.
 */
public class AMapFragment extends BaseListFragment<AMapPresenter> implements AMapView,
        AMapLocationListener, AMap.OnCameraChangeListener, Interaction.RequestPermissionCallback {

    private MapView mapView;
    private AMap aMap;
    /**
     * Stays null unless permission was granted, and is released and set back to null in
     * onDestroyView.
     */
    private AMapLocationClient locationClient;
    private AMapAdapter adapter;

    public static AMapFragment newInstance() {
        return new AMapFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list view built by the base class is placed inside the map layout's list frame, so
        // one screen holds both the map and the list.
        View listView = super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_amap, container, false);
        ((ViewGroup) view.findViewById(R.id.fl_amap_list)).addView(listView);
        mapView = (MapView) view.findViewById(R.id.map_amap);
        // MapView must get onCreate with the saved state before it is used. The onResume, onPause,
        // onSaveInstanceState and onDestroy overrides below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new AMapAdapter(getContext());
        // The presenter maps the position to a model, and returnResult ignores a null model or a
        // detached activity.
        adapter.setOnRecycleViewListener(position -> returnResult(getActivity(), presenter.onListItemClick(position)));
        rvBaseListFragment.setAdapter(adapter);
        // aMap is only set here, so getCurrMapLocation returns null before this point. The next
        // step requires the host activity to implement Interaction, and the answer arrives at
        // onPermissionGranted or onPermissionDeny.
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        ((Interaction) getActivity()).requestPermission(PermissionConstantValue.REQUEST_PERMISSION_ACCESS_LOCATION,
                PermissionConstantValue.PERMISSION_LOCATION, this);
    }

    @Override
    public void onPermissionGranted(int requestCode, String[] permissions) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // A once-only fix, so onLocationChanged gets a single callback per request rather than a
        // stream of updates.
        option.setOnceLocation(true);
        // The client is given the application context rather than the fragment's context.
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
        locationClient.startLocation();
    }

    /**
     * Without the permission there is no fix: the same as a failed location.
     */
    @Override
    public void onPermissionDeny(int requestCode, String[] permissions) {
        // Passing null drives the failure branch: the presenter sees null and a location-failure
        // toast is shown.
        onLocationChanged(null);
    }

    /**
     * Hands the chosen place back to the caller under {@link AMapActivity#SELECT_RESULT}.
     */
    static void returnResult(Activity activity, PoiSearchModel model) {
        // A null activity or a null model returns without setting a result.
        if (activity == null || model == null) return;
        Intent data = new Intent();
        data.putExtra(AMapActivity.SELECT_RESULT, model);
        activity.setResult(Activity.RESULT_OK, data);
        // Finishing the activity delivers the RESULT_OK intent to whoever started it for a result.
        activity.finish();
    }

    /**
     * @return the map centre, or null before the map exists
     */
    public LatLonPoint getCurrMapLocation() {
        if (aMap == null) return null;
        // Reads the current camera target, so the value follows the user's panning, not the device
        // position.
        LatLng target = aMap.getCameraPosition().target;
        return new LatLonPoint(target.latitude, target.longitude);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The presenter is told first, including about null or failed fixes, before the camera
        // moves or the toast is shown.
        presenter.onLocationChanged(aMapLocation);
        // AMap reports success as error code 0, and any other code falls through to the failure
        // toast.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 17));
        } else {
            showToast(getString(R.string.amap_location_fail));
        }
    }

    /**
     * Left empty: only the finished move in onCameraChangeFinish is passed on.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        presenter.onCameraChangeFinish(cameraPosition);
    }

    @Override
    public void renderList(List<PoiSearchModel> results) {
        adapter.setViewModels(results);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the state can be saved when no view was created, so mapView can still be
        // null.
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // Only a granted permission creates the client, so denial or a pending request leaves
        // nothing to stop.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        // The map is destroyed before super.onDestroyView while the fragment still holds it.
        mapView.onDestroy();
        super.onDestroyView();
    }
}
