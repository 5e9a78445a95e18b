/*
 * Turns a goods-type list entity into GoodsTypeModel objects, one per entry and in the same order.
 * Each numeric id becomes a string, and the integer availability flag becomes a boolean.
 */
package in.fenmevan.nearbymerchant.model.goods;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.goods.GoodsTypeListEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 转换商品类型信息
 */

public class GoodsTypeMapper {

    private Context context;

    @Inject
    public GoodsTypeMapper(Context context) {
        this.context = context;
    }

    public List<GoodsTypeModel> transfer(GoodsTypeListEntity entity) {
        // The entity's list must be non-null, because its size is read right away.
        List<GoodsTypeListEntity.ListEntity> entityList = entity.getList();
        List<GoodsTypeModel> models = new ArrayList<>(entityList.size());

        for (int i = 0; i < entityList.size(); i++) {

            GoodsTypeListEntity.ListEntity listEntity = entityList.get(i);
            GoodsTypeModel model = new GoodsTypeModel();
            model.setTypeId(listEntity.getId() + "");
            model.setTypeName(listEntity.getName());
            // Only exactly 1 counts as available; 0, 2 or any other value gives false.
            if (listEntity.getAvailable() == 1) {
                model.setAvailable(true);
            } else {
                model.setAvailable(false);
            }

            models.add(model);
        }

        return models;
    }

}
