/*
 * Displays the shop's QR code in a widget built in code rather than inflated from a layout. On
 * attach the fragment is injected and registered with its presenter. Once the view exists it sets
 * up the host's app bar and asks the presenter for the QR picture. The presenter answers through
 * renderQrcodeData with a handler callback and the code data, and both are handed to the widget.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.UserQrcodeEntity;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.MerchantQrcodeScanPresenter;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.view.QrcodeDisplayView;
import in.fenmevan.nearbymerchant.view.QrcodeJointView;
import in.fenmevan.nearbymerchant.widget.QrcodeJointWidget;

public class MerchantQrcodeScanFragment extends BaseFragment<MerchantQrcodeScanPresenter> implements QrcodeDisplayView{

    private QrcodeJointWidget qrcodeJointWidget;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The widget is the whole view and is kept in a field because renderQrcodeData writes to
        // it later.
        qrcodeJointWidget = new QrcodeJointWidget(getContext());
        return qrcodeJointWidget;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((UserComponent) getComponent(UserComponent.class)).inject(this);
        presenter.setView(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupAppBar();
        presenter.getMerchantQrcodePic();
    }

    private void setupAppBar(){
        // Assumes the host is a BaseActivity; appBar is a field inherited from the base fragment.
        appBar = ((BaseActivity)getActivity()).getAppBar();
        appBar.setTitle(this.getString(R.string.title_merchant_qrcode));
        appBar.setLeftNavigation(R.drawable.btn_back_orange, view -> getActivity().onBackPressed());
        // The help button, which opens an in-app web page, is added only when isBggroup is false.
        if (!CommonUtils.isBggroup(getContext())) {
            appBar.setRightNavigation(R.drawable.ic_question_orange, view -> {
                Intent intent = WebActivity.getIntent(getActivity(),
                        "http://help.example/near/qrcode-introduction.html", "", true);
                startActivity(intent);
            });
        }
    }

    @Override
    public void renderQrcodeData(QrcodeJointView.QrcodeHandlerCallback qrcodeHandlerCallback,UserQrcodeEntity userQrcodeEntity) {
        // The callback is set before the data, so the widget already has its handler when the data
        // arrives.
        qrcodeJointWidget.setHandleCallback(qrcodeHandlerCallback);
        qrcodeJointWidget.setQrcodeData(userQrcodeEntity);
    }
}
