/*
 * Loads the refund history of one trade code as a single unpaged list. The constructor disables
 * load-more, and generateRequestObservable ignores its page arguments, asking the repository for
 * every refund of the code and mapping the result with the app config cache. onRefreshLoad stores
 * the list and pushes it to the view. clickDetail opens a refund detail for one entry. initData
 * must run after setView, because it calls view.startRefresh before refresh.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.os.Bundle;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.PayRefundHistoryModel;
import in.fenmevan.nearbymerchant.model.PayRefundHistoryModelMapper;
import in.fenmevan.nearbymerchant.model.pay.ConsumerInfo;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.fragment.pay.refund.PayRefundDetailFragment;
import in.fenmevan.nearbymerchant.view.pay.PayRefundHistoryView;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PayRefundHistoryPresenter extends BaseListPresenter<PayRefundHistoryView, List<PayRefundHistoryModel>> {

    private PayDataRepository payDataRepository;
    private ExecutorTransformer executorTransformer;

    /**
     * Null until the first refresh delivers data; provideListDataSize reads its size.
     */
    private List<PayRefundHistoryModel> refundList;
    private PayRefundHistoryView view;
    private AppConfigModelCache appConfigCache;

    private String tradeCode;
    private ConsumerInfo consumerInfo;

    @Inject
    public PayRefundHistoryPresenter(Context context,
                                     PayDataRepository payDataRepository,
                                     ExecutorTransformer executorTransformer,
                                     AppConfigModelCache appConfigCache) {
        super(context);
        this.payDataRepository = payDataRepository;
        this.executorTransformer = executorTransformer;
        this.appConfigCache = appConfigCache;
        // Load-more is off because one request returns the whole history.
        super.enableLoadMore(false);
    }

    @Override
    public PayRefundHistoryView onGetLogicView() {
        return view;
    }


    @Override
    public void onRefreshLoad(List<PayRefundHistoryModel> data) {
        refundList = data;
        view.notifyListDataSetChanged(refundList);

    }

    /**
     * Left empty because load-more is disabled in the constructor.
     */
    @Override
    public void onLoadMore(List<PayRefundHistoryModel> newData) {

    }

    @Override
    public Observable<List<PayRefundHistoryModel>> generateRequestObservable(int pageNum, int pageSize) {
        return payDataRepository.getRefundHistory(tradeCode)
                .map(refundInfos -> PayRefundHistoryModelMapper.transfer(refundInfos, appConfigCache))
                .compose(executorTransformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        return refundList.size();
    }

    @Override
    public void setView(PayRefundHistoryView view) {
        this.view = view;
    }

    public void initData(Bundle arguments) {

        // Both values must be in the arguments before refresh, since the request observable reads
        // tradeCode.
        tradeCode = arguments.getString("parameter_trade_code");
        consumerInfo = arguments.getParcelable("parameter_consumer_info");

        view.startRefresh();
        refresh();
    }

    public void clickDetail(String refundTradeCode) {
        // The true flag opens the detail as a refund record, so that screen uses the refund title
        // and refund receipt and leaves the order suffix and origin money blank.
        interaction.addFragment(PayRefundDetailFragment.createFragment(refundTradeCode, true, consumerInfo), true);
    }
}
