/*
 * Describes one shop for management: its id, logo, name, login account, audit code with its text
 * and failure reason, registration time, contact and bank details, and a qrcode value, all held as
 * strings. The class is also a Comparator over shops that orders them by the cn2py form of their
 * names, so any instance can be passed to a sort call. Field names are snake_case and match JSON
 * keys under Gson's default naming.
 */
package in.fenmevan.nearbymerchant.data.entity.shopmanager;

import com.cyrabex.base.lib.utils.PinYin2Abbreviation;

import java.util.Comparator;

public class ShopEntity implements Comparator<ShopEntity> {

    /**
     * The audit states are string codes, so compare them with equals rather than ==. A null or
     * unexpected flag matches none of them.
     */
    public static final String AUDIT_STATUS_UNKNOWN = "0";
    public static final String AUDIT_STATUS_AUDITING = "1";
    public static final String AUDIT_STATUS_SUCCESS = "2";
    public static final String AUDIT_STATUS_FAIL = "3";

    private String shopid;
    private String logo;
    private String shopname;

    /* 登录用户名 */
    private String login_account;

    private String audit_flag;

    private String audit_str;
    private String audit_fail_reason;

    private String register_time;

    /* 联系人 */
    private String payee;
    /* 手机号 */
    private String telephone;
    /* 银行账号 */
    private String bank_account;
    /* 地址 */
    private String address;
    /* 银行卡所在支行 */
    private String branch_bank_name;

    /**
     * Stored as a plain string like every other field; nothing in this class builds or parses it.
     */
    private String qrcode;

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getLogin_account() {
        return login_account;
    }

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }

    public String getAudit_flag() {
        return audit_flag;
    }

    public void setAudit_flag(String audit_flag) {
        this.audit_flag = audit_flag;
    }

    public String getAudit_str() {
        return audit_str;
    }

    public void setAudit_str(String audit_str) {
        this.audit_str = audit_str;
    }

    public String getAudit_fail_reason() {
        return audit_fail_reason;
    }

    public void setAudit_fail_reason(String audit_fail_reason) {
        this.audit_fail_reason = audit_fail_reason;
    }

    public String getRegister_time() {
        return register_time;
    }

    public void setRegister_time(String register_time) {
        this.register_time = register_time;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBranch_bank_name() {
        return branch_bank_name;
    }

    public void setBranch_bank_name(String branch_bank_name) {
        this.branch_bank_name = branch_bank_name;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    @Override
    public String toString() {
        return "ShopEntity{" +
                "shopid='" + shopid + '\'' +
                ", logo='" + logo + '\'' +
                ", shopname='" + shopname + '\'' +
                ", login_account='" + login_account + '\'' +
                ", audit_flag='" + audit_flag + '\'' +
                ", audit_str='" + audit_str + '\'' +
                ", audit_fail_reason='" + audit_fail_reason + '\'' +
                ", register_time='" + register_time + '\'' +
                ", telephone='" + telephone + '\'' +
                ", address='" + address + '\'' +
                ", payee='" + payee + '\'' +
                ", bank_account='" + bank_account + '\'' +
                ", branch_bank_name='" + branch_bank_name + '\'' +
                ", qrcode='" + qrcode + '\'' +
                '}';
    }

    /**
     * Ignores this instance and compares only the two arguments, so any ShopEntity, even an empty
     * one, can serve as the comparator.
     */
    @Override
    public int compare(ShopEntity o1, ShopEntity o2) {
        String shopname_1 = o1.getShopname();
        String shopname_2 = o2.getShopname();
        // If either name is null, the pair compares equal and no conversion runs. Because
        // Collections.sort and List.sort are stable, such shops keep their input order relative to
        // each other.
        if (shopname_1 != null && shopname_2 != null) {
            String shopname_py_1 = PinYin2Abbreviation.cn2py(shopname_1);
            String shopname_py_2 = PinYin2Abbreviation.cn2py(shopname_2);
            // A plain String.compareTo on the converted forms, which orders by UTF-16 code units.
            // Case therefore matters: for example, "Z" sorts before "a".
            return shopname_py_1.compareTo(shopname_py_2);
        } else {
            return 0;
        }
    }
}
