/*
 * Holds what a login yields: session id, user id, mobile, a profile, shop details, channel
 * settings, operator info, terminal ids, flags and two payment URLs. toJson serializes the whole
 * object with Gson, and the SerializedName annotation lets Gson read shop details under either of
 * two keys. Most accessors pass fields straight through; a few rename their fields or turn the
 * is_creat_shop int into a boolean. Several fields have a getter but no setter here.
 */
package in.fenmevan.nearbymerchant.data.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLoginEntity {


    /**
     * Left out of toString, though toJson writes it.
     */
    private ChannelInfoEntity channel_info;

    private OperatorInfo opinfo;

    private String mobile;

    /**
     * Exposed as getHasSetManagePassword/setHasSetManagePassword rather than under its field name.
     */
    private int has_set_mpwd;

    private ProfileEntity profile;
    private String sessionid;
    private int userid;
    /**
     * 节点名可为shop_info或shopinfo
     */
    @SerializedName(value = "shop_info", alternate = "shopinfo")
    private ShopInfoEntity shop_info;
    /**
     * A String, unlike the int flags that follow it.
     */
    private String is_signup;
    private int is_creat_shop;
    /**
     * is_bpgroup and is_qfgroup have getters only, with no setters here.
     */
    private int is_bpgroup;
    private int is_qfgroup;
    /**
     * Null until set; getTerminalids returns this same list.
     */
    private List<String> terminalids;

    /**
     * pay_url and the trade query URL below have getters but no setters.
     */
    private String pay_url; //支付地址

    private String pay_trade_query_url; //交易查询地址

    /**
     * Builds a new Gson on each call and writes every non-transient field, nested objects
     * included, so the JSON carries more than toString shows. shop_info is written under that
     * name, not its alternate.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProfile(ProfileEntity profile) {
        this.profile = profile;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setShop_info(ShopInfoEntity shop_info) {
        this.shop_info = shop_info;
    }

    public String getMobile() {
        return mobile;
    }

    public ProfileEntity getProfile() {
        return profile;
    }

    public ShopInfoEntity getShop_info() {
        return shop_info;
    }

    public int getUserid() {
        return userid;
    }

    public String getIs_signup() {
        return is_signup;
    }


    public int getIs_qfgroup() {
        return is_qfgroup;
    }

    public void setIs_signup(String is_signup) {
        this.is_signup = is_signup;
    }

    /**
     * True only when is_creat_shop == 1; 0, 2 or any other value gives false.
     */
    public boolean isNeedAddInformation() {
        if (is_creat_shop == 1) {
            return true;
        }
        return false;
    }

    /**
     * Writes 1 for true and 0 for false, so a value set here reads back the same through
     * isNeedAddInformation; setIs_creat_shop can still store other numbers.
     */
    public void setNeedAddInformation(boolean needAddInformation) {
        if (needAddInformation) {
            is_creat_shop = 1;
        } else {
            is_creat_shop = 0;
        }
    }

    public int getIs_creat_shop() {
        return is_creat_shop;
    }

    public void setIs_creat_shop(int is_creat_shop) {
        this.is_creat_shop = is_creat_shop;
    }

    public int getIs_bpgroup() {
        return is_bpgroup;
    }

    public ChannelInfoEntity getChannel_info() {
        return channel_info;
    }

    public void setChannel_info(ChannelInfoEntity channel_info) {
        this.channel_info = channel_info;
    }

    public OperatorInfo getOpinfo() {
        return opinfo;
    }

    public List<String> getTerminalids() {
        return terminalids;
    }

    public void setTerminalids(List<String> terminalids) {
        this.terminalids = terminalids;
    }

    public String getPayUrl() {
        return pay_url;
    }

    public String getPayTradeQueryUrl() {
        return pay_trade_query_url;
    }

    public int getHasSetManagePassword() {
        return has_set_mpwd;
    }

    public void setHasSetManagePassword(int has_set_mpwd) {
        this.has_set_mpwd = has_set_mpwd;
    }

    /**
     * Leaves out channel_info, has_set_mpwd, pay_url and pay_trade_query_url. profile, shop_info
     * and opinfo print with Object's default toString, since none of those classes overrides it.
     */
    @Override public String toString() {
        return "UserLoginEntity{" +
                "mobile='" + mobile + '\'' +
                ", profile=" + profile +
                ", sessionid='" + sessionid + '\'' +
                ", userid=" + userid +
                ", shop_info=" + shop_info +
                ", is_signup='" + is_signup + '\'' +
                ", is_creat_shop=" + is_creat_shop +
                ", is_bpgroup=" + is_bpgroup +
                ", is_qfgroup=" + is_qfgroup +
                ", opinfo=" + opinfo +
                ", terminalids=" + terminalids +
                '}';
    }

    /**
     * Channel-level settings. currency and rate are ints and currency_sign is a string, each
     * stored as given with no conversion between them.
     */
    public static class ChannelInfoEntity {
        private String name;
        private String timezone;
        private String country;
        private int currency;
        private int rate;
        private String currency_sign;
        private String wxh;
        private String logo;
        private String phone;
        private String phone_time;
        private String wx_time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCurrency() {
            return currency;
        }

        public void setCurrency(int currency) {
            this.currency = currency;
        }

        public String getWxh() {
            return wxh;
        }

        public void setWxh(String wxh) {
            this.wxh = wxh;
        }

        public String getPhone_time() {
            return phone_time;
        }

        public void setPhone_time(String phone_time) {
            this.phone_time = phone_time;
        }

        public String getTimezone() {
            return timezone;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getRate() {
            return rate;
        }

        public void setRate(int rate) {
            this.rate = rate;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getWx_time() {
            return wx_time;
        }

        public void setWx_time(String wx_time) {
            this.wx_time = wx_time;
        }

        public String getCurrency_sign() {
            return currency_sign;
        }

        public void setCurrency_sign(String currency_sign) {
            this.currency_sign = currency_sign;
        }
    }

    /**
     * Public fields with no accessors, and the outer class has only getOpinfo, so values reach it
     * by direct field access or by deserialization.
     */
    public static class OperatorInfo {
        public String opname;
        public String opuid;
    }

    /**
     * Seven string fields, each with a getter and setter and no checks.
     */
    public static class ShopInfoEntity {
        private String shopname;
        private String head_img;
        private String address;
        private String telephone;
        private String city;
        private String logo_url;
        private String province;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopname() {
            return shopname;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * 用户信息
     */
    public static class ProfileEntity {
        /**
         * Separate from the outer mobile field; setting one does not update the other.
         */
        private String  mobile;
        private String jointime;
        /**
         * Held apart from the outer userid; nothing here keeps the two equal.
         */
        private int uid;
        /**
         * bind_id and cate have getters only, so they change only through how the object is
         * filled.
         */
        private String bind_id;
        private String cate;

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setJointime(String jointime) {
            this.jointime = jointime;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getMobile() {
            return mobile;
        }

        public String getJointime() {
            return jointime;
        }

        public int getUid() {
            return uid;
        }

        public String getCate() {
            return cate;
        }

        public String getBind_id() {
            return bind_id;
        }
    }
}
