/*
 * Wraps a list of records, each a name paired with a code; the list is null when nothing sets it.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class BranchBankInfo {
    private List<RecordsEntity> records;

    public static class RecordsEntity {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }
}
