/*
 * Shows the redemption records for one activity id and submits redemption codes. Paging runs
 * through BaseListPresenter. generateRequestObservable fetches a page for activityId and maps it.
 * onRefreshLoad replaces exchangeItems, onLoadMore appends to it, and provideListDataSize reports
 * its size. clickExchangeButton checks the code, then brackets the request with onExchangeStart
 * and onExchangeEnd. activityId defaults to an empty string, so setActivityId has to be called
 * before any request.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cyrabex.essential.reactive.ExecutorTransformer;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModel;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.presenter.DefaultSubscriber;
import in.fenmevan.nearbymerchant.ui.activity.member.MemberExchangeScanActivity;
import in.fenmevan.nearbymerchant.view.member.MemberExchangeView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * Presenter: 兑换记录Presenter
 */
public class MemberExchangePresenter extends BaseListPresenter<MemberExchangeView, MemberExchangeListModel> {

    private MemberExchangeView view;
    private Context context;
    /**
     * Assigned in the constructor and assigned again by the members injector after construction,
     * so the injected value is the one that remains.
     */
    @Inject public MemberManagerDataRepo managerDataRepo;
    private ExecutorTransformer executorTransformer;

    /**
     * Holds every row loaded so far across pages; the same list instance is passed to renderList
     * each time.
     */
    private List<MemberExchangeModel> exchangeItems = new ArrayList<>();
    private String activityId = "";
    /**
     * Set only by field injection, so it stays null unless the members injector runs;
     * generateRequestObservable dereferences it.
     */
    @Inject
    public MemberExchangeListModelMapper mMapper;

    @Inject
    public MemberExchangePresenter(Context context,
                                   MemberManagerDataRepo managerDataRepo,
                                   ExecutorTransformer executorTransformer) {
        super(context);
        this.context = context;
        this.managerDataRepo = managerDataRepo;
        this.executorTransformer = executorTransformer;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(context, "ACTIVITY_EXCHANGE_PAGE");
    }

    @Override
    public MemberExchangeView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(MemberExchangeView view) {
        this.view = view;
    }

    /**
     * A null model or a null list leaves the current rows on screen unchanged instead of clearing
     * them.
     */
    @Override
    public void onRefreshLoad(MemberExchangeListModel wrapTypeModel) {
        if(wrapTypeModel != null) {
            List<MemberExchangeModel> list = wrapTypeModel.getViewModels();
            if(list != null) {
                exchangeItems.clear();
                exchangeItems.addAll(list);
                view.renderList(exchangeItems);
            }
        }
    }

    /**
     * Appends the new page to the existing rows, then re-renders the whole accumulated list.
     */
    @Override
    public void onLoadMore(MemberExchangeListModel wrapTypeModel) {
        if(wrapTypeModel != null) {
            List<MemberExchangeModel> list = wrapTypeModel.getViewModels();
            if(list != null) {
                exchangeItems.addAll(list);
                view.renderList(exchangeItems);
            }
        }
    }

    /**
     * The repository receives pageNum before pageSize, the reverse of this method's parameter
     * order.
     */
    @Override
    public Observable<MemberExchangeListModel> generateRequestObservable(int pageSize, int pageNum) {
        return managerDataRepo.memberExchangeList(activityId, pageNum, pageSize)
                .map(typeEntity -> mMapper.transfer(typeEntity));
    }

    @Override
    public int provideListDataSize() {
        return exchangeItems.size();
    }

    public void onListItemClick(int position) {
    }

    /**
     * An empty or null code reports an error and sends no request. For example, an empty input
     * never reaches memberExchangeGood.
     */
    public void clickExchangeButton(String exchgCode) {
        if(TextUtils.isEmpty(exchgCode)) {
            view.onExchangeError(context.getString(R.string.member_code_error));
        } else {
            view.onExchangeStart();
            addSubscription(managerDataRepo
                    .memberExchangeGood(activityId, exchgCode)
                    .compose(executorTransformer.transformer())
                    .subscribe(new DefaultSubscriber<Object>(context) {
                        // onExchangeEnd runs before the error is reported, so the view leaves its
                        // in-progress state. A null throwable falls back to the generic code-error
                        // string.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            view.onExchangeEnd();
                            if(e != null)
                                view.onExchangeError(e.getMessage());
                            else
                                view.onExchangeError(MemberExchangePresenter.this.context.getString(R.string.member_code_error));
                        }

                        // Success is signalled only on completion; any values emitted by the
                        // exchange call are ignored.
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            view.onExchangeEnd();
                            view.onExchangeSuccess();
                        }
                    }));
        }
    }

    public void onExchangeInputClick() {
        NearStatistic.onSdkEvent(context, "MEMBERSHIP_REDEEM_INPUT");
    }

    /**
     * Returns the scan Intent rather than starting it, so the caller decides how to launch it. The
     * activityId argument is used here instead of the field.
     */
    public Intent onScanExchangeClick(String activityId) {
        NearStatistic.onSdkEvent(context, "MEMBERSHIP_REDEEM_SCAN");
        return MemberExchangeScanActivity.getCallingIntent(context, activityId);
    }
}
