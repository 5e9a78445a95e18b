/*
 * Lets the user pick a head bank from a pinned-header list grouped by section, with a letter bar
 * and an optional suggested bank. The bank can arrive through the arguments, and the presenter
 * reads it in init. The presenter pushes the list and section indexer through renderBankListView,
 * toggles the suggestion row, and hides the letter bar when asked. Row taps, letter taps, taps on
 * the suggestion and back presses all go to the presenter, which reports choices to the host
 * through HeadBanksView.InteractionListener.
 */
package in.fenmevan.nearbymerchant.ui.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrabex.essential.ui.BaseFragment;
import com.cyrabex.essential.widget.AppBar;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.di.components.UserComponent;
import in.fenmevan.nearbymerchant.presenter.HeadBanksPresenter;
import in.fenmevan.nearbymerchant.ui.adapter.HeaderBanksAdapter;
import in.fenmevan.nearbymerchant.view.HeadBanksView;
import in.fenmevan.nearbymerchant.widget.BladeView;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

import java.util.List;

/**
 * Head bank list grouped by initial, with a letter bar and an optional suggested bank on top.
 * The host activity must implement {@link HeadBanksView.InteractionListener}.
 */
public class HeadBanksFragment extends BaseFragment<HeadBanksPresenter> implements HeadBanksView {

    private PinnedHeaderListView lvHeadBanks;
    private BladeView bladeView;
    private View llAdviceBank;
    private TextView tvAdviceBank;
    private HeaderBanksAdapter adapter;

    public static HeadBanksFragment newInstance() {
        // With no arguments set, getArguments() is null, and that null is what presenter.init
        // receives.
        return new HeadBanksFragment();
    }

    public static HeadBanksFragment newInstance(int bankId, String bankName) {
        // The id and name go in under the plain keys "bank_id" and "bank_name", which the
        // presenter reads from the Bundle passed to init.
        HeadBanksFragment fragment = new HeadBanksFragment();
        Bundle args = new Bundle();
        args.putInt("bank_id", bankId);
        args.putString("bank_name", bankName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getComponent(UserComponent.class).inject(this);
        presenter.setView(this);
        // The cast throws ClassCastException if the host activity does not implement
        // HeadBanksView.InteractionListener.
        presenter.setListener((HeadBanksView.InteractionListener) getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_head_banks, container, false);
        lvHeadBanks = (PinnedHeaderListView) view.findViewById(R.id.lv_head_banks);
        bladeView = (BladeView) view.findViewById(R.id.bv_head_banks_letter);
        llAdviceBank = view.findViewById(R.id.ll_advice_bank);
        tvAdviceBank = (TextView) view.findViewById(R.id.tv_advice_bank_name);
        // The pinned header reuses the row layout with the bank name hidden, keeping the rest of
        // the row's look.
        View header = inflater.inflate(R.layout.select_header_banks_item, lvHeadBanks, false);
        header.findViewById(R.id.bank_name).setVisibility(View.GONE);
        lvHeadBanks.setPinnedHeaderView(header);
        // The adapter is null until renderBankListView runs, so taps depend on the presenter
        // having rendered the list first.
        lvHeadBanks.setOnItemClickListener((parent, v, position, id) -> presenter.clickChooseBank(adapter.getItem(position)));
        // The presenter turns the letter into a list position and answers through
        // setBankListSelection.
        bladeView.setOnItemClickListener(letter -> presenter.chooseLetter(letter));
        llAdviceBank.setOnClickListener(v -> presenter.clickAdviceBank());
        return view;
    }

    @Override
    public void onInitAppBar(AppBar appBar) {
        super.onInitAppBar(appBar);
        appBar.setTitle(getString(R.string.head_bank_choose_title));
        // Back goes through the presenter instead of finishing directly, matching how the other
        // register steps handle back.
        appBar.setLeftNavigation(R.drawable.btn_back_orange, v -> presenter.handleBack());
        appBar.setShowRight(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.init(getArguments());
    }

    @Override
    public void renderBankListView(List<HeadBankInfo.RecordsEntity> headBankInfo, HeaderBanksAdapter.MySectionIndexer sectionIndexer) {
        // Every render builds a fresh adapter, and the adapter is also set as the scroll listener
        // so it receives the list's scroll events.
        adapter = new HeaderBanksAdapter(headBankInfo, sectionIndexer, getContext());
        lvHeadBanks.setAdapter(adapter);
        lvHeadBanks.setOnScrollListener(adapter);
    }

    @Override
    public void showAdviceBankInfo(String content) {
        // The suggestion row starts in whatever state the layout gives it and is shown only when
        // the presenter supplies text.
        llAdviceBank.setVisibility(View.VISIBLE);
        tvAdviceBank.setText(content);
    }

    @Override
    public void hideAdviceBankInfo() {
        llAdviceBank.setVisibility(View.GONE);
    }

    @Override
    public void hideLetterListView() {
        bladeView.setVisibility(View.GONE);
    }

    @Override
    public void setBankListSelection(int position) {
        lvHeadBanks.setSelection(position);
    }
}
