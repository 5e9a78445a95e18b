/*
 * Wraps a list of TradeConfigEntity objects; the setter stores that list and the getter returns
 * the same one.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class TradeConfigListEntity {
    private List<TradeConfigEntity> tradeConfigs;

    public void setTradeConfigs(List<TradeConfigEntity> tradeConfigs) {
        this.tradeConfigs = tradeConfigs;
    }

    public List<TradeConfigEntity> getTradeConfigs() {
        return tradeConfigs;
    }
}
