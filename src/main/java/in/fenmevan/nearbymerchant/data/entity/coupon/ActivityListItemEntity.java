/*
 * Describes one row of a coupon activity list: identity, status, time window, face-value range,
 * amounts, counts, type, link and a big-activity flag. Every field has a plain getter and setter
 * with no checks, and toString lists all twenty fields. Unlike ActivityDetailEntity, the state is
 * held in a field named status and reached only through getStatus/setStatus.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

public class ActivityListItemEntity {
    private String id;
    private String mchnt_id;
    private String title;
    /**
     * Kept as the raw string, so code testing it must use the exact spelling, for example
     * "CANCELLED". A value outside the listed ones is not rejected.
     */
    private String status;//DRAFT(草稿),CREATED（已创建）,PAUSED（已暂停）,
    //INVALID（已失效）,CANCELLED（已撤销）,WAITING(等待开始)
    private String start_time;// 优免券活动开始时间
    private String expire_time;//优免券活动失效时间
    /**
     * total_amt, obtain_limit_amt and the two face-value fields below are Strings, while the
     * counts and amounts from obtain_num on are ints. Comparing or summing across the two groups
     * needs the strings parsed.
     */
    private String total_amt;// 优免券活动总金额
    private String obtain_limit_amt;//可领优免券个数
    private String coupon_amt_max;//优免券面值最大值
    private String coupon_amt_min;//优免券面值最小值

    private int obtain_num;//当前已领取的优免券个数
    private int obtain_amt;//当前已领取的优免券总金额
    private int award_num;//当前已获赠的优免券个数
    private int award_amt;// 当前已获赠的优免券总金额
    private int use_num;//当前已使用的优免券个数
    /**
     * Holds its own figure, separate from use_num; nothing here keeps use_amt and use_num in step.
     */
    private int use_amt;//当前已核销的优免券总金额
    private int num;//领多张的已领张数
    private int type;//优免券类型(1-手动 2-砍价 3-福利券)
    private String promotion_url;//优免券链接
    private int big_create;//是否发起过1元档的大额活动(0--否 1--是）


    public void setId(String id) {
        this.id = id;
    }

    public void setMchnt_id(String mchnt_id) {
        this.mchnt_id = mchnt_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * Returns the stored string unchanged. No check ties it to coupon_amt_min, so a max below the
     * min is kept as given.
     */
    public String getCoupon_amt_max() {
        return coupon_amt_max;
    }

    public void setCoupon_amt_max(String coupon_amt_max) {
        this.coupon_amt_max = coupon_amt_max;
    }

    public String getCoupon_amt_min() {
        return coupon_amt_min;
    }

    public void setCoupon_amt_min(String coupon_amt_min) {
        this.coupon_amt_min = coupon_amt_min;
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

    public String getId() {
        return id;
    }

    public String getMchnt_id() {
        return mchnt_id;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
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

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    /**
     * Any int is accepted; a value beyond the documented types is stored unchanged.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getPromotion_url() {
        return promotion_url;
    }

    public void setPromotion_url(String promotion_url) {
        this.promotion_url = promotion_url;
    }

    /**
     * Returns the stored int, which is not limited to 0 or 1.
     */
    public int getBig_create() {
        return big_create;
    }

    public void setBig_create(int big_create) {
        this.big_create = big_create;
    }

    /**
     * Prints all twenty fields in declaration order, quoting Strings. A null String appears as
     * 'null' in quotes, and unset ints show 0.
     */
    @Override
    public String toString() {
        return "ActivityListItemEntity{" +
                "id='" + id + '\'' +
                ", mchnt_id='" + mchnt_id + '\'' +
                ", title='" + title + '\'' +
                ", status='" + status + '\'' +
                ", start_time='" + start_time + '\'' +
                ", expire_time='" + expire_time + '\'' +
                ", total_amt='" + total_amt + '\'' +
                ", obtain_limit_amt='" + obtain_limit_amt + '\'' +
                ", coupon_amt_max='" + coupon_amt_max + '\'' +
                ", coupon_amt_min='" + coupon_amt_min + '\'' +
                ", obtain_num=" + obtain_num +
                ", obtain_amt=" + obtain_amt +
                ", award_num=" + award_num +
                ", award_amt=" + award_amt +
                ", use_num=" + use_num +
                ", use_amt=" + use_amt +
                ", num=" + num +
                ", type=" + type +
                ", promotion_url='" + promotion_url + '\'' +
                ", big_create=" + big_create +
                '}';
    }
}
