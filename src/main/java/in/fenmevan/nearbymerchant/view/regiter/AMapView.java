/*
 * List-view contract whose extra call renders a list of PoiSearchModel search results.
 */
package in.fenmevan.nearbymerchant.view.regiter;

import in.fenmevan.nearbymerchant.model.PoiSearchModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface AMapView extends BaseListView {

    void renderList(List<PoiSearchModel> results);

}
