/*
 * Android bound service that keeps at most one open connection per printer id and offers open,
 * close, status query and raw command sending through a binder. openPort checks its arguments and
 * returns right away, then connects on a new thread and reports the outcome only by broadcast, so
 * a send made before the connected broadcast returns FAILED. Every access to the shared ports map
 * is synchronized on the map, and each Port serializes its own writes and queries. A failed send
 * closes and removes its port, and onDestroy closes all of them.
 */
package com.cyrabex.qfprinter.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;
import android.util.SparseArray;

import com.cyrabex.qfprinter.PrinterService;
import com.cyrabex.qfprinter.command.Common;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.UUID;

/**
 * 打印服务：按打印机 id 打开蓝牙（SPP）或网口端口，发送 ESC 指令，并以 "action.connect.status" 广播连接状态
 * （2 连接中，3 已连接，6 连接失败，7 断开）
 */
public class QfPrinterService extends Service {

    /**
     * Standard Bluetooth Serial Port Profile service UUID, used to open an RFCOMM channel to the
     * printer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * Milliseconds allowed for the network connect only; the Bluetooth connect is given no timeout
     * here.
     */
    private static final int CONNECT_TIMEOUT = 10 * 1000;

    /**
     * Holds only ports that connected successfully; the connect thread adds them, and closePort, a
     * failed send or onDestroy removes them.
     */
    private final SparseArray<Port> ports = new SparseArray<>();

    private final PrinterService.Stub binder = new PrinterService.Stub() {
        @Override
        public int openPort(final int printerId, final int portType, final String deviceName, final int portNumber) {
            synchronized (ports) {
                if (ports.get(printerId) != null) {
                    return Common.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
                }
            }
            // Only type 3 (network) and type 4 (Bluetooth) are accepted; any other type, USB
            // included, returns FAILED without a broadcast.
            if (portType != 3 && portType != 4) {
                return Common.ERROR_CODE.FAILED.ordinal();
            }
            // The connecting status is broadcast before the thread starts, so receivers always see
            // it before connected or failed.
            sendStatus(printerId, 2);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // For a network port, deviceName carries the IP address.
                        Port port = portType == 4 ? openBluetooth(deviceName) : openEthernet(deviceName, portNumber);
                        synchronized (ports) {
                            ports.put(printerId, port);
                        }
                        // The port is stored before the connected broadcast, so a receiver that
                        // sends as soon as it sees status 3 finds the port.
                        sendStatus(printerId, 3);
                    } catch (IOException e) {
                        // Nothing is stored on failure, so a later openPort for the same id passes
                        // the already-open check and can try again.
                        sendStatus(printerId, 6);
                    }
                }
            }).start();
            // SUCCESS means only that the attempt has started; the real outcome arrives as status
            // 3 or 6.
            return Common.ERROR_CODE.SUCCESS.ordinal();
        }

        @Override
        public void closePort(int printerId) {
            Port port;
            synchronized (ports) {
                // The port is taken out under the lock but closed outside it, so a slow close does
                // not block other printers.
                port = ports.get(printerId);
                ports.remove(printerId);
            }
            if (port != null) {
                port.close();
                // The disconnected status goes out only when a port was actually open.
                sendStatus(printerId, 7);
            }
        }

        /**
         * 0 正常，2 纸将尽，4 开盖，16 无效（未连接或无应答）
         */
        @Override
        public int queryPrinterStatus(int printerId, int timeout) {
            // Makes two real-time DLE EOT requests. Offline status (n = 2) bit 0x04 means the
            // cover is open; paper status (n = 4) bits 0x0C mean the paper is near its end. A
            // cover reply of 0x16 returns 4 without asking about paper, while a cover reply of
            // 0x12 followed by a paper reply of 0x1E returns 2.
            Port port = getPort(printerId);
            if (port == null) {
                return 16;
            }
            try {
                int offline = port.query(new byte[]{0x10, 0x04, 0x02}, timeout);
                if ((offline & 0x04) != 0) {
                    return 4;
                }
                int paper = port.query(new byte[]{0x10, 0x04, 0x04}, timeout);
                if ((paper & 0x0C) != 0) {
                    return 2;
                }
                return 0;
            } catch (IOException e) {
                return 16;
            }
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            Port port = getPort(printerId);
            if (port == null) {
                return Common.ERROR_CODE.FAILED.ordinal();
            }
            try {
                // The whole decoded payload goes out in one write and flush.
                port.write(Base64.decode(b64, Base64.DEFAULT));
                return Common.ERROR_CODE.SUCCESS.ordinal();
            } catch (IOException e) {
                // closePort also removes the port and broadcasts status 7, so the caller must call
                // openPort again.
                closePort(printerId);
                return Common.ERROR_CODE.FAILED.ordinal();
            }
        }
    };

    private Port getPort(int printerId) {
        synchronized (ports) {
            return ports.get(printerId);
        }
    }

    private Port openBluetooth(String address) throws IOException {
        // Each failure here is raised as an IOException, so openPort's catch broadcasts status 6.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            throw new IOException("bluetooth is not available");
        }
        // Discovery is stopped first, because a running scan slows down RFCOMM connections.
        adapter.cancelDiscovery();
        BluetoothSocket socket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
        socket.connect();
        // The socket argument is null for Bluetooth, so query falls back to polling available().
        return new Port(socket, socket.getInputStream(), socket.getOutputStream(), null);
    }

    private Port openEthernet(String ip, int portNumber) throws IOException {
        Socket socket = new Socket();
        socket.connect(new InetSocketAddress(ip, portNumber), CONNECT_TIMEOUT);
        // The plain Socket is passed as well, so query can use the socket read timeout.
        return new Port(socket, socket.getInputStream(), socket.getOutputStream(), socket);
    }

    /**
     * Receivers read the printer id from "printer.id" and the status code from "connect.status".
     */
    private void sendStatus(int printerId, int status) {
        Intent intent = new Intent("action.connect.status");
        intent.putExtra("printer.id", printerId);
        intent.putExtra("connect.status", status);
        sendBroadcast(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Every open port is closed under the lock, then the map is emptied.
        synchronized (ports) {
            for (int i = 0; i < ports.size(); i++) {
                ports.valueAt(i).close();
            }
            ports.clear();
        }
        super.onDestroy();
    }

    /**
     * Wraps one connected stream pair. The socket field is set only for network ports and decides
     * how query waits for a reply.
     */
    private static class Port {
        private final Closeable closeable;
        private final InputStream in;
        private final OutputStream out;
        private final Socket socket;

        Port(Closeable closeable, InputStream in, OutputStream out, Socket socket) {
            this.closeable = closeable;
            this.in = in;
            this.out = out;
            this.socket = socket;
        }

        /**
         * Synchronized on the Port, so writes from different binder threads cannot split a query's
         * request and its reply.
         */
        synchronized void write(byte[] data) throws IOException {
            out.write(data);
            out.flush();
        }

        /**
         * 发送实时状态查询，在 timeout 毫秒内读一个应答字节
         */
        synchronized int query(byte[] request, int timeout) throws IOException {
            // The request goes through write, which re-enters the same monitor this method already
            // holds.
            write(request);
            if (socket != null) {
                // A read past the timeout throws SocketTimeoutException, an IOException, which the
                // caller turns into status 16; the timeout stays set on the socket afterwards.
                socket.setSoTimeout(timeout);
                int b = in.read();
                if (b < 0) {
                    throw new IOException("port closed");
                }
                return b;
            }
            // Bluetooth streams are polled every 20 ms until a byte arrives or the deadline
            // passes, e.g. a timeout of 500 gives about 25 polls.
            long end = System.currentTimeMillis() + timeout;
            while (in.available() == 0) {
                if (System.currentTimeMillis() > end) {
                    throw new IOException("query timeout");
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new IOException(e);
                }
            }
            // Only the first waiting byte is read; any extra bytes stay in the stream.
            return in.read();
        }

        void close() {
            try {
                // Close errors are swallowed, because callers have already dropped the port.
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
