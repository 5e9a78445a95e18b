/*
 * Holds the members' real-name authentication setting: the on/off switch, two user counts stored
 * as strings, and a list of description entries. The constructor sets the switch and the counts.
 * The description list can only be attached afterwards through its setter, so it stays null until
 * then.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

/**
 * 会员--实名认证的配置
 */
public class MemberRealNameConfig {

    //是否开启选择功能  1：开  0：关
    private int is_real_auth;
    //已开通未实名用户数
    private String count;
    //已开通实名用户数
    private String real_count;
    //打开实名认证的各种介绍
    private List<RealNameDesc> realNameDescs;

    //开关开
    public static final int OPEN_REAL_NAME_AUTH = 1;
    //开关关
    public static final int CLOSE_REAL_NAME_AUTH = 0;


    public MemberRealNameConfig(int is_real_auth, String count, String real_count) {
        this.is_real_auth = is_real_auth;
        this.count = count;
        this.real_count = real_count;
    }

    /**
     * Compare this with OPEN_REAL_NAME_AUTH or CLOSE_REAL_NAME_AUTH; any other value matches
     * neither.
     */
    public int getIs_real_auth() {
        return is_real_auth;
    }

    public String getCount() {
        return count;
    }

    public String getReal_count() {
        return real_count;
    }

    public List<RealNameDesc> getRealNameDescs() {
        return realNameDescs;
    }

    public void setRealNameDescs(List<RealNameDesc> realNameDescs) {
        this.realNameDescs = realNameDescs;
    }

    @Override
    public String toString() {
        return "MemberRealNameConfig{" +
                "is_real_auth=" + is_real_auth +
                ", count='" + count + '\'' +
                ", real_count='" + real_count + '\'' +
                '}';
    }

    /**
     * A single description entry that pairs text with an image reference. It has getters only, so
     * code outside this class can read its two fields but not set them.
     */
    public static class RealNameDesc {
        private String content;
        private String img;

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        @Override
        public String toString() {
            return "RealNameDesc{" +
                    "content='" + content + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }
    }
}
