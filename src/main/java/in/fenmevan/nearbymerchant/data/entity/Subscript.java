/*
 * Holds a small id-and-title pair, attached to a MerchantServiceEntity.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class Subscript {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
