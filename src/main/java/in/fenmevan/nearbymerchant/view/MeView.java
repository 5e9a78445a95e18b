/*
 * Declares me tab callbacks: shop info, images and tag, click items from MeModel, share info,
 * operator details, edit entry and swipe refresh state.
 */
package in.fenmevan.nearbymerchant.view;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.cyrabex.essential.share.ShareDataEntity;

import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.widget.MeTabView;

public interface MeView extends BaseUiLogicView{

  void renderShopInfo(String shopName, String mobile);

  void setShopImage(Uri logo, Uri background);

  void showShopTag(String shopTag, Drawable backgroundDrawable, int textColor);

  void renderClickItems(MeModel meModel);

  void onGetShareInfo(boolean isVisit, ShareDataEntity shareData);

  void hideSwipeRefresh();

  /**
   * Returns the MeTabView found by tag, so a caller can update one tab item directly.
   */
  MeTabView getChildViewByTag(String tag);

  void setOpInfoViewVisible(boolean isVisible);

  void setOpId(String opId);

  void setOpName(String opName);

  void showEditEntry(boolean needEdit);

  void showSwipeRefresh();

  void openShopInfoEditView();
}
