/*
 * A RelativeLayout that hosts a camera decoding preview. It inflates its own layout, opens the
 * camera through CameraManager on the SurfaceView once a surface exists, starts a
 * CaptureActivityHandlerV2 decode loop, animates a scan line, and passes each successful decode to
 * a ScanSuccessListener after a beep and vibration. The host must forward its lifecycle calls:
 * onResume opens the camera, either at once or from surfaceCreated; onPause stops the handler and
 * releases the camera; onDestory shuts the inactivity timer down. hasSurface is shared between the
 * surface callbacks and onResume/onPause, and decides whether the camera opens at once or waits
 * for the callback.
 */
package in.fenmevan.nearbymerchant.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;
import in.fenmevan.nearbymerchant.zxing.utils.BeepManager;
import in.fenmevan.nearbymerchant.zxing.utils.CaptureActivityHandlerV2;
import in.fenmevan.nearbymerchant.zxing.utils.InactivityTimer;

import java.io.IOException;

public class ScanSurfaceView extends RelativeLayout implements SurfaceHolder.Callback,
        CaptureActivityHandlerV2.CaptureActivityHandlerListener {
    private static final String TAG = ScanSurfaceView.class.getSimpleName();

    private Context context;
    /**
     * True from surfaceCreated until surfaceDestroyed. onResume reads it to open the camera at
     * once instead of waiting for a callback.
     */
    private boolean hasSurface;
    /**
     * The timer and beep manager exist only when the context is an Activity, so every use of them
     * checks for null.
     */
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private CaptureActivityHandlerV2 captureHandler;
    private CameraManager cameraManager;
    private ScanSuccessListener scanSuccessListener;
    private TranslateAnimation scanAnimation;
    /**
     * Set by initCamera2 through initCropRect before the decode handler is built, and passed to
     * that handler.
     */
    private Rect cropRect = null;

    @BindView(R.id.capture_preview) SurfaceView scanPreview;
    @BindView(R.id.capture_scan_line) ImageView scanLine;
    @BindView(R.id.capture_crop_view) View captureCropView;
    @BindView(R.id.tv_scan_hint) TextView tvScanHint;

    /**
     * Returns the decode handler rather than the view's usual UI handler. It is null after onPause
     * and before the posted camera setup has run.
     */
    @Override
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void setScanSuccessListener(ScanSuccessListener scanSuccessListener) {
        this.scanSuccessListener = scanSuccessListener;
    }

    public ScanSurfaceView(Context context) {
        super(context);
        init(context);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScanSurfaceView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflating with this as the root attaches the layout to this view, so ButterKnife binds
        // the fields from this view's own children.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.scan_surfaceview, this));

        if (context instanceof Activity) {
            inactivityTimer = new InactivityTimer((Activity) context);
            beepManager = new BeepManager((Activity) context);
        }
    }

    public void onResume() {
        // The camera manager is fetched again on every resume, using the application context
        // rather than the view's context.
        cameraManager = CameraManager.getInstance(context.getApplicationContext());

        // Cleared so that the posted camera setup builds a new decode handler.
        captureHandler = null;
        // If the surface survived the pause, the camera opens now; otherwise surfaceCreated opens
        // it once the surface exists.
        if (hasSurface) {
            initCamera2(scanPreview.getHolder());
        } else {
            scanPreview.getHolder().addCallback(this);
        }

        if (inactivityTimer != null) {
            inactivityTimer.onResume();
        }
    }

    public void onPause() {
        // The decode handler is stopped before the preview is stopped and the driver closed, so
        // decoding never runs against a closed camera.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        if (inactivityTimer != null) {
            inactivityTimer.onPause();
        }
        if (beepManager != null) {
            beepManager.close();
        }
        if (cameraManager != null) {
            cameraManager.stopPreview();
            cameraManager.closeDriver();
        }
        // The callback is only removed when no surface exists. If a surface is live, the callback
        // stays registered so that surfaceDestroyed can still reset hasSurface.
        if (!hasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
    }

    public void onDestory() {
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }
    }

    private void initCamera2(final SurfaceHolder surfaceHolder) {
        // Camera setup runs 50 ms later on the main looper instead of inline, so the null-holder
        // check throws inside the posted task and not in the caller.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (surfaceHolder == null) {
                throw new IllegalStateException("No SurfaceHolder provided");
            }
            // If the camera is already open, setup is skipped; the log message points to a late
            // SurfaceView callback as the cause.
            if (cameraManager.isOpen()) {
                Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
                return;
            }
            try {
                cameraManager.openDriver(surfaceHolder);
                initCropRect();
                // The handler is built and the preview started only when no handler exists. The
                // scan-line call runs either way but has effect only the first time.
                if (captureHandler == null) {
                    captureHandler = new CaptureActivityHandlerV2(this, cameraManager, 768, cropRect, context);
                    cameraManager.startPreview();
                    captureHandler.restartPreviewAndDecode();
                }
                startScanLineAnimation();
            } catch (IOException ioe) {
                Log.w(TAG, ioe);
                displayFrameworkBugMessageAndExit();
            } catch (RuntimeException e) {
                Log.w(TAG, "Unexpected error initializing camera", e);
                displayFrameworkBugMessageAndExit();
            }
        }, 50);
    }

    /**
     * The animation is created and started only once for the life of this view; later calls do
     * nothing. The line moves from 0 to 90% of the parent's height over 4.5 s and restarts each
     * time.
     */
    private void startScanLineAnimation() {
        if (scanAnimation == null) {
            scanAnimation = new TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.0f, TranslateAnimation.RELATIVE_TO_PARENT,
                    0.0f, TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                    TranslateAnimation.RELATIVE_TO_PARENT, 0.9f);
            scanAnimation.setDuration(4500);
            scanAnimation.setRepeatCount(Animation.INFINITE);
            scanAnimation.setRepeatMode(Animation.RESTART);
            scanLine.startAnimation(scanAnimation);
        }
    }

    private void initCropRect() {
        Camera.Size previewSize = getCameraManager().getPreviewSize();
        // Width and height are swapped: for example, a 1920x1080 preview size gives a rect of 1080
        // wide by 1920 high.
        cropRect = new Rect(0, 0, previewSize.height, previewSize.width);
    }

    /**
     * Both the OK button and cancelling finish the host when it is an Activity; otherwise the
     * dialog only closes.
     */
    public void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.app_name));
        builder.setMessage(R.string.open_camera_err);
        builder.setPositiveButton(context.getString(R.string.text_ok), (dialog, which) -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        builder.setOnCancelListener(dialog -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        builder.show();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A null holder is only logged here; the posted setup task then throws
        // IllegalStateException.
        if (surfaceHolder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // The guard makes sure repeated surfaceCreated calls start camera setup only once per
        // surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(surfaceHolder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Only the flag is reset here; releasing the camera is left to onPause.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * Posts an empty message with what equal to 1 to the decode handler after delayMS. Nothing is
     * sent while there is no handler, such as after onPause.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(1, delayMS);
        }
    }

    /**
     * Resets the inactivity timer, plays the beep and vibration, then hands the message to the
     * listener, if one is set.
     */
    @Override
    public void onScanSuccess(Message msg) {
        if (inactivityTimer != null) {
            inactivityTimer.onActivity();
        }
        if (beepManager != null) {
            beepManager.playBeepSoundAndVibrate();
        }
        if (scanSuccessListener != null) {
            scanSuccessListener.onScanSuccess(msg);
        }
    }

    @Override
    public void onScanResultReturn(Message msg) {

    }

    /**
     * Receives the decode message that onScanSuccess passes on.
     */
    public interface ScanSuccessListener {
        void onScanSuccess(Message msg);
    }

    /**
     * These setters act on children bound in init, so they work at any time after construction.
     */
    public void setScanBackgroundResource(int resId) {
        captureCropView.setBackgroundResource(resId);
    }

    public void setScanLineSource(int resId) {
        scanLine.setImageResource(resId);
    }

    public void setScanHint(@StringRes int id) {
        tvScanHint.setText(id);
    }
}
