/*
 * Holds one membership package as offered for purchase: its name, code, description, the price
 * options and the privilege entries. OldMemberPayPriceModelMapper.transfer fills it from the first
 * goods entry of the network entity, keeping the entity's list order. Its mock() fills only the
 * description and the prices, leaving the other fields null.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.model;

import java.util.List;

public class OldMemberPayModel {

    private String description;  //描述
    private String goodsName;  // 套餐名称
    private String goodsCode;  // 套餐code
    private List<OldMemberPayPriceModel> priceInfoList; // 会员价格信息
    private List<DescriptionModel> descriptionModelList; // 版本特权信息

    public OldMemberPayModel() {
    }

    public List<OldMemberPayPriceModel> getPriceInfoList() {
        return priceInfoList;
    }

    /**
     * Package-private, like the goods name and code setters, so only classes in this package, such
     * as the price model mapper, can set these values.
     */
    void setPriceInfoList(List<OldMemberPayPriceModel> priceInfoList) {
        this.priceInfoList = priceInfoList;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGoodsName() {
        return goodsName;
    }

    void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public List<DescriptionModel> getDescriptionModelList() {
        return descriptionModelList;
    }

    public void setDescriptionModelList(List<DescriptionModel> descriptionModelList) {
        this.descriptionModelList = descriptionModelList;
    }

    /**
     * One title and description pair; transfer builds one for each services entry of the goods
     * entity.
     */
    public static class DescriptionModel {
        private String title;
        private String description;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
