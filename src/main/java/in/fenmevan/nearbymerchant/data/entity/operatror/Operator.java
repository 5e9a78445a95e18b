/*
 * Describes one operator account with id, name, mobile, status, password and refund fields, plus
 * nested types: OpUid holding one opuid and two empty response holders. An Operator instance also
 * serves as a Comparator<Operator> that orders operators by their names after conversion through
 * PinYin2Abbreviation.cn2py, so a list can be sorted with new Operator() as the comparator.
 */
package in.fenmevan.nearbymerchant.data.entity.operatror;

import com.cyrabex.base.lib.utils.PinYin2Abbreviation;

import java.util.Comparator;

public class Operator implements Comparator<Operator> {
    /**
     * Holds a single opuid that can be read through getOpuid; this class offers no setter for it.
     */
    public static class OpUid {
        private String opuid;

        public String getOpuid() {
            return opuid;
        }

        @Override
        public String toString() {
            return "OpUid{" +
                    "opuid='" + opuid + '\'' +
                    '}';
        }
    }

    /**
     * Data of the add-operator answer; only its respcd is read.
     */
    public static class AddOpResp {
    }

    /**
     * Data of the operator update answers; only their respcd is read.
     */
    public static class UOpResp {
    }

    private String opuid;
    private String opname;
    private String mobile;
    private int status;
    private String passwd;
    private int refund;

    public void setOpuid(String opuid) {
        this.opuid = opuid;
    }

    public void setOpname(String opname) {
        this.opname = opname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getOpuid() {
        return opuid;
    }

    public String getOpname() {
        return opname;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public String getPasswd() {
        return passwd;
    }

    public int getRefund() {
        return refund;
    }

    public void setRefund(int refund) {
        this.refund = refund;
    }

    @Override
    public String toString() {
        return "Operator{" +
                "opuid='" + opuid + '\'' +
                ", opname='" + opname + '\'' +
                ", mobile='" + mobile + '\'' +
                ", status=" + status +
                ", passwd='" + passwd + '\'' +
                ", refund=" + refund +
                '}';
    }

    /**
     * Ignores this instance's own fields and compares only lhs and rhs. Each name is converted
     * with cn2py, and the results are compared with String.compareTo, so the order follows the
     * converted strings rather than the raw names.
     */
    @Override
    public int compare(Operator lhs, Operator rhs) {
        String lname = lhs.getOpname();
        String rname = rhs.getOpname();
        if (lname != null && rname != null) {
            String lpinying = PinYin2Abbreviation.cn2py(lname);
            String rpinying = PinYin2Abbreviation.cn2py(rname);
            return lpinying.compareTo(rpinying);
        }
        // When either name is null the pair counts as equal; for example, compare(a, b) with a
        // null opname in a returns 0 whatever b holds.
        return 0;
    }
}
