/*
 * Provides a general QR-code scanning screen that returns what it decodes to the calling activity.
 * The app bar shows a white background, a black title and a back button that finishes the
 * activity. Scan-surface styling, hint text and lifecycle forwarding match the redeem scanner. A
 * decoded value is put in the result intent under ARG_SCAN_RESULT with RESULT_OK, and the activity
 * finishes. An empty decode restarts the preview through restartQrcodeScan, which subclasses can
 * also call.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.widget.ScanSurfaceView;

public class ScanFragment<T extends BasePresenter> extends BaseFragment<T> implements ScanSurfaceView.ScanSuccessListener {

    /**
     * Callers read the scanned text from the result intent using this extra key.
     */
    public static final String ARG_SCAN_RESULT = "scan_result";

    @BindView(R.id.scan_surface)
    protected ScanSurfaceView scanSurface;

    private Unbinder unbinder;

    /**
     * Returns a raw ScanFragment with no presenter type argument.
     */
    public static ScanFragment newInstance() {
        return new ScanFragment();
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.qr_code));
        appBar.setTitleColor(getResources().getColor(R.color.palette_black));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (view) -> getActivity().finish());
        appBar.setBackgroundResourceX(R.color.palette_white);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_qrcode_scan, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initScanViews();
        scanSurface.setScanSuccessListener(this);
    }

    private void initScanViews() {
        scanSurface.setScanBackgroundResource(R.drawable.qr_scaner);
        scanSurface.setScanLineSource(R.drawable.qr_scan_line);
        scanSurface.setScanHint(R.string.app_scan_code_tip);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != scanSurface) {
            // Unlike QrcodeScanFragment, the scanner is destroyed here, before unbind clears the
            // field. The later onDestroy then finds scanSurface null and skips the call.
            scanSurface.onDestory();
        }
        unbinder.unbind();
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
        if (null != scanSurface) {
            scanSurface.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onScanSuccess(Message msg) {
        if (null != msg.obj) {
            String result = msg.obj.toString();
            Intent intent = new Intent();
            intent.putExtra(ARG_SCAN_RESULT, result);
            // The result is delivered to the activity that started this one with a result request,
            // and the screen then closes, so only the first decoded value is returned.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            restartQrcodeScan();
        }
    }

    /**
     * Protected so that subclasses can resume scanning, for example after rejecting a code. It
     * does nothing once the views are unbound.
     */
    protected void restartQrcodeScan() {
        if (null != scanSurface) {
            scanSurface.restartPreviewAfterDelay(200);
        }
    }
}
