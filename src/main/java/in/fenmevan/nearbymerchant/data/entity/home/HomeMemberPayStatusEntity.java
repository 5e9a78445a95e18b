/*
 * status and overdue are ints that read 0 when unset, and note is free text.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

public class HomeMemberPayStatusEntity {
    private int status;
    private int overdue;
    private String note;

    public int getStatus() {
        return status;
    }

    public int getOverdue() {
        return overdue;
    }

    public String getNote() {
        return note;
    }
}
