/*
 * Holds title, content, an int type and status, a time string, an int num and a long txamt,
 * exposed through getters only; any field never set reads null or 0.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

public class SmsPopularEntity {
    private String title;
    private String content;
    private int type;
    private int status;
    private String time;
    private int num;
    private long txamt;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public int getNum() {
        return num;
    }

    public long getTxamt() {
        return txamt;
    }
}
