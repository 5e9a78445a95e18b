/*
 * Holds a merchant's member summary in two forms. The String fields are ready-to-show text with
 * units, and the fields ending in L hold the raw counts for arithmetic or comparison.
 * NotifyModelMapper fills both forms from the same source entity.
 */
package in.fenmevan.nearbymerchant.model.notify;

public class NotifySummaryModel {
    private String totalCount;//商户是会员总人数
    private String activeCount;//近期到过商户的人数
    private String inActiveCount;//沉默会员
    private String inActiveDes;//沉默会员描述
    /**
     * Raw inactive member count, kept as an int while the total is a long.
     */
    private int inActiveCountL;
    /**
     * Raw total member count; the matching display text has no unit suffix.
     */
    private long totalCountL;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public String getActiveCount() {
        return activeCount;
    }

    public void setActiveCount(String activeCount) {
        this.activeCount = activeCount;
    }

    public String getInActiveCount() {
        return inActiveCount;
    }

    public void setInActiveCount(String inActiveCount) {
        this.inActiveCount = inActiveCount;
    }

    public String getInActiveDes() {
        return inActiveDes;
    }

    public long getTotalCountL() {
        return totalCountL;
    }

    public void setTotalCountL(long totalCountL) {
        this.totalCountL = totalCountL;
    }

    public int getInActiveCountL() {
        return inActiveCountL;
    }

    public void setInActiveCountL(int inActiveCountL) {
        this.inActiveCountL = inActiveCountL;
    }

    public void setInActiveDes(String inActiveDes) {
        this.inActiveDes = inActiveDes;
    }
}
