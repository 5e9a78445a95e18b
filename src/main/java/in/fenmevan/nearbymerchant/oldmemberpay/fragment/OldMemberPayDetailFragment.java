/*
 * Shows the order detail of the old member flow and hands every user action to
 * OldMemberPayDetailPresenter. In onAttach the fragment is injected, then gives the presenter
 * itself as the view and the host activity as the interaction listener. The host must therefore
 * implement OldMemberPayDetailView.InteractionListener. Setup runs in this order: attach injects,
 * onCreateView binds text views and clicks, and onActivityCreated lets the presenter read the
 * arguments. The presenter then calls initRender, and later renderCheapMoney.
 */
package in.fenmevan.nearbymerchant.oldmemberpay.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.oldmemberpay.model.OldMemberPayDetailModel;
import in.fenmevan.nearbymerchant.oldmemberpay.pcl.OldMemberPayPcl;
import in.fenmevan.nearbymerchant.oldmemberpay.presenter.OldMemberPayDetailPresenter;
import in.fenmevan.nearbymerchant.oldmemberpay.view.OldMemberPayDetailView;

/**
 * Order detail of the old member service flow: the chosen price, an optional discount code, and
 * payment.
 */
public class OldMemberPayDetailFragment extends BaseFragment<OldMemberPayDetailPresenter> implements OldMemberPayDetailView {

    private TextView tvServiceName;
    private TextView tvExpireTime;
    private TextView tvOriginPrice;
    private TextView tvCheapMoney;
    private TextView tvActualPrice;

    /**
     * The arguments bundle comes from the presenter's getArguments, so the presenter owns its
     * keys; it reads them back in init.
     */
    public static OldMemberPayDetailFragment createFragment(OldMemberPayPcl pcl) {
        OldMemberPayDetailFragment fragment = new OldMemberPayDetailFragment();
        fragment.setArguments(OldMemberPayDetailPresenter.getArguments(pcl));
        return fragment;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        // The toolbar back arrow and the system back key both go through handleBack, so leaving
        // the page follows one path.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setTitle(getString(R.string.member_pay_detail_title));
        appBar.setShowRight(false);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        // Returning true tells the base fragment the back press was handled here.
        presenter.handleBack();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no activity, injection is skipped and the presenter is never set, so later calls to
        // it would fail.
        if (getActivity() != null) {
            getComponent(MemberComponent.class).inject(this);
            presenter.setView(this);
            // The cast throws ClassCastException if the host activity lacks this interface.
            presenter.setInteractionListener((OldMemberPayDetailView.InteractionListener) getActivity());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_pay_detail_old, container, false);
        tvServiceName = view.findViewById(R.id.tv_member_pay_service_name);
        tvExpireTime = view.findViewById(R.id.tv_member_pay_detail_time);
        tvOriginPrice = view.findViewById(R.id.tv_member_pay_detail_origin_price);
        tvCheapMoney = view.findViewById(R.id.tv_member_pay_detail_cheap_money);
        tvActualPrice = view.findViewById(R.id.tv_member_pay_detail_actual_price);
        view.findViewById(R.id.tv_member_pay_detail_use_cheap_code).setOnClickListener(v -> presenter.clickCheapCode());
        view.findViewById(R.id.tv_member_pay_detail_confirm).setOnClickListener(v -> presenter.clickConfirm());
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView has bound the text views, so the presenter can call
        // initRender at once.
        presenter.init(getArguments());
    }

    @Override
    public void initRender(OldMemberPayDetailModel model) {
        tvServiceName.setText(model.getGoodsName());
        tvExpireTime.setText(model.getExpireTime());
        tvOriginPrice.setText(model.getOriginMoney());
        tvCheapMoney.setText(model.getCheapMoney());
        tvActualPrice.setText(model.getActualMoney());
    }

    @Override
    public void renderCheapMoney(String cheapMoney, String actualMoney) {
        tvCheapMoney.setText(cheapMoney);
        tvActualPrice.setText(actualMoney);
    }
}
