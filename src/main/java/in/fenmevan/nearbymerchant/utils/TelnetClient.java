package in.fenmevan.nearbymerchant.utils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import in.fenmevan.nearbymerchant.push.common.Constant;

/**
 * Probes whether a network printer listens on the raw print port of an address.
 */
public class TelnetClient {
    private static final int CONNECT_TIMEOUT = 300;
    private final String ip;

    public TelnetClient(String ip) {
        this.ip = ip;
    }

    /**
     * Opens and closes a connection; true when the port accepted it.
     */
    public boolean onlyConnect() {
        Socket socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(ip, Integer.parseInt(Constant.DEFAULT_PRINTER_PORT)), CONNECT_TIMEOUT);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
