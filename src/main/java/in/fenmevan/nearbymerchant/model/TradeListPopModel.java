/*
 * Holds one pay-type option: its shown name, an image Uri, the pay-type string and whether it is
 * selected. It is a plain mutable bean, and nothing here keeps the selection unique across
 * options.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;

public class TradeListPopModel {

    private String payTypeName;
    private Uri imageUri;
    private String payType;
    private boolean selected;

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
