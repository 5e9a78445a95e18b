/*
 * Runs the shop-notice list screen on BaseListPresenter's paging. A refresh zips the first list
 * page with the summary request so both render together, while load-more results are appended in
 * onLoadMore. Loaded items build up in items, which backs delete-by-position and the reported data
 * size. refreshType records why a refresh ran and is reset once it ends. An initial load with no
 * notices, creation allowed and permission granted opens the create screen for result, and a
 * cancel from it closes this screen. Creation and deletion are gated by a preference permission
 * flag, and creation also by the server's allowCreate flag.
 */
package in.fenmevan.nearbymerchant.presenter.shopnotice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;
import com.cyrabex.essential.widget.dialog.DoubleBtnConfirmDialog;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeList;
import in.fenmevan.nearbymerchant.data.entity.shopnotice.ShopNoticeSummary;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeItemModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeListModel;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeModelMapper;
import in.fenmevan.nearbymerchant.model.shopnotice.ShopNoticeSummaryModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.presenter.StateChangeListenerManager;
import in.fenmevan.nearbymerchant.ui.activity.shopnotice.ShopNoticeCreateActivity;
import in.fenmevan.nearbymerchant.view.shopnotice.ShopNoticeListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class ShopNoticeListPresenter extends BaseListPresenter<ShopNoticeListView, ShopNoticeListModel> {

    private final int pageSize2  = 10;
    private MemberNotifyRepo repo;
    private Context context;
    private ShopNoticeModelMapper mapper;
    /**
     * Set through setListener; it starts and finishes activities, while dialogs go through the
     * inherited interaction.
     */
    private Interaction listener;
    private ShopNoticeListView view;
    /**
     * Holds every item loaded since the last refresh; positions passed to deleteNotifyMarket index
     * into it.
     */
    private ArrayList<ShopNoticeItemModel> items = new ArrayList<>();
    /**
     * Taken from the last refreshed page and read by createNotifyMarket.
     */
    private boolean allowCreate = false;
    private StateChangeListenerManager listenerManager;
    private SpManager spManager;

    /**
     * Refresh reasons passed to reloadListData; initRefreshType (3) is the neutral value, which
     * triggers neither the auto-open nor the split render.
     */
    public final int REFRESH_INIT = 0;
    public final int REFRESH_CREATE = 1;
    public final int REFRESH_DELETE = 2;
    private final int initRefreshType = 3;
    private int refreshType = initRefreshType;

    @Inject
    ShopNoticeListPresenter(Context context,  MemberNotifyRepo repo, ShopNoticeModelMapper mapper, StateChangeListenerManager listenerManager) {
        super(context);
        this.context = context;
        this.repo = repo;
        this.mapper = mapper;
        this.listenerManager = listenerManager;
        spManager = SpManager.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "NOTICE_PAGE");
    }

    @Override
    public ShopNoticeListView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(ShopNoticeListView view){
        this.view = view;
    }


    @NonNull
    private Observable<ShopNoticeSummaryModel> loadSummary() {
        return repo.notifyMarketSummary()
                .map(new Func1<ShopNoticeSummary, ShopNoticeSummaryModel>() {
                    @Override
                    public ShopNoticeSummaryModel call(ShopNoticeSummary summary) {
                        return mapper.transfer(summary);
                    }
                });
    }

    /**
     * items takes the whole page. For REFRESH_CREATE the first incoming item is split off. For
     * example, with 3 items, items keeps all 3, renderList gets the other 2 and
     * addSingleMarketModel gets the first. The remove changes the model's list, not items.
     */
    @Override
    public void onRefreshLoad(ShopNoticeListModel data) {
        items.clear();
        List<ShopNoticeItemModel> incoming = data.getMarketItemModels();
        items.addAll(incoming);
        if(refreshType == REFRESH_CREATE){
            ShopNoticeItemModel addedItem = incoming.remove(0);
            view.renderList(incoming);
            view.addSingleMarketModel(addedItem);
        }else{
            view.renderList(items);
        }

    }

    @Override
    public void onLoadMore(ShopNoticeListModel data) {
        // Appends the next page and re-renders the whole list built up so far.
        items.addAll(data.getMarketItemModels());
        view.renderList(items);
    }

    @Override
    public Observable<ShopNoticeListModel> generateRequestObservable(int size, int num) {
        return repo.notifyMarketList(size, num)
                .map(new Func1<ShopNoticeList, ShopNoticeListModel>() {
                    @Override
                    public ShopNoticeListModel call(ShopNoticeList entity) {
                        return mapper.transfer(entity);
                    }
                });

    }

    /**
     * The reason is stored before the request, so onRefreshLoad and onDataLoaded see it when the
     * response arrives.
     */
    public void reloadListData(int refreshType){
        this.refreshType = refreshType;
        view.startRefresh();
        view.setErrorPageVisible(false);
        loadBefore(0);
        // zip emits only once both the list and the summary arrive; an error in either goes to
        // onError, which shows the error page.
        addSubscription(Observable.zip(generateRequestObservable(getPageSize(), getPageNum()), loadSummary(), new Func2<ShopNoticeListModel, ShopNoticeSummaryModel, ListWithSummary>() {
            @Override
            public ListWithSummary call(ShopNoticeListModel listModel, ShopNoticeSummaryModel summaryModel) {
                return new ListWithSummary(listModel, summaryModel);
            }
        })
                .compose(ReactiveExecutor.<ListWithSummary>asycTransformer())
                .subscribe(new DefaultSubscriber<ListWithSummary>(context) {

                    @Override
                    public void onNext(ListWithSummary listWithSummary) {
                        super.onNext(listWithSummary);
                        onDataLoaded(listWithSummary);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                        view.stopRefresh();
                        // Resetting in onFinally means a create or delete reason applies only to
                        // this one response.
                        ShopNoticeListPresenter.this.refreshType = initRefreshType;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setErrorPageVisible(true);
                        loadError(e, 1);
                    }
                }));
    }

    /**
     * Uses the neutral reason, so a manual refresh never opens the create screen.
     */
    @Override
    public void refresh() {
        reloadListData(initRefreshType);
    }

    /**
     * allowCreate is stored before loadFinish, so createNotifyMarket sees the newest server flag.
     */
    private void onDataLoaded(ListWithSummary listWithSummary) {

        ShopNoticeListModel listModel = listWithSummary.list;
        allowCreate = listModel.isAllowCreate();
        view.setEmptyPageVisible(listModel.getMarketItemModels().size() == 0);
        loadFinish(listModel, 1);

        // The auto-open happens only on a REFRESH_INIT load; request code 10 is matched in
        // onActivityResult.
        if(listModel.isAllowCreate()
                && listModel.getMarketItemModels().size() == 0
                && refreshType == REFRESH_INIT
                && hasPermission()){
            listener.startNearActivityForResult(ShopNoticeCreateActivity.getCallingIntent(context), 10);
        }

        ShopNoticeSummaryModel summaryModel = listWithSummary.summary;
        view.renderSummary(summaryModel);

    }

    @Override
    public int provideListDataSize() {
        return items.size();
    }



    /**
     * Pairs the two zip results so one subscriber can render both.
     */
    class ListWithSummary{
        ShopNoticeListModel list;
        ShopNoticeSummaryModel summary;

        ListWithSummary(ShopNoticeListModel list, ShopNoticeSummaryModel summary){
            this.list = list;
            this.summary = summary;
        }
    }


    /**
     * After a successful delete this reloads with the neutral reason and tells listenerManager; on
     * error the message is toasted only when present.
     */
    class DeleteSubscriber extends DefaultSubscriber<Boolean> {

        public DeleteSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.hideLoading();
            if (e != null && e.getMessage() != null) {
                view.showToast(e.getMessage());
            }
        }

        @Override
        public void onNext(Boolean data) {
            super.onNext(data);
            view.hideLoading();
            view.showToast(ShopNoticeListPresenter.this.context.getString(R.string.outreach_delete_success));
            reloadListData(initRefreshType);
            listenerManager.notifyActDeleted();
        }

    }

    /**
     * A position past the end of items is ignored without feedback; the item's id is sent with the
     * action "del".
     */
    public void deleteNotifyMarket(int position) {
        if(items.size()>position){

            ShopNoticeItemModel deleteItem = items.get(position);
            view.showLoading();
            addSubscription(repo.notifyMarketChange(deleteItem.getId(), "del")
                    .compose(ReactiveExecutor.<Boolean>asycTransformer())
                    .subscribe(new DeleteSubscriber(context)));
        }
    }

    /**
     * Matches the auto-open request; the create presenter's handleBack(false) returns
     * RESULT_CANCELED, so leaving that screen also closes this list.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 10 && resultCode == Activity.RESULT_CANCELED){
            listener.finishActivity();
        }
    }

    /**
     * The permission check runs before the dialog; confirming logs a delete event and then
     * deletes.
     */
    public void showDelConfirmDialog(final int position){
        if(hasPermission() == false){

            view.showToast(context.getString(R.string.permission_forbidden_tip));
            return;

        }
        interaction.showNormalDialog(context.getString(R.string.outreach_delete_confirm_tip),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener(){
                    @Override
                    public void onConfirm() {
                        NearStatistic.onSdkEvent(context, "MEMBER_DELETE_COUNT");
                        deleteNotifyMarket(position);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Confirming opens the create screen without checking allowCreate again.
     */
    public void showTipDialog(String msg){
        interaction.showNormalDialog("", msg,
                context.getString(R.string.shop_notice_create),
                context.getString(R.string.common_think_agin),
                new DoubleBtnConfirmDialog.DoubleBtnClickListener() {
                    @Override
                    public void onConfirm() {
                        enterShopNoticeCreate();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Checks run in order: fast double taps are dropped, then missing permission gives a toast,
     * then allowCreate opens creation, else the view shows a tip.
     */
    public void createNotifyMarket(){
        if(!TouchUtil.isFastDoubleClick()){
            if(hasPermission() == false){
                view.showToast(context.getString(R.string.permission_forbidden_tip));
            }else if(allowCreate){
                enterShopNoticeCreate();
            }else{
                view.showTipDialog(context.getString(R.string.shop_notice_underway));
            }
        }
    }

    /**
     * A missing key reads as 1, so permission is granted unless the stored value is some other
     * number.
     */
    private boolean hasPermission(){
        return spManager.getInt("PERMISSION_SHOP_NOTICE", 1)==1?true:false;
    }

    /**
     * Started without a result, so leaving the create screen from here does not close the list.
     */
    public void enterShopNoticeCreate() {
        listener.startNearActivity(ShopNoticeCreateActivity.getCallingIntent(context));
    }

    public void handleBack(){
        listener.finishActivity();
    }
    public void setListener(Interaction interactions) {
        this.listener = interactions;
    }
}
