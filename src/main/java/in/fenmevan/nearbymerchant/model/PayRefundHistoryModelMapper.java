/*
 * Turns a PayRefundHistoryList into PayRefundHistoryModel rows in the list's order, adding a pay
 * type name looked up in AppConfigModelCache by business code.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.pay.PayRefundHistoryList;

import java.util.ArrayList;
import java.util.List;

public class PayRefundHistoryModelMapper {

    public static List<PayRefundHistoryModel> transfer(PayRefundHistoryList payRefundHistoryList, AppConfigModelCache appConfigModelCache) {

        List<PayRefundHistoryModel> uiList = new ArrayList<>();

        // A null list or null history gives an empty list, never null, and the cache is then not
        // touched; otherwise the cache must be non-null.
        if (payRefundHistoryList != null && payRefundHistoryList.getHistory() != null) {
            for (PayRefundHistoryList.PayRefundHistoryItem item : payRefundHistoryList.getHistory()) {
                PayRefundHistoryModel payRefundHistoryModel = new PayRefundHistoryModel();
                payRefundHistoryModel.setAmount(item.getAmount());
                payRefundHistoryModel.setBussinessCode(item.getBusinessCode());
                payRefundHistoryModel.setOperatorName(item.getOperatorName());
                payRefundHistoryModel.setTradeCode(item.getTradeCode());
                payRefundHistoryModel.setTradeTime(item.getTradeTime());
                // Looked up once per item, so entries that share a business code get their name
                // from separate cache calls.
                payRefundHistoryModel.setPayTypeName(appConfigModelCache.getTradeTypeNameByBusinessCode(item.getBusinessCode()));
                uiList.add(payRefundHistoryModel);
            }

        }

        return uiList;
    }

}
