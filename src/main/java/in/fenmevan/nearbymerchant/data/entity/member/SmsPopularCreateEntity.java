/*
 * Gathers what composing a bulk SMS needs: unit price, count of authorised customers, today's send
 * count, current time, selected-customer count, and two template lists, one for certified
 * merchants and one for ordinary merchants. Each SmsTemplate carries a title, an int type and the
 * message text. All values go through plain accessors, and the lists are handed out by reference.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class SmsPopularCreateEntity {
    //单价
    private int price;
    //已授权客户数
    private int total_auth;
    //今日群发数量
    private int send_total;
    //当前时间
    private String now;
    //已选择客户数
    private String items;
    //认证商户模板
    private List<SmsTemplate> vip_temp;
    //普通商户模板
    private List<SmsTemplate> common_temp;


    /**
     * Unlike total_auth and send_total, this count is a String, so it must be parsed before it can
     * be compared with them numerically.
     */
    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public int getTotal_auth() {
        return total_auth;
    }

    public void setTotal_auth(int total_auth) {
        this.total_auth = total_auth;
    }

    public int getSend_total() {
        return send_total;
    }

    public void setSend_total(int send_total) {
        this.send_total = send_total;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, so editing it changes this entity. It is null if never set.
     */
    public List<SmsTemplate> getVip_temp() {
        return vip_temp;
    }

    public void setVip_temp(List<SmsTemplate> vip_temp) {
        this.vip_temp = vip_temp;
    }

    public List<SmsTemplate> getCommon_temp() {
        return common_temp;
    }

    public void setCommon_temp(List<SmsTemplate> common_temp) {
        this.common_temp = common_temp;
    }

    @Override
    public String toString() {
        return "SmsPopularCreateEntity{" +
                "items='" + items + '\'' +
                ", total_auth=" + total_auth +
                ", send_total=" + send_total +
                ", now='" + now + '\'' +
                ", price=" + price +
                ", vip_temp=" + vip_temp +
                ", common_temp=" + common_temp +
                '}';
    }

    /**
     * One message template. Its type is an int code with no named values in this class.
     */
    public static class SmsTemplate {
        //模板名称
        private String title;
        //模板类型
        private int type;
        //模板短信内容
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "SmsTemplate{" +
                    "title='" + title + '\'' +
                    ", type=" + type +
                    ", content='" + content + '\'' +
                    '}';
        }
    }
}
