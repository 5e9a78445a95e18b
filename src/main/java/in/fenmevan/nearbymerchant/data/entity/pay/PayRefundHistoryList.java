/*
 * Holds a refund history list that Gson fills; in each item, @SerializedName binds a short JSON
 * key to a longer field name.
 */
package in.fenmevan.nearbymerchant.data.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PayRefundHistoryList {
    private List<PayRefundHistoryItem> history;

    public static class PayRefundHistoryItem {
        /**
         * amount is a long here, while RefundEntity and BaiduRefundEntity keep txamt as a String,
         * so moving a value between them needs a conversion.
         */
        @SerializedName("txamt")
        private long amount;
        @SerializedName("busicd")
        private String businessCode;
        @SerializedName("opname")
        private String operatorName;
        @SerializedName("syssn")
        private String tradeCode;
        /**
         * tradeTime stays an unparsed String.
         */
        @SerializedName("sysdtm")
        private String tradeTime;

        public long getAmount() {
            return amount;
        }

        public String getBusinessCode() {
            return businessCode;
        }

        public String getOperatorName() {
            return operatorName;
        }

        public String getTradeCode() {
            return tradeCode;
        }

        public String getTradeTime() {
            return tradeTime;
        }
    }

    public List<PayRefundHistoryItem> getHistory() {
        return history;
    }
}
