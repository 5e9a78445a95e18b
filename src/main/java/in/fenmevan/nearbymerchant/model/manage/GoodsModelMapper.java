package in.fenmevan.nearbymerchant.model.manage;

import in.fenmevan.nearbymerchant.data.entity.manage.FoodInfo;

/**
 * Turns a goods entity of the goods list into the model the edit page reads.
 */
public class GoodsModelMapper {

    public GoodsModel transfer(FoodInfo.Info info) {
        return new GoodsModel(info.id, info.title, info.price, info.images, info.descr);
    }
}
