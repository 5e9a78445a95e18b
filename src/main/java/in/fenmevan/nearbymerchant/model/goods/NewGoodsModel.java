/*
 * Plain holder for one goods item, filled by NewGoodsMapper from a goods list entity. It holds
 * names, an image, a description, price strings already converted by MoneyUtil, its specifications
 * and attributes, and a sold-out flag. It does no conversion or checking of its own.
 */
package in.fenmevan.nearbymerchant.model.goods;

import java.util.List;

public class NewGoodsModel {

    private String goodsId;
    private String goodsName;
    private String typeName;
    private String originPrice;
    /**
     * Null when the item has no discount, because the mapper sets it only when the two amounts
     * differ.
     */
    private String cheapPrice;
    private String imageUri;
    private String description;
    private List<String> specificationId;
    /**
     * NewGoodsMapper always sets this to a list, which is empty when the source has no
     * specifications.
     */
    private List<GoodsSpecificationModel> specificationModels;
    /**
     * The mapper also sets this to a list, which is empty when the source lists no attributes.
     */
    private List<GoodsAttrModel> attrModels;
    /**
     * True when the source availability flag is anything other than 1.
     */
    private boolean soldOut;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(String originPrice) {
        this.originPrice = originPrice;
    }

    public String getCheapPrice() {
        return cheapPrice;
    }

    public void setCheapPrice(String cheapPrice) {
        this.cheapPrice = cheapPrice;
    }

    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<String> getSpecificationId() {
        return specificationId;
    }

    public void setSpecificationId(List<String> specificationId) {
        this.specificationId = specificationId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<GoodsSpecificationModel> getSpecificationModels() {
        return specificationModels;
    }

    public void setSpecificationModels(List<GoodsSpecificationModel> specificationModels) {
        this.specificationModels = specificationModels;
    }

    public List<GoodsAttrModel> getAttrModels() {
        return attrModels;
    }

    public void setAttrModels(List<GoodsAttrModel> attrModels) {
        this.attrModels = attrModels;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }
}
