/*
 * Turns the library's WebSocket client into one that opens its own plain socket first, with a
 * connect timeout and a read timeout, and only then lets the library handshake. Each open,
 * message, close and error event is packed into a WSInfo by MessageBuilder and handed to the one
 * WSCallBack given at construction. The volatile mflag, set through setMflag, mutes all four
 * callbacks, so the connection can keep running while its events no longer reach the callback.
 */
package cyrabex.pushlibrary;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.URI;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;

/**
 * websocket 客户端，把事件转给 WSCallBack；mflag 为 true 时（已被替换的客户端）不再回调
 */
public class CdWebClientImpl extends WebSocketClient {
    private final WSCallBack callBack;
    /**
     * Both timeouts are in milliseconds, as Socket.connect and setSoTimeout take them, and start
     * from PushConstant values. connectTimeout only matters if it is set before run opens the
     * socket; setR_WTimeout also pushes the read timeout onto a socket that already exists.
     */
    private int connectTimeout = PushConstant.Connect_TimeOut;
    private int rwTimeout = PushConstant.R_W_TimeOut;
    /**
     * Read on the connection's thread and written by whichever thread calls setMflag; volatile
     * makes each write visible to the event callbacks.
     */
    private volatile boolean mflag;

    public CdWebClientImpl(URI serverUri, WSCallBack callBack) {
        super(serverUri);
        this.callBack = callBack;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public void setR_WTimeout(int rwTimeout) {
        this.rwTimeout = rwTimeout;
        // Before run has created the socket, only the field changes, and run applies it when it
        // makes the socket.
        Socket socket = getSocket();
        if (socket != null) {
            try {
                socket.setSoTimeout(rwTimeout);
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
    }

    public void setMflag(boolean mflag) {
        this.mflag = mflag;
    }

    /**
     * 先按连接超时连上 socket，再交给父类握手
     */
    @Override
    public void run() {
        try {
            Socket socket = getSocket();
            // For a wss URI with no socket set, nothing is created here and the connect below is
            // skipped, so super.run is left to open the connection.
            if (socket == null && !"wss".equals(uri.getScheme())) {
                socket = new Socket();
                socket.setSoTimeout(rwTimeout);
                setSocket(socket);
            }
            if (socket != null && !socket.isBound()) {
                int port = uri.getPort();
                if (port == -1) {
                    port = "wss".equals(uri.getScheme()) ? 443 : 80;
                }
                socket.connect(new InetSocketAddress(uri.getHost(), port), connectTimeout);
            }
        } catch (IOException e) {
            onWebsocketError(this, e);
            closeConnection(CloseFrame.NEVER_CONNECTED, e.getMessage());
            return;
        }
        super.run();
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // Each of the four callbacks builds its WSInfo with the matching WebSocketClientImpl type
        // constant only while mflag is false; otherwise the event is dropped.
        if (!mflag) {
            callBack.onWbOpen(MessageBuilder.getMsgOpen(WebSocketClientImpl.MSG_WHAT_OPEN));
        }
    }

    @Override
    public void onMessage(String message) {
        if (!mflag) {
            callBack.onWbMessage(MessageBuilder.getMsgMessage(WebSocketClientImpl.MSG_WHAT_MESSAGE, message));
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        if (!mflag) {
            callBack.onWbClose(MessageBuilder.getMsgClose(WebSocketClientImpl.MSG_WHAT_CLOSE, code, reason, remote));
        }
    }

    @Override
    public void onError(Exception ex) {
        if (!mflag) {
            callBack.onWbError(MessageBuilder.getMsgError(WebSocketClientImpl.MSG_WHAT_ERROR, ex));
        }
    }
}
