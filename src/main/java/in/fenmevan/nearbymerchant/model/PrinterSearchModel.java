/*
 * Holds one network printer found by a search: IP, port, name, and separate connected and checked
 * flags that both start false. The port starts as the string "9100" and stays that way unless
 * setPort replaces it.
 */
package in.fenmevan.nearbymerchant.model;

public class PrinterSearchModel {
    private String ip;
    private String port="9100";
    private String name;
    private boolean connected;
    private boolean checked;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
