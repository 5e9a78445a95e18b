/*
 * Turns a server order-status code into two booleans. Status 1 marks the order as still being
 * queried and status 2 marks it as paid. Any other code, for example 3, leaves both false, and the
 * two flags are never both true.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.data.entity.member.MemberOrderStatusEntity;

import javax.inject.Inject;

public class MemberPayOrderStatusMapper {

  public static final int PAYING = 1;
  public static final int PAY_SUCCESS = 2;

  @Inject
  public MemberPayOrderStatusMapper() {
  }

  public MemberPayOrderStatusModel transfer(MemberOrderStatusEntity entity){
    MemberPayOrderStatusModel model = new MemberPayOrderStatusModel();
    if (entity.getStatus() == PAYING){
      model.setOrderQuerying(true);
    }else {
      model.setOrderQuerying(false);
    }

    if (entity.getStatus() == PAY_SUCCESS){
      model.setOrderSuccess(true);
    }else {
      model.setOrderSuccess(false);
    }
    return model;
  }
}
