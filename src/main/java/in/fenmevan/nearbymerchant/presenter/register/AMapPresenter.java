/*
 * Presenter behind a map screen that lists points of interest near a location. Typed keywords and
 * camera moves go into searchPoi, which debounces them through PoiSearchHandler; startSearch then
 * stores a PoiSearchOnSubscribe and triggers the base list refresh. The base class calls
 * generateRequestObservable, whose subscriber runs a synchronous AMap PoiSearch and maps the
 * results, and the rows arrive in onRefreshLoad or onLoadMore. The shared models list backs the
 * adapter. After each refresh, the current-location entry from onLocationChanged is its first row.
 * setView must run before create, because create uses the view to show the locating message.
 */
package in.fenmevan.nearbymerchant.presenter.register;

import android.content.Context;
import android.os.Message;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.model.PoiSearchModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.push.proxy.BaseHandler;
import in.fenmevan.nearbymerchant.view.regiter.AMapView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class AMapPresenter extends BaseListPresenter<AMapView, List<PoiSearchModel>> {
    private AMapView view;

    private Context context;
    private PoiSearchOnSubscribe searchSubscribe;
    /**
     * Single list backing the adapter: a refresh rebuilds it in place and load-more appends to it,
     * so positions passed to onListItemClick index straight into it.
     */
    private List<PoiSearchModel> models = new ArrayList<>();
    /**
     * Entry for the device's own location; when non-null it is put back at index 0 on every
     * refresh.
     */
    private PoiSearchModel currModel;
    private PoiSearchHandler handler;
    @Inject
    public MemberManagerDataRepo managerDataRepo;
    private PoiSearchModelMapper mapper;
    /**
     * Province from the last location fix, reset to an empty string when the fix or its province
     * is null, so it is never null.
     */
    private String province = "";

    @Inject
    public AMapPresenter(Context context, PoiSearchModelMapper mapper) {
        super(context);
        this.context = context;
        this.mapper = mapper;
        // Created in the constructor so searchPoi works any time after construction.
        handler = new PoiSearchHandler(this);
    }

    @Override
    public void create() {
        super.create();
        view.showLoading(context.getString(R.string.locationing_please_wait));
    }

    @Override
    public AMapView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(AMapView view) {
        this.view = view;
    }

    @Override
    public void onRefreshLoad(List<PoiSearchModel> poiSearchModels) {
        // Example: with currModel set and 20 results, models ends with 21 rows and the location at
        // index 0; null results leave only the location row.
        models.clear();
        if (null != currModel) {
            models.add(currModel);
        }
        if (null != poiSearchModels) {
            models.addAll(poiSearchModels);
        }

        view.renderList(models);
    }

    @Override
    public void onLoadMore(List<PoiSearchModel> poiSearchModels) {
        if (null != poiSearchModels) {
            models.addAll(poiSearchModels);
        }
        view.renderList(models);
    }

    /**
     * 根据输入提示词进行poi搜索(延迟500ms发起)
     * 使用同一个list做adapter
     *
     * @param point    经纬度点, 用以搜索范围限定
     * @param keyWords 输入提示词
     */
    public void searchPoi(LatLonPoint point, String keyWords) {
        handler.setPoint(point);
        handler.setKeyword(keyWords);
        // Dropping any pending message 10 and posting a new one restarts the 500 ms wait. Calls at
        // 0 ms and 300 ms give one search at 800 ms, using the second call's point and keyword
        // because the handler fields were overwritten.
        if (handler.hasMessages(10))
            handler.removeMessages(10);
        handler.sendEmptyMessageDelayed(10, 500);
    }


    /**
     * 真正请求服务器进行周边搜索
     */
    private void startSearch(LatLonPoint point, String keyWords) {
        // generateRequestObservable reads this field, so it must be replaced before refresh(0)
        // restarts the list.
        searchSubscribe = new PoiSearchOnSubscribe(point, keyWords);
        refresh(0);
    }

    private PoiResult doPoiSearch(LatLonPoint point, String keyWords) {
        PoiResult result = null;
        // Category and city arguments are empty. Paging comes from the base presenter's page size
        // and number, not from the start and count given to generateRequestObservable.
        PoiSearch.Query query = new PoiSearch.Query(keyWords, "", "");
        query.setPageSize(getPageSize());
        query.setPageNum(getPageNum());
        query.setCityLimit(true);
        PoiSearch poiSearch = new PoiSearch(context, query);

        // With no point the query is unbounded; otherwise it is limited to a radius of 5000 around
        // the point, with the third argument true.
        if (null != point) {
            poiSearch.setBound(new PoiSearch.SearchBound(point, 5000, true));
        }
        try {
            // searchPOI is synchronous. An AMapException is printed and null is returned, which
            // searchAndEmit handles as having no POI list.
            result = poiSearch.searchPOI();
        } catch (AMapException e) {
            e.printStackTrace();
        }

        return result;
    }

    public void onLocationChanged(AMapLocation aMapLocation) {
        view.hideLoading();
        // The mapper receives the location even when it is null; the check below guards only the
        // province.
        currModel = mapper.transfer(aMapLocation);
        if (aMapLocation != null && aMapLocation.getProvince() != null)
            province = aMapLocation.getProvince();
        else
            province = "";
    }

    public PoiSearchModel getCurrModel() {
        return currModel;
    }

    public void setCurrModel(PoiSearchModel currModel) {
        this.currModel = currModel;
    }

    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng latLng = cameraPosition.target;
        // Camera moves search the new map centre with an empty keyword, through the same 500 ms
        // debounce as typed input.
        searchPoi(new LatLonPoint(latLng.latitude, latLng.longitude), "");
    }

    @Override
    public Observable<List<PoiSearchModel>> generateRequestObservable(int start, int count) {
        // start and count are not used; the query parameters come from the searchSubscribe that
        // startSearch last stored.
        return Observable.create(searchSubscribe).debounce(500, TimeUnit.MILLISECONDS);
    }

    @Override
    public int provideListDataSize() {
        return models.size();
    }

    public PoiSearchModel onListItemClick(int position) {
        return models.get(position);
    }


    /**
     * Captures one point and keyword, so every subscription repeats the same query; the page size
     * and number are read from the presenter each time it runs.
     */
    class PoiSearchOnSubscribe implements Observable.OnSubscribe<List<PoiSearchModel>> {
        private LatLonPoint point;
        private String keyWords;

        PoiSearchOnSubscribe(LatLonPoint point, String keyWords) {
            this.point = point;
            this.keyWords = keyWords;
        }

        @Override
        public void call(Subscriber<? super List<PoiSearchModel>> subscriber) {
            searchAndEmit(subscriber);
        }

        public void searchAndEmit(Subscriber<? super List<PoiSearchModel>> subscriber) {

            PoiResult result = AMapPresenter.this.doPoiSearch(point, keyWords);
            ArrayList<PoiItem> list = null;
            // A result lacking a query or a POI list is mapped the same way as a failed search: as
            // a null list.
            if (null != result && null != result.getQuery() && null != result.getPois()) {
                list = result.getPois();
            }

            subscriber.onNext(AMapPresenter.this.mapper.transfer(list));
            // Emits exactly one list and then completes; an AMapException never reaches onError
            // because doPoiSearch catches it.
            subscriber.onCompleted();
        }
    }

    /**
     * Keeps the latest point and keyword so that the delayed message searches with whatever
     * searchPoi set last.
     */
    static final class PoiSearchHandler extends BaseHandler<AMapPresenter> {
        private LatLonPoint point;
        private String keyword;

        public PoiSearchHandler(AMapPresenter owner) {
            super(owner);
        }

        @Override
        public void onHandleMessage(Message msg, AMapPresenter owner) {
            dispatchMessage(msg, owner);
        }

        public void dispatchMessage(Message msg, AMapPresenter owner) {
            // Only message code 10 starts a search; any other code is ignored.
            switch (msg.what) {
                case 10:
                    owner.startSearch(point, keyword);
                    break;
                default:
                    break;
            }
        }

        public void setPoint(LatLonPoint point) {
            this.point = point;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }
    }
}
