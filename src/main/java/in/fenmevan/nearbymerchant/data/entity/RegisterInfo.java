/*
 * Keeps registration input in one shared object. getInstance creates it lazily, and clearInstance
 * drops it so the next getInstance starts from fresh defaults. Setters let each field be filled
 * step by step. cleanBankInfo resets only the bank area and branch part. toJson serializes the
 * current field values with Gson.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * What the user enters across the registration screens; one instance lives until registration ends.
 * Its texts start empty, as the screens show and read them; the sign-up form's optional fields
 * (account type, salesman) stay null until set, and are then left out of the form.
 */
public class RegisterInfo {
    /**
     * Only the two synchronized static methods read or replace this reference, so creating and
     * clearing it can't interleave between threads.
     */
    private static RegisterInfo instance;

    /**
     * Texts start as "" so getters return an empty string rather than null before a setter runs;
     * toJson then writes them as "key":"".
     */
    private String address = "";
    private String bankCityId = "";
    private String bankOpenPhone = "";
    private String bankaccount = "";
    private String bankcity = "";
    private String bankcode = "";
    private String bankname = "";
    private String bankprovince = "";
    /**
     * Null by default, unlike the texts around it; Gson's default settings omit null fields, so
     * this key is absent from toJson while it is null.
     */
    private String banktype;
    private String bankuser = "";
    private String city = "";
    /**
     * Two coordinate pairs, curLatitude/curLongitude and latitude/longitude, are kept as strings
     * and set independently; nothing here copies one pair into the other.
     */
    private String curLatitude = "";
    private String curLongitude = "";
    private String detailAddress = "";
    private String headbankname = "";
    private String idCardNum = "";
    /**
     * Each photo has a Tag field and a Url field, set through separate setters; nothing here keeps
     * a pair in step, and cleanBankInfo leaves all of them untouched.
     */
    private String imgIdCardBackTag = "";
    private String imgIdCardBackUrl = "";
    private String imgIdCardFrontTag = "";
    private String imgIdCardFrontUrl = "";
    private String imgIdCardHandHoldTag = "";
    private String imgIdCardHandHoldUrl = "";
    private String landline = "";
    private String latitude = "";
    private String longitude = "";
    private String password = "";
    private String phoneNum = "";
    private String province = "";
    private String provinceId = "";
    /**
     * Returns null, not "", until setSaleManPhone runs, and is omitted from toJson while null.
     */
    private String saleManPhone;
    private String shopInsideImgTag = "";
    private String shopInsideImgUrl = "";
    private String shopOutsideImgTag = "";
    private String shopOutsideImgUrl = "";
    private String shopTypeId = "";
    /**
     * The setter stores the caller's list by reference, so later changes to that list show up here
     * and in toJson; null until set.
     */
    private List<String> shopTypeLevelData;
    private String shopname = "";
    private String shoptype = "";
    private String smsCheckCode = "";
    private String uploadImageUserId = "";
    /**
     * Uses 0 as its unset value, which matches the default a fresh instance gets and the value
     * cleanBankInfo writes back.
     */
    private int headbankId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankCityId() {
        return bankCityId;
    }

    public void setBankCityId(String bankCityId) {
        this.bankCityId = bankCityId;
    }

    public String getBankOpenPhone() {
        return bankOpenPhone;
    }

    public void setBankOpenPhone(String bankOpenPhone) {
        this.bankOpenPhone = bankOpenPhone;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankcity() {
        return bankcity;
    }

    public void setBankcity(String bankcity) {
        this.bankcity = bankcity;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankprovince() {
        return bankprovince;
    }

    public void setBankprovince(String bankprovince) {
        this.bankprovince = bankprovince;
    }

    public String getBanktype() {
        return banktype;
    }

    public String getBankuser() {
        return bankuser;
    }

    public void setBankuser(String bankuser) {
        this.bankuser = bankuser;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCurLatitude() {
        return curLatitude;
    }

    public void setCurLatitude(String curLatitude) {
        this.curLatitude = curLatitude;
    }

    public String getCurLongitude() {
        return curLongitude;
    }

    public void setCurLongitude(String curLongitude) {
        this.curLongitude = curLongitude;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getHeadbankname() {
        return headbankname;
    }

    public void setHeadbankname(String headbankname) {
        this.headbankname = headbankname;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getImgIdCardBackTag() {
        return imgIdCardBackTag;
    }

    public void setImgIdCardBackTag(String imgIdCardBackTag) {
        this.imgIdCardBackTag = imgIdCardBackTag;
    }

    public String getImgIdCardBackUrl() {
        return imgIdCardBackUrl;
    }

    public void setImgIdCardBackUrl(String imgIdCardBackUrl) {
        this.imgIdCardBackUrl = imgIdCardBackUrl;
    }

    public String getImgIdCardFrontTag() {
        return imgIdCardFrontTag;
    }

    public void setImgIdCardFrontTag(String imgIdCardFrontTag) {
        this.imgIdCardFrontTag = imgIdCardFrontTag;
    }

    public String getImgIdCardFrontUrl() {
        return imgIdCardFrontUrl;
    }

    public void setImgIdCardFrontUrl(String imgIdCardFrontUrl) {
        this.imgIdCardFrontUrl = imgIdCardFrontUrl;
    }

    public String getImgIdCardHandHoldTag() {
        return imgIdCardHandHoldTag;
    }

    public void setImgIdCardHandHoldTag(String imgIdCardHandHoldTag) {
        this.imgIdCardHandHoldTag = imgIdCardHandHoldTag;
    }

    public String getImgIdCardHandHoldUrl() {
        return imgIdCardHandHoldUrl;
    }

    public void setImgIdCardHandHoldUrl(String imgIdCardHandHoldUrl) {
        this.imgIdCardHandHoldUrl = imgIdCardHandHoldUrl;
    }

    public String getLandline() {
        return landline;
    }

    public void setLandline(String landline) {
        this.landline = landline;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getSaleManPhone() {
        return saleManPhone;
    }

    public void setSaleManPhone(String saleManPhone) {
        this.saleManPhone = saleManPhone;
    }

    public String getShopInsideImgTag() {
        return shopInsideImgTag;
    }

    public void setShopInsideImgTag(String shopInsideImgTag) {
        this.shopInsideImgTag = shopInsideImgTag;
    }

    public String getShopInsideImgUrl() {
        return shopInsideImgUrl;
    }

    public void setShopInsideImgUrl(String shopInsideImgUrl) {
        this.shopInsideImgUrl = shopInsideImgUrl;
    }

    public String getShopOutsideImgTag() {
        return shopOutsideImgTag;
    }

    public void setShopOutsideImgTag(String shopOutsideImgTag) {
        this.shopOutsideImgTag = shopOutsideImgTag;
    }

    public String getShopOutsideImgUrl() {
        return shopOutsideImgUrl;
    }

    public void setShopOutsideImgUrl(String shopOutsideImgUrl) {
        this.shopOutsideImgUrl = shopOutsideImgUrl;
    }

    public String getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(String shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    public List<String> getShopTypeLevelData() {
        return shopTypeLevelData;
    }

    public void setShopTypeLevelData(List<String> shopTypeLevelData) {
        this.shopTypeLevelData = shopTypeLevelData;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getSmsCheckCode() {
        return smsCheckCode;
    }

    public void setSmsCheckCode(String smsCheckCode) {
        this.smsCheckCode = smsCheckCode;
    }

    public String getUploadImageUserId() {
        return uploadImageUserId;
    }

    public void setUploadImageUserId(String uploadImageUserId) {
        this.uploadImageUserId = uploadImageUserId;
    }

    public void setHeadbankId(int headbankId) {
        this.headbankId = headbankId;
    }

    /**
     * Synchronized, so two threads calling at once get the same object. After clearInstance, the
     * next call returns a new object: texts are "", banktype, saleManPhone and shopTypeLevelData
     * are null, and headbankId is 0.
     */
    public static synchronized RegisterInfo getInstance() {
        if (instance == null) {
            instance = new RegisterInfo();
        }
        return instance;
    }

    /**
     * Only forgets the static reference. A caller still holding the old object keeps its data and
     * keeps writing to it, not to the instance the next getInstance builds.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }

    /**
     * Drops the chosen bank branch and its area, which belong to the province chosen before.
     */
    public void cleanBankInfo() {
        // Resets the bank province, city, city id, branch name, head bank name, code and id.
        // bankaccount, bankuser, bankOpenPhone, banktype and every non-bank field keep their
        // values.
        bankprovince = "";
        bankcity = "";
        bankCityId = "";
        bankname = "";
        headbankname = "";
        bankcode = "";
        // 0 is the same as the field's default, so after this call the bank keys in toJson match
        // an object where no bank was ever chosen.
        headbankId = 0;
    }

    public String toJson() {
        // Builds a new default Gson on each call. Keys are the Java field names, such as
        // bankCityId or shopTypeLevelData. "" fields appear with empty values, and null ones are
        // left out. The static instance field is excluded, because Gson skips static fields by
        // default.
        return new Gson().toJson(this);
    }
}
