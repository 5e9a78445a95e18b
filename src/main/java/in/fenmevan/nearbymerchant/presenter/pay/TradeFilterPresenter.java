/*
 * Drives the trade filter screen by collecting shop, operator, trade type, trade status and time
 * choices into one TradeFilterCondition, which the confirm button hands to the trade statistics
 * screen. setView and setInteraction must be called first, since init and the click handlers use
 * them without null checks. init seeds the current month as the time and starts asynchronous loads
 * of the server time, the trade types and, for some roles, the operators. It also shows or hides
 * the shop and operator choosers by merchant role. Load callbacks overwrite shared fields, and the
 * operator and trade type lists carry a selected flag so the view can mark the current choice.
 */
package in.fenmevan.nearbymerchant.presenter.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;
import in.fenmevan.nearbymerchant.data.repository.OperatorDataRepo;
import in.fenmevan.nearbymerchant.model.AppConfigModelCache;
import in.fenmevan.nearbymerchant.data.entity.TradeConfigEntity;
import in.fenmevan.nearbymerchant.model.operator.OperatorModel;
import in.fenmevan.nearbymerchant.model.operator.OperatorModelMapper;
import in.fenmevan.nearbymerchant.model.pay.TradeTimeEntity;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeFilterCondition;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeType;
import in.fenmevan.nearbymerchant.parcelable.pay.TradeTypeMapper;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.pay.ChooseTimeActivity;
import in.fenmevan.nearbymerchant.ui.activity.pay.TradeStatisticActivity;
import in.fenmevan.nearbymerchant.utils.TradeUtil;
import in.fenmevan.nearbymerchant.view.pay.TradeFilterView;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class TradeFilterPresenter extends BasePresenter {

    private Context context;
    private ExecutorTransformer executorTransformer;
    private OperatorDataRepo operatorDataRepo;
    private EnvironmentDataRepo environmentDataRepo;
    private TradeFilterView view;
    private TradeFilterCondition filterCondition;
    private TradeFilterView.TradeFilterInteraction interaction;
    private UserCache userCache;
    /**
     * Operator list as last loaded. Index 0 is the synthetic entry added in loadOperators, and the
     * real operators follow it. The field is null until the first load succeeds.
     */
    private ArrayList<OpModelWithSelectStatus> operatorItems;
    /**
     * Server time string from the environment repository. It stays unset until that request
     * succeeds and is passed as the end bound to both date choosers.
     */
    private String serverTime;
    private OperatorModelMapper operatorModelMapper;
    private List<TradeTypeModelWithSelectStatus> tradeTypeItems;
    private TradeTypeMapper tradeTypeMapper;
    /**
     * Indexes of the flagged items in operatorItems and tradeTypeItems. Both start at 0 and are
     * updated only by chooseOperator and chooseTradeType.
     */
    private int selectedOperatorIndex;
    private int selectedTradeTypeIndex;
    /**
     * True between a successful operator load and the next opening of the operator chooser, so the
     * chooser is told once when it is getting a fresh list.
     */
    private boolean operatorsLoaded = false;

    @Inject
    public TradeFilterPresenter(Context context, ExecutorTransformer executorTransformer, OperatorDataRepo operatorDataRepo, EnvironmentDataRepo environmentDataRepo, OperatorModelMapper operatorModelMapper, TradeTypeMapper tradeTypeMapper) {
        this.context = context;
        this.executorTransformer = executorTransformer;
        this.operatorDataRepo = operatorDataRepo;
        this.operatorModelMapper = operatorModelMapper;
        this.tradeTypeMapper = tradeTypeMapper;
        this.environmentDataRepo = environmentDataRepo;
        // The condition starts empty here and is filled by init and the choose methods before
        // clickConfirmBtn reads it.
        userCache = UserCache.getInstance(context);
        filterCondition = new TradeFilterCondition();
    }

    public void setInteraction(TradeFilterView.TradeFilterInteraction interaction) {
        this.interaction = interaction;
    }

    public void setView(TradeFilterView view) {
        this.view = view;
    }

    /**
     * The time is set before the loads start so the view shows the current month at once; the
     * loads finish later through their subscribers.
     */
    public void init() {
        initFilterTime();
        loadServerTime();
        loadTradeTypes();

        // "bigmerchant" chooses among shops and starts on all shops with the operator chooser
        // hidden. "merchant" and "submerchant" are fixed to their own shop, using the cached user
        // id as the shop id, and are then either fixed to their cached operator or get the
        // operator list loaded. Any other role sees neither chooser.
        switch (userCache.getMerchantRole()) {
            case "bigmerchant":
                view.setShopChooseViewVisible(true);
                view.setOpChooseViewVisible(false);
                //初始化过滤条件
                allShopChosen();
                break;
            case "merchant":
            case "submerchant":
                view.setShopChooseViewVisible(false);
                filterCondition.setShopName(userCache.getShopName());
                filterCondition.setShopId(userCache.getUserId());
                if (hasOpId()) {
                    view.setOpChooseViewVisible(false);
                    filterCondition.setOpUid(userCache.getOpId());
                    filterCondition.setOpName(userCache.getOpName());
                } else {
                    view.setOpChooseViewVisible(true);
                    // Called with a null shop id here, unlike the retry in clickErrorView, which
                    // passes the user id stored in the filter.
                    loadOperators(null);
                }
                break;
            default:
                view.setShopChooseViewVisible(false);
                view.setOpChooseViewVisible(false);
        }
    }

    /**
     * An empty or null cached operator id counts as none.
     */
    private boolean hasOpId() {
        return !TextUtils.isEmpty(userCache.getOpId());
    }

    /**
     * Fetches valid operators for the shop, wraps each one in OpModelWithSelectStatus and puts one
     * synthetic entry at index 0, then stores the list and selects that entry. Loading is shown
     * until the subscriber finishes. A failure shows a retry page that leads back here through
     * clickErrorView.
     */
    private void loadOperators(String shopId) {
        //查询操作员
        view.showLoading();
        addSubscription(operatorDataRepo.getAllValidOp(shopId)
                .map(opListEntity -> operatorModelMapper.transfer(opListEntity.getOpusers()))
                .map(operatorModels -> {
                    List<OpModelWithSelectStatus> data = new ArrayList<>();
                    for (OperatorModel om : operatorModels) {
                        OpModelWithSelectStatus temp = new OpModelWithSelectStatus();
                        temp.setOperatorModel(om);
                        data.add(temp);
                    }
                    // The head entry is the user's own operator when one is cached. Otherwise it
                    // is an "all" entry with a null id, so choosing it leaves opUid null.
                    OperatorModel allOp = new OperatorModel();
                    if (hasOpId()) {
                        allOp.setId(userCache.getOpId());
                        allOp.setName(userCache.getOpName());
                    } else {//仅当商户角色为管理员时，可以选择所有操作员
                        allOp.setId(null);
                        allOp.setName(context.getString(R.string.all));
                    }
                    OpModelWithSelectStatus temp = new OpModelWithSelectStatus();
                    temp.setOperatorModel(allOp);
                    // Inserting at 0 keeps allOperatorChosen, which picks index 0, pointing at
                    // this entry.
                    data.add(0, temp);
                    return data;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<OpModelWithSelectStatus>>(context) {
                    @Override
                    public void onNext(List<OpModelWithSelectStatus> operatorModels) {
                        super.onNext(operatorModels);
                        operatorsLoaded = true;
                        //隐藏重试
                        view.setErrorPageVisible(false);
                        // The cast holds because the map step above builds an ArrayList.
                        operatorItems = (ArrayList<OpModelWithSelectStatus>) operatorModels;
                        // The size includes the synthetic head entry, so the chooser shows only
                        // for two or more real operators. For example, three operators give size 4
                        // and show it, while one operator gives size 2 and hides it.
                        if (operatorItems != null && operatorItems.size() > 2) {
                            view.setOpChooseViewVisible(true);
                        } else {
                            view.setOpChooseViewVisible(false);
                            //隐藏筛选操作员view后，重置操作员名称和id
                            filterCondition.setOpName(null);
                            filterCondition.setOpUid(null);
                        }
                        // Runs in both branches. After the hidden branch clears the operator
                        // fields, this sets them again from index 0, so with no cached operator
                        // the filter ends with a null id and the "all" name.
                        TradeFilterPresenter.this.allOperatorChosen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                        view.setOpChooseViewVisible(false);
                        //显示重试
                        view.setErrorPageVisible(true, context.getString(R.string.common_load_failed_click_retry));
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Reads trade configs from AppConfigModelCache inside an observable that emits once and
     * completes, maps them to TradeType values and wraps each one with a selection flag. On
     * success the list is rendered and its first item chosen, which puts a trade type in the
     * filter as clickConfirmBtn requires.
     */
    private void loadTradeTypes() {
        addSubscription(Observable.unsafeCreate((Subscriber<? super List<TradeConfigEntity>> subscriber) -> {
            subscriber.onNext(new AppConfigModelCache(context).getTradeConfigModels());
            subscriber.onCompleted();
        })
                .map(tradeConfigModels -> tradeTypeMapper.transfer(tradeConfigModels))
                .map(tradeTypes -> {
                    List<TradeTypeModelWithSelectStatus> data = new ArrayList<>();
                    for (TradeType tt : tradeTypes) {
                        TradeTypeModelWithSelectStatus temp = new TradeTypeModelWithSelectStatus();
                        temp.setTradeType(tt);
                        data.add(temp);
                    }
                    return data;
                })
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<List<TradeTypeModelWithSelectStatus>>(context) {
                    @Override
                    public void onNext(List<TradeTypeModelWithSelectStatus> tradeTypeModels) {
                        super.onNext(tradeTypeModels);
                        tradeTypeItems = tradeTypeModels;
                        //展示数据
                        view.renderTradeTypes(tradeTypeItems);
                        //选择第一个
                        chooseTradeType(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showToast(e.getMessage());
                    }
                }));
    }

    /**
     * Only onNext is overridden here, so if the request fails serverTime is never set.
     */
    private void loadServerTime() {
        addSubscription(environmentDataRepo.getCurrentServerTime()
                .compose(executorTransformer.transformer())
                .subscribe(new DefaultSubscriber<TimeEntity>(context) {
                    @Override
                    public void onNext(TimeEntity timeEntity) {
                        super.onNext(timeEntity);
                        serverTime = timeEntity.getSysdt();
                    }
                }));
    }

    /**
     * Acts only on RESULT_OK with request code 256, the same code clickCustomeTimeQuery uses.
     * Other codes and cancelled results are ignored.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 256:
                    // Missing extras default to 0. Both millisecond values are formatted twice:
                    // once as a short range for display, with the year only on the start, and once
                    // as full "yyyy-MM-dd HH:mm:ss" strings for the query.
                    long startTime = data.getLongExtra("start_time", 0);
                    long endTime = data.getLongExtra("end_time", 0);
                    String uiTime = DateUtil.longToStr(startTime, "yyyy/MM/dd HH:mm") + "-" + DateUtil.longToStr(endTime, "MM/dd HH:mm");
                    view.setFilterTime(uiTime);
                    String startTimeString = DateUtil.longToStr(startTime, "yyyy-MM-dd HH:mm:ss");
                    String endTimeString = DateUtil.longToStr(endTime, "yyyy-MM-dd HH:mm:ss");
                    TradeTimeEntity timeEntity = new TradeTimeEntity();
                    timeEntity.setStartTime(startTimeString);
                    timeEntity.setEndTime(endTimeString);
                    timeEntity.setTimeType(0);
                    filterCondition.setTradeTimeEntity(timeEntity);
                    filterCondition.setUiTime(uiTime);
                    break;
            }
        }
    }

    /**
     * Out-of-range positions are ignored, and operatorItems must already be loaded. The previous
     * flag is cleared only while the stored index still fits the list, because a reload can
     * replace operatorItems with a shorter list.
     */
    public void chooseOperator(int position) {
        if (position < 0 || position >= operatorItems.size()) {
            return;
        }
        //更新数据
        OperatorModel operatorModel = operatorItems.get(position).getOperatorModel();
        filterCondition.setOpUid(operatorModel.getId());
        filterCondition.setOpName(operatorModel.getName());
        //设置之前选中的为未选中
        if (selectedOperatorIndex < operatorItems.size() && selectedOperatorIndex >= 0) {
            operatorItems.get(selectedOperatorIndex).setSelected(false);
        }
        //设置当前选中的为选中
        operatorItems.get(position).setSelected(true);
        selectedOperatorIndex = position;
        view.renderOperators(operatorItems);
    }

    /**
     * Follows the same pattern as chooseOperator: out-of-range positions are ignored, the previous
     * item is unflagged, the new one is flagged and the list is re-rendered. loadTradeTypes calls
     * it with 0 after each load.
     */
    public void chooseTradeType(int position) {
        if (position < 0 || position >= tradeTypeItems.size()) {
            return;
        }
        TradeType tradeType = tradeTypeItems.get(position).getTradeType();
        filterCondition.setTradeType(tradeType);
        //去掉之前选中的
        tradeTypeItems.get(selectedTradeTypeIndex).setSelected(false);
        //当前item选中
        selectedTradeTypeIndex = position;
        tradeTypeItems.get(position).setSelected(true);
        //刷新渲染
        view.renderTradeTypes(tradeTypeItems);
    }

    public void clickBackBtn() {
        interaction.finishActivity();
    }

    /**
     * Does nothing unless a trade type has been chosen. The pay type set by clickTradeStatus
     * decides which extra statistics event fires, and the statistics screen then opens with the
     * current filter.
     */
    public void clickConfirmBtn() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_SURE");
        if (filterCondition.getTradeType() != null) {
            if (TextUtils.equals("payment", filterCondition.getPayType())) {
                NearStatistic.onSdkEventWithAccountRole(context, "CLICK_CHOOSE_PAYMENT_TYPE");
            } else if (TextUtils.equals("refund", filterCondition.getPayType())) {
                NearStatistic.onSdkEventWithAccountRole(context, "CLICK_CHOOSE_REFUND_TYPE");
            }
            reportTradeTypeEvent(filterCondition.getTradeType().getTradeTypeCode());
            interaction.startNearActivity(TradeStatisticActivity.getCallingIntent(context, filterCondition));
        }
    }

    /**
     * A null trade type code maps to the "all" event, and codes not listed send no event.
     */
    private void reportTradeTypeEvent(String tradeType) {
        if (tradeType == null) {
            NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_ALL");
            return;
        }
        switch (tradeType) {
            case "alipay":
                NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_ALIPAY");
                break;
            case "wx":
                NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_WX");
                break;
            case "jdpay":
                NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_JD");
                break;
            case "qqpay":
                NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_QQ");
                break;
            case "card":
                NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_SWIPE");
                break;
            case "prepaid":
                NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_RECHARGE");
                break;
            default:
        }
    }

    /**
     * The picker gets the default start time and the server time as bounds. Its result comes back
     * through handleResult under request code 256.
     */
    public void clickCustomeTimeQuery() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_DATE_CUSTOM_COUNT");
        Bundle b = new Bundle();
        String defaultStartTime = getDefaultStartTime();
        b.putString("start_time", defaultStartTime);
        b.putString("end_time", serverTime);
        interaction.startNearActivityForResult(ChooseTimeActivity.getCallingIntent(context, b), 256);
    }

    public void clickChooseDate() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_ DATE_COUNT");
        view.showDateChooseDialog(getDefaultStartTime(), serverTime);
    }

    /**
     * Returns the cached join time, but falls back to the fixed floor string when the join time is
     * empty or when DateUtil.compareTime does not return 1 for it against that floor. For example,
     * an empty join time becomes the floor value directly.
     */
    private String getDefaultStartTime() {
        String joinTime = userCache.getJoinTime();
        if (TextUtils.isEmpty(joinTime)) {
            joinTime = "2016-01-01 00:00:01";
        }
        if (DateUtil.compareTime(joinTime, "2016-01-01 00:00:01", "yyyy-MM-dd HH:mm:ss") != 1) {
            joinTime = "2016-01-01 00:00:01";
        }
        return joinTime;
    }

    /**
     * 初始化筛选时间为本月
     */
    private void initFilterTime() {
        TradeUtil.getStartAndEndTimeOfMonth(DateUtil.getNowDateStr("yyyy年MM月"));
        // The display time is the current month as "yyyy/MM". No TradeTimeEntity is set here; one
        // is stored only when the user picks a time.
        filterCondition.setUiTime(DateUtil.getNowDateStr("yyyy/MM"));
        view.setFilterTime(filterCondition.getUiTime());

    }

    /**
     * The original time decides the display format. If it contains the localized R.string.day
     * text, it is converted from the day pattern to "yyyy/MM/dd"; otherwise it is converted from
     * the month pattern to "yyyy/MM". The entity itself is stored unchanged.
     */
    public void chooseQueryDate(TradeTimeEntity timeEntity) {
        Timber.d("chooseQueryData: date is %s", timeEntity.getOriginalTime());
        if (timeEntity.getOriginalTime().contains(context.getString(R.string.day))) {
            filterCondition.setUiTime(DateUtil.transferFormat(timeEntity.getOriginalTime(), "yyyy年MM月dd日", "yyyy/MM/dd"));
        } else {
            filterCondition.setUiTime(DateUtil.transferFormat(timeEntity.getOriginalTime(), "yyyy年MM月", "yyyy/MM"));
        }
        filterCondition.setTradeTimeEntity(timeEntity);
        view.setFilterTime(filterCondition.getUiTime());
    }

    public void clickFilterShop() {
        NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_INFORMATION");
        interaction.openChooseShopFragment();
    }

    /**
     * Resets to all shops by clearing the shop id and both operator fields and hiding the operator
     * chooser.
     */
    public void allShopChosen() {
        view.showChosenShopName(context.getString(R.string.common_all_shop));
        filterCondition.setShopName(context.getString(R.string.common_all_shop));
        filterCondition.setShopId(null);
        filterCondition.setOpName(null);
        filterCondition.setOpUid(null);
        //更换门店后，需将操作员相关条件置空
        view.setOpChooseViewVisible(false);
    }

    /**
     * Stores the shop and reloads its operators. The chooser is shown at once, but the load's
     * onNext hides it again if the shop has fewer than two operators.
     */
    public void oneShopChosen(ShopModel shopModel) {
        Timber.d("choose shop is %s", shopModel.toString());
        view.showChosenShopName(shopModel.getShopName());
        filterCondition.setShopId(shopModel.getShopId());
        filterCondition.setShopName(shopModel.getShopName());
        //重置操作员相关条件
        loadOperators(shopModel.getShopId());
        view.setOpChooseViewVisible(true);
    }

    /**
     * Retries the operator load with the shop id currently in the filter. That id is null after
     * allShopChosen and is the cached user id for the merchant roles.
     */
    @Override
    public boolean clickErrorView() {
        loadOperators(filterCondition.getShopId());
        return true;
    }

    public void clickFilterOperator() {
        // Nothing happens before the first successful operator load. The fragment gets a shallow
        // clone, so changing the copy's order does not touch operatorItems, although the wrapped
        // items are shared. The loaded flag is passed once and then reset.
        if (operatorItems != null) {
            NearStatistic.onSdkEvent(context, "ORDERLIST_FILTER_CASHIER");
            interaction.openChooseOperatorFragment((ArrayList<OpModelWithSelectStatus>) operatorItems.clone(), operatorsLoaded);
            operatorsLoaded = false;
        }
    }

    /**
     * Index 0 is the synthetic head entry built in loadOperators.
     */
    public void allOperatorChosen() {
        oneOperatorChosen(0);
    }

    /**
     * Unlike chooseOperator, this only updates the filter and the shown name and leaves the
     * selected flags untouched. A null list, or a position at or past the end of the list, is
     * ignored.
     */
    public void oneOperatorChosen(int position) {
        if (operatorItems == null || operatorItems.size() <= position) {
            return;
        }
        OperatorModel operatorModel = operatorItems.get(position).getOperatorModel();
        filterCondition.setOpUid(operatorModel.getId());
        filterCondition.setOpName(operatorModel.getName());
        view.showChosenOperatorName(operatorModel.getName());
    }

    /**
     * Stored as the filter's pay type, which clickConfirmBtn compares against "payment" and
     * "refund".
     */
    public void clickTradeStatus(String tradeStatus) {
        filterCondition.setPayType(tradeStatus);
    }

    /**
     * Operator wrapper handed to the operator chooser fragment. It can be written to a Parcel and
     * is indexed by operator name for the letter index view.
     */
    public static class OpModelWithSelectStatus implements Parcelable, LetterClassifyAndIndexGroupView.IndexDataInterface {
        private boolean selected;
        private OperatorModel operatorModel;

        public OperatorModel getOperatorModel() {
            return operatorModel;
        }

        public void setOperatorModel(OperatorModel operatorModel) {
            this.operatorModel = operatorModel;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the Parcel constructor: selected as one byte first, then the
         * operator model.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.operatorModel, flags);
        }

        public OpModelWithSelectStatus() {
        }

        protected OpModelWithSelectStatus(Parcel in) {
            this.selected = in.readByte() != 0;
            this.operatorModel = in.readParcelable(OperatorModel.class.getClassLoader());
        }

        public static final Parcelable.Creator<OpModelWithSelectStatus> CREATOR = new Parcelable.Creator<OpModelWithSelectStatus>() {
            @Override
            public OpModelWithSelectStatus createFromParcel(Parcel source) {
                return new OpModelWithSelectStatus(source);
            }

            @Override
            public OpModelWithSelectStatus[] newArray(int size) {
                return new OpModelWithSelectStatus[size];
            }
        };

        /**
         * Assumes operatorModel is set, as it is for every item built in loadOperators.
         */
        @Override
        public String getIndexString() {
            return getOperatorModel().getName();
        }
    }

    /**
     * Trade type wrapper that pairs a TradeType with the flag renderTradeTypes uses to mark the
     * current choice.
     */
    public static class TradeTypeModelWithSelectStatus {
        private TradeType tradeType;
        private boolean selected;

        public TradeType getTradeType() {
            return tradeType;
        }

        public void setTradeType(TradeType tradeType) {
            this.tradeType = tradeType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

}
