/*
 * Display model for one new customer holding an id, a name and an avatar Uri; its package-private
 * setters let only code in this package fill it.
 */
package in.fenmevan.nearbymerchant.model.coupon;

import android.net.Uri;

public class NewCustomerModel {

    private String id;

    private Uri customerAvatar;

    private String customerName;


    public NewCustomerModel() {
    }

    public String getId() {
        return id;
    }

    public Uri getCustomerAvatar() {
        return customerAvatar;
    }

    public String getCustomerName() {
        return customerName;
    }

    void setId(String id) {
        this.id = id;
    }

    void setCustomerAvatar(Uri customerAvatar) {
        this.customerAvatar = customerAvatar;
    }

    void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
}
