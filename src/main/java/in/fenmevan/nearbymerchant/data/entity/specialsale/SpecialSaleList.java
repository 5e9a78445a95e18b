/*
 * Holds a page of special sale activities: a timestamp, an allow_create flag and a list of
 * ActivityListBean rows. Each row describes one activity: its image, title, notify time, redeem
 * window split into dates and times, several counts, two int state fields, audit text, and a list
 * of QueryInfoBean description and count pairs. Most row fields have getters only, so they are set
 * solely by deserialization through field access.
 */
package in.fenmevan.nearbymerchant.data.entity.specialsale;

import java.util.List;

public class SpecialSaleList {

    /**
     * Typed int, so it holds values up to 2147483647; a larger JSON number fails to parse rather
     * than wrapping around.
     */
    private int timestamp;
    private boolean allow_create;
    private List<ActivityListBean> activity_list;

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isAllow_create() {
        return allow_create;
    }

    public void setAllow_create(boolean allow_create) {
        this.allow_create = allow_create;
    }

    public List<ActivityListBean> getActivity_list() {
        return activity_list;
    }

    public void setActivity_list(List<ActivityListBean> activity_list) {
        this.activity_list = activity_list;
    }

    public static class ActivityListBean {

        private int activity_id;
        private String img;
        private String goods_title;
        private String notify_datetime;
        private int buy_count;
        private int payment_count;
        private String redeem_start_time;
        private String redeem_end_time;
        private String redeem_end_date;
        private String redeem_start_date;
        private String shopname;
        private int total_count;
        /**
         * Starts at -1, so a row whose JSON omits sales_count can be told apart from one that
         * reports zero. Gson calls the implicit no-arg constructor, so this initializer runs
         * before the fields are filled.
         */
        private int sales_count = -1;
        private int total_query;
        /**
         * state and status are separate ints, and only status has a setter.
         */
        private int state;
        private int status;
        private String audit_info;
        private List<QueryInfoBean> query_info;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRedeem_end_time() {
            return redeem_end_time;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getRedeem_end_date() {
            return redeem_end_date;
        }

        public int getTotal_count() {
            return total_count;
        }

        public String getNotify_datetime() {
            return notify_datetime;
        }

        public int getBuy_count() {
            return buy_count;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public String getRedeem_start_date() {
            return redeem_start_date;
        }

        public int getPayment_count() {
            return payment_count;
        }

        public String getRedeem_start_time() {
            return redeem_start_time;
        }

        public int getSales_count() {
            return sales_count;
        }

        public int getState() {
            return state;
        }

        public String getShopname() {
            return shopname;
        }

        public String getImg() {
            return img;
        }

        /**
         * Boxes the int field, so the result is never null despite the Integer return type. If the
         * key was absent, unboxing callers get 0.
         */
        public Integer getTotal_query() {
            return total_query;
        }

        public List<QueryInfoBean> getQuery_info() {
            return query_info;
        }

        public String getAudit_info() {
            return audit_info;
        }

        /**
         * One description and its count; unlike most fields of the enclosing row, both have
         * setters.
         */
        public static class QueryInfoBean {

            private String desc;
            private int count;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
