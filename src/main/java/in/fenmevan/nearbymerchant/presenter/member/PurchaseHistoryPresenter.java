/*
 * Loads a member's purchase history into a list page by page. The base list presenter asks
 * generateRequestObservable for each page, and the repository result is mapped to models and run
 * through the executor transformer. The result comes back through onRefreshLoad for a first page
 * or onLoadMore for later pages. Both callbacks share the purchaseHistoryModels list that
 * initRenderList hands to the view, so rows appended later appear once notifyListDataChange is
 * called. setView must be called before refresh, and setInteractionListener before handleBack.
 */
package in.fenmevan.nearbymerchant.presenter.member;

import android.content.Context;

import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModel;
import in.fenmevan.nearbymerchant.model.member.PurchaseHistoryModelMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.view.member.PurchaseHistoryView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PurchaseHistoryPresenter extends BaseListPresenter<PurchaseHistoryView, List<PurchaseHistoryModel>> {

    /**
     * Rows currently shown; this stays null until the first refresh arrives, which is why
     * provideListDataSize guards against null.
     */
    private List<PurchaseHistoryModel> purchaseHistoryModels;
    private PurchaseHistoryView purchaseHistoryView;

    private MemberManagerDataRepo memberManagerDataRepo;
    private ExecutorTransformer executorTransformer;
    private PurchaseHistoryModelMapper purchaseHistoryModelMapper;
    private PurchaseHistoryView.InteractionListener interactionListener;

    @Inject
    PurchaseHistoryPresenter(MemberManagerDataRepo memberManagerDataRepo,
                             ExecutorTransformer executorTransformer,
                             PurchaseHistoryModelMapper purchaseHistoryModelMapper,
                             Context context) {
        super(context);
        this.memberManagerDataRepo = memberManagerDataRepo;
        this.executorTransformer = executorTransformer;
        this.purchaseHistoryModelMapper = purchaseHistoryModelMapper;
    }

    @Override
    public PurchaseHistoryView onGetLogicView() {
        return purchaseHistoryView;
    }

    @Override
    public void setView(PurchaseHistoryView purchaseHistoryView) {
        this.purchaseHistoryView = purchaseHistoryView;
    }

    public void setInteractionListener(PurchaseHistoryView.InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override
    public void refresh() {
        // The refresh indicator is shown before the base class starts loading, so it is visible
        // for the whole request.
        purchaseHistoryView.startRefresh();
        super.refresh();
    }

    @Override
    public void onRefreshLoad(List<PurchaseHistoryModel> newListData) {
        // Each refresh builds a new list, so a reload never keeps rows from earlier pages; the
        // view is rebound to this new instance.
        purchaseHistoryModels = new ArrayList<>();
        purchaseHistoryModels.addAll(newListData);
        purchaseHistoryView.initRenderList(purchaseHistoryModels);
    }

    @Override
    public void onLoadMore(List<PurchaseHistoryModel> loadMoreListData) {
        // Appends into the same list the view already holds, so a change notification is enough to
        // show the rows; onRefreshLoad must have run first, because it creates this list.
        purchaseHistoryModels.addAll(loadMoreListData);
        purchaseHistoryView.notifyListDataChange();
    }

    @Override
    public Observable<List<PurchaseHistoryModel>> generateRequestObservable(int pageNum, int pageSize) {
        // Page number and size are sent as strings, so page 2 with size 20 becomes "2" and "20";
        // the first argument "2" is passed unchanged on every call.
        return memberManagerDataRepo.purchaseHistory("2", pageNum + "", pageSize + "")
                .map(purchaseHistoryEntity -> purchaseHistoryModelMapper.transfer(purchaseHistoryEntity))
                .compose(executorTransformer.transformer());
    }

    @Override
    public int provideListDataSize() {
        // Reports 0 before any page has arrived.
        return purchaseHistoryModels != null ? purchaseHistoryModels.size() : 0;
    }

    public void handleBack() {
        interactionListener.finishActivity();
    }

    /**
     * Integer codes numbered 1 to 3, matching the payment outcomes their names describe.
     */
    public interface Status {
        int NOT_PAY = 1;
        int PAY_SUCCESS = 2;
        int PAY_FAILURE = 3;
    }
}
