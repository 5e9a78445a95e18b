/*
 * Passes decoded scan results from ScanFragment to MemberScanPresenter, which checks the scanned
 * customer. Scanning restarts on an empty result or when the presenter asks for it.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.os.Message;

import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.member.MemberScanPresenter;
import in.fenmevan.nearbymerchant.ui.fragment.ScanFragment;
import in.fenmevan.nearbymerchant.view.member.MemberScanView;

/**
 * Scans a member's code over the member list and opens that member's detail.
 */
public class MemberScanFragment extends ScanFragment<MemberScanPresenter> implements MemberScanView {

    public static MemberScanFragment newInstance() {
        return new MemberScanFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public void onScanSuccess(Message msg) {
        // A result with no payload restarts the scanner at once without involving the presenter.
        // Otherwise the payload's string form is checked.
        if (msg.obj != null) {
            presenter.checkCustomer(msg.obj.toString());
        } else {
            restartQrcodeScan();
        }
    }

    @Override
    public void restartScan() {
        // Called by the presenter to resume scanning.
        restartQrcodeScan();
    }
}
