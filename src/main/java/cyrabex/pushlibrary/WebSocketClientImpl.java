/*
 * Owns the single WebSocket client and the steps that create it. createWebSocketClient first asks
 * a lookup endpoint for a server address, using a query built by getAddressUrl, and falls back to
 * a fixed default endpoint when the answer is missing or unusable. buildURI turns the chosen
 * address into a URI, and create replaces any existing client with a new CdWebClientImpl, installs
 * a TLS socket for wss addresses and connects. WSManager reads the shared client field to check
 * state and to close it, and sendData writes through it.
 */
package cyrabex.pushlibrary;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.net.Socket;
import java.net.URI;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.java_websocket.client.WebSocketClient;

import cyrabex.pushlibrary.bean.GetAddressInfo;

public class WebSocketClientImpl {
    private static WebSocketClientImpl mWebSocketManager;
    public static final int MSG_WHAT_OPEN = 101;
    public static final int MSG_WHAT_MESSAGE = 102;
    public static final int MSG_WHAT_CLOSE = 103;
    public static final int MSG_WHAT_ERROR = 104;

    /**
     * Defaults are 20 s and 90 s in milliseconds. The setters below update these fields and apply
     * the value to the current client if one exists.
     */
    private int Connect_TimeOut = 20 * 1000;// 20秒超时
    private int R_W_TimeOut = 90 * 1000;// 90秒超时
    private String request_url;
    public CdWebClientImpl client;

    private WebSocketClientImpl() {
    }

    public void setConnectTimeOut(int connect_timeout) {
        this.Connect_TimeOut = connect_timeout;
        if (null != client) {
            client.setConnectTimeout(this.Connect_TimeOut);
        }

    }

    public void setR_WTimeout(int r_wTimeout) {
        this.R_W_TimeOut = r_wTimeout;
        if (null != client) {
            client.setR_WTimeout(this.R_W_TimeOut);
        }

    }

    public static WebSocketClientImpl getInstance() {
        if (mWebSocketManager == null) {
            mWebSocketManager = new WebSocketClientImpl();
        }
        return mWebSocketManager;
    }

    /**
     * 创建websocket 连接
     *
     * @param callBack
     */

    public void createWebSocketClient(final WSCallBackImpl callBack) throws Exception {
        //取得本次连接地址
        String requestUrl = getAddressUrl("https://push-service.example/pushapi/v1/getservice");
        // getAddressUrl may throw before any request is made, and that exception goes to the
        // caller. The chosen address moves on only through onResponse.
        GetUrlRequest.getUrl(requestUrl, new IGetUrlInterface() {
            @Override
            public void onResponse(String response) {
                LogUtils.showLogInfo("PSDK_LOG", "onResponse:" + response);
                try {
                    // Every failure branch picks the same default endpoint: an empty response, a
                    // null parse result, a respcd other than "0000", a null data block, or an
                    // exception while parsing. For example, respcd "0000" with an address in data
                    // uses that address, and the same body with respcd "1001" uses the default.
                    if (TextUtils.isEmpty(response)) {
                        request_url = "wss://push-service.example";

                    } else {
                        GetAddressInfo bean = new Gson().fromJson(response, GetAddressInfo.class);
                        if (bean != null) {//取到了地址
                            if (!TextUtils.isEmpty(bean.getRespcd())
                                    && bean.getRespcd().equals("0000")) {
                                if (bean.getData() != null) {
                                    request_url = bean.getData().getAddress();
                                } else {
                                    request_url = "wss://push-service.example";
                                }
                            } else {
                                request_url = "wss://push-service.example";
                            }
                        } else {
                            request_url = "wss://push-service.example";
                        }
                    }
                } catch (Exception e) {
                    LogUtils.showLogInfo("PSDK_LOG", "onResponse:" + e.getMessage());
                    request_url = "wss://push-service.example";
                }
                URI uri = buildURI(request_url);
                create(callBack, uri, request_url);
            }
        });
    }

    /**
     * 创建推送客户端
     */
    public void create(WSCallBackImpl callBack, URI uri, String reuqestUrl) {

        LogUtils.showLogInfo("PSDK_LOG", "连接uri:" + uri.toString());
        // The old client is flagged with setMflag(true) and closed before it is replaced, so only
        // one client is held at a time.
        if (null != client) {
            client.setMflag(true);
            client.close();
            client = null;
        }
        client = new CdWebClientImpl(uri, callBack);
        // The TLS choice tests the looked-up address text, not the built URI: a "wss" address gets
        // setSSL, while a "ws" address connects without a custom socket. setSSL must run after the
        // new client is assigned, because it calls client.setSocket.
        if (reuqestUrl.startsWith("wss")) {
            setSSL();
        }
        // Each new client takes its timeouts from PushConstant.
        client.setConnectTimeout(PushConstant.Connect_TimeOut);
        client.setR_WTimeout(PushConstant.R_W_TimeOut);
        client.connect();
    }

    /**
     * set ssl authentication
     */
    private void setSSL() {

        try {
            LogUtils.showLogInfo("PSDK_LOG", "setSSL:");
            // 使用系统默认的信任库校验服务端证书
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates,
            // and the first manager it returns is used as the X.509 manager.
            factory.init((KeyStore) null);
            final X509TrustManager defaultManager = (X509TrustManager) factory.getTrustManagers()[0];
            TrustManager[] tm = new TrustManager[]{new X509TrustManager() {
                public X509Certificate[] getAcceptedIssuers() {
                    return defaultManager.getAcceptedIssuers();
                }

                public void checkClientTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                }

                // The server chain must first pass a validity-period check on the first
                // certificate, then the default manager's chain check. Any failure, including
                // indexing an empty chain, is rethrown as CertificateException, which stops the
                // handshake.
                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    X509Certificate cert;
                    try {
                        cert = certs[0];
                        cert.checkValidity();
                        defaultManager.checkServerTrusted(certs, authType);
                    } catch (Exception e) {
                        throw new CertificateException("Certificate not valid or trusted by qfpushsdk");
                    }
                }

            }};
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tm, null);
            // The socket is created unconnected with the read timeout set, then handed to the
            // client through setSocket.
            Socket socket2 = context.getSocketFactory().createSocket();
            socket2.setSoTimeout(PushConstant.R_W_TimeOut);
            client.setSocket(socket2);

        } catch (Exception e) {
            // On failure, the error is reported with code -1011, and create still calls connect on
            // the client without this socket.
            e.printStackTrace();
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext,
                    BuildSendDataUtils.getCommonInfo("-1011",
                            "setSSL 异常 ，异常信息：" + e.getMessage()));
        }

    }

    /**
     * 构建uri
     *
     * @return uri
     */
    private URI buildURI(String request_url) {
        URI localURI = null;
        try {
            LogUtils.showLogInfo("PSDK_LOG", "buildURI:" + request_url);
            // If deriving the connect URL or URI.create throws, the error is reported with code
            // -1012 and the default endpoint URI is returned, so the result is never null.
            String sendUrl = RequestUrlUtil.getSendGetMethodURL(request_url);
            LogUtils.showLogInfo("PSDK_LOG", "sendGetMethodURL:" + sendUrl);

            localURI = URI.create(sendUrl);
        } catch (Exception e) {
            LogUtils.showLogInfo("PSDK_LOG", "buildURI:Exception:" + e.getMessage());
            e.printStackTrace();
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext,
                    BuildSendDataUtils.getCommonInfo("-1012",
                            "buildURI 异常 ，异常信息：" + e.getMessage()));
            localURI = URI.create("wss://push-service.example");
        }
        return localURI;
    }

    /**
     * 获取信息编码之后的地址链接
     *
     * @param url
     * @return
     */
    private String getAddressUrl(String url) throws Exception {

        // App type, device id and user id come back from DataManager, which WSManager.doconnect
        // fills before connecting; platform version, sdk and reconne_state come from WSManager's
        // static fields.
        String getAddressUrl = BuildSendDataUtils.getSendGetMethodURL(url, BuildSendDataUtils.getAddressUrlPrams(DataManager.getInstance().getapptype(WSManager.mContext),
                DataManager.getInstance().getdeviceid(WSManager.mContext),
                "1",
                "04",
                DataManager.getInstance().getUserid(WSManager.mContext),
                "android",
                WSManager.plarform_ver,
                WSManager.sdk,
                "v1.0.14",
                Util.getVersion(),
                NetTypeUtil.getNetType(WSManager.mContext),
                Util.getAppMobileModel(),
                WSManager.reconne_state,
                Util.getPackageName()
        ));

        return getAddressUrl;
    }

    public WebSocketClient getWebSocketClient() {
        return client;
    }

    /**
     * 交互数据
     *
     * @param sendData
     */
    public void sendData(String sendData) {

        // Any exception thrown by send is reported with code -1013 and then passed to the client's
        // onError, so send failures go down the same path as connection errors.
        LogUtils.showLogInfo("PSDK_LOG", "sendData----->" + sendData);
        try {
            client.send(sendData);
        } catch (Exception e) {
            MessageHandleManger.getInstance().handleOtherMessage(WSManager.mContext,
                    BuildSendDataUtils.getCommonInfo("-1013",
                            "sendData 异常 ，异常信息：" + e.getMessage()));
            getInstance().getWebSocketClient().onError(e);
            LogUtils.showLogInfo("PSDK_LOG", e.toString());
        }


    }
}
