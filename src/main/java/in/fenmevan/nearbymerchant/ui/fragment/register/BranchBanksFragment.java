/*
 * Lets the user pick a branch of one head bank in one city, filtering the list as they type.
 * newInstance stores the city id, head bank id and head bank name under keys defined by
 * BranchBanksPresenter. onActivityCreated hands those arguments and any saved state to
 * presenter.init. The presenter then calls back renderSearchHint, initAdapter and
 * notifyDataChange. Typed text and row taps go to the presenter, and its state is saved through
 * saveInstanceState so the screen survives recreation.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.BranchBanksPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.BranchBanksAdapter;
import in.fenmevan.nearbymerchant.view.BranchBanksView;
import in.fenmevan.nearbymerchant.widget.NearTextWatcher;

import java.util.List;

/**
 * Branches of one head bank in one city, filtered by the typed text; a tap returns the branch.
 */
public class BranchBanksFragment extends BaseFragment<BranchBanksPresenter> implements BranchBanksView {

    private EditText etSearch;
    private ListView lvBranchBanks;
    private BranchBanksAdapter adapter;

    public static BranchBanksFragment newInstance(int cityId, int headBankId, String headBankName) {
        BranchBanksFragment fragment = new BranchBanksFragment();
        Bundle args = new Bundle();
        args.putInt(BranchBanksPresenter.ARG_CITY_ID, cityId);
        args.putInt(BranchBanksPresenter.ARG_HEAD_BANK_ID, headBankId);
        args.putString(BranchBanksPresenter.ARG_HEAD_BANK_NAME, headBankName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_branch_banks, container, false);
        etSearch = (EditText) view.findViewById(R.id.et_branch_bank_search);
        lvBranchBanks = (ListView) view.findViewById(R.id.lv_branch_banks);
        // After NearTextWatcher's own afterTextChanged, every edit passes the live Editable to the
        // presenter to refilter.
        etSearch.addTextChangedListener(new NearTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                presenter.searchTextChange(s);
            }
        });
        // The adapter only exists after initAdapter has run, and the tapped item is looked up by
        // its position in the currently shown data.
        lvBranchBanks.setOnItemClickListener((parent, v, position, id) ->
                presenter.clickChooseBranchBank(adapter.getItem(position)));
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.branch_bank_choose_title));
        // Back only finishes the activity; nothing in this fragment sets a result first.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> getActivity().finish());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // savedInstanceState is null on first creation, so the presenter receives both the
        // arguments and the possibly null state.
        presenter.init(getArguments(), savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state into the same Bundle that init later receives on
        // recreation.
        presenter.saveInstanceState(outState);
    }

    @Override
    public void renderSearchHint(String headBankName) {
        etSearch.setHint(headBankName);
    }

    @Override
    public void initAdapter(List<BranchBankInfo.RecordsEntity> branchBankInfo) {
        // Each call builds a new adapter and replaces the list's adapter. notifyDataChange uses
        // the existing one, so it depends on initAdapter having been called first.
        adapter = new BranchBanksAdapter(branchBankInfo, getContext());
        lvBranchBanks.setAdapter(adapter);
    }

    @Override
    public void notifyDataChange(List<BranchBankInfo.RecordsEntity> branchBankInfo) {
        adapter.setData(branchBankInfo);
    }
}
