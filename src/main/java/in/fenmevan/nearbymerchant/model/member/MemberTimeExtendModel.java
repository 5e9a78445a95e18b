/*
 * Holds a service's expiry time, title and payment status. The expiry and title setters are
 * package-private, so only code in this package can set them. The payStatus setter is public, and
 * its getter is marked with AccountPayState.AccountPayStateDef.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.common.AccountPayState;

public class MemberTimeExtendModel {


  /**
   * service_expire_time
   */
  private String serviceExpireTime;
  private String serviceTitle;
  private String payStatus;

  public String getServiceExpireTime() {
    return serviceExpireTime;
  }

  void setServiceExpireTime(String serviceExpireTime) {
    this.serviceExpireTime = serviceExpireTime;
  }

  public String getServiceTitle() {
    return serviceTitle;
  }

  void setServiceTitle(String serviceTitle) {
    this.serviceTitle = serviceTitle;
  }

  @AccountPayState.AccountPayStateDef
  public String getPayStatus() {
    return payStatus;
  }

  public void setPayStatus(String payStatus) {
    this.payStatus = payStatus;
  }

}
