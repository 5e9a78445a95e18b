/*
 * Carries an account's paid-service state: an int status with overdue and warning flags, days
 * left, expiry time, goods code and name, a member count, a storage figure and the current date.
 * The constructor fills only seven of these, so member_num, free and now keep their Java defaults
 * (0, 0, null) until their setters run. Each value is returned exactly as stored: the date strings
 * are not parsed, and nothing checks that status, overdue and left_warn agree.
 */
package in.fenmevan.nearbymerchant.data.entity.account;

public class AccountPayStateEntity {

    //0=未开通；1=已开通；3=已到期；
    private int status;
    // 1=已过期；0=未过期
    private int overdue;
    // 1=快要过期；0=不是
    private int left_warn;
    /**
     * No range check: a zero or negative value is stored as given, and nothing here derives it
     * from expire_time.
     */
    private int left_day;
    private String expire_time;
    private String goods_code;
    private String goods_name;

    /**
     * Stays 0 unless setMember_num runs, and that setter is package-private, so only classes in
     * this package can change it.
     */
    private int member_num;

    //当前存储空间（B）
    private int free;
    //当前日期（格式yyyy-MM-dd）
    private String now;


    /**
     * free, now and member_num are not parameters, so an object built here prints free=0,
     * now='null', member_num=0 in toString until they are set.
     */
    public AccountPayStateEntity(int status, int overdue, int left_warn, int left_day, String expire_time,
            String goods_code, String goods_name) {
        this.status = status;
        this.overdue = overdue;
        this.left_warn = left_warn;
        this.left_day = left_day;
        this.expire_time = expire_time;
        this.goods_code = goods_code;
        this.goods_name = goods_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOverdue() {
        return overdue;
    }

    public void setOverdue(int overdue) {
        this.overdue = overdue;
    }

    public int getLeft_warn() {
        return left_warn;
    }

    public void setLeft_warn(int left_warn) {
        this.left_warn = left_warn;
    }

    public int getLeft_day() {
        return left_day;
    }

    public void setLeft_day(int left_day) {
        this.left_day = left_day;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getMember_num() {
        return member_num;
    }

    void setMember_num(int member_num) {
        this.member_num = member_num;
    }

    @Override
    public String toString() {
        return "AccountPayStateEntity{" +
                "status=" + status +
                ", overdue=" + overdue +
                ", left_warn=" + left_warn +
                ", left_day=" + left_day +
                ", expire_time='" + expire_time + '\'' +
                ", goods_code='" + goods_code + '\'' +
                ", goods_name='" + goods_name + '\'' +
                ", member_num=" + member_num +
                ", free=" + free +
                ", now='" + now + '\'' +
                '}';
    }
}
