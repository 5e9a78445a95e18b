/*
 * Holds a two-level record list with getters only. The outer list holds RecordsEntity groups. Each
 * group has a date string, a total_num count and its own inner list of Records, and each of those
 * carries customer_id, avatar, gender, nickname, exchange_time and code.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberExchangeListEntity {
    /**
     * The outer records field and RecordsEntity.records share a name but hold different element
     * types, so getRecords() on each level returns a different list.
     */
    private List<RecordsEntity> records;

    public static class RecordsEntity {
        private String date;
        /**
         * total_num is sent apart from the inner list, and nothing here checks that it equals
         * records.size().
         */
        private int total_num;
        private List<Records> records;

        public static class Records {
            private String customer_id;
            private String avatar;
            private int gender;
            private String nickname;
            private String exchange_time;
            private String code;

            public String getCustomer_id() {
                return customer_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getGender() {
                return gender;
            }

            public String getNickname() {
                return nickname;
            }

            public String getExchange_time() {
                return exchange_time;
            }

            public String getCode() {
                return code;
            }
        }

        public String getDate() {
            return date;
        }

        public int getTotal_num() {
            return total_num;
        }

        public List<Records> getRecords() {
            return records;
        }
    }

    public List<RecordsEntity> getRecords() {
        return records;
    }
}
