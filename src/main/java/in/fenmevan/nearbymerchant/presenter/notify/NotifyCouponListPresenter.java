/*
 * Runs the list of notification coupons. create starts the service-expire tip presenter and loads
 * the summary totals; initData binds the tip view and starts the first load. Each refresh zips the
 * summary, the account pay state for "member_manage" and one page of coupons, and mapping the page
 * also records allow_create. renderPayload then updates totals, the expiry tip and the create
 * button, may open the creation page, and stores and renders the items as loadMode says.
 * couponItems, accountPayState, allowCreate and loadMode are shared between the refresh path and
 * the click handlers.
 */
package in.fenmevan.nearbymerchant.presenter.notify;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.entity.notify.NotifyCouponSummary;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyItemModel;
import in.fenmevan.nearbymerchant.model.notify.CouponNotifyListModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.member.ServiceExpireTipPresenter;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.utils.MoneyUtil;
import in.fenmevan.nearbymerchant.view.notify.NotifyCouponListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func3;

public class NotifyCouponListPresenter extends BaseListPresenter<NotifyCouponListView, List<CouponNotifyItemModel>>  {
    private NotifyCouponListView view;
    private NotifyCouponListView.InteractionListener interactionListener;
    /**
     * Holds the pay state from the latest refresh, and is null before one delivers. needPay,
     * startToPay and the expiry tip all read it.
     */
    private AccountPayStateModel accountPayState;

    /**
     * Mirrors the rows handed to the view, and clickCoupon indexes into it.
     */
    private List<CouponNotifyItemModel> couponItems = new ArrayList<>();

    /**
     * Also serves as a mode: initData passes 0 to refreshList, which marks the first load.
     */
    private final int PAGE_START = 0;
    /**
     * In this mode the first returned item is inserted separately with addItem at index 0.
     */
    private final int MODE_REFRESH_HEAD = 1;
    private final int MODE_REFRESH = 3;
    /**
     * Set after rendering, so onRefreshLoad does nothing more until refreshList sets a new mode.
     */
    private final int NO_MODE = -1;
    private int loadMode = MODE_REFRESH;

    /**
     * Overwritten by every page response inside generateRequestObservable's map. That map runs
     * before zip emits, so renderPayload always sees the value from the same response.
     */
    private boolean allowCreate = false;

    private MemberNotifyRepo repo;
    private Context context7;
    private CouponNotifyListModelMapper listModelMapper;
    private ExecutorTransformer transformer;
    private ServiceExpireTipPresenter serviceExpireTipPresenter;

    /**
     * context7 holds the same Context passed to super, for the subscribers and MoneyUtil.
     */
    @Inject
    public NotifyCouponListPresenter(Context context, MemberNotifyRepo repo,
                                     CouponNotifyListModelMapper listModelMapper,
                                     ExecutorTransformer transformer,
                                     ServiceExpireTipPresenter serviceExpireTipPresenter) {
        super(context);
        this.repo = repo;
        this.context7 = context;
        this.listModelMapper = listModelMapper;
        this.transformer = transformer;
        this.serviceExpireTipPresenter = serviceExpireTipPresenter;
    }

    /**
     * This summary request is separate from the zipped refresh, and both write the same two totals
     * to the view.
     */
    @Override
    public void create() {
        super.create();
        serviceExpireTipPresenter.create();
        addSubscription(repo.notifyCouponSummary().compose(transformer.transformer()).subscribe(new DefaultSubscriber<NotifyCouponSummary>(context7){
            @Override
            public void onNext(NotifyCouponSummary notifyCouponSummary) {
                renderSummary(notifyCouponSummary);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast(e.getMessage());
            }

            public void renderSummary(NotifyCouponSummary notifyCouponSummary) {
                super.onNext(notifyCouponSummary);
                view.setTotalSendCouponCount(String.valueOf(notifyCouponSummary.getCoupon_count()));
                view.setTotalSimulateConsume(
                        String.valueOf(MoneyUtil.convertFromUnitPrice(notifyCouponSummary.getPayment_count(),context7)));
            }
        }));
    }

    /**
     * The tip presenter field is cleared here, so no method that uses it may be called after
     * destroy.
     */
    @Override
    public void destroy() {
        super.destroy();
        serviceExpireTipPresenter.destroy();
        serviceExpireTipPresenter = null;
    }

    /**
     * Binds the tip view before the first request, which passes PAGE_START as its mode.
     */
    public void initData(ServiceExpireTipView tipView) {
        serviceExpireTipPresenter.setView(tipView);
        refreshList(PAGE_START);
    }

    @SuppressWarnings("ConstantConditions")
    public void refreshList(int mode) {
        // The mode must be set before the request, because renderPayload and onRefreshLoad read it
        // when the result arrives.
        loadMode = mode;
        view.startRefresh();
        loadBefore(PAGE_START);
        // zip emits only once the summary, the pay state and the page have each delivered. Page
        // size and number come from the base list presenter.
        addSubscription(Observable.zip(
                repo.notifyCouponSummary(),
                serviceExpireTipPresenter.getAccountObservable("member_manage"),
                generateRequestObservable(getPageSize(),getPageNum()),(Func3<NotifyCouponSummary, AccountPayStateModel, List<CouponNotifyItemModel>, ListPayload>) (summary, accountPayStateModel, couponNotifyItemModels) -> {
                    ListPayload payload = new ListPayload();
                    payload.items = couponNotifyItemModels;
                    payload.accountState = accountPayStateModel;
                    payload.summary = summary;
                    return payload;
                }
        ).compose(transformer.transformer()).subscribe(new DefaultSubscriber<ListPayload>(context7){
            @Override
            public void onNext(ListPayload listPayload) {
                handlePayload(listPayload);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showToast(e.getMessage());
            }

            public void handlePayload(ListPayload listPayload) {
                super.onNext(listPayload);
                renderPayload(listPayload);
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                view.hideLoading();
                view.stopRefresh();
            }
        }));
    }

    @Override
    public void refresh() {
        refreshList(MODE_REFRESH);
    }

    private void renderPayload(ListPayload payload) {
        // Stored first, because checkIsShowAccountExpireTip, needPay and later clicks read this
        // field.
        accountPayState = payload.accountState;
        NotifyCouponSummary summary = payload.summary;
        view.setTotalSendCouponCount(String.valueOf(summary.getCoupon_count()));
        view.setTotalSimulateConsume(String.valueOf(MoneyUtil.convertFromUnitPrice(summary.getPayment_count(),context7)));
        List<CouponNotifyItemModel> items = payload.items;

        serviceExpireTipPresenter.checkIsShowAccountExpireTip(accountPayState);
        //首次进入列表没有数据的时候直接打开创建页面
        if(loadMode == PAGE_START && allowCreate && items.isEmpty() && !serviceExpireTipPresenter.needPay(accountPayState)){
            interactionListener.gotoCouponCreate();
        }

        // The button is always shown, and usable only when creation is allowed and no payment is
        // needed. If allowCreate is false, or needPay is true, it is disabled.
        view.setCreateBtnVisible(true);
        if(allowCreate){
            if(!serviceExpireTipPresenter.needPay(accountPayState))
                view.setCreateBtnUsable(true);
            else
                view.setCreateBtnUsable(false);
        }else {
            view.setCreateBtnUsable(false);
        }

        onRefreshLoad(items);
        loadFinish(items,MODE_REFRESH_HEAD);
    }

    //点击创建
    public void clickCreateNewAct() {
        // Payment comes first: an expired account gets the expire dialog even when creation is
        // otherwise allowed.
        if (serviceExpireTipPresenter.needPay(accountPayState)) {
            view.showExpireDialog();
        } else if(!allowCreate){
            //不允许创建时提示
            view.showRepeatCreateTipDialog();
        }else {
            interactionListener.gotoCouponCreate();
        }
    }

    public void clickCoupon(int position) {
        // Positions at or beyond couponItems.size() are ignored. The id passes along with the
        // position the user tapped.
        if(position < couponItems.size()){
            CouponNotifyItemModel notifyItemModel = couponItems.get(position);
            interactionListener.gotoCouponDetail(notifyItemModel.getCouponId(),position);
        }
    }

    public void setInteractionListener(NotifyCouponListView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public NotifyCouponListView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(NotifyCouponListView view) {
        this.view = view;
    }

    /**
     * This replaces couponItems with the new page. In head mode the first element is removed from
     * data, not from couponItems. For example data [A,B,C] stores [A,B,C], renders [B,C], then
     * adds A at 0. The mode then returns to NO_MODE.
     */
    @Override
    public void onRefreshLoad(List<CouponNotifyItemModel> data) {
        if(loadMode != NO_MODE){
            couponItems.clear();
            couponItems.addAll(data);
            if(loadMode == MODE_REFRESH_HEAD && data.size()>0){
                CouponNotifyItemModel newCouponNotifyItemModel = data.remove(0);
                view.renderList(data);
                view.addItem(newCouponNotifyItemModel,0);
            }else {
                view.renderList(couponItems);
            }
            loadMode = NO_MODE;
        }
    }

    @Override
    public void onLoadMore(List<CouponNotifyItemModel> data) {
        couponItems.addAll(data);
        view.renderList(couponItems);
    }

    @Override
    public Observable<List<CouponNotifyItemModel>> generateRequestObservable(int pageSize, int pageNum) {
        // The map also copies allow_create into the presenter before mapping coupon_list into item
        // models.
        return repo.notifyCoupons(pageSize,pageNum).map(couponListEntity -> {
            allowCreate = couponListEntity.allow_create;
            return listModelMapper.mapList(couponListEntity.coupon_list);
        });
    }

    @Override
    public int provideListDataSize() {
        // Reports 0 if the list is null, otherwise its current size.
        return couponItems == null ? 0 :couponItems.size();
    }

    /**
     * Reloads everything from the server in MODE_REFRESH instead of removing a single row locally.
     */
    public void delCouponFromList(int position) {
        refreshList(MODE_REFRESH);
    }

    /**
     * Uses head mode, so the first returned item is inserted through addItem at index 0.
     */
    public void createSucRefreshList() {
        refreshList(MODE_REFRESH_HEAD);
    }

    public void clickBuyBtn() {
        // Builds the pay target from the stored pay state with the "notify_coupon" tag and hands
        // it to the listener.
        interactionListener.startNearActivity(serviceExpireTipPresenter.startToPay(accountPayState,"notify_coupon"));
    }

    public void refreshPayState() {
        // Re-requests the pay state through the tip presenter; accountPayState here changes only
        // on the next refreshList.
        serviceExpireTipPresenter.requestAccountPayState("member_manage");
    }

    /**
     * Carries the three zip results into renderPayload. Its private constructor means only this
     * presenter's zip lambda builds it.
     */
    class ListPayload {
        AccountPayStateModel accountState;
        List<CouponNotifyItemModel> items;
        NotifyCouponSummary summary;

        private ListPayload() {}
    }


}
