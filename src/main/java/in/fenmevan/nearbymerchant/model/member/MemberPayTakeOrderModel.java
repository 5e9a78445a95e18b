/*
 * Carries the JSON form of a take-order entity, as set by MemberPayTakeOrderMapper.
 */
package in.fenmevan.nearbymerchant.model.member;

public class MemberPayTakeOrderModel {
  private String orderJsonParam;

  public String getOrderJsonParam() {
    return orderJsonParam;
  }

  public void setOrderJsonParam(String orderJsonParam) {
    this.orderJsonParam = orderJsonParam;
  }
}
