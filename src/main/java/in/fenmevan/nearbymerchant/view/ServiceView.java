/*
 * Service list callbacks: refresh start and stop, and service groups either rendered first or
 * refreshed later.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.List;

public interface ServiceView extends BaseListView {

  void startRefresh();

  void stopRefresh();

  void renderServices(List<ServiceGroupModel> dataList);

  void refreshServices(List<ServiceGroupModel> dataList);

}
