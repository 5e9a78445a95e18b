/*
 * Data holder for a bank card together with its audit progress. BankinfoEntity carries the card
 * and bank fields, BankCardAuditEntity carries the audit header and a list of BankCardAuditInfo
 * steps, and the outer class links one of each. There is no logic beyond getters and setters;
 * fields that are never set keep Java defaults, except the two audit fields given explicit start
 * values.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * 已添加银行卡 的实体对象
 */
public class BankCardListEntity {

    /**
     * Either part may be null if it was never set, so callers should check both before reading
     * nested fields.
     */
    private BankinfoEntity bankinfo;
    private BankCardAuditEntity audit_info;

    public void setBankinfo(BankinfoEntity bankinfo) {
        this.bankinfo = bankinfo;
    }

    public BankinfoEntity getBankinfo() {
        return bankinfo;
    }

    public BankCardAuditEntity getAudit_info() {
        return audit_info;
    }

    public void setAudit_info(BankCardAuditEntity audit_info) {
        this.audit_info = audit_info;
    }

    /**
     * Flat record of one card: bank name, branch, area and city, the holder name and mobile, the
     * card number, bank codes, and several integer flags and times.
     */
    public static class BankinfoEntity {

        /**
         * enable, state, card_type and bank_type are plain ints whose meanings are not fixed in
         * this class; all read 0 when unset.
         */
        private int enable;
        private String bank_area;
        private String bank_name;
        private int state;
        private String bank_brch;
        private String name;
        private String mobile;
        private String bank_code;
        private String bank_city;
        /**
         * id is a long while userid, uptime and ctime are ints, so the int fields cannot hold any
         * value above 2,147,483,647.
         */
        private long id;
        private int userid;
        private int card_type;
        /**
         * Card number is kept as a string, so leading zeros and long digit runs survive unchanged.
         */
        private String cardno;
        private int uptime;
        private int ctime;
        private int bank_type;
        private String icon;

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setBank_brch(String bank_brch) {
            this.bank_brch = bank_brch;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setBank_area(String bank_area) {
            this.bank_area = bank_area;
        }

        public void setBank_city(String bank_city) {
            this.bank_city = bank_city;
        }

        public void setCard_type(int card_type) {
            this.card_type = card_type;
        }

        public void setBank_type(int bank_type) {
            this.bank_type = bank_type;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setUptime(int uptime) {
            this.uptime = uptime;
        }

        public void setCtime(int ctime) {
            this.ctime = ctime;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getBank_brch() {
            return bank_brch;
        }

        public int getEnable() {
            return enable;
        }

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCardno() {
            return cardno;
        }

        public String getBank_code() {
            return bank_code;
        }

        public int getUserid() {
            return userid;
        }

        public String getBank_area() {
            return bank_area;
        }

        public String getBank_city() {
            return bank_city;
        }

        public int getCard_type() {
            return card_type;
        }

        public int getBank_type() {
            return bank_type;
        }

        public int getState() {
            return state;
        }

        public long getId() {
            return id;
        }

        public int getUptime() {
            return uptime;
        }

        public int getCtime() {
            return ctime;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }

    /**
     * Audit header: a process step, a button flag, a title and subtitle, a remit-back code, a
     * state string and the ordered list of audit steps in content.
     */
    public static class BankCardAuditEntity {

        /**
         * Starts at -1 instead of 0, so an instance whose process was never set reads -1 and can
         * be told apart from one set to step 0.
         */
        private int process = -1;
        private boolean show_button;
        private String title;
        private String subtitle;
        /**
         * Explicitly 0 by default; it is an int, not a boolean, even though its getter is named
         * isRemit_back.
         */
        private int remit_back = 0;
        private String state;
        /**
         * Null until set; each element is one BankCardAuditInfo step, kept in the list's order.
         */
        private List<BankCardAuditInfo> content;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Returns the raw int, so callers compare it to a number rather than using it directly as
         * a condition.
         */
        public int isRemit_back() {
            return remit_back;
        }

        public void setRemit_back(int remit_back) {
            this.remit_back = remit_back;
        }

        public List<BankCardAuditInfo> getContent() {
            return content;
        }

        public void setContent(List<BankCardAuditInfo> content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isShow_button() {
            return show_button;
        }

        public void setShow_button(boolean show_button) {
            this.show_button = show_button;
        }

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

    }

    /**
     * One audit step with a name, a title, a time string, a state string and a memo, all text,
     * none of it parsed here.
     */
    public static class BankCardAuditInfo {

        private String name;
        private String st_title;
        private String time;
        private String state;
        private String memo;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getSt_title() {
            return st_title;
        }

        public void setSt_title(String st_title) {
            this.st_title = st_title;
        }
    }
}
