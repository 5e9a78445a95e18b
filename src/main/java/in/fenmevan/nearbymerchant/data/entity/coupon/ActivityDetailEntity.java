/*
 * Holds the full detail of one coupon activity: its identity, state, time window, amounts and
 * counts, share and customer data, and two nested coupon records. The single state field is
 * reached through two accessor pairs, getState/setState and getStatus/setStatus, so either name
 * reads and writes the same value. One nested type, SponsorCouponInfoEntity, serves both
 * sponsor_coupon_info and obtain_coupon_info. Amounts are split between String fields (total_amt,
 * obtain_limit_amt, order_total_amt) and int fields. Nothing here converts between them or checks
 * that counts and amounts agree.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

public class ActivityDetailEntity {
    private String id;//String	优免券活动ID
    private String mchnt_id;//String	商户ID
    private String title;//String	优免券活动标题
    /**
     * Shared by getState/setState and getStatus/setStatus: for example, setStatus("PAUSED") makes
     * getState() return "PAUSED". It is kept as a raw string, so comparisons need the exact
     * spelling.
     */
    private String state;//String	优免券活动状态 DRAFT（草稿）, CREATED（已创建）, PAUSED（已暂停）,INVALID（已失效）,CANCELLED（已撤销）
    private String start_time;//String	优免券活动开始时间
    private String expire_time;//String	优免券活动失效时间
    /**
     * total_amt and obtain_limit_amt are Strings, while the obtained, awarded and used figures
     * below are ints, so arithmetic across them needs the strings parsed first.
     */
    private String total_amt;//String	优免券活动总金额
    private String obtain_limit_amt;//String	可领优免券个数
    private int obtain_num;//int	当前已领取的优免券个数
    private int obtain_amt;//int	当前已领取的优免券总金额
    private int award_num;//	当前已获赠的优免券个数
    private int award_amt;//	当前已获赠的优免券总金额
    private int use_num;//	当前已使用的优免券个数
    /**
     * used_amt and use_amt are separate fields with their own accessors. Setting one leaves the
     * other unchanged, and toString prints both.
     */
    private int used_amt;//	当前已使用的优免券总金额
    private int use_amt;//	当前已核销的（优免部分）总金额
    private String now;//	当前时间（格式yyyy-MM-dd）
    private int num;
    private String promotion_url;//推广链接
    /**
     * The only public field in this class, so code can assign it directly as well as through
     * setOrder_total_amt. Both routes have the same effect, since the accessors add no logic.
     */
    public String order_total_amt;//累计订单金额（已完成订单）
    private int share_num;//优免券被分享次数
    private int type;//优免券类型(1-手动 2-砍价)
    private int customer_num;//优免券领券顾客数
    private List<CustomerEntity> customer_info;//优免券领券顾客信息。customer_info和customer_num，type=1时才有数据。
    private int pv;
    private int big_create;
    //这个是用于砍价优免券，分享人里拥有该砍价优免券，且当前登陆人名下没有任何券，用于点击立即砍价领取免费的时候，查询该心优免券的面值
    private SponsorCouponInfoEntity sponsor_coupon_info;

    //这个是用于砍价优免券，当前登陆人如果拥有该优免券时候，需要显示优免券的总面值时候，用这个和他的砍价金额比较，得到总面值。
    private SponsorCouponInfoEntity obtain_coupon_info;

    public String getPromotion_url() {
        return promotion_url;
    }

    public void setPromotion_url(String promotion_url) {
        this.promotion_url = promotion_url;
    }

    public String getOrder_total_amt() {
        return order_total_amt;
    }

    public void setOrder_total_amt(String order_total_amt) {
        this.order_total_amt = order_total_amt;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPv() {
        return pv;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public int getBig_create() {
        return big_create;
    }

    public void setBig_create(int big_create) {
        this.big_create = big_create;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMchnt_id(String mchnt_id) {
        this.mchnt_id = mchnt_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes the state field, not a separate status field, so it is interchangeable with setState.
     */
    public void setStatus(String status) {
        this.state = status;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public void setTotal_amt(String total_amt) {
        this.total_amt = total_amt;
    }

    public void setObtain_limit_amt(String obtain_limit_amt) {
        this.obtain_limit_amt = obtain_limit_amt;
    }

    public void setObtain_num(int obtain_num) {
        this.obtain_num = obtain_num;
    }

    public void setObtain_amt(int obtain_amt) {
        this.obtain_amt = obtain_amt;
    }

    public void setAward_num(int award_num) {
        this.award_num = award_num;
    }

    public void setAward_amt(int award_amt) {
        this.award_amt = award_amt;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }

    public void setUse_amt(int use_amt) {
        this.use_amt = use_amt;
    }

    public void setSponsor_coupon_info(SponsorCouponInfoEntity sponsor_coupon_info) {
        this.sponsor_coupon_info = sponsor_coupon_info;
    }

    public String getId() {
        return id;
    }

    public String getMchnt_id() {
        return mchnt_id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the same state field as getState, so the two getters never differ.
     */
    public String getStatus() {
        return state;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getTotal_amt() {
        return total_amt;
    }

    public String getObtain_limit_amt() {
        return obtain_limit_amt;
    }

    public int getObtain_num() {
        return obtain_num;
    }

    public int getObtain_amt() {
        return obtain_amt;
    }

    public int getAward_num() {
        return award_num;
    }

    public int getAward_amt() {
        return award_amt;
    }

    public int getUse_num() {
        return use_num;
    }

    public int getUse_amt() {
        return use_amt;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }


    /**
     * Returns null while the field has not been assigned, since object references default to null.
     * Callers reading amt_min or amt_max through it need a null check.
     */
    public SponsorCouponInfoEntity getSponsor_coupon_info() {
        return sponsor_coupon_info;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCustomer_num() {
        return customer_num;
    }

    public void setCustomer_num(int customer_num) {
        this.customer_num = customer_num;
    }

    public int getUsed_amt() {
        return used_amt;
    }

    public void setUsed_amt(int used_amt) {
        this.used_amt = used_amt;
    }

    public List<CustomerEntity> getCustomer_info() {
        return customer_info;
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show
     * through getCustomer_info and toString.
     */
    public void setCustomer_info(List<CustomerEntity> customer_info) {
        this.customer_info = customer_info;
    }

    /**
     * One static nested type describes both the sponsor coupon and the obtained coupon. Being
     * static, it keeps no link to an enclosing detail object and can be created on its own. It
     * does not override toString, so the outer toString shows each of these two fields as a class
     * name and hash code (or null), not their contents.
     */
    public static class SponsorCouponInfoEntity {
        private String id;//优免券活动ID
        private String title;//优免券活动标题
        private int amt_max;//优免券金额（少数文字显示用amt_min）
        private int amt_min;// 优免券金额（少数文字显示用amt_min）
        /**
         * Unlike the outer state string, the status here is an int, so the two are not directly
         * comparable.
         */
        private int status;//优免券活动状态
        private String start_time;// 优免券活动开始时间
        private String expire_time;//优免券活动失效时间
        private int mchnt_limit;//优免券是否限制商户
        /**
         * effect_type, effect_offset and effect_len are stored as raw ints; this class computes no
         * effective date or window from them.
         */
        private int effect_type;//优免券生效时间偏移类型
        private int effect_offset;//优免券生效偏移时长
        private int effect_len;//优免券生效期时长
        /**
         * Kept as an int, like amt_max and amt_min, whereas the outer class holds total_amt as a
         * String.
         */
        private int use_limit_amt;//优免券下单金额限制

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAmt_max(int amt_max) {
            this.amt_max = amt_max;
        }

        public void setAmt_min(int amt_min) {
            this.amt_min = amt_min;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setMchnt_limit(int mchnt_limit) {
            this.mchnt_limit = mchnt_limit;
        }

        public void setEffect_type(int effect_type) {
            this.effect_type = effect_type;
        }

        public void setEffect_offset(int effect_offset) {
            this.effect_offset = effect_offset;
        }

        public void setEffect_len(int effect_len) {
            this.effect_len = effect_len;
        }

        public void setUse_limit_amt(int use_limit_amt) {
            this.use_limit_amt = use_limit_amt;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getAmt_max() {
            return amt_max;
        }

        public int getAmt_min() {
            return amt_min;
        }

        public int getStatus() {
            return status;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getMchnt_limit() {
            return mchnt_limit;
        }

        public int getEffect_type() {
            return effect_type;
        }

        public int getEffect_offset() {
            return effect_offset;
        }

        public int getEffect_len() {
            return effect_len;
        }

        public int getUse_limit_amt() {
            return use_limit_amt;
        }


    }

    /**
     * Returns null when unassigned. It has the same type as sponsor_coupon_info, so code handling
     * one can handle the other.
     */
    public SponsorCouponInfoEntity getObtain_coupon_info() {
        return obtain_coupon_info;
    }

    public void setObtain_coupon_info(SponsorCouponInfoEntity obtain_coupon_info) {
        this.obtain_coupon_info = obtain_coupon_info;
    }


    /**
     * Builds a string from every field of this class, quoting the String fields. A null String
     * shows as 'null' in quotes, and customer_info uses the list's own toString.
     */
    @Override
    public String toString() {
        return "ActivityDetailEntity{" +
                "id='" + id + '\'' +
                ", mchnt_id='" + mchnt_id + '\'' +
                ", title='" + title + '\'' +
                ", state='" + state + '\'' +
                ", start_time='" + start_time + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", total_amt='" + total_amt + '\'' +
                ", obtain_limit_amt='" + obtain_limit_amt + '\'' +
                ", now='" + now + '\'' +
                ", obtain_num=" + obtain_num +
                ", obtain_amt=" + obtain_amt +
                ", award_num=" + award_num +
                ", award_amt=" + award_amt +
                ", use_num=" + use_num +
                ", use_amt=" + use_amt +
                ", used_amt=" + used_amt +
                ", num=" + num +
                ", promotion_url='" + promotion_url + '\'' +
                ", order_total_amt='" + order_total_amt + '\'' +
                ", share_num=" + share_num +
                ", type=" + type +
                ", customer_num=" + customer_num +
                ", customer_info=" + customer_info +
                ", pv=" + pv +
                ", big_create=" + big_create +
                ", sponsor_coupon_info=" + sponsor_coupon_info +
                ", obtain_coupon_info=" + obtain_coupon_info +
                '}';
    }
}
