/*
 * Goods category management contract: type list, sort mode, create dialog, and paired show/hide
 * calls for menus, the list and the empty layout. The nested listener lets the host switch to a
 * type's goods list or refresh that list.
 */
package in.fenmevan.nearbymerchant.view.goods;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

public interface GoodsTypeView extends BaseUiLogicView {
    interface InteractionListener extends Interaction {
        /**
         * The type id arrives as a long so the host can open that category's goods.
         */
        void changeTabToGoodsList(long goodsTypeId);
        void notifyGoodsListRefresh();
    }

    void stopRefreshLayoutProgress();
    void renderGoodsTypeList(List<GoodsTypeModel> models);
    /**
     * One boolean switches the list between its normal and sortable layouts; the sort bottom menu
     * and save dialog are separate calls.
     */
    void renderGoodsTypeListAsSortLayout(boolean sort);
    void showCreateNewTypeDialog(String typeName, String inputHint);
    void hideCreateNewTypeDialog();
    //展示底部商品分类操作菜单
    void showBottomMenu();
    //隐藏底部商品分类操作菜单
    void hideBottomMenu();
    //展示商品分类列表布局
    void showTypeList();
    //隐藏商品分类列表布局
    void hideTypeList();
    //展示空状态显示布局
    void showEmptyLayout();
    //隐藏空状态显示布局
    void hideEmptyLayout();
    void showSortSaveDialog();
    void showSortBottomMenu();
    void hideSortBottomMenu();
}
