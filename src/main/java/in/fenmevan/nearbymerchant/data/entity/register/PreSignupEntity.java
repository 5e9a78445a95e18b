/*
 * Holds one user id string, readable through its getter only.
 */
package in.fenmevan.nearbymerchant.data.entity.register;

public class PreSignupEntity {
    private String userid;

    public String getUserid() {
        return userid;
    }
}
