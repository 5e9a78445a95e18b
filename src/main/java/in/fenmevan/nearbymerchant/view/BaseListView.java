/*
 * Extends the library NearListView contract with one deprecated getContext accessor for list
 * screens.
 */
package in.fenmevan.nearbymerchant.view;

import android.content.Context;

import com.cyrabex.essential.mvp.NearListView;

public interface BaseListView extends NearListView {
  /**
   * 获取进入操作的Context不建议使用
   *
   * @return Context
   */
  @Deprecated
  Context getContext();
}
