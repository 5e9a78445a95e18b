/*
 * Holds member counts and a period string through plain getters and setters.
 */
package in.fenmevan.nearbymerchant.data.entity.notify;

public class NotifySummary {
    /**
     * member_count and active_member_count are long, but their setters take an int, so any value
     * set through them lies within the int range; for example, setMember_count(5) stores 5L, and
     * the getter returns a long.
     */
    private long member_count;
    private int inactive_member_count;
    private long active_member_count;
    private String period;

    public long getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public int getInactive_member_count() {
        return inactive_member_count;
    }

    public void setInactive_member_count(int inactive_member_count) {
        this.inactive_member_count = inactive_member_count;
    }

    public long getActive_member_count() {
        return active_member_count;
    }

    public void setActive_member_count(int active_member_count) {
        this.active_member_count = active_member_count;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
