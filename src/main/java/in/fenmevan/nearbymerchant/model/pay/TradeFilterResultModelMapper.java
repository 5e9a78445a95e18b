/*
 * Builds a TradeFilterResultModel from a TradeStatResultEntity. The summary block fills the
 * overall totals. The shop and operator item lists are flattened into one list of SingleTypeStat
 * rows, each tagged with its kind. transfer drives the work and calls one private converter per
 * row kind.
 */
package in.fenmevan.nearbymerchant.model.pay;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.pay.TradeStatResultEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TradeFilterResultModelMapper {
    /**
     * The constructor is package-private, so only code in this package, such as the Dagger
     * factory, can construct the mapper directly.
     */
    @Inject
    TradeFilterResultModelMapper(){

    }

    public TradeFilterResultModel transfer(Context context, TradeStatResultEntity statResultEntity){
        TradeFilterResultModel resultModel = new TradeFilterResultModel();
        TradeStatResultEntity.TradeStatResultSum sumStat = statResultEntity.getStat();
        List<TradeStatResultEntity.ShopStatResultItem> shopStatResultItemList = statResultEntity.getShopStatResultItems();
        List<TradeStatResultEntity.OperatorStatResultItem> operatorStatResultItemList = statResultEntity.getOperatorStatResultItems();
        // Without a summary, the totals keep their default of 0.
        if (sumStat!=null){
            resultModel.setOrderAmt(sumStat.getOrderAmt());
            resultModel.setTotalAmt(sumStat.getTotalAmt());
            resultModel.setTotalNum(sumStat.getTotalNum());
        }
        // A null list and an empty list are treated alike: neither counts as data for that
        // dimension.
        boolean isShopDimension = !(shopStatResultItemList==null||shopStatResultItemList.isEmpty());
        boolean isOperatorDimension = !(operatorStatResultItemList==null||operatorStatResultItemList.isEmpty());
        // If both lists are null or empty, the model keeps a null breakdown list rather than an
        // empty one. For example, 2 shop items and 3 operator items give 5 rows, and the first 2
        // are tagged TYPE_SHOP.
        if (isShopDimension || isOperatorDimension){
            List<TradeFilterResultModel.SingleTypeStat> singleTypeStatList = new ArrayList<>();
            // The list is attached before it is filled. The setter stores this same reference, so
            // rows added below appear in the model.
            resultModel.setSingleTypeStatList(singleTypeStatList);
            //转换门店维度数据
            if (isShopDimension){
                for (TradeStatResultEntity.ShopStatResultItem shopStatResultItem :shopStatResultItemList) {
                    singleTypeStatList.add(convertShopItem(shopStatResultItem));
                }
            }
            //转换操作员维度数据
            if (isOperatorDimension){
                for (TradeStatResultEntity.OperatorStatResultItem operatorStatResultItem :operatorStatResultItemList) {
                    singleTypeStatList.add(convertOperatorItem(operatorStatResultItem));
                }
            }
        }
        return resultModel;
    }

    /**
     * Shop rows take their itemId from the shop's userid.
     */
    private TradeFilterResultModel.SingleTypeStat convertShopItem(TradeStatResultEntity.ShopStatResultItem shopItem){
        TradeFilterResultModel.SingleTypeStat singleTypeStat = new TradeFilterResultModel.SingleTypeStat();
        singleTypeStat.setItemId(shopItem.getUserid());
        singleTypeStat.setName(shopItem.getName());
        singleTypeStat.setOrderAmt(shopItem.getOrderAmt());
        singleTypeStat.setTotalAmt(shopItem.getTotalAmt());
        singleTypeStat.setTotalNum(shopItem.getTotalNum());
        singleTypeStat.setItemType(TradeFilterResultModel.SingleTypeStat.TYPE_SHOP);
        return singleTypeStat;
    }

    /**
     * Operator rows take their itemId from opuId, a different source field than shop rows use.
     */
    private TradeFilterResultModel.SingleTypeStat convertOperatorItem(TradeStatResultEntity.OperatorStatResultItem operatorItem){
        TradeFilterResultModel.SingleTypeStat singleTypeStat = new TradeFilterResultModel.SingleTypeStat();
        singleTypeStat.setItemId(operatorItem.getOpuId());
        singleTypeStat.setName(operatorItem.getName());
        singleTypeStat.setOrderAmt(operatorItem.getOrderAmt());
        singleTypeStat.setTotalAmt(operatorItem.getTotalAmt());
        singleTypeStat.setTotalNum(operatorItem.getTotalNum());
        singleTypeStat.setItemType(TradeFilterResultModel.SingleTypeStat.TYPE_OPERATOR);
        return singleTypeStat;
    }
}
