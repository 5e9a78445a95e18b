/*
 * Converts the server's redeem customer list into a MemberRedeemListModel, copying each customer
 * field by field into a MemberRedeemModel in the original order.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberRedeemListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MemberRedeemListModelMapper {

  @Inject
  public MemberRedeemListModelMapper() {
  }

  /**
   * Returns null, not an empty model, for a null entity, a null customer list or an empty list, so
   * callers must null-check the result.
   */
  public MemberRedeemListModel transfer(MemberRedeemListEntity entity){

    if (null == entity){
      return null;
    }
    List<MemberRedeemListEntity.Customer> customers = entity.getCustomers();
    if (null == customers){
      return null;
    }
    if (customers.size() <= 0){
      return null;
    }
    /*数据转化*/
    MemberRedeemListModel memberRedeemListModel = new MemberRedeemListModel();
    List<MemberRedeemModel> modelList = new ArrayList<>();
    for (MemberRedeemListEntity.Customer entityObj : customers) {
      MemberRedeemModel model = new MemberRedeemModel();
      model.setId(entityObj.getId());
      model.setAvatar(entityObj.getAvatar());
      model.setCurPoint(entityObj.getCur_point());
      model.setExchangeNum(entityObj.getExchange_num());
      // Going through setGender also sets the model's sex value: 1 and 2 carry over, and any other
      // value becomes 0.
      model.setGender(entityObj.getGender());
      model.setNickname(entityObj.getNickname());
      model.setTotalPoint(entityObj.getTotal_point());
      model.setTxamt(entityObj.getTxamt());
      modelList.add(model);
    }
    memberRedeemListModel.setViewModels(modelList);
    return memberRedeemListModel;
  }
}
