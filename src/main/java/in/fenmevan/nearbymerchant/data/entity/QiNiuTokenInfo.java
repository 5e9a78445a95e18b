/*
 * Bundles four public upload-related strings; the constructor starts each as an empty string
 * instead of null.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class QiNiuTokenInfo {
    public String upload_token;
    public String img_url;
    public String key;
    public String no_callback;

    public QiNiuTokenInfo() {
        upload_token = "";
        img_url = "";
        key = "";
        no_callback = "";
    }
}
