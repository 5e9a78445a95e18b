/*
 * Display model for one member, filled by MemberModelMapper from either a list entry or a detail
 * response. It holds the raw id, the avatar Uri and the nickname, a normalized sex and the tag
 * lists. It also holds money and count strings already formatted with their units, and two Spanned
 * descriptions with colored numbers. Package-private setters can be called only within this
 * package; the public ones can be called from anywhere.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.net.Uri;
import android.text.Spanned;

import in.fenmevan.nearbymerchant.data.entity.member.MemberDetailEntity;
import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class MemberModel extends BaseModel {

    private String memberId;
    private Uri memberUri;
    private String memberNickName;
    /**
     * 1 or 2 taken from gender, and 0 for every other gender value.
     */
    private int sex;
    /**
     * Raw tags as delivered; serviceIcons holds the same tags with null and empty entries removed.
     */
    private List<String> benefitTags;
    /**
     * Built with Html.fromHtml from a string template that holds the number colored
     * palette_orange.
     */
    private Spanned totalConsumeMoneyDes;
    private Spanned totalConsumeCountDes;

    private List<String> serviceIcons;

    private String averageConsumeMoney;
    private String totalConsumeMoney;
    private String totalConsumeCount;
    private String latestConsumeTime;
    /**
     * The mapper puts the common_empty text in these three when the source is null or empty, so
     * they are never blank after mapping.
     */
    private String realName;
    private String phone;
    private String birthday;
    private boolean realNameAuthenticated;
    /**
     * Set only by the detail mapping; list entries leave it null.
     */
    private List<MemberDetailEntity.ActvinfoBean> actvinfoBeens;

    public String getMemberId() {
        return memberId;
    }

    public Uri getMemberUri() {
        return memberUri;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public int getSex() {
        return sex;
    }

    public Spanned getTotalConsumeMoneyDes() {
        return totalConsumeMoneyDes;
    }

    public Spanned getTotalConsumeCountDes() {
        return totalConsumeCountDes;
    }

    void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    void setMemberUri(Uri memberUri) {
        this.memberUri = memberUri;
    }

    void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    void setSex(int sex) {
        this.sex = sex;
    }

    void setTotalConsumeMoneyDes(Spanned totalConsumeMoneyDes) {
        this.totalConsumeMoneyDes = totalConsumeMoneyDes;
    }

    void setTotalConsumeCountDes(Spanned totalConsumeCountDes) {
        this.totalConsumeCountDes = totalConsumeCountDes;
    }


    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getLatestConsumeTime() {
        return latestConsumeTime;
    }

    public void setLatestConsumeTime(String latestConsumeTime) {
        this.latestConsumeTime = latestConsumeTime;
    }

    public String getTotalConsumeMoney() {
        return totalConsumeMoney;
    }

    public void setTotalConsumeMoney(String totalConsumeMoney) {
        this.totalConsumeMoney = totalConsumeMoney;
    }

    public String getTotalConsumeCount() {
        return totalConsumeCount;
    }

    public void setTotalConsumeCount(String totalConsumeCount) {
        this.totalConsumeCount = totalConsumeCount;
    }

    public List<String> getBenefitTags() {
        return benefitTags;
    }

    void setBenefitTags(List<String> tags) {
        this.benefitTags = tags;
    }

    public String getAverageConsumeMoney() {
        return averageConsumeMoney;
    }

    public void setAverageConsumeMoney(String averageConsumeMoney) {
        this.averageConsumeMoney = averageConsumeMoney;
    }

    public List<MemberDetailEntity.ActvinfoBean> getActvinfoBeens() {
        return actvinfoBeens;
    }

    public void setActvinfoBeens(List<MemberDetailEntity.ActvinfoBean> actvinfoBeens) {
        this.actvinfoBeens = actvinfoBeens;
    }

    public void setServiceIcons(List<String> serviceIcons){
        this.serviceIcons = serviceIcons;
    }

    public List<String> getServiceIcons() {
        return serviceIcons;
    }

    /**
     * Reads the boolean flag written by the boolean setRealName overload, not the realName string.
     */
    public boolean isRealName() {
        return realNameAuthenticated;
    }

    /**
     * Shares its name with setRealName(String); the argument type decides which field is written.
     */
    public void setRealName(boolean realNameAuthenticated) {
        this.realNameAuthenticated = realNameAuthenticated;
    }
}
