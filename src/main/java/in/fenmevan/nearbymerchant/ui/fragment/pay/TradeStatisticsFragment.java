/*
 * Shows trade statistics for one TradeFilterCondition. A header carries the time range, trade
 * type, payment status, totals and trade count, followed by a list of per-store or per-operator
 * rows. The condition arrives as a fragment argument and goes to the presenter in
 * onActivityCreated. The presenter answers through renderView, setAppBarTitle, navigationTradeList
 * and the loading callbacks. Tapping a row narrows a clone of the condition to that store or
 * operator and pushes a new instance of this fragment, while tapping the header asks the presenter
 * to open the trade list.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseActivity;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.pay.TradeFilterResultModel;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;
import in.fenmevan.nearbymerchant.presenter.pay.TradeStatisticsPresenter;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeListActivity;
import in.fenmevan.nearbymerchant.utils.CommonUtils;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.utils.SettingConfigUtils;
import in.fenmevan.nearbymerchant.view.pay.TradeStatisticsView;

import java.util.List;

public class TradeStatisticsFragment extends BaseFragment<TradeStatisticsPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, TradeStatisticsView {

    /**
     * Set in onCreateView, then reassigned in initViews to the header binding; onDestroyView
     * unbinds whichever was stored last.
     */
    private Unbinder unbinder;
    /**
     * Assigned only when attached to an activity; renderView uses it for the payment status
     * strings.
     */
    private Context context;
    private TradeFilterCondition filterCondition;

    @BindView(R.id.appbar)
    AppBar appBar;
    @BindView(R.id.rv_base_list_fragment)
    RecyclerView recyclerView;
    private TradeStatisticsAdapter adapter;
    @BindView(R.id.srl_base_list_fragment)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_naviation_title)
    TextView title;

    /**
     * Exists from construction and is filled in initViews, before renderView writes to its fields.
     */
    private HeadViewHolder headViewHolder = new HeadViewHolder();
    public static final String PARAM_FILTER_CONDITION = "filter_condition";

    /**
     * Passes the condition as a parcelable argument, which onCreate reads back.
     */
    public static TradeStatisticsFragment getInstance(TradeFilterCondition condition) {
        TradeStatisticsFragment fragment = new TradeStatisticsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_FILTER_CONDITION, condition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection and the context field are both skipped when no activity is present.
        if (getActivity() != null) {
            getComponent(UserComponent.class).inject(this);
            this.context = context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Needs the arguments that getInstance sets. initViews, which runs later from
        // onCreateView, reads filterCondition.
        filterCondition = args.getParcelable(PARAM_FILTER_CONDITION);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_trade_stattistics_list, container, false);
        // Must precede initViews, which uses appBar, recyclerView and title.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        refreshLayout.setColorSchemeResources(R.color.palette_orange);
        refreshLayout.setOnRefreshListener(this);

        presenter.setView(this);
        // setView comes first so the view is registered before init starts with the filter
        // condition.
        presenter.init(filterCondition);

        /**
         * 订单管理-流水统计页
         */
        if (!TextUtils.isEmpty(filterCondition.getShopId()) && TextUtils.isEmpty(filterCondition.getOpUid())) {
            // A shop id without an operator id logs the shop page event.
            NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_SHOP_PAGE");
        } else if (!TextUtils.isEmpty(filterCondition.getShopId()) && !TextUtils.isEmpty(filterCondition.getOpUid())) {
            // A shop id with an operator id logs the cashier page event.
            NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_CASHIER_PAGE");
        } else {
            // Any condition without a shop id logs the general page event.
            NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_PAGE");
        }
    }

    private void initViews() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, (View view) -> goBack());

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        View headerView;
        // Any pay type other than exactly "refund", including "payment,refund", uses the
        // non-refund header and rows, which carry the order amount.
        if(!TextUtils.equals("refund", filterCondition.getPayType())) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_trade_statistics_header, null);
            adapter = new TradeStatisticsAdapter(getActivity(), false);
        } else {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_trade_refund_statistics_header, null);
            adapter = new TradeStatisticsAdapter(getActivity(), true);
        }
        // Fills headViewHolder from the header view; the resulting Unbinder replaces the one
        // stored in onCreateView.
        unbinder = ButterKnife.bind(headViewHolder, headerView);
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);
        // Every row, header included, gets a bottom gap of 10dp converted to pixels for this
        // screen.
        final int bottomOffset = ScreenUtil.dip2px(getContext(), 10);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = bottomOffset;
            }
        });

        // Long titles are cut in the middle and kept to one line.
        title.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        title.setMaxLines(1);
    }

    @Override
    protected boolean onFragmentBackPressed() {
        return false;
    }

    private void goBack() {
        if (getActivity() instanceof Interaction) {
            ((Interaction) getActivity()).popFragment();
        }
    }

    /**
     * Fills the header first, then gives the per-item list to the adapter and installs the
     * drill-down listener.
     */
    @Override
    public void renderView(TradeFilterCondition filterCondition, TradeFilterResultModel statisticsModel) {
        // 时间区间
        String time = filterCondition.getUiTime();
        headViewHolder.tvTime.setText(time);

        // 交易类型
        TradeType tradeType = filterCondition.getTradeType();
        headViewHolder.tvPayTypeName.setText(tradeType.getTradeTypeName());

        // 成功、退款、全部
        String payType = null;
        // Only these three exact strings give a label. Any other pay type leaves payType null, and
        // the status text ends up empty.
        if(TextUtils.equals("payment,refund", filterCondition.getPayType())) {
            payType = context.getString(R.string.all);
        } else if(TextUtils.equals("payment", filterCondition.getPayType())) {
            payType = context.getString(R.string.filter_trade_status_success);
        } else if(TextUtils.equals("refund", filterCondition.getPayType())) {
            payType = context.getString(R.string.filter_trade_status_refund);
        }
        headViewHolder.tvPayStatus.setText(payType);

        headViewHolder.tvDealMoney.setText(MoneyUtil.convertFromUnitPrice(statisticsModel.getTotalAmt(), getContext()));
        headViewHolder.tvTradeCount.setText(String.valueOf(statisticsModel.getTotalNum()));

        // Matches initViews: only a non-refund header has tv_order_money bound.
        if(!TextUtils.equals("refund", filterCondition.getPayType())) {
            headViewHolder.tvOrderMoney.setText(MoneyUtil.convertFromUnitPrice(statisticsModel.getOrderAmt(), getContext()));
        }

        // 判断是否支持打印
        if(SettingConfigUtils.isSupportPrint(getContext())) {
            // The button is made visible only when printing is supported; otherwise its visibility
            // stays as the layout set it.
            headViewHolder.btnPrint.setVisibility(View.VISIBLE);
            headViewHolder.btnPrint.setOnClickListener(
                v -> print());
        }
        headViewHolder.layoutHeader.setOnClickListener(v -> openTradeList());

        List<TradeFilterResultModel.SingleTypeStat> dataList = statisticsModel.getSingleTypeStatList();
        adapter.setData(dataList);
        // A null list installs no click listener.
        if(dataList != null) {
            adapter.setOnItemClickListener((view, position) -> {
                // position is the data index the adapter passes (adapter position minus one), so
                // tapping the second stat row gives index 1 here.
                TradeFilterResultModel.SingleTypeStat singleTypeStat = dataList.get(position);
                if(singleTypeStat != null) {
                    // Working on a clone leaves this screen's condition unchanged while the new
                    // screen is narrowed to the tapped store or operator.
                    TradeFilterCondition clone = filterCondition.clone();
                    if(singleTypeStat.getItemType() == 0) {
                        clone.setShopId(singleTypeStat.getItemId());
                        clone.setShopName(singleTypeStat.getName());

                        /**
                         * 订单管理-流水统计页-点击门店
                         */
                        NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_SHOP");
                    } else if(singleTypeStat.getItemType() == 1) {
                        clone.setOpUid(singleTypeStat.getItemId());
                        clone.setOpName(singleTypeStat.getName());

                        /**
                         * 订单管理-流水统计页-点击收银员
                         */
                        NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_CASHIER");
                    }
                    // Pushes a narrower statistics screen. Nothing happens when the activity does
                    // not implement Interaction.
                    if (getActivity() instanceof Interaction) {
                        ((Interaction) getActivity()).addFragment(getInstance(clone), true);
                    }
                }
            });
        }
    }

    @Override
    public void setAppBarTitle(String title) {
        if (!TextUtils.isEmpty(title) && appBar != null) {
            appBar.setTitle(title);
        }
    }

    @Override
    public void navigationTradeList(TradeFilterCondition filterCondition) {
        // Uses the same shop and operator split as the page events, with the details event names.
        if (!TextUtils.isEmpty(filterCondition.getShopId()) && TextUtils.isEmpty(filterCondition.getOpUid())) {
            NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_SHOP_DETAILS");
        } else if (!TextUtils.isEmpty(filterCondition.getShopId()) && !TextUtils.isEmpty(filterCondition.getOpUid())) {
            NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_CASHIER_DETAILS");
        } else {
            NearStatistic.onSdkEventWithAccountRole(getContext(), "ORDERLIST_STATISTICS_DETAILS");
        }

        // The trade list starts only when the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).startNearActivity(TradeListActivity.getIntent(getContext(), filterCondition));
        }
    }

    private void print() {
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_FILTER_PRINT");
        // renderView uses the same check to show the button, so a click on a visible button prints
        // directly through the presenter.
        if(SettingConfigUtils.isSupportPrint(getContext())) {
            presenter.printDirect();
        } else {
            checkPrintPlan();
        }
    }

    private void checkPrintPlan() {
        boolean hasSetPrintPlan = CommonUtils.hasSetPrintPlan(getContext());
        if (!hasSetPrintPlan) {
        }
    }

    private void openTradeList() {
        presenter.goToTradeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh calls the presenter's no-argument init.
        presenter.init();
    }

    @Override
    public void showLoading() {
        // Skips when the layout is gone or already refreshing. The post defers the spinner to the
        // view's message queue, and the inner null check covers the layout being cleared in
        // between.
        if (refreshLayout != null && !refreshLayout.isRefreshing()) {
            refreshLayout.post(() -> {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(true);
                }
            });
        }
    }

    @Override
    public void hideLoading() {
        // Unlike showLoading, there is no null check here, so refreshLayout must still be bound.
        refreshLayout.setRefreshing(false);
    }

    /**
     * Plain field holder for the header views, filled in initViews; tvOrderMoney stays null for
     * the refund header.
     */
    class HeadViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_pay_type_name)
        TextView tvPayTypeName;
        @BindView(R.id.tv_deal_money)
        TextView tvDealMoney;
        @Nullable
        @BindView(R.id.tv_order_money)
        TextView tvOrderMoney;
        @BindView(R.id.tv_trade_count)
        TextView tvTradeCount;
        @BindView(R.id.btn_print)
        Button btnPrint;
        @BindView(R.id.layout_header)
        LinearLayout layoutHeader;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
    }
}
