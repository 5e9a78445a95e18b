/*
 * Displays a shift summary: account name, start and end time, pay type, deal and order amounts,
 * trade count, and a print button whose visibility the presenter controls. The presenter is
 * attached and initialised in onActivityCreated, after onCreateView has bound the views. It then
 * fills the screen through the setter methods of the view interface. Taps on the start time,
 * change-account and print views go to the presenter, which can read the displayed times back
 * through the two getters.
 */
package in.fenmevan.nearbymerchant.ui.fragment.operator;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.BoldTextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.ManageComponent;
import in.fenmevan.nearbymerchant.presenter.operator.ShiftClassPresenter;
import in.fenmevan.nearbymerchant.view.operator.ShiftClassView;
import in.fenmevan.nearbymerchant.widget.LabelTextView;

public class ShiftClassFragment extends BaseFragment<ShiftClassPresenter> implements ShiftClassView{

    @BindView(R.id.tv_account_name)
    LabelTextView tvAccountName;

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    @BindView(R.id.tv_end_time)
    TextView tvEndTime;

    @BindView(R.id.tv_pay_type_name)
    LabelTextView tvPayTypeName;

    @BindView(R.id.tv_deal_money)
    BoldTextView tvDealMoney;

    @BindView(R.id.tv_order_money)
    BoldTextView tvOrderMoney;

    @BindView(R.id.tv_trade_count)
    BoldTextView tvTradeCount;

    @BindView(R.id.btn_print)
    Button btnPrint;

    private Unbinder unbinder;

    public static ShiftClassFragment newInstance() {
        return new ShiftClassFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((ManageComponent)getComponent(ManageComponent.class)).inject(ShiftClassFragment.this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_shift_class, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.setView(ShiftClassFragment.this);
        // newInstance sets no arguments, so for a fragment built that way getArguments returns
        // null here.
        presenter.init(getArguments());
    }

    @Override
    public void setAccount(String account) {
        // A null value leaves the current text in place; the other text setters below follow the
        // same rule.
        if (account != null) {
            tvAccountName.setText(account);
        }
    }

    @Override
    public void setStartAndEndTime(String startTime, String endTime) {
        if (startTime != null) {
            tvStartTime.setText(startTime);
        }
        if (endTime != null) {
            tvEndTime.setText(endTime);
        }
    }

    @Override
    public void setPrintReceiptBtnVisible(boolean visible) {
        btnPrint.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPayTypeName(String payTypeName) {
        if (payTypeName != null) {
            tvPayTypeName.setText(payTypeName);
        }
    }

    @Override
    public void setStatData(String dealMoney, String orderMoney, long tradeCount) {
        if (dealMoney != null) {
            tvDealMoney.setText(dealMoney);
        }
        if (orderMoney != null) {
            tvOrderMoney.setText(orderMoney);
        }
        // The trade count is always written, converted to text, so 12 shows as "12".
        tvTradeCount.setText(String.valueOf(tradeCount));
    }

    @Override
    public String getStatStartUiTime() {
        // Returns an empty string once the view is unbound and the field is null. Otherwise it
        // returns the shown text trimmed, so " 09:00 " becomes "09:00"; the end-time getter works
        // the same way.
        return tvStartTime != null ? tvStartTime.getText().toString().trim() : "";
    }

    @Override
    public String getStatEndUiTime() {
        return tvEndTime != null ? tvEndTime.getText().toString().trim() : "";
    }

    /**
     * Clicks reach these handlers through listeners that the binding class attaches to these ids.
     */
    @OnClick(R.id.tv_start_time)
    public void onClickStartTime() {
        presenter.clickChangeStartTime(getActivity());
    }

    @OnClick(R.id.tv_change_account)
    public void onClickChangeAccount() {
        presenter.clickChangeAccount();
    }

    @OnClick(R.id.btn_print)
    public void onClickPrint() {
        presenter.printClearingReceipt();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields and detaches the click listeners.
        unbinder.unbind();
    }
}
