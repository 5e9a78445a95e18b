/*
 * Describes one customer or member: identity, avatar and nickname, transaction totals, last
 * transaction time, gender, birthday, contact details, tags and an authentication flag. Five
 * fields are public and are read or written directly. The rest go through getters and setters.
 * last_txdtm has a getter but no setter, so code outside this class can read it but cannot assign
 * it.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberEntity {
    //用户Id
    public String userid;
    /**
     * Public like userid and kept apart from it; both are strings.
     */
    public String customer_id;
    //头像
    public String avatar;
    //昵称
    public String nickname;
    //累计交易金额
    private long txamt;
    //累计交易笔数
    private long num;
    //最近交易时间
    private String last_txdtm;
    //性别
    public int gender;

    private String birthday;

    /**
     * An int, unlike the long totals txamt and num, so values above Integer.MAX_VALUE cannot fit
     * here.
     */
    private int per_txamt;
    private String name;
    private String mobile;

    //请注意这是 客户Tag 不是 Fiter
    private List<String> tag;

    //是否在会员中心认证
    private int is_auth;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getPer_txamt() {
        return per_txamt;
    }

    public void setPer_txamt(int per_txamt) {
        this.per_txamt = per_txamt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns the stored list itself, and it may be null when no tags were set.
     */
    public List<String> getTag() {
        return tag;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }

    public String getLast_txdtm() {
        return last_txdtm;
    }

    public long getTxamt() {
        return txamt;
    }

    public void setTxamt(long txamt) {
        this.txamt = txamt;
    }

    public long getNum() {
        return num;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public int getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
    }


    /**
     * Includes the public fields. The tag list prints through List.toString, for example [a, b].
     */
    @Override
    public String toString() {
        return "MemberEntity{" +
                "userid='" + userid + '\'' +
                ", customer_id='" + customer_id + '\'' +
                ", avatar='" + avatar + '\'' +
                ", nickname='" + nickname + '\'' +
                ", txamt=" + txamt +
                ", num=" + num +
                ", last_txdtm='" + last_txdtm + '\'' +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", per_txamt=" + per_txamt +
                ", name='" + name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", tag=" + tag +
                ", is_auth=" + is_auth +
                '}';
    }
}
