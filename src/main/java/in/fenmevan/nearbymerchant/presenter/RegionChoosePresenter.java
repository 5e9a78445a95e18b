/*
 * Works out which city the user is in and shows the regions of that city. It ends the screen with
 * the chosen region, city, province and coordinates as an activity result. The city comes either
 * from the "cityId" and "cityName" extras given to init, or from an AMap location fix when those
 * are missing. Both paths ask UserDataRepository for region info, and RegionInfoSubscriber renders
 * the answer. The location callback, the subscriber and the click handlers all write to the same
 * fields, and returnRegionResult packs whatever values they hold at that moment. setView and
 * setListener must be called before init, because init and the callbacks use chooseView and
 * interactionListener without null checks.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.register.RegionInfoEntity;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.RegionChooseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 地区选择Presenter类，获取当前所在地区
 */
public class RegionChoosePresenter extends BasePresenter implements AMapLocationListener {

    /**
     * Set either from the located region in a response or from a list click, and sent back in the
     * result intent.
     */
    private String regionName;
    private String regionId;

    /**
     * Filled by a successful location fix; getRegionInfoByCityId sends them and then resets both
     * to 0.
     */
    private double longitude;
    private double latitude;
    private String cityName;
    private String cityId;

    private String provinceName;
    private String provinceId;
    /**
     * True for the first automatic fix started by init and false after reLocation; it decides
     * whether a failed fix opens the city chooser or shows a failure in the view.
     */
    private boolean locating;

    private Context context;
    private AMapLocationClient locationClient = null;
    private ExecutorTransformer executorTransformer;
    private UserDataRepository userDataRepository;
    /**
     * Latest region list, kept in the same order as the names passed to renderListView, so a list
     * index maps straight to an entry.
     */
    private List<RegionInfoEntity.RegionsEntity> regions;
    private RegionChooseView chooseView;
    private RegionChooseView.InteractionListener interactionListener;




    @Inject
    RegionChoosePresenter(UserDataRepository userDataRepository, Context context,
                          ExecutorTransformer executorTransformer) {
        this.userDataRepository = userDataRepository;
        this.context = context;
        this.executorTransformer = executorTransformer;

    }

    public void setView(RegionChooseView view) {
        this.chooseView = view;
    }

    public void setListener(RegionChooseView.InteractionListener listener) {
        this.interactionListener = listener;
    }

    /**
     * A cityId in the bundle replaces the stored values, and locating starts whenever either value
     * is still empty. For example, a bundle with cityId but no cityName leaves cityName null, so
     * startLocating runs.
     */
    public void init(Bundle bundle){
        if(bundle != null && bundle.getString("cityId") != null){
            cityId = bundle.getString("cityId", null);
            cityName = bundle.getString("cityName", null);
        }

        if(!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(cityName)){
            getRegionInfoByCityId(cityId, cityName);
        } else {
            startLocating();
        }
    }

    /**
     * A new client is created on every call, and this object is registered as its listener.
     */
    private void startLocating(){
        locating = true;
        locationClient = new AMapLocationClient(context);
        locationClient.setLocationOption(buildLocationOption());
        locationClient.setLocationListener(this);
        chooseView.showLoading(context.getString(R.string.location_now_pelase_wait));
        //    启动定位
        locationClient.startLocation();
    }

    //    构造定位参数
    private AMapLocationClientOption buildLocationOption(){
        AMapLocationClientOption locationOption;
        locationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Updates repeat every 2000 ms with a 30*1000 = 30000 ms HTTP timeout. onLocationChanged
        // stops the client after its first callback, so each start yields one result.
        locationOption.setGpsFirst(false);
        locationOption.setHttpTimeOut(30*1000);
        locationOption.setInterval(2000);
        // 设置是否返回地址信息
        locationOption.setNeedAddress(true);
        // 设置是否只定位一次
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(false);
        // 设置使用http访问
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        return locationOption;
    }

    public void getRegionInfoByCityId(String cityId, String cityName){
        this.cityName = cityName;
        this.cityId = cityId;
        chooseView.setHeaderTitle(cityName);
        // The current coordinates (from an earlier fix, or 0) go into the request. They are reset
        // only after the call, because the arguments are read at call time.
        addSubscription(userDataRepository.getRegisterRegionInfoWithCity(longitude, latitude, cityId)
                .compose(executorTransformer.transformer())
                .subscribe(new RegionInfoSubscriber(context)));
        longitude = 0;
        latitude = 0;
    }

    public void setProvinceInfo(String provinceId, String provinceName){
        this.provinceName = provinceName;
        this.provinceId = provinceId;
    }

    /**
     * The repository takes longitude before latitude, so the parameters are swapped here on
     * purpose to match it.
     */
    private void requestRegions(Double latitude, Double longitude, String city) {

        addSubscription(userDataRepository.getRegisterRegionInfos(longitude, latitude, city)
                .compose(executorTransformer.transformer())
                .subscribe(new RegionInfoSubscriber(context)));

    }

    //城市选择界面用户按了返回键
    public void onCityChooseCancel() {
        // Restores the header to the last known city when the user leaves the city chooser.
        if(!TextUtils.isEmpty(cityName)){
            chooseView.setHeaderTitle(cityName);
        }
    }



    /**
     * Uses the inherited interaction to finish with RESULT_CANCELED and no data.
     */
    public void handleBack() {
        interaction.setActivityResult(Activity.RESULT_CANCELED, null);
        interaction.finishActivity();
    }

    public void clickCityChoose() {
        interactionListener.goToCityChooseFragment();
    }

    //选择地段
    public void clickChooseRegion(int index){
        // An index taps before any list has arrived, or past its end, is ignored.
        if (regions != null && index< regions.size()){
            RegionInfoEntity.RegionsEntity entity = regions.get(index);
            regionName = entity.getName();
            regionId = entity.getId();
            returnRegionResult();
        }
    }

    /**
     * Coordinates travel as strings built by concatenation, so 0 becomes "0.0".
     */
    private void returnRegionResult(){
        Timber.d(
                "onSetRegion() called with: regionName = [" + regionName + "], id = [" + regionId
                        + "], longitude = [" + longitude + "], latitude = [" + latitude
                        + "], cityName = [" + cityName + "], cityId = [" + cityId
                        + "], provinceName = [" + provinceName + "], provinceId = [" + provinceId
                        + "]");
        Intent data = new Intent();
        data.putExtra("region_name", regionName);
        data.putExtra("region_id", regionId);
        data.putExtra("region_latitude", latitude + "");
        data.putExtra("region_longitude", longitude + "");
        data.putExtra("city_name", cityName);
        data.putExtra("city_id", cityId);
        data.putExtra("province_name", provinceName);
        data.putExtra("province_id", provinceId);
        interaction.setActivityResult(Activity.RESULT_OK, data);
        interaction.finishActivity();
    }

    /**
     * Reuses the client made by startLocating, so it must follow init's locating path and come
     * before destroy. Clearing locating makes a failed fix show onLocationFailedRender.
     */
    public void reLocation(){
        locating = false;
        chooseView.showLoading(context.getString(R.string.location_now_pelase_wait));
        //    启动定位
        locationClient.startLocation();

    }

    private void stopLocating(){
        locationClient.stopLocation();
    }

    private void releaseLocationClient(){
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    public void clickLocationName() {
        returnRegionResult();
        handleBack();
    }

    /**
     * Handles the answers to both repository calls; onNext casts each item to RegionInfoEntity.
     */
    class RegionInfoSubscriber extends DefaultSubscriber{
        RegionInfoSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onNext(Object o){
            handleRegionInfo((RegionInfoEntity) o);
        }

        @Override
        public void onError(Throwable ex) {
            super.onError(ex);
            chooseView.showError(ex.getMessage());
            chooseView.hideLoading();
        }

        /**
         * If the response names a located region, that region is preselected and shown. The list
         * is then replaced and its names are rendered in the same order.
         */
        public void handleRegionInfo(RegionInfoEntity regionInfoEntity) {
            super.onNext(regionInfoEntity);
            RegionInfoEntity.RegionsEntity localRegion = regionInfoEntity.getLocate_region();
            if(localRegion != null && !TextUtils.isEmpty(localRegion.getName())){
                regionName = localRegion.getName();
                regionId = localRegion.getId();
                chooseView.setChooseRegionOnView(localRegion.getName());
            }
            regions = regionInfoEntity.getRegions();
            ArrayList<String> names = new ArrayList<>();
            for(RegionInfoEntity.RegionsEntity entity : regions){
                names.add(entity.getName());
            }
            chooseView.renderListView(names);
            chooseView.hideLoading();
        }

    }

    //地址位置改变监听回调
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // An error code of 0 marks a successful fix; a null location or any other code takes the
        // failure path.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            //解析定位结果
            latitude = amapLocation.getLatitude();
            longitude = amapLocation.getLongitude();
            String province = amapLocation.getProvince();
            // An empty province or city falls back to the beijing_city string.
            if(TextUtils.isEmpty(province)){
                provinceName = context.getString(R.string.beijing_city);
            } else {
                provinceName = province;
            }

            String city = amapLocation.getCity();
            if(TextUtils.isEmpty(city)){
                cityName = context.getString(R.string.beijing_city);
            } else {
                cityName = city;
            }

            Timber.v("省:" +  province + "  市:" + city);

            Timber.v("经度--" + longitude + "  维度----" + latitude);

            // The request gets the raw city from the fix, while cityName may hold the fallback
            // name.
            requestRegions(latitude,longitude, city);
            chooseView.setHeaderTitle(city);
        } else {
            chooseView.hideLoading();
            chooseView.setHeaderTitle(context.getString(R.string.choose_city));
            // A failed first automatic fix sends the user to pick a city, and a failed manual
            // retry is reported in the view.
            if(locating){
                //进入城市选择界面
                interactionListener.goToCityChooseFragment();
            } else {
                //手动定位失败，交由视图提示
                chooseView.onLocationFailedRender();
            }

        }

        // Runs after every callback, success or failure, so the repeating option never produces a
        // second result.
        stopLocating();


    }

    @Override
    public void destroy() {
        super.destroy();
        // Destroys the client and nulls it once the base cleanup has run.
        releaseLocationClient();
    }
}
