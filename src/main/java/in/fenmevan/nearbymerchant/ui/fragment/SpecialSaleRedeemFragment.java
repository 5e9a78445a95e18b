/*
 * Screen where the merchant redeems a special-sale order by typing its code or by opening the
 * scanner, above a list of redeemed orders with sticky headers. Clicks go to
 * SpecialSaleRedeemPresenter. The presenter replies through renderList for a full reload and
 * insertItem for added rows. The adapter and the StickyHeaderDecoration read the same data, so the
 * header cache is cleared before each change.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrabex.essential.widget.AppBar;

import java.util.List;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.presenter.SpecialSaleRedeemPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SsRedeemOrdersAdapter;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.view.SpecialSaleRedeemOrdersView;

/**
 * Redeems a special-sale order by its code (typed or scanned) and lists redeemed orders by day.
 */
public class SpecialSaleRedeemFragment extends BaseListFragment<SpecialSaleRedeemPresenter> implements SpecialSaleRedeemOrdersView {

    private EditText etRedeemCode;
    private SsRedeemOrdersAdapter adapter;
    private StickyHeaderDecoration headerDecoration;

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setTitle(getString(R.string.special_sale_redeem_title));
        appBar.setShowRight(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getComponent is reached only with an activity present. Without one, the presenter is
        // neither injected nor given this view.
        if (getActivity() != null) {
            getComponent(ManageComponent.class).inject(this);
            presenter.setView(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_special_sale_redeem, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        etRedeemCode = rootView.findViewById(R.id.et_special_sale_redeem_code);
        // The typed code is trimmed at tap time, so leading or trailing spaces are not sent.
        rootView.findViewById(R.id.tv_special_sale_redeem).setOnClickListener(
                v -> presenter.clickRedeemBtn(etRedeemCode.getText().toString().trim()));
        rootView.findViewById(R.id.ll_special_sale_scan_redeem).setOnClickListener(v -> presenter.clickScanQrcodeBtn());
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new SsRedeemOrdersAdapter(getContext());
        rvBaseListFragment.setAdapter(adapter);
        headerDecoration = new StickyHeaderDecoration(adapter);
        // Added at index 0 of the list's decorations, ahead of any the base fragment may add.
        rvBaseListFragment.addItemDecoration(headerDecoration, 0);
        // Runs after the adapter and decoration exist, so presenter callbacks can use them.
        presenter.initParam();
    }

    @Override
    public void renderList(List<SsRedeemOrderViewModel> redeemOrderViewModels) {
        // Cached header views may belong to old positions, so they are dropped before the new data
        // is bound.
        headerDecoration.clearHeaderCache();
        adapter.setData(redeemOrderViewModels);
    }

    @Override
    public void insertItem(int start, int count) {
        headerDecoration.clearHeaderCache();
        // The input box is emptied whenever rows are inserted, and the list is then scrolled back
        // to its first row.
        etRedeemCode.setText("");
        adapter.notifyItemRangeInserted(start, count);
        rvBaseListFragment.scrollToPosition(0);
    }

    @Override
    public void showExplainDialog(DialogInterface.OnCancelListener listener) {
        // The method reference adapts onDismiss to the caller's onCancel. Any dismissal, including
        // the positive button, therefore reaches the listener.
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.special_sale_redeem_explain)
                .setPositiveButton(R.string.i_know_it, null)
                .setOnDismissListener(listener::onCancel)
                .show();
    }
}
