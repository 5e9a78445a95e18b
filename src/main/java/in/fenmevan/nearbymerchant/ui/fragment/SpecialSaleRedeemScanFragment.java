/*
 * Scanner page that passes each scanned code to SpecialSaleRedeemPresenter and closes its activity
 * with RESULT_OK when the presenter calls redeemSuc. It registers through setScanView rather than
 * setView, so one presenter type serves both this page and the typed-code screen.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.app.Activity;
import android.content.Context;

import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;

/**
 * Redeems the special-sale order whose code is scanned; the screen closes with RESULT_OK once it
 * is redeemed.
 */
public class SpecialSaleRedeemScanFragment extends QrcodeScanFragment<SpecialSaleRedeemPresenter> {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setScanView(this);
        }
    }

    @Override
    protected void onScanResult(String qrcodeId) {
        presenter.redeemScanResult(qrcodeId);
    }

    @Override
    public void redeemSuc() {
        // The result is set before finish so the caller receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
