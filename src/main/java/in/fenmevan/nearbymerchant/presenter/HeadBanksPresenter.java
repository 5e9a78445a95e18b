/*
 * Drives the head-bank chooser: it optionally shows a suggested bank passed in the bundle, loads
 * all head banks from UserDataRepository, and renders them with the common banks first and the
 * rest grouped under A–Z letter sections. chooseLetter uses the section indexer built while
 * rendering, so it only works once the list has loaded. A pick from the list or the suggestion is
 * reported through the InteractionListener, and a list pick is also stored in the RegisterInfo
 * singleton.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.PinYin2Abbreviation;
import com.cyrabex.essential.mvp.presenter.BasePresenter;
import com.cyrabex.essential.reactive.ReactiveExecutor;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.data.entity.RegisterInfo;
import in.fenmevan.nearbymerchant.data.repository.UserDataRepository;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;
import in.fenmevan.nearbymerchant.view.HeadBanksView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class HeadBanksPresenter
        extends BasePresenter {
    /**
     * 27 section titles: the first covers the common banks, the rest are A to Z, in the same order
     * as the lookup string used in chooseLetter and renderBanks.
     */
    private static final String[] sectionLetters = new String[]{"热门银行", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private HeadBanksView view;
    private HeadBanksView.InteractionListener listener;
    private HeaderBanksAdapter.MySectionIndexer sectionIndexer;
    private String adviceBankName;
    private int adviceBankId;
    private UserDataRepository repository;
    private Context context;

    /**
     * Item count per section, parallel to sectionLetters; index 0 holds the number of common
     * banks.
     */
    private int[] letterCounts = new int[sectionLetters.length];

    @Inject
    HeadBanksPresenter(UserDataRepository userDataRepository, Context context) {
        repository = userDataRepository;
        this.context = context;
    }

    public void setView(HeadBanksView headBanksView) {
        view = headBanksView;
    }

    public void setListener(HeadBanksView.InteractionListener interactionListener) {
        listener = interactionListener;
    }


    public void init(Bundle bundle) {
        if (bundle != null) {

            // With no "bank_id" key, getInt yields 0, so the suggestion then carries id 0.
            adviceBankId = bundle.getInt("bank_id");
            adviceBankName = bundle.getString("bank_name");

            if (!TextUtils.isEmpty(adviceBankName)) {
                view.showAdviceBankInfo(adviceBankName);
            } else {
                view.hideAdviceBankInfo();
            }
        } else {
            view.hideAdviceBankInfo();
        }

        addSubscription(
                repository.getHeadBanks()
                        .compose(ReactiveExecutor.<HeadBankInfo>asycTransformer())
                        .subscribe(new BankListSubscriber(context))
        );
    }


    public void chooseLetter(String firstLetter) {

        int position;
        if (!TextUtils.isEmpty(firstLetter)) {

            String indexString = "热ABCDEFGHIJKLMNOPQRSTUVWXYZ";

            // indexOf maps the letter to its section number, e.g. "C" gives 3; a letter not in the
            // string gives -1.
            int index = indexString.indexOf(firstLetter);
            position = sectionIndexer.getPositionForSection(index);

            // A position of -1 leaves the current list selection untouched.
            if (position != -1) {
                view.setBankListSelection(position);
            }
        }
    }

    public void clickChooseBank(HeadBankInfo.RecordsEntity recordsEntity) {
        RegisterInfo.getInstance().setHeadbankname(recordsEntity.getHeadbankname());
        RegisterInfo.getInstance().setHeadbankId(recordsEntity.getHeadbankid());
        listener.onChooseHeadBank(recordsEntity.getHeadbankname(), recordsEntity.getHeadbankid());
    }

    public void handleBack() {
        listener.finishActivity();
    }

    public void clickAdviceBank() {
        // Reports the bundle-supplied suggestion without writing it to RegisterInfo.
        listener.onChooseHeadBank(adviceBankName, adviceBankId);
    }


    class BankListSubscriber extends DefaultSubscriber<HeadBankInfo> {

        public BankListSubscriber(Context mContext) {
            super(mContext);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            view.showToast(context.getString(R.string.data_error_please_retry));
            view.hideLetterListView();
        }

        @Override
        public void onNext(HeadBankInfo headBank) {
            renderBanks(headBank);
        }

        public void renderBanks(HeadBankInfo headBank) {
            super.onNext(headBank);
            // A null result or an empty record list shows a retry toast and hides the letter bar
            // instead of rendering.
            if (headBank == null || headBank.getRecords() == null || headBank.getRecords().size() <= 0) {
                view.showToast(context.getString(R.string.data_error_please_retry));
                view.hideLetterListView();
                return;
            }

            //对银行数据排序
            List<HeadBankInfo.RecordsEntity> bankList = headBank.getRecords();
            // HeadBankInfo itself serves as the Comparator that orders the records.
            Collections.sort(bankList, headBank);

            //获取首字母
            List<HeadBankInfo.RecordsEntity> hotList = new ArrayList<>();
            String bankName;
            int size = bankList.size();
            for (int i = 0; i < size; i++) {
                HeadBankInfo.RecordsEntity recordsEntity = bankList.get(i);

                if (recordsEntity.getIscommon() == 1) {
                    hotList.add(recordsEntity);
                }

                // Only the first character of each name is converted to its pinyin initial, so
                // every name must be non-empty. The result must also appear in the lookup string,
                // since -1 would throw ArrayIndexOutOfBoundsException at letterCounts.
                bankName = recordsEntity.getHeadbankname().substring(0, 1);
                bankName = PinYin2Abbreviation.cn2py(bankName);
                recordsEntity.setFirstLetter(bankName);


                int index = "热ABCDEFGHIJKLMNOPQRSTUVWXYZ".indexOf(bankName);
                letterCounts[index]++;

            }
            letterCounts[0] = hotList.size();

            List<HeadBankInfo.RecordsEntity> resultList = new ArrayList<>();
            resultList.addAll(hotList);
            Collections.sort(bankList, headBank);
            // Common banks are listed twice, in the leading section and again under their letter.
            // Example: 50 banks with 3 common give 53 rows and letterCounts[0] = 3.
            resultList.addAll(bankList);

            sectionIndexer = new HeaderBanksAdapter.MySectionIndexer(sectionLetters, letterCounts);

            view.renderBankListView(resultList, sectionIndexer);

        }


    }


}
