/*
 * Defines a printer's connection lifecycle: connect reports its result through ConnectCallBack,
 * which hands over a PrinterConnection on success, and PrintCallBack reports the outcome of a
 * print.
 */
package in.fenmevan.nearbymerchant.print;

public interface Printer {
    void disConnect();
    void connect(ConnectCallBack callBack);
    boolean isConnected();

    public interface ConnectCallBack {
        void onConnectSuc(PrinterConnection connection);
        void onConnectFail();
    }

    public interface PrintCallBack {
        void onPrintSuc();
        void onPrintFail(String msg);
    }
}
