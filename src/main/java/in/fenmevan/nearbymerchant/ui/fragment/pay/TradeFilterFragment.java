/*
 * Filter screen for a trade list covering time range, shop, operator, trade type and trade status.
 * Each user action goes to the injected presenter, and results come back through the
 * TradeFilterView methods. onAttach injects and passes the host activity as the presenter's
 * interaction callback, onCreate records a page statistic event, and onCreateView binds the
 * layout. onActivityCreated builds the two grid lists, preselects the all-status option, then
 * calls presenter.setView and presenter.init. The date dialog is created on first request with
 * this fragment as its OK listener, and shop and operator choices reach the presenter through
 * onActivityResult or the public choose methods.
 */
package in.fenmevan.nearbymerchant.ui.fragment.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;
import com.cyrabex.essential.widget.CommonItemView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.TradeFilterOperatorAdapter;
import in.fenmevan.nearbymerchant.ui.adapter.TradeFilterPayTypeAdapter;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.DateChooseDialog;

import java.util.List;

public class TradeFilterFragment extends BaseFragment<TradeFilterPresenter> implements TradeFilterView,
        DateChooseDialog.DialogOkListener {
    @BindView(R.id.appbar)
    AppBar appBar;

    /**
     * The three status options are mutually exclusive: the clicked one is selected, the other two
     * are cleared, and the presenter gets a status string. Tapping "in" sends "payment", and "all"
     * sends "payment,refund"; any other view id changes nothing.
     */
    @OnClick({R.id.tv_trade_status_all, R.id.tv_trade_status_in, R.id.tv_trade_status_out})
    void tradeStatusChanged(View view) {
        switch (view.getId()) {
            case R.id.tv_trade_status_all:
                tvTradeStatusAll.setSelected(true);
                tvTradeStatusIn.setSelected(false);
                tvTradeStatusOut.setSelected(false);
                presenter.clickTradeStatus("payment,refund");
                break;
            case R.id.tv_trade_status_in:
                tvTradeStatusAll.setSelected(false);
                tvTradeStatusIn.setSelected(true);
                tvTradeStatusOut.setSelected(false);
                presenter.clickTradeStatus("payment");
                break;
            case R.id.tv_trade_status_out:
                tvTradeStatusAll.setSelected(false);
                tvTradeStatusIn.setSelected(false);
                tvTradeStatusOut.setSelected(true);
                presenter.clickTradeStatus("refund");
                break;
        }
    }

    @BindView(R.id.view_filter_time)
    CommonItemView viewFilterTime;

    @BindView(R.id.rv_operator)
    RecyclerView rvOperator;

    @BindView(R.id.rv_trade_type)
    RecyclerView rvTradeType;

    @BindView(R.id.view_filter_shop)
    CommonItemView viewFilterShop;

    @BindView(R.id.view_filter_operator)
    CommonItemView viewFilterOperator;

    @BindView(R.id.tv_trade_status_all)
    TextView tvTradeStatusAll;

    @BindView(R.id.tv_trade_status_in)
    TextView tvTradeStatusIn;

    @BindView(R.id.tv_trade_status_out)
    TextView tvTradeStatusOut;

    private Unbinder unbinder;
    private TradeFilterOperatorAdapter operatorAdapter;
    private TradeFilterPayTypeAdapter payTypeAdapter;
    private DateChooseDialog dateChooseDialog;

    public static TradeFilterFragment getInstance() {
        return new TradeFilterFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With no activity the injection is skipped, but null fails the instanceof test below, so
        // attach still ends in IllegalArgumentException.
        if (getActivity() != null) {
            UserComponent userComponent = getComponent(UserComponent.class);
            userComponent.inject(this);
        }
        if (!(getActivity() instanceof TradeFilterView.TradeFilterInteraction)) {
            throw new IllegalArgumentException("the host activity must be implement TradeFilterInteraction");
        }
        presenter.setInteraction((TradeFilterView.TradeFilterInteraction) getActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reports the page event each time onCreate runs for a new fragment instance.
        NearStatistic.onSdkEvent(getContext(), "ORDERLIST_FILTER_PAGE");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trade_filter, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initViews runs before initPresenter, so the default all-status click inside it reaches
        // the presenter before setView and init.
        initViews();
        initPresenter();
    }

    private void initViews() {
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.clickBackBtn());
        appBar.setTitle(getString(R.string.pipeline_filter_page_choose_nav_title));
        operatorAdapter = new TradeFilterOperatorAdapter(getContext());
        // The adapters report only a row position, which indexes the lists last passed to
        // renderOperators and renderTradeTypes.
        operatorAdapter.setClickListener((position) -> {
            presenter.chooseOperator(position);
        });
        payTypeAdapter = new TradeFilterPayTypeAdapter(getContext());
        payTypeAdapter.setClickListener((position) -> {
            presenter.chooseTradeType(position);
        });

        // Both lists lay out in two columns.
        rvOperator.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvOperator.setAdapter(operatorAdapter);
        rvOperator.setItemAnimator(new DefaultItemAnimator());
        rvTradeType.setAdapter(payTypeAdapter);
        rvTradeType.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvTradeType.setItemAnimator(new DefaultItemAnimator());
        //初始化时 默认触发全部状况点击事件
        tvTradeStatusAll.performClick();
    }

    private void initPresenter() {
        presenter.setView(this);
        presenter.init();
    }

    @Override
    protected boolean onFragmentBackPressed() {
        presenter.clickBackBtn();
        // The back key and the app-bar arrow share presenter.clickBackBtn, and true is returned in
        // every case.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No request code is filtered here; every result goes to the presenter.
        presenter.handleResult(requestCode, resultCode, data);
    }

    @Override
    public void showChosenShopName(String shopName) {
        // Each of these show methods writes into the right-hand text of its item row.
        viewFilterShop.setRightTvText(shopName);
    }

    @Override
    public void showChosenOperatorName(String operatorName) {
        viewFilterOperator.setRightTvText(operatorName);
    }

    @Override
    public void setFilterTime(String chooseTimeName) {
        viewFilterTime.setRightTvText(chooseTimeName);
    }

    @Override
    public void renderOperators(List<TradeFilterPresenter.OpModelWithSelectStatus> operators) {
        operatorAdapter.setData(operators);
    }

    @Override
    public void renderTradeTypes(List<TradeFilterPresenter.TradeTypeModelWithSelectStatus> tradeTypes) {
        payTypeAdapter.setData(tradeTypes);
    }

    @Override
    public void showDateChooseDialog(String startTime, String endTime) {
        // The dialog is built and given startTime and endTime only on the first call. Later calls
        // show that same instance and do not pass the new times.
        if (dateChooseDialog == null) {
            dateChooseDialog = new DateChooseDialog(getContext(), R.style.publish_dialog);
            dateChooseDialog.setStartTime(startTime, endTime);
            dateChooseDialog.setDialogOkListener(this);
        }
        dateChooseDialog.show();
    }

    @Override
    public void setShopChooseViewVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden row takes no space in the layout.
        viewFilterShop.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpChooseViewVisible(boolean visible) {
        viewFilterOperator.setVisibility(visible? View.VISIBLE: View.GONE);
    }

    @Override
    public void clickOkButton(TradeTimeEntity tradeTimeEntity) {
        // OK in the date dialog hands the chosen TradeTimeEntity straight to the presenter.
        presenter.chooseQueryDate(tradeTimeEntity);
    }

    @Override
    public void clickCustomQuery(String starTime, String endTime) {
        // No times are forwarded here; the presenter is only told that a custom query was
        // requested.
        presenter.clickCustomeTimeQuery();
    }

    @OnClick(R.id.btn_confirm)
    void onClickConfirmBtn() {
        presenter.clickConfirmBtn();
    }


    @OnClick(R.id.view_filter_time)
    void onClickFilterTime() {
        presenter.clickChooseDate();
    }

    @OnClick(R.id.view_filter_shop)
    void onClickFilterShop() {
        presenter.clickFilterShop();
    }

    @OnClick(R.id.view_filter_operator)
    void onClickFilterOperator() {
        presenter.clickFilterOperator();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, so view-touching callbacks such as
        // showChosenShopName must not arrive after this point.
        unbinder.unbind();
    }

    public void chooseAllShop() {
        // These public entry points take choices made outside this fragment's own views and
        // forward each one unchanged to the presenter. chooseOperator passes a position index
        // rather than a model.
        presenter.allShopChosen();
    }

    public void chooseShop(ShopModel shopModel){
        presenter.oneShopChosen(shopModel);
    }

    public void chooseOperator(int index) {
        presenter.oneOperatorChosen(index);
    }

}
