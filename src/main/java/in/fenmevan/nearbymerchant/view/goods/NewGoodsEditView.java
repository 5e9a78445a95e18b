/*
 * Goods editor contract: attribute and specification lists each have render, add, update and
 * remove calls, alongside price layout, title and save button state. The nested listener adds
 * nothing beyond Interaction.
 */
package in.fenmevan.nearbymerchant.view.goods;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.goods.GoodsAttrModel;
import in.fenmevan.nearbymerchant.model.goods.GoodsSpecificationModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

public interface NewGoodsEditView extends BaseUiLogicView {
    interface InteractionListener extends Interaction {
    }

    void renderGoodsTypeName(String typeName);
    void showPricePartLayout();
    void hidePricePartLayout();
    /**
     * Fills the layout for an existing goods item; prices and limit arrive as Strings.
     */
    void renderUpdateOldLayout(String goodsName, String sellPrice, String costPrice, String limit);
    void renderTitle(String goodsName);
    void rendAttrList(List<GoodsAttrModel> attrModels);
    void renderAttrListAddNewItem(List<GoodsAttrModel> attrModels);
    /**
     * Add and remove calls pass the whole list, and remove also passes the position, while the
     * update calls pass only a position.
     */
    void renderRemoveAttrListItem(List<GoodsAttrModel> attrModels, int position);
    void renderUpdateAttr(int position);
    void renderSpecList(List<GoodsSpecificationModel> specList);
    void renderSpecListAddNewItem(List<GoodsSpecificationModel> specList);
    void renderUpdateSpec(int position);
    void renderRemoveSpecListItem(List<GoodsSpecificationModel> specList, int position);
    void setDelBtnVisible(boolean visible);
    void renderPriceLayoutInfo(String sellPrice, String costPrice);
    /**
     * Save button state is set through two separate calls rather than one boolean.
     */
    void enableSaveBtn();
    void unableSaveBtn();
}
