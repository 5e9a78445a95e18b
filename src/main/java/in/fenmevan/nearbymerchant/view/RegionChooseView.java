/*
 * Region choice callbacks: header title, chosen region text, a location failure state and a list
 * of names; its listener asks to open city choice.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.Interaction;

import java.util.List;

public interface RegionChooseView extends BaseUiLogicView {
  void setHeaderTitle(String title);

  void setChooseRegionOnView(String region);

  void onLocationFailedRender();

  void renderListView(List<String> list);

  interface InteractionListener extends Interaction {
    void goToCityChooseFragment();
  }
}
