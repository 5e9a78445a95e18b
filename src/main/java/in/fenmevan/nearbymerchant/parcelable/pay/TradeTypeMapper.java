/*
 * Turns server trade configuration entries into the TradeType list shown as filter menu items.
 * Entries missing an icon or a name are skipped. Each kept entry copies icon and name, the
 * pay-type sum as code, and the pay-type string as busicd. The first kept item's code then becomes
 * a combined code for all types.
 */
package in.fenmevan.nearbymerchant.parcelable.pay;

import android.text.TextUtils;

import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.utils.TradeUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TradeTypeMapper {

    @Inject
    public TradeTypeMapper() {
    }

    public List<TradeType> transfer(List<TradeConfigEntity> tradeConfigEntities){

        List<TradeType> menuTradeTypes = new ArrayList<>();
        TradeType tradeType = null;
        // A null list throws NullPointerException here. An empty list gives an empty result, and
        // the size check below skips the combining step.
        for(TradeConfigEntity menuTradeEntity : tradeConfigEntities) {
            tradeType = new TradeType();
            String chooseIcon = menuTradeEntity.getChooseIcon();
            String chooseName = menuTradeEntity.getChooseName();
            if(TextUtils.isEmpty(chooseIcon) || TextUtils.isEmpty(chooseName)) {
                continue;
            }
            tradeType.setTradeTypeIcon(menuTradeEntity.getChooseIcon());
            tradeType.setTradeTypeName(menuTradeEntity.getChooseName());
            tradeType.setTradeTypeCode(menuTradeEntity.getPayTypeSum());
            tradeType.setTradeTypeBusicd(menuTradeEntity.getPayTypeStr());

            menuTradeTypes.add(tradeType);
        }

        // 第一项代表全部类型，其编码为所有类型的合集
        if(menuTradeTypes.size() > 0) {
            // getAllPayTypeString receives the list while the first item still holds its own code,
            // since that code is overwritten only after the call returns.
            menuTradeTypes.get(0).setTradeTypeCode(TradeUtil.getAllPayTypeString(menuTradeTypes));
        }

        return menuTradeTypes;
    }
}
