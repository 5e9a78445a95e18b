/*
 * Holds one page of trade list data: the server time string and the TradeModel rows, both set and
 * read by callers without checks.
 */
package in.fenmevan.nearbymerchant.model;

import java.util.List;

public class TradeListModel {

    private String serverTime;
    private List<TradeModel> mChildModelList;

    public List<TradeModel> getChildModelList() {
        return mChildModelList;
    }

    public void setChildModelList(List<TradeModel> mChildModelList) {
        this.mChildModelList = mChildModelList;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }
}
