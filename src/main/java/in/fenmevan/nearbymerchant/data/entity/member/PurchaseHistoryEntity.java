/*
 * Holds a list of records exposed through getters only; each record has goods_name, an int status,
 * a ctime string and two long amounts, txamt and total_amt.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class PurchaseHistoryEntity {
    private List<RecordsEntity> records;

    public static class RecordsEntity {
        private String goods_name;
        private int status;
        private String ctime;
        /**
         * txamt and total_amt are separate longs, and nothing here derives one from the other.
         */
        private long txamt;
        private long total_amt;

        public String getGoods_name() {
            return goods_name;
        }

        public int getStatus() {
            return status;
        }

        public String getCtime() {
            return ctime;
        }

        public long getTxamt() {
            return txamt;
        }

        public long getTotal_amt() {
            return total_amt;
        }
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }
}
