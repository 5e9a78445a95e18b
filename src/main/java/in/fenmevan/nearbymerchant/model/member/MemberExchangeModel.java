/*
 * Holds one row of the exchange list: its date group header, the raw exchange time txdtm and the
 * customer shown on the row. getHeaderId turns the date part of txdtm into a number, so rows whose
 * date parts match get the same id. The nested group model stores a display date and a total. The
 * nested customer type derives sex from gender and cuts the exchange time down to its time part.
 * Setters are package-private, so only this package fills the model.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.BaseModel;

public class MemberExchangeModel extends BaseModel{
    private MemberExchangeGroupModel groupViewModel;
    private String txdtm;
    private CustomerInfoEntity customerInfo;

    public MemberExchangeGroupModel getGroupViewModel() {
        return groupViewModel;
    }

    void setGroupViewModel(MemberExchangeGroupModel groupViewModel) {
        this.groupViewModel = groupViewModel;
    }

    public String getTxdtm() {
        return txdtm;
    }

    void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public CustomerInfoEntity getCustomerInfo() {
        return customerInfo;
    }

    void setCustomerInfo(CustomerInfoEntity customerInfo) {
        this.customerInfo = customerInfo;
    }

    /**
     * Returns the text before the first space; txdtm must be non-null and contain a space, because
     * indexOf returning -1 makes substring throw.
     */
    private String extractDate(){
        return txdtm.substring(0, txdtm.indexOf(" "));
    }

    /**
     * Strips hyphens from the date part and parses what is left as a long, e.g. "12-34 x" gives
     * "12-34", then 1234; any other non-digit character makes parseLong throw
     * NumberFormatException.
     */
    public long getHeaderId() {
        String date = extractDate();
        date = date.replace("-","");
        return Long.parseLong(date);
    }

    public static class MemberExchangeGroupModel{
        private String date;
        private String total;

        public String getDate() {
            return date;
        }

        /**
         * formatDate assigns date in every branch, so getDate returns the formatted form, not the
         * argument.
         */
        public void setDate(Context context, String date) {
            this.date = date;
            formatDate(context, date);
        }

        public String getTotal() {
            return total;
        }

        void setTotal(String total) {
            this.total = total;
        }

        /**
         * Null or empty input becomes "". Text containing the localized today or yesterday word is
         * kept as it is. Anything else is read as yyyy-MM-dd and rewritten as yyyy-MM-dd E, and
         * then every match of the week string is replaced by common_zhou; replaceAll treats the
         * week string as a regex.
         */
        void formatDate(Context context, String in){
            if(in != null && !in.equals("")){
                if(in.contains(context.getString(R.string.today)) || in.contains(context.getString(R.string.yesterday))){
                    date = in;
                }else{
                    String result = DateUtil.transferFormat(in, "yyyy-MM-dd", "yyyy-MM-dd E");
                    date = result.replaceAll(context.getString(R.string.week), context.getString(R.string.common_zhou));
                }
            }else{
                date = "";
            }
        }

    }

    public static class CustomerInfoEntity{
        private String customerId;
        private String avatar;
        private String nickname;
        private String exchangeTime;
        private int gender;
        /**
         * Derived from gender by setGender: 1 and 2 are kept, and every other value becomes 0.
         */
        private int sex;
        private String code;

        public int getSex() {
            return sex;
        }

        void setSex(int sex) {
            this.sex = sex;
        }

        public String getCode() {
            return code;
        }

        void setCode(String code) {
            this.code = code;
        }

        public String getCustomerId() {
            return customerId;
        }

        void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        /**
         * Keeps the second space-separated token when there is one, e.g. "d t" becomes "t", while
         * input without a space stays whole; two spaces in a row give an empty second token, so "d
         * t" becomes "".
         */
        void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
            if(!TextUtils.isEmpty(exchangeTime)){
                String[] split = exchangeTime.split(" ");
                if(split.length >= 2){
                    this.exchangeTime = split[1];
                }
            }
        }

        public String getExchangeTime() {
            return exchangeTime;
        }

        public int getGender() {
            return gender;
        }

        void setGender(int gender) {
            this.gender = gender;
            switch (gender) {
                case 1:
                    setSex(1);
                    break;
                case 2:
                    setSex(2);
                    break;
                default:
                    setSex(0);
                    break;
            }
        }

        public String getAvatar() {
            return avatar;
        }

        void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
