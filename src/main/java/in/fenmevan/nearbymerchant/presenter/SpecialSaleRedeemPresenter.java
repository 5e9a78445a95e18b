/*
 * Drives the special-sale redemption screen. It pages redemption orders from ManageRepository into
 * an in-memory list that the order view renders, and it redeems codes typed by hand or returned
 * from a scan screen. onRefreshLoad and onLoadMore replace or extend redeemOrders, which is the
 * single list that rendering and provideListDataSize both read. After a manual redemption
 * succeeds, or when redeemSuc is called, loadNewestOrders fetches a first page and prepends it.
 * setView must come before initParam, and setScanView must come before the scan flow.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleOrder;
import in.fenmevan.nearbymerchant.data.repository.ManageRepository;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrderViewModel;
import in.fenmevan.nearbymerchant.model.manage.SsRedeemOrdersMapper;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleScanRedeemActivity;
import in.fenmevan.nearbymerchant.view.QrcodeScanView;
import in.fenmevan.nearbymerchant.view.SpecialSaleRedeemOrdersView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

public class SpecialSaleRedeemPresenter extends BaseListPresenter<SpecialSaleRedeemOrdersView, List<SsRedeemOrderViewModel>> {

    private Context context;
    private SpecialSaleRedeemOrdersView orderView;
    private SpManager spManager;
    /**
     * Set only through setScanView. redeemScanResult dereferences it, so the scan flow needs it
     * set first.
     */
    private QrcodeScanView scanView;

    /**
     * The backing list passed to renderList and insertItem, so its indices must match the view's
     * rows. It changes only through the list callbacks and the prepend in loadNewestOrders.
     */
    private List<SsRedeemOrderViewModel> redeemOrders = new ArrayList<>();

    private ManageRepository repository;
    private ExecutorTransformer transformer;
    private SsRedeemOrdersMapper mapper;


    @Inject
    SpecialSaleRedeemPresenter(
            Context context,
            ManageRepository repository,
            ExecutorTransformer transformer,
            SsRedeemOrdersMapper mapper,
            SpManager spManager
    ) {
        super(context);
        this.context = context;
        this.repository = repository;
        this.transformer = transformer;
        this.mapper = mapper;
        this.spManager = spManager;
        setLoadType(2);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "SALE_EXCHANGE_PAGE");
    }

    public void initParam() {
        // The refresh indicator shows before refresh() starts the first page load. The dialog
        // check does not wait for that load.
        orderView.startRefresh();
        refresh();
        showExplainDialogIfNeeded();
    }

    private void showExplainDialogIfNeeded() {
        // The flag is saved only when the view invokes the listener, so the dialog appears again
        // on the next initParam until that happens.
        if (!spManager.getBoolean("has_showed_special_sale_explain_dialog", false)) {
            orderView.showExplainDialog(dialogInterface -> spManager.save("has_showed_special_sale_explain_dialog", true));
        }
    }

    @Override
    public SpecialSaleRedeemOrdersView onGetLogicView() {
        return orderView;
    }

    @Override
    public void setView(SpecialSaleRedeemOrdersView view) {
        this.orderView = view;
    }

    public void setScanView(QrcodeScanView scanView) {
        this.scanView = scanView;
    }

    @Override
    public void onRefreshLoad(List<SsRedeemOrderViewModel> list) {
        // A refresh replaces the whole list. Clearing first keeps old pages from lingering ahead
        // of the new first page.
        redeemOrders.clear();
        redeemOrders.addAll(list);
        orderView.renderList(redeemOrders);
    }

    @Override
    public void onLoadMore(List<SsRedeemOrderViewModel> list) {
        // Appends the next page after the rows already shown.
        redeemOrders.addAll(list);
        orderView.renderList(redeemOrders);
    }

    @Override
    public Observable<List<SsRedeemOrderViewModel>> generateRequestObservable(int pageNum, int pageSize) {
        // The repository receives page size first, then page number. Each raw page is mapped to
        // view models before the shared executor transformer is applied.
        return repository.specialSaleRedeemOrders(pageSize, pageNum)
                .map(ssRedeemOrdersList -> mapper.map(ssRedeemOrdersList))
                .compose(transformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        // The count accumulates across load-more pages and resets only on refresh.
        return redeemOrders.size();
    }

    public void clickRedeemBtn(String redeemCode) {
        // Null, empty, or shorter than nine characters is rejected with a toast and no request.
        // For example, the 8-character 12345678 stops here, while a 9-character code is sent.
        if (TextUtils.isEmpty(redeemCode) || redeemCode.length() < 9) {
            orderView.showToast(context.getString(R.string.common_please_input_crrect_code));
            return;
        }

        // This loading indicator is hidden in onFinally. On success the list refresh indicator
        // starts and the newest orders are fetched and prepended.
        orderView.showLoading();
        Subscription subscription = repository.specialSaleOrderRedeem(redeemCode)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @SuppressWarnings("all")
                    @Override
                    public void onNext(Object obj) {
                        SpecialSaleOrder order = (SpecialSaleOrder)obj;
                        onRedeemSuccess(order);
                    }

                    public void onRedeemSuccess(SpecialSaleOrder order) {
                        super.onNext(order);
                        orderView.startRefresh();
                        loadNewestOrders();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        orderView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        orderView.showToast(e.getMessage());
                    }
                });
        // Every request in this class is handed to addSubscription in the same way.
        addSubscription(subscription);
    }

    private void loadNewestOrders() {
        // Asks for page 1 with page size 0, which reaches the repository as size 0, page 1. The
        // result bypasses onRefreshLoad, so existing rows are kept and new ones are prepended.
        Subscription subscription = generateRequestObservable(1, 0)
                .subscribe(new DefaultSubscriber(context) {
                    @SuppressWarnings("all")
                    @Override
                    public void onNext(Object obj) {
                        List<SsRedeemOrderViewModel> orders = (List<SsRedeemOrderViewModel>) obj;
                        onOrdersLoaded(orders);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        orderView.showToast(e.getMessage());
                    }

                    public void onOrdersLoaded(List<SsRedeemOrderViewModel> orders) {
                        super.onNext(orders);
                        int size = orders.size();
                        // An empty result changes nothing. With 3 orders, they fill indices 0 to 2
                        // of redeemOrders before the view is told to insert 3 rows at position 0,
                        // so the view reads the updated list.
                        if (size != 0) {
                            redeemOrders.addAll(0, orders);
                            orderView.insertItem(0, orders.size());
                        }
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        // Clears both indicators a caller may have started: startRefresh from a
                        // manual redemption and showLoading from redeemSuc.
                        orderView.stopRefresh();
                        orderView.hideLoading();
                    }
                });
        addSubscription(subscription);
    }

    public void clickScanQrcodeBtn() {
        // Only opens the scan screen with request code 1. No redemption happens here.
        interaction.startNearActivityForResult(SpecialSaleScanRedeemActivity.getCallingIntent(context),
                1);
    }

    public void redeemScanResult(String redeemCode) {
        // Progress and messages go to scanView, not orderView, and unlike clickRedeemBtn there is
        // no length check on the code.
        scanView.showLoading(context.getString(R.string.common_redeeming_please_waite));
        Subscription subscription = repository.specialSaleOrderRedeem(redeemCode)
                .compose(transformer.transformer())
                .subscribe(new DefaultSubscriber(context) {
                    @SuppressWarnings("all")
                    @Override
                    public void onNext(Object t) {
                        SpecialSaleOrder order = (SpecialSaleOrder)t;
                        onRedeemSuccess(order);
                    }

                    public void onRedeemSuccess(SpecialSaleOrder order) {
                        super.onNext(order);
                        scanView.showToast(context.getString(R.string.common_redeem_suc));
                        // Only the scan view is notified here. The order list is reloaded when
                        // redeemSuc is called.
                        scanView.redeemSuc();
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        scanView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        scanView.showToast(e.getMessage());
                    }
                });
        addSubscription(subscription);
    }

    public void redeemSuc() {
        // loadNewestOrders' onFinally hides this loading indicator after the newest orders are
        // prepended.
        orderView.showLoading();
        loadNewestOrders();
    }
}
