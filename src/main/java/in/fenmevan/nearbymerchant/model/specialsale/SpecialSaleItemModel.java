/*
 * Holds one row of the special sale list as display-ready values filled by SpecialSaleModelMapper.
 * Most fields are Strings already joined with unit text, the image is a parsed Uri, and state
 * keeps the raw server code. shopState bundles the drawable, text and color chosen for that code,
 * so a list view can bind a row without knowing what the codes mean.
 */
package in.fenmevan.nearbymerchant.model.specialsale;

import android.net.Uri;

public class SpecialSaleItemModel {

    private String id;
    private String goodsName;
    /**
     * Either the sales count, a slash and the total count with a unit suffix, or empty when the
     * server sends -1 as the sales count.
     */
    private String purchaseCount;
    private String exchangeCount;
    private String consume;
    /**
     * The redeem start and end dates joined with a tilde.
     */
    private String exchangeTime;
    /**
     * Stays null when the server sends no image string.
     */
    private Uri shopImage;
    /**
     * Stays null when the server sends no view count.
     */
    private String seeCount;
    /**
     * Raw code as received; the same value decides which SpecialSaleShopState the mapper builds.
     */
    private int state;
    private SpecialSaleShopState shopState;
    private String checkErrorInfo;    //审核信息

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPurchaseCount() {
        return purchaseCount;
    }

    public void setPurchaseCount(String purchaseCount) {
        this.purchaseCount = purchaseCount;
    }

    public String getExchangeCount() {
        return exchangeCount;
    }

    public void setExchangeCount(String exchangeCount) {
        this.exchangeCount = exchangeCount;
    }

    public String getConsume() {
        return consume;
    }

    public void setConsume(String consume) {
        this.consume = consume;
    }

    public String getExchangeTime() {
        return exchangeTime;
    }

    public void setExchangeTime(String exchangeTime) {
        this.exchangeTime = exchangeTime;
    }


    public Uri getShopImage() {
        return shopImage;
    }

    public void setShopImage(Uri shopImage) {
        this.shopImage = shopImage;
    }

    public String getSeeCount() {
        return seeCount;
    }

    public void setSeeCount(String seeCount) {
        this.seeCount = seeCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public SpecialSaleShopState getShopState() {
        return shopState;
    }

    public void setShopState(SpecialSaleShopState shopState) {
        this.shopState = shopState;
    }

    public String getCheckErrorInfo() {
        return checkErrorInfo;
    }

    public void setCheckErrorInfo(String checkErrorInfo) {
        this.checkErrorInfo = checkErrorInfo;
    }

    /**
     * Visual bundle for a row state, produced by SpecialSaleModelMapper.buildShopState. Both
     * drawable fields hold resource ids, while itemDetailTextColorResId holds the color value
     * already resolved from resources, not a resource id.
     */
    public static class SpecialSaleShopState {

        private int shopStatusResourceId;
        private String itemDetailText;
        private int itemDetailArrowResId;
        private int itemDetailTextColorResId;

        public int getShopStatusResourceId() {
            return shopStatusResourceId;
        }

        public void setShopStatusResourceId(int shopStatusResourceId) {
            this.shopStatusResourceId = shopStatusResourceId;
        }

        public String getItemDetailText() {
            return itemDetailText;
        }

        public void setItemDetailText(String itemDetailText) {
            this.itemDetailText = itemDetailText;
        }

        public int getItemDetailArrowResId() {
            return itemDetailArrowResId;
        }

        public void setItemDetailArrowResId(int itemDetailArrowResId) {
            this.itemDetailArrowResId = itemDetailArrowResId;
        }

        public int getItemDetailTextColorResId() {
            return itemDetailTextColorResId;
        }

        public void setItemDetailTextColorResId(int itemDetailTextColorResId) {
            this.itemDetailTextColorResId = itemDetailTextColorResId;
        }
    }
}
