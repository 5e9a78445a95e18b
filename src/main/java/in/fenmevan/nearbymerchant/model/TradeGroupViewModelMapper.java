/*
 * Builds TradeGroupModel rows from a JSON array of daily trade summaries. Each object is read for
 * its date, for the count and sum of the pay type chosen by payTypeList, and for a prepaid block.
 * Amounts arrive as integers, and MoneyUtil turns them into display strings. The config list
 * decides which JSON keys are read: its index 0 stands for all pay types, and each later entry
 * names its own summary key through getPayTypeSum.
 */
package in.fenmevan.nearbymerchant.model;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TradeGroupViewModelMapper {

    /**
     * tradeConfigEntityList must hold at least one entry, since index 0 is read first. When
     * payTypeList equals that entry's pay-type string, every later entry's count and sum are
     * added; for example, count 3 sum 500 plus count 2 sum 200 gives count 5 and money converted
     * from 700. Otherwise only the first later entry whose string matches is read, and if none
     * matches, the order fields stay unset.
     */
    public static TradeGroupModel transfer(Context context, JSONObject jsonObject,
                                           String payTypeList, List<TradeConfigEntity>
                                                   tradeConfigEntityList) {
        TradeGroupModel viewModel = new TradeGroupModel();

        viewModel.setDate(context, jsonObject.optString("date"));

        //收款方式为全部时候，数据特殊处理，因为总销售额包含了储值的部分
        if (payTypeList.equals(tradeConfigEntityList.get(0).getPayTypeStr())) {

            int countSum = 0;
            // Plain int sums; totals past Integer.MAX_VALUE would wrap.
            int moneySum = 0;
            //i从1开始，0代表全部
            for (int i = 1; i < tradeConfigEntityList.size(); i++) {
                TradeConfigEntity tradeConfigEntity = tradeConfigEntityList.get(i);
                JSONObject payTypeObj =
                        jsonObject.optJSONObject(tradeConfigEntity.getPayTypeSum());
                // A pay type absent from the day's object adds nothing, and optInt gives 0 for a
                // missing or non-numeric count or sum.
                if (payTypeObj != null) {
                    countSum += payTypeObj.optInt("count");
                    moneySum += payTypeObj.optInt("sum");
                }
            }
            viewModel.setOrderCountSum(countSum);
            viewModel.setOrderMoneySum(MoneyUtil.convertFromUnitPrice(moneySum, context));
            // Marks the row as the all-types view; the other branch sets false.
            viewModel.setChooseContainPrepay(true);
        } else {
            //跳过0位置的值
            for (int i = 1; i < tradeConfigEntityList.size(); i++) {
                TradeConfigEntity tradeConfigEntity = tradeConfigEntityList.get(i);
                if (payTypeList.equals(tradeConfigEntity.getPayTypeStr())) {
                    JSONObject payTypeObj =
                            jsonObject.optJSONObject(tradeConfigEntity.getPayTypeSum());
                    if (payTypeObj != null) {
                        viewModel.setOrderCountSum(payTypeObj.optInt("count"));
                        viewModel.setOrderMoneySum(MoneyUtil.convertFromUnitPrice(payTypeObj
                                .optInt("sum"), context));
                    } else {
                        // The matching pay type has no data for this day, so the row shows zero.
                        viewModel.setOrderCountSum(0);
                        viewModel.setOrderMoneySum("0");
                    }
                    // Stops at the first match, so a later entry with the same pay-type string is
                    // ignored.
                    break;
                }

            }
            viewModel.setChooseContainPrepay(false);
        }

        // Prepaid totals are read in every case from the fixed key prepaid, whatever payTypeList
        // is.
        JSONObject prepayObj = jsonObject.optJSONObject("prepaid");

        if (prepayObj != null) {
            viewModel.setPrepayCountSum(String.valueOf(prepayObj.optInt("count")));
            viewModel.setPrepayMoneySum(MoneyUtil.convertFromUnitPrice(prepayObj.optInt("sum"),
                    context));
        } else {
            viewModel.setPrepayCountSum("0");
            viewModel.setPrepayMoneySum("0");
        }

        // The actual amount is MoneyUtil.subtract applied to the two display strings, the order
        // sum minus the prepaid sum.
        viewModel.setTradeActualMoney(MoneyUtil.subtract(viewModel.getOrderMoneySum(),
                viewModel.getPrepayMoneySum()));

        return viewModel;
    }

    /**
     * Maps each array element in order through transfer with the same pay type and config list;
     * each element must be a JSON object, since optJSONObject gives null otherwise and transfer
     * reads from it directly.
     */
    public static List<TradeGroupModel> transferToList(Context context, JSONArray jsonArray,
                                                       String payTypeList, List<TradeConfigEntity>
                                                               tradeConfigEntityList) {
        List<TradeGroupModel> viewModelList = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            TradeGroupModel viewModel = transfer(context, jsonObject, payTypeList, tradeConfigEntityList);

            viewModelList.add(viewModel);
        }
        return viewModelList;
    }

}
