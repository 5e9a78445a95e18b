/*
 * Provides a base screen for scanning QR codes to be redeemed: it inflates the common scan layout,
 * styles the ScanSurfaceView, and forwards pause, resume and destroy to it. Decoded text is passed
 * to the subclass's onScanResult. An empty result, or a redeemFail callback from the view
 * contract, restarts the camera preview after a delay of 200. The subclass supplies the presenter
 * type M and decides what to do with each code.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.view.QrcodeScanView;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

/**
 * 核销二维码扫描界面
 *
 */

public abstract class QrcodeScanFragment<M extends BasePresenter> extends BaseFragment<M> implements QrcodeScanView, ScanSurfaceView.ScanSuccessListener {

    @BindView(R.id.scan_surface)
    ScanSurfaceView scanSurface;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_qrcode_scan,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initScanViews();
        // Registered once the activity exists, so scan results reach onScanSuccess from then on.
        scanSurface.setScanSuccessListener(this);
    }

    private void initScanViews() {
        scanSurface.setScanBackgroundResource(R.drawable.qr_scaner);
        scanSurface.setScanLineSource(R.drawable.qr_scan_line);
    }

    @Override
    public void onPause() {
        // The scanner is paused before the base fragment pauses, and resumed only after the base
        // fragment resumes.
        scanSurface.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanSurface.onResume();
    }

    @Override
    public void onDestroy() {
        // The null check matters because unbinding in onDestroyView, which runs before onDestroy,
        // sets scanSurface to null.
        if (null != scanSurface)
            scanSurface.onDestory();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onScanSuccess(Message msg) {
        // A message without an object counts as a failed decode: no result is delivered and
        // scanning starts again.
        if (null != msg.obj) {
            onScanResult(msg.obj.toString());
        } else {
            if (null != scanSurface)
                scanSurface.restartPreviewAfterDelay(200);
        }
    }

    @Override
    public void redeemSuc() {

    }

    @Override
    public void redeemFail() {
        if (null != scanSurface)
            scanSurface.restartPreviewAfterDelay(200);
    }

    /**
     * Receives the text of each decoded code, given as msg.obj.toString().
     */
    protected abstract void onScanResult(String qrcodeId);
}
