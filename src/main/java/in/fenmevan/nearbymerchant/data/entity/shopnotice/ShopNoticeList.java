/*
 * Shop notice list response: a flag that tells whether creating is allowed, and a list of
 * PromotionListBean entries. Each entry is a notice with its text, time range, audit text,
 * counters, creation time and a state code.
 */
package in.fenmevan.nearbymerchant.data.entity.shopnotice;

import java.util.List;

public class ShopNoticeList {
    private boolean allow_create;
    private List<PromotionListBean> promotion_list;

    public static class PromotionListBean {
        private int id;
        private String content;
        private String start_time;
        private String end_time;
        private String audit_info;
        private int member_count;
        private int transaction_count;
        /**
         * The only counter held as a long; the other counts are int.
         */
        private long payment_count;
        /**
         * Creation time kept as a string; it is not parsed here.
         */
        private String ctime;
        /**
         * Integer state code; this class does not interpret its values.
         */
        private int state;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAudit_info() {
            return audit_info;
        }

        public int getMember_count() {
            return member_count;
        }

        public int getTransaction_count() {
            return transaction_count;
        }

        public long getPayment_count() {
            return payment_count;
        }

        public String getCtime() {
            return ctime;
        }

        public int getState() {
            return state;
        }
    }

    public boolean isAllow_create() {
        return allow_create;
    }

    public List<PromotionListBean> getPromotion_list() {
        return promotion_list;
    }
}
