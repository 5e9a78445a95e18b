package in.fenmevan.nearbymerchant.zxing.utils;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;

/**
 * Runs the scan loop: preview frames are decoded on a worker thread; a decoded text goes to the
 * listener's onScanSuccess (msg.obj is the text) and stops the loop, a frame without a code goes
 * to onScanResultReturn and the next frame is decoded. Message 1 restarts the loop.
 */
public class CaptureActivityHandlerV2 extends Handler {
    public static final int MSG_RESTART_PREVIEW = 1;
    private static final int MSG_DECODE_SUCCEEDED = 2;
    private static final int MSG_DECODE_FAILED = 3;
    private static final int MSG_DECODE = 4;

    private final CaptureActivityHandlerListener listener;
    private final CameraManager cameraManager;
    private final int maxDecodeSize;
    private final Rect cropRect;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private boolean running;

    /**
     * @param maxDecodeSize longest edge, in pixels, of the part of the frame that is decoded
     * @param cropRect      part of the portrait preview to decode
     */
    public CaptureActivityHandlerV2(CaptureActivityHandlerListener listener, CameraManager cameraManager,
                                    int maxDecodeSize, Rect cropRect, Context context) {
        super(Looper.getMainLooper());
        this.listener = listener;
        this.cameraManager = cameraManager;
        this.maxDecodeSize = maxDecodeSize;
        this.cropRect = cropRect;
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                }
            }
        };
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RESTART_PREVIEW:
                restartPreviewAndDecode();
                break;
            case MSG_DECODE_SUCCEEDED:
                running = false;
                listener.onScanSuccess(msg);
                break;
            case MSG_DECODE_FAILED:
                listener.onScanResultReturn(msg);
                if (running) {
                    cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
                }
                break;
            default:
                break;
        }
    }

    public void restartPreviewAndDecode() {
        running = true;
        cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
    }

    public void quitSynchronously() {
        running = false;
        cameraManager.stopPreview();
        decodeThread.quit();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeCallbacksAndMessages(null);
    }

    /**
     * The frame is landscape; the crop rect is given for the portrait preview, so it is turned
     * back before cutting.
     */
    private void decode(byte[] data, int width, int height) {
        Rect rect = new Rect(cropRect.top, cropRect.left, cropRect.bottom, cropRect.right);
        rect.intersect(0, 0, width, height);
        int cropWidth = Math.min(rect.width(), maxDecodeSize);
        int cropHeight = Math.min(rect.height(), maxDecodeSize);
        int left = rect.left + (rect.width() - cropWidth) / 2;
        int top = rect.top + (rect.height() - cropHeight) / 2;
        Result result = null;
        try {
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                    left, top, cropWidth, cropHeight, false);
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException | IllegalArgumentException ignored) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        if (result != null) {
            obtainMessage(MSG_DECODE_SUCCEEDED, result.getText()).sendToTarget();
        } else {
            obtainMessage(MSG_DECODE_FAILED).sendToTarget();
        }
    }

    public interface CaptureActivityHandlerListener {
        void onScanSuccess(Message msg);

        void onScanResultReturn(Message msg);
    }
}
