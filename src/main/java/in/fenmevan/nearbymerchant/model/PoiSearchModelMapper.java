/*
 * Converts map search results and location fixes into PoiSearchModel objects. The mapper keeps the
 * latitude and longitude of the last fix it converted and stamps them as the current position on
 * every search item it converts afterwards. Converting the fix before the search list therefore
 * matters: if no fix has been converted yet, each item gets 0.0 for both values.
 */
package in.fenmevan.nearbymerchant.model;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PoiSearchModelMapper {
    /**
     * Position of the last converted fix; written only by transfer(AMapLocation) and read by
     * transfer(List).
     */
    private double curLatitude;
    private double curLongitude;

    @Inject
    public PoiSearchModelMapper() {
    }

    /**
     * Returns null, not an empty list, when the input is null or has no items, so callers must
     * check for null.
     */
    public List<PoiSearchModel> transfer(List<PoiItem> list) {
        ArrayList<PoiSearchModel> infos = null;
        if (null != list && list.size() > 0) {
            infos = new ArrayList<>();
            PoiSearchModel poiSearchModel;
            for (PoiItem poiItem : list) {
                poiSearchModel = new PoiSearchModel();
                LatLonPoint latLonPoint = poiItem.getLatLonPoint();
                // An item without a point keeps latitude and longitude at 0.0.
                if (null != latLonPoint) {
                    poiSearchModel.setLatitude(latLonPoint.getLatitude());
                    poiSearchModel.setLongitude(latLonPoint.getLongitude());
                }
                poiSearchModel.setCurLatitude(curLatitude);
                poiSearchModel.setCurLongitude(curLongitude);
                poiSearchModel.setProvince(poiItem.getProvinceName());
                poiSearchModel.setCity(poiItem.getCityName());
                poiSearchModel.setAdName(poiItem.getAdName());
                poiSearchModel.setProvinceId(poiItem.getAdCode());
                poiSearchModel.setShopName(poiItem.getTitle());
                poiSearchModel.setShopAddress(poiItem.getSnippet());
                infos.add(poiSearchModel);
            }
        }
        return infos;
    }

    /**
     * Returns null for a null fix. The address joins district, street, street number and POI name
     * with no separator and skips null parts. For example, district "D", street null, number "7"
     * and name "P" give "D7P".
     */
    public PoiSearchModel transfer(AMapLocation aMapLocationInfo) {
        PoiSearchModel info = null;
        if (null != aMapLocationInfo) {
            info = new PoiSearchModel();
            info.setShopName(aMapLocationInfo.getPoiName());
            String shopeAddress = "";
            if (aMapLocationInfo.getDistrict() != null) {
                shopeAddress += aMapLocationInfo.getDistrict();
            }
            if (aMapLocationInfo.getStreet() != null) {
                shopeAddress += aMapLocationInfo.getStreet();
            }
            if (aMapLocationInfo.getStreetNum() != null) {
                shopeAddress += aMapLocationInfo.getStreetNum();
            }
            if (aMapLocationInfo.getPoiName() != null) {
                shopeAddress += aMapLocationInfo.getPoiName();
            }

            info.setShopAddress(shopeAddress);
            info.setProvince(aMapLocationInfo.getProvince());
            info.setProvinceId(aMapLocationInfo.getAdCode());
            info.setAdName(aMapLocationInfo.getDistrict());
            info.setCity(aMapLocationInfo.getCity());

            info.setLatitude(aMapLocationInfo.getLatitude());
            info.setLongitude(aMapLocationInfo.getLongitude());
            // Remembered so that search lists converted later carry this fix as their current
            // position.
            curLatitude = aMapLocationInfo.getLatitude();
            curLongitude = aMapLocationInfo.getLongitude();
            info.setCurLatitude(aMapLocationInfo.getLatitude());
            info.setCurLongitude(aMapLocationInfo.getLongitude());
            info.setLocation(true);
        }
        return info;
    }
}
