/*
 * Converts goods list entities from the data layer into NewGoodsModel objects. The list-level
 * transfer walks each entry and hands it to the per-item transfer. That method copies plain
 * fields, converts the price amounts through MoneyUtil using the stored Context, and fills in
 * specifications and attributes through transferSpecList and transferAttrList. Those two helpers
 * call the overloaded transfer methods for single specifications and attributes, and both return a
 * list rather than null.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsListEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewGoodsMapper {

    private Context context;

    @Inject
    public NewGoodsMapper(Context context) {
        this.context = context;
    }

    public List<NewGoodsModel> transfer(GoodsListEntity entity) {

        // The entity's list must be non-null; the result keeps the same order and size.
        List<GoodsListEntity.ListEntity> listEntity = entity.getList();
        List<NewGoodsModel> models = new ArrayList<>(listEntity.size());

        for (int i = 0; i < listEntity.size(); i++) {
            GoodsListEntity.ListEntity entity1 = listEntity.get(i);
            NewGoodsModel newGoodsModel = transfer(entity1);
            models.add(newGoodsModel);
        }

        return models;
    }

    public NewGoodsModel transfer(GoodsListEntity.ListEntity entity) {
        NewGoodsModel goodsModel = new NewGoodsModel();
        goodsModel.setGoodsId(entity.getId());
        goodsModel.setGoodsName(entity.getName());
        goodsModel.setTypeName(entity.getCate_name());
        goodsModel.setImageUri(entity.getImg());

        //此处转换价格单位
        goodsModel.setOriginPrice(MoneyUtil.convertFromUnitPrice(entity.getOrigamt() + "",context));
        // The discounted price is set only when the transaction amount differs from the original
        // one. With equal amounts, say 1000 and 1000, cheapPrice stays null.
        if (entity.getOrigamt() != entity.getTxamt()) {
            goodsModel.setCheapPrice(MoneyUtil.convertFromUnitPrice(entity.getTxamt() + "",context));
        }
        goodsModel.setDescription(entity.getDescr());
        goodsModel.setSpecificationModels(transferSpecList(entity.getSpec_list()));
        goodsModel.setAttrModels(transferAttrList(entity.getAttr_list()));

        // Any availability other than 1 marks the item as sold out; for example, 0 gives soldOut
        // true.
        if (entity.getAvailable() == 1) {
            goodsModel.setSoldOut(false);
        } else {
            goodsModel.setSoldOut(true);
        }

        return goodsModel;
    }

    public List<GoodsSpecificationModel> transferSpecList(List<GoodsListEntity.ListEntity.SpecListEntity> entity) {
        List<GoodsSpecificationModel> newlist = null;

        // Null and empty input both end in a new empty list from the return below, so callers can
        // iterate the result without a null check.
        if (entity == null || entity.size() == 0) {
            newlist = null;
        } else {
            newlist = new ArrayList<GoodsSpecificationModel>(entity.size());

            for (int i = 0; i < entity.size(); i++) {
                GoodsListEntity.ListEntity.SpecListEntity listEntity = entity.get(i);
                GoodsSpecificationModel specificationModel = transfer(listEntity);
                newlist.add(specificationModel);
            }

        }

        return newlist == null? new ArrayList<GoodsSpecificationModel>(0) : newlist;
    }

    public List<GoodsAttrModel> transferAttrList(List<GoodsListEntity.ListEntity.AttrListEntity> listEntity) {
        List<GoodsAttrModel> models = new ArrayList<>(0);
        if (listEntity != null) {
            for (GoodsListEntity.ListEntity.AttrListEntity attrListEntity : listEntity) {
                models.add(transfer(attrListEntity));
            }
        }
        return models;
    }

    public GoodsSpecificationModel transfer(GoodsListEntity.ListEntity.SpecListEntity entity) {
        GoodsSpecificationModel model = new GoodsSpecificationModel();
        model.setId(entity.getId());
        model.setTitle(entity.getSpec());

        // Same discount rule as for the whole item: cheapPrice is filled only when the two amounts
        // compare different.
        model.setOriginPrice(MoneyUtil.convertFromUnitPrice(entity.getOrigamt(),context));
        if (entity.getOrigamt() != entity.getTxamt()) {
            model.setCheapPrice(MoneyUtil.convertFromUnitPrice(entity.getTxamt(),context));
        }

        return model;
    }

    public GoodsAttrModel transfer(GoodsListEntity.ListEntity.AttrListEntity entity) {
        GoodsAttrModel model = new GoodsAttrModel();
        model.setId(entity.getAttr_id());
        model.setName(entity.getAttr_name());
        // Every attribute from this source is marked available as "1". Each value also keeps the
        // AttrValueModel default of "1", since no availability is copied.
        model.setAvailable("1");
        List<GoodsAttrModel.AttrValueModel> attrValues = new ArrayList<>();
        // The entity's value list must be non-null here, because it is iterated directly.
        for (GoodsListEntity.ListEntity.AttrListEntity.GoodsAttrValueEntity valueEntity : entity.getAttr_value_list()) {
            GoodsAttrModel.AttrValueModel attrValue = new GoodsAttrModel.AttrValueModel();
            attrValue.setId(valueEntity.getValue_id());
            attrValue.setValue(valueEntity.getValue_name());
            attrValues.add(attrValue);
        }
        model.setValues(attrValues);
        return model;
    }

}
