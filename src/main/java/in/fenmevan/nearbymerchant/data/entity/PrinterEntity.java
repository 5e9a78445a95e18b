/*
 * Describes one printer by string pid and name and an int ptype, which reads 0 when unset.
 */
package in.fenmevan.nearbymerchant.data.entity;

public class PrinterEntity {
    private String pid;
    private String name;
    private int ptype;

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public int getPtype() {
        return ptype;
    }
}
