/*
 * Shows the invoice QR code in a QrcodeJointWidget built in code, which is the whole fragment
 * view. Once the view exists, it asks the presenter to load the code. The presenter answers
 * through renderQrcodeData with the entity and a handler callback for the widget.
 */
package in.fenmevan.nearbymerchant.ui.fragment.me;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.me.InvoiceQrcodePresenter;
import in.fenmevan.nearbymerchant.view.QrcodeDisplayView;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;
import in.fenmevan.nearbymerchant.widget.QrcodeJointWidget;

/**
 * Shows the invoice QR code in a widget built in code, like the merchant QR code screen.
 */
public class InvoiceQrcodeFragment extends BaseFragment<InvoiceQrcodePresenter> implements QrcodeDisplayView {

    private QrcodeJointWidget qrcodeJointWidget;

    public static InvoiceQrcodeFragment newInstance() {
        return new InvoiceQrcodeFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated. The widget is the root, so the container and inflater are not
        // used.
        qrcodeJointWidget = new QrcodeJointWidget(getContext());
        return qrcodeJointWidget;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called from onViewCreated, so the widget field is already set when the presenter's
        // renderQrcodeData callback arrives.
        presenter.getMerchantQrcodePic();
    }

    @Override
    public void renderQrcodeData(QrcodeJointView.QrcodeHandlerCallback qrcodeHandlerCallback, UserQrcodeEntity userQrcodeEntity) {
        // Both values come from the presenter in one call, and the callback is installed ahead of
        // the data.
        qrcodeJointWidget.setHandleCallback(qrcodeHandlerCallback);
        qrcodeJointWidget.setQrcodeData(userQrcodeEntity);
    }
}
