/*
 * Holds an integer amt_per_wxpay and a nested audit_info block with a numeric state and its info,
 * title and memo texts. Absent numbers read as 0 and an absent block as null.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class AuditInfoEntity {
    private int amt_per_wxpay;
    private AuditInfoBean audit_info;

    public static class AuditInfoBean {
        private String info;
        private int state;
        private String title;
        private String memo;

        public String getInfo() {
            return info;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public String getMemo() {
            return memo;
        }
    }

    public int getAmt_per_wxpay() {
        return amt_per_wxpay;
    }

    public AuditInfoBean getAudit_info() {
        return audit_info;
    }
}
