/*
 * Describes a payment-type setup: pcode, the ptype list with its names and icons, a chosen name
 * and icon, a refund sub-object, a user type and an enable flag. Several accessors use names that
 * differ from their fields, and getPayTypeStr joins the ptype list into one comma-separated string
 * through listToString.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class TradeConfigEntity {
    /**
     * 全部支付方式下标
     * */
    public static final int ALL_INDEX = 0;
    /**
     * 自定义支付方式下标
     * */
    public static final int PAY_CUSTOM_INDEX = 1;

    /**
     * 账号开通的支付类型sum，也即payTypeList的sum （后台计算）
     */
    private String pcode;
    /**
     * 用于查询的交易的支付类型对应列表，也即pcode对应所有payType
     */
    private List<String> ptype;
    /**
     * 收银员登陆时的选择的支付类型名称
     */
    private List<String> ptype_name;
    /**
     * 收银员选择类型图标
     */
    private List<String> picon;
    /**
     * 该类型的名称
     */
    private String choose_name;
    /**
     * 收银员选择类型对应图标
     */
    private String choose_icon;
    /**
     * Exposed only through getRefund; there is no setter, so it holds whatever the object was
     * filled with.
     */
    private TradeRefundEntity refund;
    private String user_type;

    /**
     * Read and written through getEnableChoose/setEnableChoose; any int is stored, with no check
     * against 0 or 1.
     */
    private int enable_choose; //"是否开通自由收银，该项控制收银tab是否进行多tab展示"

    public int getEnableChoose() {
        return enable_choose;
    }

    public void setEnableChoose(int enable_choose) {
        this.enable_choose = enable_choose;
    }

    public List<String> getPayType() {
        return ptype;
    }

    public void setPayType(List<String> payType) {
        this.ptype = payType;
    }

    public List<String> getPayTypeName() {
        return ptype_name;
    }

    public void setPayTypeName(List<String> payTypeNameList) {
        this.ptype_name = payTypeNameList;
    }

    public List<String> getPayIcon() {
        return picon;
    }

    public void setPayIcon(List<String> payIcon) {
        this.picon = payIcon;
    }

    public String getPayTypeStr() {
        //传给交易收银的ptype拼接
        return listToString(ptype);
    }

    public String getChooseName() {
        return choose_name;
    }

    public void setChooseName(String choose_name) {
        this.choose_name = choose_name;
    }

    public String getChooseIcon() {
        return choose_icon;
    }

    public void setChooseIcon(String choose_icon) {
        this.choose_icon = choose_icon;
    }

    public TradeRefundEntity getRefund() {
        return refund;
    }

    /**
     * 退款
     */
    public static class TradeRefundEntity {
        private String busicd; //支付类型
        private String businm;

        public String getBusicd() {
            return busicd;
        }

        public void setBusicd(String busicd) {
            this.busicd = busicd;
        }

        public String getBusinm() {
            return businm;
        }

        public void setBusinm(String businm) {
            this.businm = businm;
        }
    }

    /**
     * Appends a comma after every element except the last. It uses string concatenation, so a null
     * element appears as the text null. For example, [a, b, c] gives a,b,c and [a] gives a; a null
     * or empty list gives an empty string, never null.
     */
    private String listToString(List list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < list.size() - 1) {
                    stringBuilder.append(list.get(i) + ",");
                } else {
                    stringBuilder.append(list.get(i));
                }
            }
        }
        return stringBuilder.toString();
    }


    /**
     * Returns pcode; there is no matching setter, so the value comes only from how the object is
     * filled.
     */
    public String getPayTypeSum() {
        return pcode;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getUser_type() {
        return user_type;
    }
}
