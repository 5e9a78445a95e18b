package in.fenmevan.nearbymerchant.model.manage;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrderGroup;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Flattens the day groups of redeemed special sale orders into rows that carry their day header.
 */
public class SsRedeemOrdersMapper {
    private Context context;

    @Inject
    public SsRedeemOrdersMapper(Context context) {
        this.context = context;
    }

    /**
     * A null list or a group without orders adds no rows.
     */
    public List<SsRedeemOrderViewModel> map(List<SpecialSaleOrderGroup> groups) {
        List<SsRedeemOrderViewModel> rows = new ArrayList<>();
        if (groups == null) {
            return rows;
        }
        String symbol = MoneyUtil.getCurrencySymbol(context);
        for (SpecialSaleOrderGroup group : groups) {
            if (group.getOrders() == null) {
                continue;
            }
            // Rows of the same date share a header id, also across pages.
            String date = group.getDate();
            SsRedeemOrderGroupViewModel header = new SsRedeemOrderGroupViewModel(
                    date == null ? 0 : date.hashCode(), date, String.valueOf(group.getTotal_count()),
                    MoneyUtil.convertFromUnitPrice(group.getTotal_amt(), context));
            for (SpecialSaleOrder order : group.getOrders()) {
                rows.add(new SsRedeemOrderViewModel(order.getGoods_name(), order.getRedeem_time(),
                        order.getRedeem_code(), order.getMobile(),
                        symbol + MoneyUtil.convertFromUnitPrice(order.getTxamt(), context), header));
            }
        }
        return rows;
    }
}
