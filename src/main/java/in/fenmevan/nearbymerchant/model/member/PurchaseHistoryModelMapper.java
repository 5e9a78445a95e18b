/*
 * Converts a purchase-history response into a list of display rows, one for each record and in the
 * same order. Status codes become localized text, and the paid and original amounts are formatted
 * as money strings through MoneyUtil.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.member.PurchaseHistoryEntity;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchaseHistoryModelMapper {
    /**
     * Source of localized status strings, and passed to MoneyUtil for money formatting.
     */
    private Context context;
    @Inject
    public PurchaseHistoryModelMapper(Context mContext) {
        this.context = mContext;
    }

    /**
     * An empty record list gives an empty result; nothing is filtered or sorted.
     */
    public List<PurchaseHistoryModel> transfer(PurchaseHistoryEntity purchaseHistoryEntity) {
        List<PurchaseHistoryModel> purchaseModels = new ArrayList<>();

        List<PurchaseHistoryEntity.RecordsEntity> recordsEntities = purchaseHistoryEntity.getRecords();
        for (int i = 0; i < recordsEntities.size(); i++) {
            PurchaseHistoryEntity.RecordsEntity recordsEntity = recordsEntities.get(i);
            PurchaseHistoryModel purchaseModel = new PurchaseHistoryModel();
            purchaseModel.setGoodsName(recordsEntity.getGoods_name());
            // Only codes 2 (success), 3 (failed) and 1 (not paid) are mapped; any other code
            // leaves the status text unset.
            if (recordsEntity.getStatus() == 2) {
                purchaseModel.setPayStatusText(context.getString(R.string.purchase_history_pay_success));
            } else if (recordsEntity.getStatus() == 3) {
                purchaseModel.setPayStatusText(context.getString(R.string.purchase_history_pay_fail));
            } else if (recordsEntity.getStatus() == 1) {
                purchaseModel.setPayStatusText(context.getString(R.string.purchase_history_not_pay));
            }

            // The creation time is copied as-is, with no reformatting.
            purchaseModel.setTime(recordsEntity.getCtime());
            // The amount actually paid (txamt) goes to the price field, while total_amt below
            // becomes the original price.
            purchaseModel.setPriceMoney(MoneyUtil.convertFromUnitPrice(recordsEntity.getTxamt(), context));
            purchaseModel.setOriginPriceMoney(MoneyUtil.convertFromUnitPrice(recordsEntity.getTotal_amt(), context));

            purchaseModels.add(purchaseModel);
        }

        return purchaseModels;
    }
}
