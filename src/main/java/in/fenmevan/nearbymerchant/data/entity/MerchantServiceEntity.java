/*
 * Describes one service entry by code, name, icon and link strings, plus an optional Subscript
 * id-and-title pair that is null when unset.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class MerchantServiceEntity {
    private String code;
    private String name;
    private String icon;
    private String link;
    private Subscript subscript;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getLink() {
        return link;
    }

    public Subscript getSubscript() {
        return subscript;
    }
}
