/*
 * Holds one home-page banner entry: the image to display and the address that a click on it opens,
 * both read and written through plain accessors.
 */
package in.fenmevan.nearbymerchant.model.home;

/**
 * bannerInfos
 * "clickUrl": 点击跳转地址
 * "imageUrl": 图片地址
 */
public class Banner {
    private String imageUrl;
    private String clickUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }
}
