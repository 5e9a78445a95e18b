/*
 * Declares branch bank list callbacks: a search hint given a head bank name, then initial and
 * changed record lists.
 */
package in.fenmevan.nearbymerchant.view;

import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;

import java.util.List;

public interface BranchBanksView extends BaseUiLogicView{

  void renderSearchHint(String headBankName);

  void initAdapter(List<BranchBankInfo.RecordsEntity> branchBankInfo);

  void notifyDataChange(List<BranchBankInfo.RecordsEntity> branchBankInfo);

}
