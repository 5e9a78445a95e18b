/*
 * List contract for choosing a goods type; its nested listener extends Interaction but adds no
 * methods, so hosts implement only the base.
 */
package in.fenmevan.nearbymerchant.view.goods;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.view.BaseListView;

import java.util.List;

public interface GoodsTypeChooseView extends BaseListView {
    interface InteractionListener extends Interaction {}

    void renderTypeList(List<GoodsTypeModel> typeModels);
}
