/*
 * Wraps a list of DataMsgEntity items in one holder; the list is null until setDatas is called,
 * and toString prints it whole.
 */
package in.fenmevan.nearbymerchant.data.entity.msg;

import java.util.List;

public class DataMsgListEntity {
    private List<DataMsgEntity> datas;

    public List<DataMsgEntity> getDatas() {
        return datas;
    }

    public void setDatas(List<DataMsgEntity> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "DataMsgListEntity{" +
                "datas=" + datas +
                '}';
    }
}
