/*
 * Declares head bank list callbacks: records with a section indexer, an advice text, hiding the
 * letter list and jumping to a position; the nested listener returns the chosen bank's name and
 * id.
 */
package in.fenmevan.nearbymerchant.view;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;

import java.util.List;

public interface HeadBanksView extends BaseUiLogicView{

  void renderBankListView(List<HeadBankInfo.RecordsEntity> headBankInfo, HeaderBanksAdapter.MySectionIndexer sectionIndexer);

  void showAdviceBankInfo(String content);

  void hideAdviceBankInfo();

  void hideLetterListView();

  void setBankListSelection(int position);

  interface InteractionListener extends Interaction {

    void onChooseHeadBank(String name, int id);

  }

}
