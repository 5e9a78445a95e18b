/*
 * Holds one ratio row: a name, a rate kept as text and a Uri. SignInfoModelMapper fills one of
 * these from each ratio bean.
 */
package in.fenmevan.nearbymerchant.model;

import android.net.Uri;

public class SignInfoModel {

    private String rate;
    private String name;
    private Uri url;

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Uri getUri() { return url; }

    public void setUrl(Uri url) { this.url = url; }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
