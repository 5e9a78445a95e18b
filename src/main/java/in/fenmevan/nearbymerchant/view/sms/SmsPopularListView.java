/*
 * List-view contract with three update paths: replace the list on refresh, append on load more,
 * and insert a batch at a given position.
 */
package in.fenmevan.nearbymerchant.view.sms;

import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface SmsPopularListView extends BaseListView {

    void onRefresh(List<SmsPopular> list);

    void onLoadMore(List<SmsPopular> result);

    void onInsert(int position, List<SmsPopular> result);

}
