/*
 * Implements BaseListPresenter's hooks for the paged list of SMS campaigns:
 * generateRequestObservable builds the request for one page, and onRefreshLoad and onLoadMore
 * receive the mapped results. popularList mirrors what has been loaded and supplies
 * provideListDataSize. loadMode decides what the next refresh result does. On first open it opens
 * the create screen if the list is empty, and after a successful create it inserts the newest item
 * at the top. Results from the create screen come back through handleActivityResult.
 */
package in.fenmevan.nearbymerchant.presenter.sms;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.repository.MemberManagerDataRepo;
import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularMapper;
import in.fenmevan.nearbymerchant.presenter.BaseListPresenter;
import in.fenmevan.nearbymerchant.ui.activity.sms.SmsCreateActivity;
import in.fenmevan.nearbymerchant.view.sms.SmsPopularListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class SmsPopularListPresenter extends BaseListPresenter<SmsPopularListView, List<SmsPopular>> {
    private SmsPopularListView view;
    private MemberManagerDataRepo memberManagerRepo;
    private Context context;
    private List<SmsPopular> popularList = new ArrayList<>();
    /**
     * Modes for the next refresh result: insert the first item at the top, open the create screen
     * if the list is empty, or do a plain refresh.
     */
    private final int MODE_INSERT = 1;
    private final int MODE_CREATE_CHECK = 2;
    private final int MODE_NORMAL = 3;
    private int loadMode = MODE_NORMAL;
    private SmsPopularMapper popularMapper;

    @Inject
    public SmsPopularListPresenter(Context context,
                                   MemberManagerDataRepo memberManagerRepo,
                                   SmsPopularMapper popularMapper) {
        super(context);
        this.context = context;
        this.memberManagerRepo = memberManagerRepo;
        this.popularMapper = popularMapper;
    }

    public void init(Bundle bundle) {
        NearStatistic.onSdkEvent(context, "MESSAGE_LIST_PAGE");
        view.startRefresh();
        loadMode = MODE_CREATE_CHECK;

        refresh();
    }

    @Override
    public SmsPopularListView onGetLogicView() {
        return view;
    }

    @Override
    public void onRefreshLoad(List<SmsPopular> result) {
        view.stopRefresh();
        popularList.clear();
        popularList.addAll(result);

        // popularList already holds a copy of every result, so removing the first element from
        // result changes only what is passed on. For results [A, B, C] the view gets onInsert(0,
        // [A]) and no full refresh.
        if (loadMode == MODE_INSERT && result.size() > 0) {
            view.onInsert(0, Collections.singletonList(result.remove(0)));

            loadMode = MODE_NORMAL;
        } else if (loadMode == MODE_CREATE_CHECK) {
            view.onRefresh(result);

            // An empty first load sends the user straight to the create screen.
            if (result.size() == 0) {
                CreateSms();
            }

            loadMode = MODE_NORMAL;
        } else {
            view.onRefresh(result);
        }
    }

    @Override
    public void onLoadMore(List<SmsPopular> result) {
        popularList.addAll(result);
        view.onLoadMore(result);
    }

    @Override
    public Observable<List<SmsPopular>> generateRequestObservable(int currentPage, int pageSize) {
        // The repository takes page size before page number, the reverse of this method's
        // parameters.
        return memberManagerRepo.getSmsPopularList(pageSize, currentPage)
                .map(entity -> popularMapper.transfer(entity));

    }

    @Override
    public int provideListDataSize() {
        return popularList.size();
    }

    @Override
    public void setView(SmsPopularListView view) {
        this.view = view;
    }

    @Override
    public boolean clickErrorView() {
        view.startRefresh();
        refresh();

        return true;
    }

    public void CreateSms() {
        NearStatistic.onSdkEvent(context, "MESSAGE_CREATE_NEW");
        interaction.startNearActivityForResult(SmsCreateActivity.getCallingIntent(context), 0);
    }

    /**
     * A cancelled create with nothing in the list closes this screen. A successful create with
     * request code 0 starts a refresh and switches to insert mode for its result.
     */
    public void handleActivityResult(int requestCode, int resultCode,Intent data){
        if(resultCode == Activity.RESULT_CANCELED && (popularList == null || popularList.size() == 0)){
            interaction.finishActivity();
        }else if(resultCode == Activity.RESULT_OK && requestCode == 0){
            view.startRefresh();
            refresh();
            loadMode = MODE_INSERT;
        }
    }
}
