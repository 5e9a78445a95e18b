/*
 * Shows the refund records for one trade as a list and hands taps on a record to the presenter.
 * getInstance packs the trade code and consumer info into the arguments. onAttach injects the
 * presenter and links it to this view, and onActivityCreated then passes those arguments to
 * presenter.initData. Rows come back through notifyListDataSetChanged into the adapter built in
 * onViewCreated, which reports taps through clickDetail.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay.refund;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.anim.SlideInRightAnimator;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.PayComponent;
import in.fenmevan.nearbymerchant.model.PayRefundHistoryModel;
import in.fenmevan.nearbymerchant.model.pay.ConsumerInfo;
import in.fenmevan.nearbymerchant.presenter.pay.PayRefundHistoryPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.PayRefundHistoryAdapter;
import in.fenmevan.nearbymerchant.ui.custom.CommonRvItemDecoration;
import in.fenmevan.nearbymerchant.view.pay.PayRefundHistoryView;

import java.util.List;

/**
 * 退款历史记录页面
 */

public class PayRefundHistoryFragment extends BaseListFragment<PayRefundHistoryPresenter> implements PayRefundHistoryAdapter.OnClickDetailListener, PayRefundHistoryView {
    /**
     * Host activity, cast in onAttach; back navigation pops this fragment through it.
     */
    private Interaction interaction;
    private PayRefundHistoryAdapter payRefundHistoryAdapter;

    public static final String PARAMETER_TRADE_CODE = "parameter_trade_code";
    public static final String PARAMETER_CONSUMER_INFO = "parameter_consumer_info";

    /**
     * Both values are stored as given, null included; the two key constants above are how they are
     * found again in the Bundle that initData receives.
     */
    public static PayRefundHistoryFragment getInstance(String tradeCode, ConsumerInfo consumerInfo) {
        PayRefundHistoryFragment payRefundHistoryFragment = new PayRefundHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAMETER_TRADE_CODE, tradeCode);
        bundle.putParcelable(PARAMETER_CONSUMER_INFO, consumerInfo);
        payRefundHistoryFragment.setArguments(bundle);
        return payRefundHistoryFragment;
    }

    /**
     * inject must come before presenter.setView, because it is what fills in presenter. The cast
     * throws ClassCastException if the host context does not implement Interaction.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(PayComponent.class).inject(this);
        this.interaction = (Interaction) context;
        presenter.setView(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Runs after onViewCreated, so the adapter already exists when the presenter starts from these
     * arguments.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取页面的参数
        Bundle arguments = getArguments();
        presenter.initData(arguments);
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(R.string.refund_history);
        appBar.setShowRight(false);
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> onFragmentBackPressed());
    }

    /**
     * Returns true to mark the back press as consumed after popping this fragment.
     */
    @Override
    protected boolean onFragmentBackPressed() {
        interaction.popFragment();
        return true;
    }

    /**
     * Builds the list: the adapter reports taps to this fragment, and rows are laid out
     * vertically, slide in from the right and are separated by the common decoration.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payRefundHistoryAdapter = new PayRefundHistoryAdapter(getContext());
        payRefundHistoryAdapter.setOnClickDetailListener(this);
        rvBaseListFragment.setAdapter(payRefundHistoryAdapter);
        rvBaseListFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        rvBaseListFragment.setItemAnimator(new SlideInRightAnimator());
        rvBaseListFragment.addItemDecoration(new CommonRvItemDecoration(getContext()));
        view.setBackgroundColor(getResources().getColor(R.color.common_background_color));
    }

    /**
     * Needs the adapter from onViewCreated; before that the field is still null.
     */
    @Override
    public void notifyListDataSetChanged(List<PayRefundHistoryModel> list) {
        payRefundHistoryAdapter.setData(list);
    }

    /**
     * The event is logged before the presenter handles the tap, so it is recorded whatever the
     * handling does.
     */
    @Override
    public void clickDetail(String tradeCode) {
        NearStatistic.onSdkEventWithAccountRole(getContext(), "CLICK_REFUND_HISTORY_ITEM_BUTTON");
        presenter.clickDetail(tradeCode);
    }
}
