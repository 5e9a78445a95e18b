package in.fenmevan.nearbymerchant.print;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import in.fenmevan.nearbymerchant.AppDriver;
import in.fenmevan.nearbymerchant.ui.activity.LoginActivity;
import in.fenmevan.nearbymerchant.ui.activity.MainActivity;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

import static org.robolectric.Shadows.shadowOf;

/** The printers that the app prints on are devices: here the Sunmi terminal's built-in printer service and a network printer. */
public final class Printers {

    private Printers() {
    }

    /** Logs the seed merchant in from the launcher; returns on the main screen. */
    static void login(AppDriver app) throws Exception {
        app.launch();
        app.waitFor(() -> app.current() instanceof LoginActivity);
        // the login screen settles (restores its fields) before the account is typed
        long settled = System.currentTimeMillis() + 1000;
        app.waitFor(() -> System.currentTimeMillis() > settled);
        app.type("et_phoneNum", "13800000001");
        app.type("password", "123456");
        app.click("button");
        app.waitFor(() -> app.current() instanceof MainActivity);
    }

    /** Makes this a Sunmi terminal whose built-in printer service answers the app's bind; returns the printer. */
    public static Sunmi sunmi() {
        ShadowBuild.setManufacturer("SUNMI");
        ShadowBuild.setSerial("SN20260001");
        Sunmi printer = new Sunmi();
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.PrinterService"), printer);
        return printer;
    }

    /**
     * A network printer switched on at this machine's address for the backends (the hosts file's loopback address), on
     * the raw print port 9100: answers each real-time status query (DLE EOT n) as ready, keeps the rest that it is sent.
     */
    static final class Network implements Closeable {
        private final ServerSocket server;
        private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

        Network() throws IOException {
            server = new ServerSocket(9100, 5, InetAddress.getByName(address()));
            Thread serving = new Thread(this::serve);
            serving.setDaemon(true);
            serving.start();
        }

        private void serve() {
            while (!server.isClosed()) {
                try (Socket connection = server.accept()) {
                    InputStream in = connection.getInputStream();
                    for (int b; (b = in.read()) >= 0; ) {
                        if (b == 0x10 && in.read() == 0x04 && in.read() >= 0) {
                            connection.getOutputStream().write(0x12);
                        } else {
                            synchronized (printed) {
                                printed.write(b);
                            }
                        }
                    }
                } catch (IOException closed) {
                    // the app closed its port, or the printer is switched off
                }
            }
        }

        /** Its address: the one that the merchant reads off the printer and types. */
        static String address() throws IOException {
            return InetAddress.getByName("o.paysvc.example").getHostAddress();
        }

        String printed() {
            synchronized (printed) {
                return printed.toString(StandardCharsets.UTF_8);
            }
        }

        @Override
        public void close() throws IOException {
            server.close();
        }
    }

    /** The Sunmi printer service: keeps the text that it was asked to print. */
    public static final class Sunmi extends IWoyouService.Stub {
        private final StringBuffer printed = new StringBuffer();

        public String printed() {
            return printed.toString();
        }

        @Override
        public void printText(String text, ICallback callback) {
            printed.append(text);
        }

        @Override
        public void printColumnsText(String[] cols, int[] widths, int[] aligns, ICallback callback) {
            printed.append(String.join(" ", cols)).append('\n');
        }

        @Override
        public void lineWrap(int n, ICallback callback) {
            printed.append('\n');
        }

        @Override
        public void setFontSize(float size, ICallback callback) {
        }

        @Override
        public void setAlignment(int alignment, ICallback callback) {
        }

        @Override
        public void printBitmap(Bitmap bitmap, ICallback callback) {
        }

        @Override
        public void sendRAWData(byte[] data, ICallback callback) {
        }

        @Override
        public void printBarCode(String data, int symbology, int height, int width, int position, ICallback callback) {
        }

        @Override
        public void printQRCode(String data, int size, int level, ICallback callback) {
        }
    }
}
