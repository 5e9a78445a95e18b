/*
 * Extends the paged-list contract for element type T with tab selection and access to a Fragment.
 */
package in.fenmevan.nearbymerchant.view;

import android.support.v4.app.Fragment;

import unnamed.PageListView;

public interface ActivityManageView<T> extends PageListView<T> {
  void onTabChoose(int position);

  Fragment getFragment();
}
