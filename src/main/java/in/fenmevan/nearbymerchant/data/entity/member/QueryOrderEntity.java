/*
 * Holds one user order: an int status, a transaction time string, the system order number and an
 * int amount. The getters and setters neither check nor convert values, so a field missing from
 * the response reads as 0 for status and amount, and as null for the strings.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

/**
 * 用户订单信息
 */
public class QueryOrderEntity {
    //状态
    private int status;
    //交易时间
    private String txdtm;
    //系统订单号
    private String syssn;
    //金额
    private int txamt;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTxdtm() {
        return txdtm;
    }

    public void setTxdtm(String txdtm) {
        this.txdtm = txdtm;
    }

    public String getSyssn() {
        return syssn;
    }

    public void setSyssn(String syssn) {
        this.syssn = syssn;
    }

    public int getTxamt() {
        return txamt;
    }

    public void setTxamt(int txamt) {
        this.txamt = txamt;
    }
}
