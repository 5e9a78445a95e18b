/*
 * Loads the branches of one head bank within one city from the user repository and lists them. It
 * narrows that list locally as the user types and hands the chosen branch back to the calling
 * activity as an OK result. setView must come before init, because init renders the search hint
 * and starts the load whose callbacks write to the view. The full list kept in records after a
 * load is what each search filters, and filteredRecords is reused for the matches.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;

import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ExecutorTransformer;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.view.BranchBanksView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import timber.log.Timber;

public class BranchBanksPresenter extends BasePresenter {

    public static final String ARG_CITY_ID = "cityId";
    public static final String ARG_HEAD_BANK_ID = "headBankId";
    public static final String ARG_HEAD_BANK_NAME = "headBankName";

    /**
     * -1 marks an id that was never supplied; init loads nothing unless both ids differ from it.
     */
    private int cityId = -1;
    private int headBankId = -1;
    private String headBankName;

    private BranchBanksView view;
    private Context context;
    private UserDataRepository repository;
    private ExecutorTransformer transformer;

    private List<BranchBankInfo.RecordsEntity> records;
    private List<BranchBankInfo.RecordsEntity> filteredRecords;

    @Inject
    BranchBanksPresenter(Context context,
                         UserDataRepository userDataRepository,
                         ExecutorTransformer executorTransformer) {

        this.context = context;
        this.repository = userDataRepository;
        this.transformer = executorTransformer;
    }

    public void setView(BranchBanksView view) {
        this.view = view;
    }

    /**
     * Values in savedInstanceState are read after the arguments, so they win when both bundles are
     * present. A Bundle lacking one of the keys yields 0 for it, not -1.
     */
    public void init(Bundle arguments, Bundle savedInstanceState) {
        if (arguments != null) {
            cityId = arguments.getInt(ARG_CITY_ID);
            headBankId = arguments.getInt(ARG_HEAD_BANK_ID);
            headBankName = arguments.getString(ARG_HEAD_BANK_NAME);
        }
        if (savedInstanceState != null) {
            cityId = savedInstanceState.getInt(ARG_CITY_ID);
            headBankId = savedInstanceState.getInt(ARG_HEAD_BANK_ID);
            headBankName = savedInstanceState.getString(ARG_HEAD_BANK_NAME);
        }

        // The hint is rendered only when a head bank name is present.
        if (!TextUtils.isEmpty(headBankName)) {
            view.renderSearchHint(context.getString(R.string.branch_search_hint_placeholder,
                    headBankName));
        }

        if (cityId != -1 && headBankId != -1) {
            // An empty query asks for the branches with no search text; searching later filters
            // the loaded records without another request.
            loadBranchBanks(cityId, headBankId, "");
        } else {
            Log.e("BranchBanksFragment", "******* 参数错误 *******");
        }
    }

    private void loadBranchBanks(int cityId, int headBankId, String query) {
        Observable<BranchBankInfo> observable = repository
                .getBranchBanks(cityId, headBankId, query)
                .compose(transformer.<BranchBankInfo>transformer());

        addSubscription(observable.subscribe(new BranchBankSubscriber(context)));
    }

    /**
     * Matching is a case-sensitive substring test of each branch name against the typed text, so
     * empty text keeps every record. Before the first load succeeds, typing changes nothing on
     * screen.
     */
    public void searchTextChange(Editable editString) {
        // 进行筛选
        if (records == null || records.size() <= 0) {
            return;
        }
        if (filteredRecords == null) {
            filteredRecords = new ArrayList<>();
        }
        filteredRecords.clear();
        for (BranchBankInfo.RecordsEntity mRecord : records) {
            if (mRecord.getName().contains(editString)) {
                filteredRecords.add(mRecord);
            }
        }
        view.notifyDataChange(filteredRecords);
    }

    public void clickChooseBranchBank(BranchBankInfo.RecordsEntity recordsEntity) {
        Timber.v("===== 支行名称 = " + recordsEntity.getName() + "--bankcode " + recordsEntity
                .getCode());
        // The result carries the head bank name plus the chosen branch's name and code as extras.
        Intent intent = new Intent();
        intent.putExtra("head_bank_name", headBankName);
        intent.putExtra("bank_name", recordsEntity.getName());
        intent.putExtra("bank_id", recordsEntity.getCode());
        interaction.setActivityResult(Activity.RESULT_OK, intent);
        interaction.finishActivity();
    }

    /*
     * 共用处理函数
     */
    class BranchBankSubscriber extends DefaultSubscriber<BranchBankInfo> {

        BranchBankSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable ex) {
            super.onError(ex);
            view.showError(context.getString(R.string.data_error_please_retry));
        }

        @Override
        public void onNext(BranchBankInfo branchBankInfo) {
            handleBranchBanks(branchBankInfo);
        }

        /**
         * An absent or empty record list shows the no-data message and leaves records as they
         * were, so earlier search data stays in use.
         */
        public void handleBranchBanks(BranchBankInfo branchBankInfo) {
            super.onNext(branchBankInfo);
            if (branchBankInfo == null || branchBankInfo.getRecords() == null
                    || branchBankInfo.getRecords().size() <= 0) {
                view.showError(context.getString(R.string.no_data));
            } else {
                records = branchBankInfo.getRecords();
                view.initAdapter(records);
            }
        }
    }

    /**
     * Stores the ids under the same keys init reads back after recreation.
     */
    public void saveInstanceState(Bundle outState) {
        outState.putInt(ARG_CITY_ID, cityId);
        outState.putInt(ARG_HEAD_BANK_ID, headBankId);
    }

}
