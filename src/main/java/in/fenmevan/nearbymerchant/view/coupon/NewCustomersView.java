/*
 * List contract for new customers: renders NewCustomerModel items and sets a title supplied by the
 * caller.
 */
package in.fenmevan.nearbymerchant.view.coupon;

import in.fenmevan.nearbymerchant.model.coupon.NewCustomerModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface NewCustomersView extends BaseListView {
  void renderListView(List<NewCustomerModel> newcustomers);
  void setTitle(String title);
}
