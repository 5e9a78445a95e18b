/*
 * Connects the scan overlay to ScanPayPresenter and to the camera classes CameraManager,
 * CaptureActivityHandlerV2 and BeepManager. The constructor inflates and binds the layout,
 * registers for the preview surface's callbacks, injects the presenter through a component built
 * on the AcquiringActivity and registers as its view. The camera opens in surfaceCreated only
 * while the overlay is visible, and closes in surfaceDestroyed and in hide. A decoded code
 * triggers a beep and goes to the presenter; an empty result or a reported error re-arms decoding
 * after 500 ms. show and hide pair the presenter's create and destroy.
 */
package in.fenmevan.nearbymerchant.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrabex.base.lib.utils.ToastUtil;
import com.cyrabex.essential.manager.NearDialogFactory;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.app.ApplicationAgency;
import in.fenmevan.nearbymerchant.di.components.DaggerPayComponent;
import in.fenmevan.nearbymerchant.di.modules.ActivityModule;
import in.fenmevan.nearbymerchant.di.modules.PayModule;
import in.fenmevan.nearbymerchant.model.TradeModel;
import in.fenmevan.nearbymerchant.presenter.pay.scan.ScanPayPresenter;
import in.fenmevan.nearbymerchant.ui.activity.pay.AcquiringActivity;
import in.fenmevan.nearbymerchant.view.pay.ScanView;
import in.fenmevan.nearbymerchant.zxing.camera.CameraManager;
import in.fenmevan.nearbymerchant.zxing.utils.BeepManager;
import in.fenmevan.nearbymerchant.zxing.utils.CaptureActivityHandlerV2;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Overlay of the collect screen that scans the customer's payment code with the camera and pays
 * the amount with it. The camera runs while the overlay shows.
 */
public class ScanPayView extends RelativeLayout implements ScanView, SurfaceHolder.Callback,
        CaptureActivityHandlerV2.CaptureActivityHandlerListener {
    @Inject
    ScanPayPresenter presenter;

    TextView tvNavigationTitle;
    SurfaceView capturePreview;
    ImageView captureScanLine;
    TextView tvAmt;
    RelativeLayout captureCropView;
    ImageView ivOpenFlash;
    TextView tvMoneySymbol;

    private final AcquiringActivity activity;
    private CameraManager cameraManager;
    private CaptureActivityHandlerV2 captureHandler;
    private BeepManager beepManager;
    private Dialog loadingDialog;
    /**
     * Torch state; every stopCamera resets it and the button to off.
     */
    private boolean flashOn;

    public ScanPayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (AcquiringActivity) context;
        LayoutInflater.from(context).inflate(R.layout.view_scan_pay, this);
        setBackgroundColor(0xFF000000);
        ButterKnife.bind(this);
        // Registered here so surfaceCreated and surfaceDestroyed can start and stop the camera
        // along with the surface.
        capturePreview.getHolder().addCallback(this);
        DaggerPayComponent.builder()
                .applicationComponent(ApplicationAgency.getInstance().getApplicationComponent())
                .activityModule(new ActivityModule(activity))
                .payModule(new PayModule())
                .build()
                .inject(this);
        presenter.setView(this);
    }

    /**
     * Shows the overlay for the amount; the camera opens once the preview surface exists.
     */
    public void show(String amountText) {
        setTranslationX(0);
        setVisibility(VISIBLE);
        presenter.create();
        presenter.init(ScanPayPresenter.getArgument(amountText));
    }

    public void hide() {
        stopCamera();
        captureScanLine.clearAnimation();
        hideLoading();
        setVisibility(GONE);
        presenter.destroy();
    }

    /**
     * @return true when the presenter took over the back key (it cancels the order, then closes)
     */
    public boolean onBackKeyPress() {
        return presenter.backPressed();
    }

    void onClickBack() {
        presenter.backPressed();
    }

    void onClickChange() {
        presenter.changeToQrcodePay();
    }

    void onClickOpenFlash() {
        // Ignored unless the camera is open, so the flag flips only when the torch can follow it.
        if (cameraManager != null && cameraManager.isOpen()) {
            flashOn = !flashOn;
            cameraManager.setTorch(flashOn);
            ivOpenFlash.setSelected(flashOn);
        }
    }

    private void startCamera(SurfaceHolder holder) {
        // CameraManager comes from getInstance on the application context. When it is already open
        // this method returns at once, so a repeated surfaceCreated does not reopen it.
        cameraManager = CameraManager.getInstance(getContext().getApplicationContext());
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
            Camera.Size size = cameraManager.getPreviewSize();
            // The preview turns to portrait, so width and height swap in the decode area.
            Rect cropRect = new Rect(0, 0, size.height, size.width);
            captureHandler = new CaptureActivityHandlerV2(this, cameraManager, 768, cropRect, getContext());
            cameraManager.startPreview();
            // The preview has to be running before the handler starts decoding frames.
            captureHandler.restartPreviewAndDecode();
            beepManager = new BeepManager(activity);
        } catch (IOException | RuntimeException e) {
            displayFrameworkBugMessageAndExit();
        }
    }

    private void stopCamera() {
        if (captureHandler != null) {
            // The decode handler stops first so no decode is still using the camera as it closes.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        if (beepManager != null) {
            beepManager.close();
            beepManager = null;
        }
        // cameraManager is kept after closing, so a later flash tap finds it closed through
        // isOpen.
        if (cameraManager != null) {
            cameraManager.stopPreview();
            cameraManager.closeDriver();
        }
        flashOn = false;
        ivOpenFlash.setSelected(false);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A surface created while the overlay is hidden leaves the camera closed.
        if (getVisibility() == VISIBLE) {
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopCamera();
    }

    @Override
    public void onScanSuccess(Message msg) {
        // A decode message with no result re-arms scanning instead of paying.
        if (msg.obj == null) {
            restartScan();
            return;
        }
        if (beepManager != null) {
            beepManager.playBeepSoundAndVibrate();
        }
        presenter.scanSuc(msg.obj.toString());
    }

    @Override
    public void onScanResultReturn(Message msg) {
    }

    private void restartScan() {
        if (captureHandler != null) {
            // No handler means the camera is stopped, so nothing is re-armed.
            captureHandler.sendEmptyMessageDelayed(CaptureActivityHandlerV2.MSG_RESTART_PREVIEW, 500);
        }
    }

    @Override
    public void initRender(String amount, String title) {
        tvAmt.setText(amount);
        tvNavigationTitle.setText(title);
    }

    @Override
    public void initAnimation() {
        // The scan line slides from the top of its parent down to 90% of the parent's height, once
        // every 4.5 s, without end.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(Animation.INFINITE);
        captureScanLine.startAnimation(animation);
    }

    /**
     * Shows the error and scans again, since the failed code may be scanned once more.
     */
    @Override
    public void showError(String msg) {
        ToastUtil.showShort(getContext(), msg);
        restartScan();
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShort(getContext(), msg);
    }

    @Override
    public void displayFrameworkBugMessageAndExit() {
        // OK and cancel both hide the overlay, which stops the camera and destroys the presenter.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.app_name)
                .setMessage(R.string.open_camera_err)
                .setPositiveButton(R.string.text_ok, (dialog, which) -> hide())
                .setOnCancelListener(dialog -> hide())
                .show();
    }

    @Override
    public void closePage() {
        hide();
    }

    @Override
    public void showLoading(String msg) {
        // Any earlier dialog is dismissed first so repeated calls never stack dialogs.
        hideLoading();
        loadingDialog = NearDialogFactory.getLoadingDialogBuilder().setMsg(msg).setTouchOutDismiss(false).build(getContext());
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void changeQrcodePay(String amount) {
        activity.changeQrcodePay(amount);
    }

    @Override
    public void goToPayResultActivity(boolean isSucceeded, TradeModel tradeModel) {
        // Navigates first, then hides, which stops the camera and destroys the presenter.
        activity.goToPayResultActivity(isSucceeded, tradeModel);
        hide();
    }
}
