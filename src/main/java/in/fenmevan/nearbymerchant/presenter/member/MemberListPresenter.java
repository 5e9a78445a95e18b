/*
 * Drives the merchant member list screen. reloadListData zips three requests: head data (counts,
 * sort and filter maps, flags), account pay state, and the first page of members. They are
 * rendered together in renderResult, which stores headModel and payState. Paging callbacks keep
 * members in step with the screen, so clickItem can index by position. Filter and sort choices
 * look up codes in headModel's maps and reload. Code that reads headModel needs one successful
 * load first. Account-expiry handling is delegated to ServiceExpireTipPresenter, which receives
 * create and destroy from here.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.View;

import com.cyrabex.essential.reactive.ReactiveExecutor;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.cache.UserCache;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.account.AccountPayStateModel;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModel;
import in.fenmevan.nearbymerchant.model.member.MemberHeadModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberListModel;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.model.member.MemberModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberDetailActivity;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberRealNameActivity;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsPopularListActivity;
import in.fenmevan.nearbymerchant.ui.custom.ServiceExpireTipView;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberScanFragment;
import in.fenmevan.nearbymerchant.ui.fragment.member.MemberSearchFragment;
import in.fenmevan.nearbymerchant.view.member.MemberListView;
import in.fenmevan.nearbymerchant.widget.MemberListFilterView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class MemberListPresenter extends BaseListPresenter<MemberListView, MemberListModel> {
    private MemberListView view;
    private AccountPayStateModel payState;
    /**
     * sortCode and filterCode stay null until a choice is made and are passed to the repository as
     * they are.
     */
    private String sortCode = null;
    private String filterCode = null;
    private String filterName = null;
    /**
     * Built once, from the filter names of the first successful head load; later reloads do not
     * rebuild it even if the filters change.
     */
    List<View> filterViews = null;
    /**
     * Mirrors every loaded page in order; clickItem relies on its positions matching the list on
     * screen.
     */
    private List<MemberModel> members = new ArrayList<>();
    public Context mContext;
    private MemberManagerDataRepo dataRepo;
    public MemberModelMapper mMapper;
    private MemberHeadModelMapper headMapper;
    /**
     * Null until the first successful reload. onRefreshLoad, chooseFilter and chooseSort
     * dereference it without a check.
     */
    private MemberHeadModel headModel;
    private ServiceExpireTipPresenter expireTipPresenter;

    @Inject
    MemberListPresenter(Context context,
                        MemberManagerDataRepo dataRepo,
                        MemberModelMapper mapper,
                        MemberHeadModelMapper headMapper,
                        ServiceExpireTipPresenter expireTipPresenter) {
        super(context);
        this.mContext = context;
        this.dataRepo = dataRepo;
        this.mMapper = mapper;
        this.expireTipPresenter = expireTipPresenter;
        this.headMapper = headMapper;
    }

    @Override
    public MemberListView onGetLogicView() {
        return view;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(mContext, "MEMBER_PAGE");

        // The tip presenter is created together with this one, and destroy below tears it down in
        // the same way.
        expireTipPresenter.create();
        UserCache userCache = UserCache.getInstance(mContext);
        // The real-name icon is shown only when the cached op id is empty or null.
        view.setRealNameIconVisible(TextUtils.isEmpty(userCache.getOpId()));
    }

    @Override
    public void destroy() {
        super.destroy();

        expireTipPresenter.destroy();
    }

    public void setExpireTipView(ServiceExpireTipView view) {
        expireTipPresenter.setView(view);
    }

    @Override
    public void setView(MemberListView view) {
        this.view = view;
    }

    /**
     * Replaces members with the new first page and passes headModel's flags map along with it.
     */
    @Override
    public void onRefreshLoad(MemberListModel wrapTypeModel) {
        members.clear();
        members.addAll(wrapTypeModel.getViewModels());
        view.refreshList(wrapTypeModel.getViewModels(), headModel.getmFlagsMap());
        showOverdueWarning(wrapTypeModel);
    }

    /**
     * Appends to members, but gives the view only the newly loaded page, so the view must append
     * on its side.
     */
    @Override
    public void onLoadMore(MemberListModel wrapTypeModel) {
        members.addAll(wrapTypeModel.getViewModels());
        view.renderMoreList(wrapTypeModel.getViewModels());
        showOverdueWarning(wrapTypeModel);
    }

    /**
     * sortCode and filterCode are sent as they are, so both are null before the user has chosen
     * anything.
     */
    @Override
    public Observable<MemberListModel> generateRequestObservable(int pageNum, int pageSize) {
        return dataRepo.queryMembers(sortCode, filterCode, pageNum, pageSize)
                .map(memberEntity -> mMapper.map(memberEntity));
    }

    @Override
    public int provideListDataSize() {
        return members.size();
    }

    /**
     * Reloads without resetting sortCode or filterCode, so any earlier sort or filter remains in
     * effect.
     */
    public void showDefaultOrder() {
        reloadListData();
    }

    @Override
    public void refresh() {
        reloadListData();
    }

    public void reloadListData() {
        // startRefresh here is undone by stopRefresh in onFinally on every outcome.
        view.startRefresh();

        // head counts, account pay state and the member page are loaded together
        loadBefore(0);
        // zip combines the first item of each of the three sources into a single result. If any
        // one of them fails, the whole load fails and goes to onError.
        addSubscription(Observable.zip(queryMemberHead(filterCode),
                expireTipPresenter.getAccountObservable("member_manage"),
                generateRequestObservable(getPageSize(), getPageNum()),
                (MemberHeadModel head, AccountPayStateModel accountPayState, MemberListModel listModel) -> new MemberListResult(head, accountPayState, listModel))
                .compose(ReactiveExecutor.<MemberListResult>asycTransformer())
                .subscribe(new DefaultSubscriber(mContext) {
                    @Override
                    public void onNext(Object memberListResult) {
                        renderResult((MemberListResult) memberListResult);
                    }

                    // Calls DefaultSubscriber's onNext first, then the presenter's own
                    // renderResult, which has the same name.
                    public void renderResult(MemberListResult memberListResult) {
                        super.onNext(memberListResult);
                        MemberListPresenter.this.renderResult(memberListResult);
                    }

                    @Override
                    protected void onFinally() {
                        super.onFinally();
                        view.hideLoading();
                        view.stopRefresh();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.setErrorPageVisible(true);
                        // Shows the error page and passes the throwable with 1, the same value
                        // renderResult gives loadFinish on success.
                        loadError(throwable, 1);
                    }
                }));
    }

    /**
     * Queries the head with the current filterCode, so the counts and maps match the filtered
     * list.
     */
    private Observable<MemberHeadModel> queryMemberHead(String filterCode) {
        return dataRepo.queryMemberHead(filterCode)
                .map(entity -> headMapper.transfer(entity));
    }

    /**
     * Holds the three zipped results together so that a single onNext can render them.
     */
    class MemberListResult {
        AccountPayStateModel payState;
        MemberListModel listModel;
        MemberHeadModel headModel;

        MemberListResult(MemberHeadModel head, AccountPayStateModel payState, MemberListModel listModel) {
            this.payState = payState;
            this.listModel = listModel;
            this.headModel = head;
        }
    }

    /**
     * Order matters. headModel is assigned before loadFinish, so head data is already current when
     * the page is delivered. payState is stored for clickBuyBtn. The filter row is built only on
     * the first success.
     */
    private void renderResult(MemberListResult memberListResult) {
        MemberListModel listModel = memberListResult.listModel;
        view.setEmptyPageVisible(listModel.getViewModels().size() == 0);
        payState = memberListResult.payState;
        expireTipPresenter.checkIsShowAccountExpireTip(payState);
        this.headModel = memberListResult.headModel;
        view.showMemberCount(headModel.getmTotalMemberCount(), headModel.getmTodayNewMemberCount());
        view.setMemberCountLabel(filterName);
        if (filterViews == null) {
            filterViews = createFilterViews(getFilterNameList());
            view.renderFilterView(filterViews);
        }
        loadFinish(listModel, 1);
    }

    /**
     * A click on one filter view goes to chooseFilter, which deselects every view, and then marks
     * the clicked view as selected. The first view starts out selected.
     */
    private List<View> createFilterViews(List<String> names) {
        List<View> views = new ArrayList<>(names.size());
        for (String name : names) {
            MemberListFilterView itemView = new MemberListFilterView(mContext);
            itemView.setOnClickListener(view1 -> {
                if (view1 instanceof MemberListFilterView) {
                    chooseFilter(((MemberListFilterView) view1).getTitle());
                    view1.setSelected(true);
                }
            });
            itemView.setTitle(name);

            views.add(itemView);
        }

        if (views.size() > 0) {
            views.get(0).setSelected(true);
        }

        return views;
    }

    private void showOverdueWarning(MemberListModel listModel) {
        view.showOverdueButton(listModel.isOverdueWarn(), listModel.getOverdueNote());
    }

    /**
     * Returns a new list copied from the map's keys, in that map's iteration order; it is empty
     * while headModel is null.
     */
    public List<String> getSortNameList() {
        return headModel != null ? new ArrayList<>(headModel.getmSortsMap().keySet()) : new ArrayList<>(0);
    }

    public List<String> getFilterNameList() {
        return headModel != null ? new ArrayList<>(headModel.getmFiltersMap().keySet()) : new ArrayList<>(0);
    }

    /**
     * Uses the pay state from the last successful load, which is null before any load has
     * succeeded.
     */
    public void clickBuyBtn() {
        interaction.startNearActivity(expireTipPresenter.startToPay(payState, "member_list"));
    }

    /**
     * position indexes members, which holds all loaded pages in order; for example, position 25
     * after two pages of 20 is the sixth row of page two.
     */
    public void clickItem(int position) {
        interaction.startNearActivity(MemberDetailActivity.getCallingIntent(mContext, members.get(position).getMemberId()));
    }

    /**
     * An empty name is ignored. For an unknown name, the selection is cleared and filterName is
     * set, but no reload happens and filterCode keeps its old value.
     */
    public void chooseFilter(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        clearFilterSelection();
        this.filterName = name;
        String code = headModel.getmFiltersMap().get(name);
        Timber.d("点击帅选名称%s，对应code为%s", name, code);
        if (!TextUtils.isEmpty(code)) {
            // The event name comes from the upper-cased code; for example, a code "new" produces
            // MEMBER_FILTER_NEW.
            NearStatistic.onSdkEvent(mContext, "MEMBER_FILTER_" + code.toUpperCase());
            this.filterCode = code;
            reloadListData();
        }

        return;
    }

    private void clearFilterSelection() {
        if (filterViews == null) {
            return;
        }

        for (View v : filterViews) {
            v.setSelected(false);
        }
    }

    /**
     * Unlike chooseFilter, this keeps no name and clears no selection; an unmapped name changes
     * nothing.
     */
    public void chooseSort(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }

        String code = headModel.getmSortsMap().get(name);
        Timber.d("点击排序名称%s，对应code为%s", name, code);
        if (!TextUtils.isEmpty(code)) {
            this.sortCode = code;
            reloadListData();
        }

        return;
    }

    public void clickQrcscan() {
        NearStatistic.onSdkEvent(mContext, "MEMBER_SCAN");
        interaction.addFragment(MemberScanFragment.newInstance());
    }

    public void clickSearchMember() {
        MemberSearchFragment fragment = MemberSearchFragment.newInstance();
        // android.transition.Fade was added in API 19, so older devices open the fragment without
        // an enter transition.
        if (Build.VERSION.SDK_INT >= 19) {
            Fade animation = new Fade();
            fragment.setEnterTransition(animation);
        }
        interaction.addFragment(fragment);
    }

    public void clickRealNameBtn() {
        NearStatistic.onSdkEventWithAccountRole(mContext, "MEMBER_REALNAME");
        interaction.startNearActivity(MemberRealNameActivity.getCallingIntent(mContext));
    }

    public void clickSendSmsBtn() {
        NearStatistic.onSdkEvent(mContext, "MEMBER_MESSAGE");

        interaction.startNearActivity(SmsPopularListActivity.getCallingIntent(mContext));
    }
}
