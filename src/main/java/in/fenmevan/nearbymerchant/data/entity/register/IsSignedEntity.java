/*
 * Carries a registration check result: two int flags, is_signup and is_saleman, plus a userid
 * string, with snake_case fields that match JSON keys under Gson's default naming.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

public class IsSignedEntity {

    private int is_signup;
    private String userid;
    private int is_saleman;

    public void setIs_signup(int is_signup) {
        this.is_signup = is_signup;
    }

    public int getIs_signup() {
        return is_signup;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getIs_saleman() {
        return is_saleman;
    }

    public void setIs_saleman(int is_saleman) {
        this.is_saleman = is_saleman;
    }
}
