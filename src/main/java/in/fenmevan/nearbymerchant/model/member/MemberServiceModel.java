/*
 * View model for the member-service screen: the active plan code, its title, icon and expiry text,
 * the shop name, whether to show the renew area, and the groups of services. GoodsCode holds the
 * plan code strings that MemberServiceMapper compares currentStatus against.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.support.annotation.DrawableRes;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;

import java.util.List;

public class MemberServiceModel {

  /*当前开通的功能列表*/
  private List<ServiceGroupModel> services;

  /**
   * An Android drawable resource id. MemberServiceMapper sets the icon through
   * currentServiceIconUrl instead, so this stays 0 unless another caller sets it.
   */
  @DrawableRes
  private int currentServiceIconResId;
  private String currentServiceTitle;
  private String shopName;

  /**
   * Defaults to false. MemberServiceMapper sets it true for v1 and v2 and false for card.
   */
  private boolean showRenewLayout;

  /**
   * Expiry in the yyyy.MM.dd pattern, or null when the server sent no expiry.
   */
  private String validTime;
  private String currentStatus;

  private String currentServiceIconUrl;

  /**
   * Plan codes as sent in payinfo's code. They are compared with equals, so case and exact
   * spelling matter.
   */
  public interface GoodsCode{
    String FREE = "card";
    String BASIC = "v1";
    String VIP = "v2";
  }

  public List<ServiceGroupModel> getServices() {
    return services;
  }

  public void setServices(List<ServiceGroupModel> services) {
    this.services = services;
  }

  public int getCurrentServiceIconResId() {
    return currentServiceIconResId;
  }

  public void setCurrentServiceIconResId(@DrawableRes int currentServiceIconResId) {
    this.currentServiceIconResId = currentServiceIconResId;
  }

  public String getCurrentServiceTitle() {
    return currentServiceTitle;
  }

  public void setCurrentServiceTitle(String currentServiceTitle) {
    this.currentServiceTitle = currentServiceTitle;
  }

  public String getShopName() {
    return shopName;
  }

  public void setShopName(String shopName) {
    this.shopName = shopName;
  }

  public boolean isShowRenewLayout() {
    return showRenewLayout;
  }

  public void setShowRenewLayout(boolean showRenewLayout) {
    this.showRenewLayout = showRenewLayout;
  }

  public String getCurrentStatus() {
    return currentStatus;
  }

  public void setCurrentStatus(String currentStatus) {
    this.currentStatus = currentStatus;
  }

  public String getValidTime() {
    return validTime;
  }

  public void setValidTime(String validTime) {
    this.validTime = validTime;
  }

  public String getCurrentServiceIconUrl() {
    return currentServiceIconUrl;
  }

  public void setCurrentServiceIconUrl(String currentServiceIconUrl) {
    this.currentServiceIconUrl = currentServiceIconUrl;
  }
}
