/*
 * Result of MemberPayOrderStatusMapper: whether the order is still pending and whether it
 * succeeded. The setters are package-private, so only code in this package, such as the mapper,
 * can set the flags.
 */
package in.fenmevan.nearbymerchant.model.member;

public class MemberPayOrderStatusModel {

  private boolean orderQuerying;
  private boolean orderSuccess;

  public boolean isOrderQuerying() {
    return orderQuerying;
  }

  void setOrderQuerying(boolean orderQuerying) {
    this.orderQuerying = orderQuerying;
  }

  public boolean isOrderSuccess() {
    return orderSuccess;
  }

  void setOrderSuccess(boolean orderSuccess) {
    this.orderSuccess = orderSuccess;
  }
}
