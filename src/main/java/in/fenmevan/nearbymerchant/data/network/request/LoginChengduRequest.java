/*
 * Login body of username, password and udid, each set once in the constructor.
 */
package in.fenmevan.nearbymerchant.data.network.request;

public class LoginChengduRequest {

    public String username;
    public String password;
    public String udid;

    public LoginChengduRequest(String username, String password, String udid) {
        this.username = username;
        this.password = password;
        this.udid = udid;
    }
}
