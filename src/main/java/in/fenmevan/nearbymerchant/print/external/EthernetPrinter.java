/*
 * Network printer on fixed printer id 1 with port type 3. An IP and a non-zero port must be set
 * before connect, or the connection attempt is only logged.
 */
package in.fenmevan.nearbymerchant.print.external;

import android.content.Context;

import com.cyrabex.qfprinter.io.PortParameters;

import in.fenmevan.nearbymerchant.print.Printer;

/**
 * 网络打印机
 */

public class EthernetPrinter extends BaseExternalPrinter {

    private final int printerId = 1;
    private PortParameters portParameters;

    public EthernetPrinter(Context context) {
        super(context);
        portParameters = new PortParameters();
        portParameters.setPortType(3);
    }

    @Override
    public void connect(Printer.ConnectCallBack connectCallBack) {
        connectPrinter(portParameters, printerId,connectCallBack);
    }

    @Override
    public void disConnect() {
        super.disConnect();
    }

    public void setEthernetPrinterParam(String ipAddr, int portNumber) {
        portParameters.setIpAddr(ipAddr);
        portParameters.setPortNumber(portNumber);
    }

    /**
     * Fills in port 9100 when only an address is given, replacing any port set earlier.
     */
    public void setEthernetPrinterIp(String ipAddr) {
        setEthernetPrinterParam(ipAddr, 9100);
    }

    @Override
    public void closeAllConnection() {
        closePort(printerId);
    }


}
