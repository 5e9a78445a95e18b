/*
 * Plain holder for a printer record with an id string, an integer type and a name, filled from
 * PrinterEntity by PrinterIdModelMapper.
 */
package in.fenmevan.nearbymerchant.model;

public class PrinterIdModel {
    private String pid;
    private int pType;
    private String name;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getpType() {
        return pType;
    }

    public void setpType(int pType) {
        this.pType = pType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
