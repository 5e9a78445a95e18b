/*
 * Drives the special-sale list screen. It pages sale items from the member-notify repository,
 * keeps a local copy of them, and sends taps to the create, edit, detail, redeem or guide screens.
 * A full reload zips the first page of the list with the summary request, so the view only updates
 * once both have arrived. The refresh type stored before the request decides how the result is
 * rendered, and it goes back to normal when the request ends. Further pages go through the base
 * list presenter's load hooks. setView and setListener must be called before any reload or click,
 * because both fields are used without checks.
 */
package in.fenmevan.nearbymerchant.presenter.specialsale;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.TouchUtil;
import com.cyrabex.essential.mvp.Interaction;
import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleList;
import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleSummary;
import in.fenmevan.nearbymerchant.data.repository.MemberNotifyRepo;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleItemModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleListModel;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleModelMapper;
import in.fenmevan.nearbymerchant.model.specialsale.SpecialSaleSummaryModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.SpecialSaleRedeemActivity;
import in.fenmevan.nearbymerchant.ui.activity.WebActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSaleCreateActivity;
import in.fenmevan.nearbymerchant.ui.activity.specialsale.SpecialSalePreOrDetailActivity;
import in.fenmevan.nearbymerchant.ui.fragment.specialsale.SpecialSaleGuideFragment;
import in.fenmevan.nearbymerchant.view.specialsale.SpecialSaleListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class SpecialSaleListPresenter extends BaseListPresenter<SpecialSaleListView, SpecialSaleListModel>{
    private SpecialSaleListView view;
    private Interaction interaction;
    /**
     * Every loaded item, across all pages. clickItem indexes into it by adapter position, and
     * provideListDataSize reports its size to the base paging logic.
     */
    private ArrayList<SpecialSaleItemModel> itemModels = new ArrayList<>();
    /**
     * Taken from the last successful list response, so createNotify can answer without a new
     * request. Until the first load succeeds it stays false, so creation is refused.
     */
    private boolean allowCreate = false;
    /**
     * Values for reloadListData. REFRESH_INIT can open the guide, and REFRESH_CREATE renders the
     * first item separately. In the code shown, REFRESH_DELETE takes the same path as
     * REFRESH_NORMAL.
     */
    public final int REFRESH_INIT = 0;
    public final int REFRESH_CREATE = 1;
    public final int REFRESH_DELETE = 2;
    public final int REFRESH_NORMAL = 3;
    private int refreshType = REFRESH_NORMAL;
    /**
     * Used together with guideShown: resume pops the guide fragment only after a sale has been
     * created while the guide was shown.
     */
    private boolean marketCreated = false;
    private boolean guideShown = false;

    private Context context;
    private MemberNotifyRepo memberNotifyRepo;
    private SpecialSaleModelMapper modelMapper;
    private SpManager spManager;

    @SuppressWarnings("unused")
    @Inject
    SpecialSaleListPresenter(Context context, MemberNotifyRepo memberNotifyRepo,
                             SpecialSaleModelMapper modelMapper) {
        super(context);
        this.context = context;
        this.memberNotifyRepo = memberNotifyRepo;
        this.modelMapper = modelMapper;
        // The permission flags checked before creating or re-editing are read from shared
        // preferences through this manager.
        spManager = SpManager.getInstance(context);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context,"SALE_PAGE");
    }

    @Override
    public SpecialSaleListView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(SpecialSaleListView view) {
        this.view = view;
    }

    @Override
    public void resume() {
        // Both flags must be set: guideShown is set by enterGuide(true, ...), and marketCreated is
        // set by onMarketCreate. guideShown is cleared so later resumes pop nothing more.
        // marketCreated stays true.
        if(guideShown && marketCreated){
            interaction.popFragment();
            guideShown = false;
        }
    }

    @Override
    public void onRefreshLoad(SpecialSaleListModel data) {
        // The cache is rebuilt from the fresh first page before anything is rendered, so old pages
        // never stay behind.
        itemModels.clear();
        List<SpecialSaleItemModel> list = data.getItemModels();
        itemModels.addAll(list);
        // On a create refresh, the first item is taken as the new sale. It is removed from the
        // returned list but stays in itemModels, and the view gets it apart from the rest. For
        // example, 5 items render as a list of 4 plus one single model. This path needs at least
        // one item.
        if(refreshType == REFRESH_CREATE){
            SpecialSaleItemModel singleMarket = list.remove(0);
            view.renderList(list);
            view.addSingleMarketModel(singleMarket);
        }else {
            view.renderList(itemModels);
        }
    }

    @Override
    public void onLoadMore(SpecialSaleListModel data) {
        // Appends the next page, then renders the whole list built up so far, not only the new
        // page.
        itemModels.addAll(data.getItemModels());
        view.renderList(itemModels);
    }

    @NonNull
    private Observable<SpecialSaleSummaryModel> loadSummaryObservable() {
        return memberNotifyRepo.notifySpecialSaleSummary()
                .map(new Func1<SpecialSaleSummary, SpecialSaleSummaryModel>() {
                    @Override
                    public SpecialSaleSummaryModel call(SpecialSaleSummary specialSaleSummary) {
                        return modelMapper.transfer(specialSaleSummary);
                    }
                });
    }

    @Override
    public Observable<SpecialSaleListModel> generateRequestObservable(int pageSize, int pageNum) {
        return memberNotifyRepo.notifySpecialSaleList(pageSize, pageNum)
                .map(new Func1<SpecialSaleList, SpecialSaleListModel>() {
                    @Override
                    public SpecialSaleListModel call(SpecialSaleList specialSaleList) {
                        return modelMapper.transfer(specialSaleList);
                    }
                });
    }


    public void reloadListData(int type){
        // Set before the request starts, because onRefreshLoad and handleLoadResult read it when
        // the result arrives.
        refreshType = type;
        view.startRefresh();
        view.setErrorPageVisible(false);
        loadBefore(0);
        // zip emits only after both the list and the summary have emitted. If either fails,
        // onError shows the error page and neither part is rendered.
        addSubscription(Observable.zip(generateRequestObservable(getPageSize(), getPageNum()), loadSummaryObservable(), new Func2<SpecialSaleListModel, SpecialSaleSummaryModel, ListAndSummary>() {
            @Override
            public ListAndSummary call(SpecialSaleListModel o, SpecialSaleSummaryModel o2) {
                return new ListAndSummary(o, o2);
            }
        }).compose(ReactiveExecutor.<ListAndSummary>asycTransformer()).subscribe(new DefaultSubscriber<ListAndSummary>(context){
            @Override
            public void onNext(ListAndSummary listAndSummary) {
                handleResult(listAndSummary);
            }

            public void handleResult(ListAndSummary listAndSummary) {
                super.onNext(listAndSummary);
                handleLoadResult(listAndSummary);
            }

            @Override
            protected void onFinally() {
                super.onFinally();
                view.hideLoading();
                view.stopRefresh();
                // Runs after success and after failure, so a later refresh or page load is never
                // treated as INIT or CREATE.
                refreshType = REFRESH_NORMAL;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setErrorPageVisible(true);
                loadError(e,1);
            }
        }));
    }

    @Override
    public void refresh() {
        reloadListData(REFRESH_NORMAL);
    }

    private void handleLoadResult(ListAndSummary listAndSummary) {
        SpecialSaleListModel listModel = listAndSummary.listModel;
        // Saved for createNotify, which checks it when the create button is tapped.
        allowCreate = listModel.isAllowCreate();
        // The guide opens only on the first entry, when creation is allowed and the list is empty.
        // A normal refresh of the same empty list only shows the empty page.
        if(listModel.isAllowCreate() && listModel.getItemModels().size() == 0){
            if(refreshType == REFRESH_INIT){
                //第一次进入且允许创建&&无历史,进入引导页
                enterGuide(true,false);
            }
        }
        view.setEmptyPageVisible(listModel.getItemModels().size() == 0);
        loadFinish(listModel, 1);
        view.renderCreateBtnState(listModel.isAllowCreate());

        SpecialSaleSummaryModel summaryModel = listAndSummary.summaryModel;
        view.renderSummary(summaryModel.getLeftText(), summaryModel.getRightText());
    }

    /**
     * Holds the two zipped results, so one subscriber can handle the list and the summary
     * together.
     */
    class ListAndSummary{
        SpecialSaleListModel listModel;
        SpecialSaleSummaryModel summaryModel;

        ListAndSummary(SpecialSaleListModel listModel, SpecialSaleSummaryModel summaryModel) {
            this.listModel = listModel;
            this.summaryModel = summaryModel;
        }
    }

    @Override
    public int provideListDataSize() {
        return itemModels.size();
    }

    /**
     * Positions outside the loaded list are ignored. Items in state 3 open the create screen in
     * re-edit mode with their check error info, and only when the member permission is granted.
     * Items in any other state open the preview/detail screen.
     */
    public void clickItem(int position) {
        if(itemModels.size() > position){
            SpecialSaleItemModel itemModel = itemModels.get(position);
            if(itemModel.getState() == 3){
                NearStatistic.onSdkEvent(context,"SALE_AUDIT_REEDIT_COUNT");
                if(!hasMemberPermission()){
                    view.showToast(context.getString(R.string.permission_forbidden_tip));
                } else {
                    interaction.startNearActivity(SpecialSaleCreateActivity.getCallingIntent(context, itemModel.getCheckErrorInfo(), itemModel.getId(),true));
                }
            }else {
                interaction.startNearActivity(SpecialSalePreOrDetailActivity.getCallingIntent(context, itemModel.getId()));
            }
        }
    }

    public void clickItemSeeStatistic(int position){
        NearStatistic.onSdkEvent(context,"SALE_EXPOSURE_COUNT");
        // Passing isEntrance as false opens the introduction web page rather than the guide
        // fragment.
        enterGuide(false, true);
    }

    public void clickExchange() {
        interaction.startNearActivity(SpecialSaleRedeemActivity.getCallingIntent(context));
    }

    private boolean hasMemberPermission(){
        // A missing preference defaults to 1, so permission is granted unless the stored flag
        // holds some other value.
        return spManager.getInt("PERMISSION_MEMBER", 1) == 1;
    }

    public void createNotify() {
        // A fast repeat tap is dropped before the permission check or the statistic event.
        if(TouchUtil.isFastDoubleClick()){
            return;
        }
        if(!hasMemberPermission()){
            view.showToast(context.getString(R.string.permission_forbidden_tip));
        } else {
            NearStatistic.onSdkEvent(context,"NOTIFY_ACTIVITY_CREATE_COUNT");
            // allowCreate reflects the most recent successful reload. It is false before one has
            // happened.
            if(!allowCreate){
                view.showTipDialog(context.getString(R.string.special_sale_create_error));
            }else {
                interaction.startNearActivity(SpecialSaleCreateActivity.getCallingIntent(context));
            }
        }
    }

    public void handleBack() {
        interaction.finishActivity();
    }

    public void setListener(Interaction listener) {
        this.interaction = listener;
    }

    /**
     * With isEntrance true, the guide fragment is added and guideShown is set for resume.
     * Otherwise, the introduction page opens in a WebActivity.
     */
    public void enterGuide(boolean isEntrance, boolean isFromList) {
        if(isEntrance){
            interaction.addFragment(SpecialSaleGuideFragment.newInstance());
            guideShown = true;
        } else{
            String PREFIX = "https://wx.merchant-app.example/near-v2/wx-baipai-sale-introduction.html";
            interaction.startNearActivity(WebActivity.getIntent(context, PREFIX,"", true));
        }
    }

    /**
     * Sends the local create broadcast and sets marketCreated, so the next resume pops the guide.
     * It then reloads with REFRESH_CREATE, so the new sale is rendered on its own.
     */
    public void onMarketCreate() {
        Intent intent = new Intent();
        intent.setAction("in.fenmevan.action.tm_create");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        marketCreated = true;
        reloadListData(REFRESH_CREATE);
    }
}
