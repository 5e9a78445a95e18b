/*
 * Feeds a trade list view: it keeps one filter condition, turns it into paged trade queries
 * against the pay repository, adds customer details to each page, and pushes the accumulated rows
 * to the view. Call intParam before initialDefault. intParam reads the trade configs and fills
 * tradeTypes, which initialDefault uses for the default trade type, and initialDefault creates the
 * filter condition that every refresh and query reads. Every refresh path updates the filter,
 * echoes it to the view through feedbackCondition and calls reloadTradeList, which resets
 * previous-month mode and restarts at page 1. In the recent time mode, a short current-month
 * result makes onLoadFinish switch to the previous month and keep paging there.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.ShopAndOperatorCache;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.PayDataRepository;
import in.fenmevan.nearbymerchant.model.AppConfigModel;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.model.NewTradeModel;
import in.fenmevan.nearbymerchant.model.TradeModelMapper;
import in.fenmevan.nearbymerchant.model.pay.ConsumerInfo;
import in.fenmevan.nearbymerchant.model.pay.NotifyMsgModel;
import in.fenmevan.nearbymerchant.model.pay.TradeListFilterCondition;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.ChooseTimeActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.FilterShopAndOperatorActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.PayRefundActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeFilterActivity;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.pay.TradeListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class TradeListPresenter extends BaseListPresenter<TradeListView<NewTradeModel>,List<NewTradeModel>> {

    private Context context;
    private TradeListView<NewTradeModel> view;
    private PayDataRepository payRepository;
    private AppConfigModelCache configCache;
    private SpManager spManager;
    private NotifyMsgModel notifyModel;
    /**
     * Request code under which onChildClick opens a trade detail, so the hosting screen can match
     * the result it gets back.
     */
    public static final int REQUEST_CODE_REFUND_SUCCESS = 5;
    /**
     * Rows shown so far across pages. It is cleared on a refresh load and appended to on load
     * more, and the same list instance is handed to the view each time.
     */
    private List<NewTradeModel> trades = new ArrayList<>();
    /**
     * Trade configs read in intParam and passed to TradeModelMapper when each page of entities is
     * mapped to models.
     */
    private List<TradeConfigEntity> tradeConfigs;
    private TradeListFilterCondition filterCondition;
    /** The last choice of the shop and operator filter, with which it opens again. */
    private FilterShopAndOperatorPresenter.ChooseResultData shopAndOperatorChoice;
    /**
     * True once a recent-mode query has moved on from the current month to the previous one; only
     * reloadTradeList sets it back to false.
     */
    private boolean previousMonthMode = false;
    /**
     * Server clock text in yyyy-MM-dd HH:mm:ss. It is set only when a recent-mode request for the
     * current month fetches it, and the previous-month query, the date dialog and the custom time
     * query all read it.
     */
    private String serverTime;
    private ExecutorTransformer executorTransformer;
    private EnvironmentDataRepo environmentRepo;
    /**
     * Address stored under the is_show_tradelist_statistic key; when it is empty, the web
     * statistics button is hidden.
     */
    private String statisticUrl;
    /**
     * Display names of tradeTypes, built once on first use by showPayTypeChooseDialog and then
     * reused.
     */
    private List<String> payTypeNames = new ArrayList<>();
    /**
     * Filled by loadTradeTypes from the cached trade configs, and null until that has run.
     */
    private List<TradeType> tradeTypes;
    private TradeTypeMapper tradeTypeMapper;

    @Inject
    TradeListPresenter(Context context, PayDataRepository payRepository,
            EnvironmentDataRepo environmentRepo, ExecutorTransformer executorTransformer,
            AppConfigModelCache configCache, TradeTypeMapper tradeTypeMapper, SpManager spManager) {
        super(context);
        this.context = context;
        this.payRepository = payRepository;
        this.configCache = configCache;
        this.spManager = spManager;
        this.executorTransformer = executorTransformer;
        this.environmentRepo = environmentRepo;
        this.tradeTypeMapper = tradeTypeMapper;
        // Page size 20 is also the threshold onLoadFinish compares each page against to decide
        // that the current month is used up.
        setLoadType(1);
        setPageSize(20);
    }

    @Override
    public void create() {
        super.create();
        // Records the page view with the account-role statistics event on each create.
        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_PAGE");
    }

    @Override
    public void setView(TradeListView<NewTradeModel> view){
        this.view = view;
    }

    @Override
    public TradeListView<NewTradeModel> onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<NewTradeModel> data) {
        // A refresh load replaces the rows rather than appending to them.
        renderList(data, true);
    }

    //初始化参数
    public void intParam() {
        // The web statistics button shows only when a stored address exists, and the native one
        // only when the app config carries at least one trade config.
        statisticUrl = spManager.getString("is_show_tradelist_statistic", "");
        if (TextUtils.isEmpty(statisticUrl)) {
            view.setH5StatisticsBtnVisible(false);
        } else {
            view.setH5StatisticsBtnVisible(true);
        }

        AppConfigModel appConfigModel = configCache.get();
        if (appConfigModel == null || appConfigModel.getTradeConfigs() == null ||
                appConfigModel.getTradeConfigs().size() == 0) {
            view.setStatisticsBtnVisible(false);
        } else {
            view.setStatisticsBtnVisible(true);
        }
        tradeConfigs = configCache.getTradeConfigModels();
        // loadTradeTypes subscribes without a scheduler to a source that emits as soon as it is
        // subscribed, so tradeTypes is filled during this call unless the mapping fails.
        loadTradeTypes();
        showKeepLivePermissionDialogOnce();
    }

    private void showKeepLivePermissionDialogOnce() {
        // The flag is written right after the first display, so the dialog appears at most once
        // for the stored preferences.
        boolean key = spManager.
                getBoolean("boolean_has_showed_keep_live_permission_set_dialog", false);
        if (!key){
            view.showPermissionDialog();
            spManager.save("boolean_has_showed_keep_live_permission_set_dialog",true);
        }
    }

    public void clickNotify() {
        // Only a notice with a click address opens a web page; otherwise the tap does nothing.
        if (notifyModel != null && !TextUtils.isEmpty(notifyModel.getClickUrl())) {
            Intent intent = HybridUtil.getIntent(context, notifyModel.getClickUrl(), "",
                    true);
            view.navigateToWebActivity(intent);
        }
    }

    public void closeNotify() {
        // notifyModel is set by showPageNotify, so this expects that call to have run. Storing the
        // id makes showPageNotify skip this notice from now on, while a notice with a new id shows
        // again.
        spManager.save("trade_list_notify_id", notifyModel.getId());
    }

    public void clickFilter() {
        NearStatistic.onSdkEventWithAccountRole(context, "ORDERLIST_FILTER_COUNT");
        interaction.startNearActivity(TradeFilterActivity.getCallingIntent(context));
    }

    public void clickUserIcon(int position) {
        // Out-of-range positions show a retry toast. A customer id that is empty or equals None in
        // any letter case falls back to the trade detail, as a row click would.
        if (trades != null && trades.size() > position) {
            String customerId = trades.get(position).getCustomerId();
            if (TextUtils.isEmpty(customerId) || customerId.equalsIgnoreCase("None")) {
                onChildClick(position);
            } else {
                interaction.startNearActivity(MemberDetailActivity.getCallingIntent(context,
                        customerId));
            }
        } else {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    /**
     * 用于第一次初始化时的默认查询
     */
    public void initialDefault() {
        // A fresh condition replaces any earlier filter. The first trade type becomes the default
        // only when intParam has already loaded tradeTypes.
        filterCondition = new TradeListFilterCondition(context);
        if (tradeTypes != null) {
            filterCondition.setTradeType(tradeTypes.get(0));
        }
        view.feedbackCondition(filterCondition);
        refreshList();
        showPageNotify();
    }

    public void refreshList() {
        // Each refreshList overload either keeps the condition or changes one part of it, echoes
        // the whole condition to the view, then reloads from page 1. All overloads except the one
        // taking a full condition need initialDefault to have created the condition.
        view.feedbackCondition(filterCondition);
        reloadTradeList();
    }

    public void refreshList(TradeTimeEntity tradeTimeEntity) {
        filterCondition.setTradeTimeEntity(tradeTimeEntity);
        view.feedbackCondition(filterCondition);
        reloadTradeList();
    }

    public void refreshList(TradeType tradeType) {
        filterCondition.setTradeType(tradeType);
        view.feedbackCondition(filterCondition);
        reloadTradeList();
    }


    public void refreshList(TradeListFilterCondition filterCondition) {
        // Replaces the whole condition, so this overload also works before initialDefault.
        this.filterCondition = filterCondition;
        view.feedbackCondition(filterCondition);
        reloadTradeList();
    }

    public void setShopAndOperatorChoice(FilterShopAndOperatorPresenter.ChooseResultData choice) {
        // The choice is only stored so the filter screen can reopen with it; the query itself
        // changes through refreshListByShopOrOperator.
        shopAndOperatorChoice = choice;
    }

    public void refreshListByShopOrOperator(String opUid, String shopId,
            String opName, String shopName) {
        filterCondition.setOpUid(opUid);
        filterCondition.setShopId(shopId);
        filterCondition.setShopName(shopName);
        filterCondition.setOpName(opName);
        view.feedbackCondition(filterCondition);
        reloadTradeList();
    }

    /**
     * 通过下拉刷新的方式重新加载交易记录列表
     */
    private void reloadTradeList() {
        // Resetting previous-month mode first makes the next recent-mode request query the current
        // month again. refresh(1) then restarts at page 1, and the view is told to start
        // refreshing.
        previousMonthMode = false;
        refresh(1);
        view.startRefresh();
    }

    private void showPageNotify() {
        // A notice shows only when the config has one that is displayable, has content, and has an
        // id different from the one stored by closeNotify. A notice without an id always shows.
        AppConfigModel config = configCache.get();

        if (config == null || config.getHomeAppConfigModel() == null) {
            return;
        }

        notifyModel = config.getHomeAppConfigModel().getPageNotify();

        if (notifyModel == null || !notifyModel
                .isDisplayable() || TextUtils.isEmpty(notifyModel.getContent())) {
            return;
        }

        String blockNotifyId = notifyModel.getId();
        String notifyId = spManager.getString("trade_list_notify_id", "");

        if (TextUtils.isEmpty(blockNotifyId) || !blockNotifyId.equals(notifyId)) {

            String content = notifyModel.getContent();

            if (!TextUtils.isEmpty(notifyModel.getClickUrl())) {
                // A clickable notice gets the click-to-check text appended after a space.
                content = content + " " + context.getString(R.string.common_click_check);
            }

            view.setNotify(content);
        }
    }

    @Override
    public void refresh() {
        // A base-class refresh is routed through reloadTradeList so that previous-month mode is
        // reset as well.
        reloadTradeList();
    }

    @Override
    public void onLoadMore(List<NewTradeModel> list) {
        renderList(list, false);
    }

    private void renderList(List<NewTradeModel> list, boolean isRefresh) {
        if (isRefresh) {
            trades.clear();
        }
        // For example, with 20 rows kept and a load-more page of 20, the view then receives all 40
        // rows.
        trades.addAll(list);
        view.initialRenderList(trades);
    }

    @Override
    public Observable<List<NewTradeModel>> generateRequestObservable(int pageNum,
            int pageSzie) {
        // The query depends on the time type and mode. Recent mode before the fallback fetches the
        // server clock first, stores it and queries its yyyyMM month. Recent mode in
        // previous-month mode queries the month before that stored clock. Time type 2 queries the
        // filter's chosen month, and any other type queries the filter's start and end range.
        return filterCondition.getTimeType() == 1 && !previousMonthMode ?
                environmentRepo.getCurrentServerTime().flatMap(serverTimeEntity -> {
                    serverTime = serverTimeEntity.getSysdt();
                    return fetchTradesForMonth(pageNum, pageSzie,
                            DateUtil.transferFormat(serverTime,"yyyy-MM-dd HH:mm:ss",
                                    "yyyyMM"));
                })
                : filterCondition.getTimeType() == 1
                && previousMonthMode ? fetchTradesForMonth(pageNum, pageSzie, getPreviousMonthTime())
                : filterCondition.getTimeType() == 2 ?
                fetchTradesForMonth(pageNum, pageSzie, filterCondition.getMonthTime())
                : fetchTradesInRange(pageNum, pageSzie, filterCondition.getStartTime(),
                filterCondition.getEndTime());
    }

    private Observable<List<NewTradeModel>> fetchTradesForMonth(int pageNum, int pageSize,
            String monthTime) {
        // Null range bounds send fetchTrades down the month query.
        return fetchTrades(pageNum, pageSize, monthTime, null, null);
    }

    private Observable<List<NewTradeModel>> fetchTradesInRange(int pageNum, int pageSize,
            String startTime, String endTime) {
        // A null month sends fetchTrades down the range query.
        return fetchTrades(pageNum, pageSize, null, startTime, endTime);
    }

    private Observable<List<NewTradeModel>> fetchTrades(int pageNum, int pageSize,
            String monthTime, String startTime, String endTime) {
        // An empty month selects the range endpoint. Both endpoints take trade type code, shop,
        // operator and pay type from the filter condition as it is when this observable is built.
        // Entities are mapped with tradeConfigs. If any row has a customer id, one getTxMore call
        // for all ids fills user info over rows 0 to data.size(); a page with no ids skips that
        // call. The injected transformer wraps the whole chain.
        return (TextUtils.isEmpty(monthTime)
                ? payRepository.getTradeList(startTime, endTime, pageSize, pageNum,
                filterCondition.getTradeType().getTradeTypeCode(),
                filterCondition.getShopId(), filterCondition.getOpUid(),
                filterCondition.getPayType())
                : payRepository
                .getTradeList(monthTime, pageSize, pageNum,
                        filterCondition.getTradeType().getTradeTypeCode(),
                        filterCondition.getShopId(), filterCondition.getOpUid(),
                        filterCondition.getPayType()))
                .map(entitys -> TradeModelMapper.entityToModel(entitys, tradeConfigs))
                .flatMap(data -> {
                    String customIds = joinCustomerIds(data);
                    return !TextUtils.isEmpty(customIds) ?
                            payRepository.getTxMore(customIds)
                            .map(txMoreEntity -> TradeModelMapper.transferByUserInfo(data, txMoreEntity,
                                    0, data.size()))
                            : Observable.just(data);
                })
                .compose(executorTransformer.transformer());
    }

    private String joinCustomerIds(List<NewTradeModel> data) {
        // Comma-joins the non-empty customer ids with a trailing comma. Ids a, empty and b give
        // a,b, and a page with no ids gives an empty string. Duplicates are kept.
        String customIds = "";
        for (NewTradeModel datum : data) {
            String customerId = datum.getCustomerId();
            customIds = !TextUtils.isEmpty(customerId) ? customIds + customerId + "," : customIds;
        }
        return customIds;
    }

    @Override
    public int provideListDataSize() {
        // An empty current-month result in recent mode reports a size of 1 instead of 0. In
        // previous-month mode, or once rows are present, the real count is returned.
        return (isRecent() && !previousMonthMode && trades.size() == 0) ?
                1 : trades.size();
    }

    @Override
    public void onLoadFinish(List<NewTradeModel> data, int flag) {
        super.onLoadFinish(data, flag);
        // A current-month page shorter than 20 rows means that month is used up, so the list moves
        // on to the previous month, once per reload. With no rows at all it restarts as a refresh
        // at page 1. With rows kept, it resets the page number to 1 and loads the previous month
        // as more pages, appended after the current month. Example: 7 rows gives 7 < 20, so
        // previous-month page 1 is appended. Because the mode stays true, a short previous-month
        // page does not go further back.
        if (isRecent() && !previousMonthMode && data.size() < getPageSize()) {
            previousMonthMode = true;
            if (trades.size() == 0) {
                refresh(1);
            } else {
                setPageNum(1);
                loadMore();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        //将所有缓存清空
        ShopAndOperatorCache.getInstance().clearAllCache();
    }

    public void onChildClick(int position) {
        // Position checks match clickUserIcon. A trade whose type is refund passes true for the
        // refund flag, and the detail is started for a result under REQUEST_CODE_REFUND_SUCCESS.
        if (trades != null && trades.size() > position) {
            NearStatistic.onSdkEvent(context, "ORDERLIST_LIST_COUNT");
            NewTradeModel newTradeModel = trades.get(position);
            ConsumerInfo consumerInfo = new ConsumerInfo(newTradeModel.getUserIcon(),
                    newTradeModel.getPayTypeLogo(), newTradeModel.getUserName());
            boolean isRefundDetailFromTradeList = TextUtils
                    .equals(newTradeModel.getTradeType(), "refund");
            interaction.startNearActivityForResult(PayRefundActivity.getIntent(context,
                    newTradeModel.getTradeCode(), isRefundDetailFromTradeList,
                    consumerInfo), REQUEST_CODE_REFUND_SUCCESS);

        } else {
            view.showToast(context.getString(R.string.data_error_please_retry));
        }
    }

    @Override
    public String getNoMoreText() {
        return context.getString(R.string.trade_list_no_more_data);
    }

    private String getPreviousMonthTime() {
        // Steps the stored server clock back one month and keeps only yyyyMM. It needs serverTime
        // from an earlier current-month request.
        String previousMonthDate = DateUtil.getNextMonthOfDay(serverTime, "yyyy-MM-dd HH:mm:ss",
                -1);
        String previousMonthTime = DateUtil.transferFormat(previousMonthDate, "yyyy-MM-dd HH:mm:ss",
                "yyyyMM");
        return previousMonthTime;
    }

    public void showDateChooseDialog() {
        // The dialog range runs from the earliest query time to the stored server time.
        view.showDateChooseDialog(getEarliestQueryTime(), serverTime);
    }


    public void showPayTypeChooseDialog(String payTypeName) {
        if(tradeTypes != null) {
            // Names are built once from tradeTypes. indexOf returns -1 when the given name is not
            // among them, and that -1 is what the view receives as the selection.
            if (payTypeNames.isEmpty()) {
                for (TradeType tradeType : tradeTypes) {
                    String tradeName = tradeType.getTradeTypeName();
                    payTypeNames.add(tradeName);
                }
            }
            view.showPayTypeChooseDialog(payTypeNames.indexOf(payTypeName), payTypeNames);
        }
    }

    private String getEarliestQueryTime() {

        // Returns the join time when DateUtil.compareTime reports 1 against the fixed floor, and
        // the floor otherwise. A missing join time is replaced by the floor first.
        String userCreatime = UserCache.getInstance(context).getJoinTime();
        if(TextUtils.isEmpty(userCreatime)) {
            userCreatime = "2016-01-01 00:00:01";
        }

        int compreaValue = DateUtil.compareTime(userCreatime, "2016-01-01 00:00:01",
                "yyyy-MM-dd HH:mm:ss");
        if (compreaValue == 1) {
            return userCreatime;
        } else {
            return "2016-01-01 00:00:01";
        }
    }

    public void clickCustomeTimeQuery() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_DATE_CUSTOM_COUNT");
        Bundle bundle = new Bundle();
        // The custom time screen gets the same bounds as the date dialog: the earliest query time
        // and the stored server time.
        bundle.putString("start_time", getEarliestQueryTime());
        bundle.putString("end_time", serverTime);
        interaction.startNearActivityForResult(ChooseTimeActivity.getCallingIntent(context, bundle), 256);
    }

    private void loadTradeTypes() {
        // The source emits the cached trade configs and completes as soon as it is subscribed, and
        // the mapper turns them into TradeType entries. No scheduler is applied, so the result
        // arrives on the calling thread. An error shows its message as a toast and leaves
        // tradeTypes unchanged.
        addSubscription(Observable.unsafeCreate(new Observable.OnSubscribe<List<TradeConfigEntity>>() {
            @Override
            public void call(
                    Subscriber<? super List<TradeConfigEntity>> subscriber) {
                subscriber.onNext(configCache.getTradeConfigModels());
                subscriber.onCompleted();
            }
        }).map(tradeConfigEntities -> tradeTypeMapper.transfer(tradeConfigEntities))
                .subscribe(new DefaultSubscriber<List<TradeType>>(context) {
                    @Override
                    public void onNext(List<TradeType> tradeTypes) {
                        super.onNext(tradeTypes);
                        TradeListPresenter.this.tradeTypes = tradeTypes;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                }));
    }

    public void selectPayType(int position) {
        // Positions index the same tradeTypes list whose names showPayTypeChooseDialog offered.
        if(tradeTypes != null) {
            refreshList(tradeTypes.get(position));
        }
    }

    public void navigationFilterShopAndOperatorActivity() {
        // The last stored choice lets the filter screen reopen with it. Its result comes back
        // under request code 17, and the screen enters with the bottom-in animation.
        interaction.startNearActivityForResult(FilterShopAndOperatorActivity.getCallingIntent(context, shopAndOperatorChoice),
                17);
        interaction.startActivityWithAnim(R.anim.dialog_bottom_in, 0);
    }

    public boolean isRecent() {
        // Time type 1 is the recent mode on which the month fallback in generateRequestObservable,
        // provideListDataSize and onLoadFinish depends.
        return filterCondition.getTimeType() == 1;
    }

    public void clickH5StatisticsBtn() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_STATISTICS_COUNT");
        interaction.startNearActivity(WebActivity.getIntent(context, statisticUrl, "", true));
    }
}
