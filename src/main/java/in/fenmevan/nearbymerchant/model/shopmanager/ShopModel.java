/*
 * Holds the display data for one shop, built by ShopModelMapper from a data-layer entity. The id
 * is fixed at construction. Every other field is mutable: the text fields start as "" and
 * auditStatus as "0", so a field the mapper skipped reads as empty rather than null. Selection
 * state comes from SelectedModel, and passing false to its constructor makes a new model start
 * unselected. Through IndexDataInterface, the shop name is the string a letter-classified index
 * view groups by.
 */
package in.fenmevan.nearbymerchant.model.shopmanager;

import android.net.Uri;

import in.fenmevan.nearbymerchant.model.SelectedModel;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

/**
 * 商圈实体类.
 *
 */

public class ShopModel extends SelectedModel
        implements LetterClassifyAndIndexGroupView.IndexDataInterface{
    /**
     * Stays null unless the mapper parses a non-null logo string; toString then prints "null" for
     * it.
     */
    private Uri shopLogoUri = null;    //Logo
    private String shopName = "";      //商圈名称
    private String shopAccount = "";   //商圈账号
    /**
     * Defaults to "0" rather than "", so a shop whose audit flag was absent still reads as "0";
     * the meaning of each code is not defined in this class.
     */
    private String auditStatus = "0";   //商圈状态
    /**
     * Text counterpart of auditStatus, filled from a separate entity field; the two are set
     * independently, so nothing here keeps them consistent.
     */
    private String auditStatusDesc = "";
    private String errorReason = "";   //错误原因
    private String registerTime = "";  //注册日期
    private String shopMobile = "";    //电话号码
    private String shopAddress = "";   //店铺地址
    private String payee = "";         //姓名
    private String bankAccount = "";   //银行卡号
    private String bankName = "";      //银行名称
    private String qrcodeUrl = "";     //二维码图片url地址

    /**
     * Final and taken only from the constructor, so it cannot change afterwards; it is not
     * checked, so a null id from the entity is stored as null.
     */
    private final String shopId;       //商圈ID

    public ShopModel(String shopId){
        super(false);     //实体类是否设定为选中属性
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public Uri getShopLogoUri() {
        return shopLogoUri;
    }

    public void setShopLogoUri(Uri shopLogoUri) {
        this.shopLogoUri = shopLogoUri;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAccount() {
        return shopAccount;
    }

    public void setShopAccount(String shopAccount) {
        this.shopAccount = shopAccount;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getErrorReason() {
        return errorReason;
    }

    public void setErrorReason(String errorReason) {
        this.errorReason = errorReason;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public void setShopMobile(String shopMobile) {
        this.shopMobile = shopMobile;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public String getAuditStatusDesc() {
        return auditStatusDesc;
    }

    public void setAuditStatusDesc(String auditStatusDesc) {
        this.auditStatusDesc = auditStatusDesc;
    }

    @Override
    public String toString() {
        // Includes every field, the id first, with string values wrapped in single quotes; an
        // unset logo prints as null.
        return "ShopModel{" +
                "shopId='" + shopId + '\'' +
                ", shopLogoUri=" + shopLogoUri +
                ", shopName='" + shopName + '\'' +
                ", shopAccount='" + shopAccount + '\'' +
                ", auditStatus='" + auditStatus + '\'' +
                ", auditStatusDesc='" + auditStatusDesc + '\'' +
                ", errorReason='" + errorReason + '\'' +
                ", registerTime='" + registerTime + '\'' +
                ", shopMobile='" + shopMobile + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", payee='" + payee + '\'' +
                ", bankAccount='" + bankAccount + '\'' +
                ", bankName='" + bankName + '\'' +
                ", qrcodeUrl='" + qrcodeUrl + '\'' +
                '}';
    }

    /**
     * The index key is the shop name, so a model mapped without a name indexes under "", and a
     * later setShopName changes its key.
     */
    @Override
    public String getIndexString() {
        return shopName;
    }
}
