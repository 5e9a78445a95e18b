/*
 * Groups the banner carousel settings: a title and its color, the interval between slides and the
 * banners themselves. getBannerImgUrls derives the list of image addresses for the carousel from
 * those banners.
 */
package in.fenmevan.nearbymerchant.model.home;

import java.util.ArrayList;
import java.util.List;

/**
 * "bannerTitle": "title",        //banner title
 * "carouselInterval": 1,         //interval for banner carousel
 * "bannerList":[{},{}]
 */
public class BannerConfig {
    private int carouselInterval;
    private List<Banner> bannerList;
    private String bannerTitle;
    private String bannerTitleColor;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public String getBannerTitle() {
        return bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerTitleColor() {
        return bannerTitleColor;
    }

    public void setBannerTitleColor(String bannerTitleColor) {
        this.bannerTitleColor = bannerTitleColor;
    }

    public int getCarouselInterval() {
        return carouselInterval;
    }

    public void setCarouselInterval(int carouselInterval) {
        this.carouselInterval = carouselInterval;
    }

    /**
     * Builds a list parallel to bannerList, with one image URL per banner in the same order, so
     * item i of the result belongs to banner i. bannerList must be set before calling.
     */
    public List<String> getBannerImgUrls() {
        List<String> urls = new ArrayList<>(bannerList.size());
        for (Banner banner : bannerList) {
            urls.add(banner.getImageUrl());
        }
        return urls;
    }
}
