/*
 * Supplies the list of redeem entries through the BaseModelGroup getViewModels contract. The list
 * is null until setViewModels is called.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.BaseModelGroup;

import java.util.List;

public class MemberRedeemListModel extends BaseModelGroup<MemberRedeemModel> {

  private List<MemberRedeemModel> viewModels;

  @Override
  public List<MemberRedeemModel> getViewModels() {
    return viewModels;
  }

  public void setViewModels(List<MemberRedeemModel> viewModels) {
    this.viewModels = viewModels;
  }
}
