/*
 * Screen that opens the member service. Once the activity exists, the fragment asks the presenter
 * for the offer. renderData then keeps the offer's goods code and enables the open button only
 * when that code is non-empty. A tap shows loading and asks the presenter to open the service for
 * the cached user id, and the presenter answers through payService, which starts the pay activity
 * for a result. When that activity reports completion with a non-empty order id, the fragment
 * shows loading again and asks the presenter to query the service by that id.
 */
package in.fenmevan.nearbymerchant.ui.fragment.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.MemberServiceListModel;
import in.fenmevan.nearbymerchant.pay.PaySdkActivity;
import in.fenmevan.nearbymerchant.presenter.member.MemberServicePresenter;
import in.fenmevan.nearbymerchant.view.member.MemberServiceView;

/**
 * Opens the member service (legacy API): loads the offer, places the order, pays it and queries
 * the result by the returned "syssn".
 */
public class MemberServiceFragment extends BaseFragment<MemberServicePresenter> implements MemberServiceView {

    /**
     * Ties the pay activity's result back to onActivityResult; results under any other request
     * code are ignored there.
     */
    private static final int REQUEST_CODE_PAY = 1;

    private TextView tvOpen;
    private String goodsCode;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setTitle(getString(R.string.member_service));
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_service, container, false);
        tvOpen = view.findViewById(R.id.tv_member_service_open);
        // Stays disabled until renderData receives a non-empty goods code, so a tap cannot send a
        // missing code to openService.
        tvOpen.setEnabled(false);
        tvOpen.setOnClickListener(v -> {
            showLoading();
            presenter.openService(goodsCode, UserCache.getInstance(getContext()).getUserId());
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.getData();
    }

    @Override
    public void renderData(MemberServiceListModel model) {
        // A null model clears the goods code, which disables the button and shows the empty page.
        // A model with an empty code hides the empty page but leaves the button disabled.
        goodsCode = model == null ? null : model.getGoodsCode();
        tvOpen.setEnabled(!TextUtils.isEmpty(goodsCode));
        setEmptyPageVisible(model == null);
    }

    @Override
    public void payService(String orderNo, String needPay) {
        startActivityForResult(PaySdkActivity.getCallingIntent(getContext(), orderNo, needPay), REQUEST_CODE_PAY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All four checks must hold. A result from another request, a pay that did not complete, a
        // missing intent or an empty order id starts no query and shows no loading.
        if (requestCode == REQUEST_CODE_PAY && resultCode == PaySdkActivity.RESULT_PAY_COMPLETE && data != null
                && !TextUtils.isEmpty(data.getStringExtra(PaySdkActivity.ARG_RESULT_ORDER_ID))) {
            showLoading();
            presenter.queryService(data.getStringExtra(PaySdkActivity.ARG_RESULT_ORDER_ID));
        }
    }
}
