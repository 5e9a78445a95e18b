/*
 * Declares callbacks for a two-level choice: header title, group names, and child names tagged
 * with a group position; its listener reports the chosen ShopTypeModel or asks to finish.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.ShopTypeModel;

import java.util.List;

public interface CascadeChooseView extends BaseUiLogicView {
  void renderHeaderTitle(String title);

  void renderGroupDataList(List<String> list);

  void renderChildDataList(List<String> list, int groupPosition);

  interface InteractionListener extends Interaction {
    void onCascadeChoose(ShopTypeModel shopType);

    void finishCascadeChooseFragment();
  }
}
