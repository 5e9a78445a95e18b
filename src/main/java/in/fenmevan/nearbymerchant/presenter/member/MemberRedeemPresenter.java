/*
 * Supplies paged redemption records for a list screen built on BaseListPresenter.
 * generateRequestObservable fetches one page for the current activity id and maps it to view
 * models. Refresh results replace the kept rows and load-more results append to them, and each
 * time the full list is redrawn.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModel;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemListModelMapper;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.MemberRedeemView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class MemberRedeemPresenter extends BaseListPresenter<MemberRedeemView, MemberRedeemListModel> {

    private MemberRedeemView view;

    /**
     * Holds every row shown so far, and its size is what provideListDataSize reports; for example,
     * 20 rows after a refresh plus 10 after one load-more gives 30.
     */
    private List<MemberRedeemModel> renderedModels = new ArrayList<>();

    @Inject
    public MemberRedeemListModelMapper mMapper;

    /**
     * Empty by default; set it before the first request, because generateRequestObservable reads
     * it on every call.
     */
    private String activityId = "";

    public void setActivityId(String activityId){
        this.activityId = activityId;
    }

    @Inject
    MemberManagerDataRepo dataRepo;

    @Inject
    MemberRedeemPresenter(MemberManagerDataRepo dataRepo, Context context) {
        super(context);
        this.dataRepo = dataRepo;
    }

    @Override
    public MemberRedeemView onGetLogicView() {
        return view;
    }

    @Override
    public void setView(MemberRedeemView view) {
        this.view = view;
    }

    public void onListItemClick(int position) {

    }

    @Override
    public void onRefreshLoad(MemberRedeemListModel refreshData) {
        // A null page or a null model list leaves the current rows untouched rather than clearing
        // them.
        if(refreshData == null){
            return;
        }
        List<MemberRedeemModel> models = refreshData.getViewModels();
        if(models == null){
            return;
        }
        renderedModels.clear();
        renderedModels.addAll(models);
        view.renderList(renderedModels);
    }

    @Override
    public void onLoadMore(MemberRedeemListModel moreData) {
        if(moreData == null){
            return;
        }
        List<MemberRedeemModel> models = moreData.getViewModels();
        if(models == null){
            return;
        }
        renderedModels.addAll(models);
        view.renderList(renderedModels);
    }

    @Override
    public Observable<MemberRedeemListModel> generateRequestObservable(int pageSize, int pageNum) {
        // The arguments go as activity id, two empty strings, page number, then page size, which
        // is the reverse of this method's own parameter order for the last two.
        return dataRepo.memberRedeemList(activityId, "", "", pageNum, pageSize)
                .map(entity -> mMapper.transfer(entity));
    }

    @Override
    public int provideListDataSize() {
        return renderedModels.size();
    }
}
