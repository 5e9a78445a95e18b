package in.fenmevan.nearbymerchant.data.entity;

/**
 * The paying customer of a trade: avatar, nickname, how often they paid here and, for stored
 * value members, the balance in cents (null otherwise).
 */
public class PayCustomerInfoEntity {
    private String avatar;
    private String nickname;
    private int num;
    private String balance;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNum() {
        return num;
    }

    public String getBalance() {
        return balance;
    }
}
