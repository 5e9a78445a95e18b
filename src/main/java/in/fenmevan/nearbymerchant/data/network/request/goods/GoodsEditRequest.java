/*
 * Request body used by both addNewGoods and updateGoods of GoodsManageDataRepo. It holds the goods
 * fields as strings, a list of price specifications and an attribute list reused from
 * GoodsListEntity. Setters fill it, but only some fields have getters.
 */
package in.fenmevan.nearbymerchant.data.network.request.goods;

import com.google.gson.annotations.SerializedName;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity.ListEntity.AttrListEntity;

import java.util.List;

/**
 * Body of the goods add and edit calls; amounts are strings in fen.
 */
public class GoodsEditRequest {
    /**
     * Goods id. Only a setter exists, so the id can be set but not read back through this class.
     */
    private String id;
    private String name;
    private String cate_id;
    /**
     * Price in fen as a string, for example "1200" for 12.00; origamt uses the same unit.
     */
    private String txamt;
    private String origamt;
    private String weight;
    private String available;
    private String descr;
    private String img;
    private String unionid;
    /**
     * The JSON key is spec_list rather than the field name, so renaming this field leaves the wire
     * format unchanged.
     */
    @SerializedName("spec_list")
    private List<GoodsSpecificationRequest> specificList;
    /**
     * Reuses the response type AttrListEntity, so any change to that entity also changes this
     * request body.
     */
    private List<AttrListEntity> attr_list;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getTxamt() {
        return txamt;
    }

    public void setTxamt(String txamt) {
        this.txamt = txamt;
    }

    public String getOrigamt() {
        return origamt;
    }

    public void setOrigamt(String origamt) {
        this.origamt = origamt;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public List<GoodsSpecificationRequest> getSpecificList() {
        return specificList;
    }

    public void setSpecificList(List<GoodsSpecificationRequest> specificList) {
        this.specificList = specificList;
    }

    public void setAttr_list(List<AttrListEntity> attr_list) {
        this.attr_list = attr_list;
    }
}
