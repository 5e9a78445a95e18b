/*
 * Goods list contract: a category list with a chosen position, a goods list that can switch to
 * sort mode, and paired show/hide calls for the empty, list, menu, sort menu and sold-out layouts.
 */
package in.fenmevan.nearbymerchant.view.goods;

import com.cyrabex.essential.mvp.Interaction;

import in.fenmevan.nearbymerchant.model.goods.GoodsTypeModel;
import in.fenmevan.nearbymerchant.model.goods.NewGoodsModel;
import in.fenmevan.nearbymerchant.view.BaseUiLogicView;

import java.util.List;

public interface GoodsView extends BaseUiLogicView {
    interface InteractionListener extends Interaction {
        /**
         * Host callback to switch to the type management tab after the given delay in
         * milliseconds.
         */
        void changeToTypeManageTabDelay(long delayMillis);
    }

    void stopRefreshLayoutProgress();
    void renderClassifyList(List<GoodsTypeModel> typeModels);
    void renderGoodsList(List<NewGoodsModel> newGoodsModels);

    void renderGoodsListAsSortType(boolean sort);
    /**
     * Picks the category by its int position in the rendered list.
     */
    void renderChoosedType(int choosedItem);

    /**
     * showRefresh and hideRefresh are separate members from stopRefreshLayoutProgress above.
     */
    void showRefresh();
    void hideRefresh();
    //展示该页面唯一的空页面
    void showEmptyView();
    //隐藏该页面唯一的空页面
    void hideEmptyView();
    //展示商品列表布局
    void showListLayout();
    //隐藏商品列表布局
    void hideListLayout();
    //展示商品列表空提示布局
    void showGoodsListEmptyView();
    //隐藏商品列表空提示布局
    void hideGoodsListEmptyView();
    //展示底部商品分类操作菜单
    void showBottomMenu();
    //隐藏底部商品分类操作菜单
    void hideBottomMenu();
    //展示底部排序操作菜单
    void showBottomSortMenu();
    //隐藏底部排序操作菜单
    void hideBottomSortMenu();
    //展示售罄提示布局
    void showSoldOutHintView();
    //隐藏售罄提示布局
    void hideSoldOutHintView();
    void showSortSaveDialog();
}
