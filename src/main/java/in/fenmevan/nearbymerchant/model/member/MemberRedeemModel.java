/*
 * Holds one customer entry of the redeem list: id, avatar, nickname, gender, transaction amount,
 * and point and exchange counts as strings. Gender is kept twice, as the raw value and as a
 * normalised sex value that setGender keeps in step.
 */
package in.fenmevan.nearbymerchant.model.member;

import in.fenmevan.nearbymerchant.model.BaseModel;

public class MemberRedeemModel extends BaseModel{


  /**
   *  gender:
   *  1 = man
   *  2 = women
   */
  private String id;
  /**
   * Raw gender code as received, stored without a range check.
   */
  private int gender;
  private int txamt;
  private String avatar;
  private String nickname;
  private String totalPoint;
  private String exchangeNum;
  private String curPoint;

  /**
   * Normalised copy of gender. setSex can also write it directly, so it matches gender only if
   * setGender was the last to set it.
   */
  private int sex; /*1 = man; 2 = women*/

  public int getSex() {
    return sex;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public int getGender() {
    return gender;
  }

  /**
   * Only 1 and 2 pass through to sex. Every other value, including 0 and negatives, becomes 0; for
   * example, gender 5 gives sex 0.
   */
  public void setGender(int gender) {
    this.gender = gender;
    switch (gender){
      case 1:
        setSex(1);
        break;
      case 2:
        setSex(2);
        break;
      default:
        setSex(0);
        break;
    }
  }

  public int getTxamt() {
    return txamt;
  }

  public void setTxamt(int txamt) {
    this.txamt = txamt;
  }

  public String getAvatar() {
    return avatar;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public String getNickname() {
    return nickname;
  }

  public void setNickname(String nickname) {
    this.nickname = nickname;
  }

  public String getTotalPoint() {
    return totalPoint;
  }

  public void setTotalPoint(String totalPoint) {
    this.totalPoint = totalPoint;
  }

  public String getExchangeNum() {
    return exchangeNum;
  }

  public void setExchangeNum(String exchangeNum) {
    this.exchangeNum = exchangeNum;
  }

  public String getCurPoint() {
    return curPoint;
  }

  public void setCurPoint(String curPoint) {
    this.curPoint = curPoint;
  }
}
