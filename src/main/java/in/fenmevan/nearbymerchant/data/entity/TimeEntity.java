/*
 * Holds one sysdt string, set and read as is, with no parsing.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class TimeEntity {
    private String sysdt;

    public void setSysdt(String sysdt) {
        this.sysdt = sysdt;
    }

    public String getSysdt() {
        return sysdt;
    }
}
