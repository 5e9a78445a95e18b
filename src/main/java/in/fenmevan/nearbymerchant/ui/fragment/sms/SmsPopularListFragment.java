/*
 * Shows SMS items (SmsPopular) in the base list's RecyclerView and hands all loading decisions to
 * an injected SmsPopularListPresenter. The presenter is injected in onAttach and the view is
 * inflated and bound in onCreateView. Only in onActivityCreated are the adapter installed and the
 * presenter attached and started, so the adapter already exists when the presenter calls
 * onRefresh, onLoadMore or onInsert. Activity results and create-button clicks go straight to the
 * presenter.
 */
package in.fenmevan.nearbymerchant.ui.fragment.sms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.di.components.MemberComponent;
import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.presenter.sms.SmsPopularListPresenter;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.SmsListAdapter;
import in.fenmevan.nearbymerchant.view.sms.SmsPopularListView;

import java.util.List;

public class SmsPopularListFragment extends BaseListFragment<SmsPopularListPresenter> implements SmsPopularListView {
    private SmsListAdapter adapter;

    /**
     * Sets no arguments, so getArguments() is null when onActivityCreated passes it to
     * presenter.init.
     */
    public static SmsPopularListFragment newInstance() {
        SmsPopularListFragment fragment = new SmsPopularListFragment();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        // The component injection that follows fills presenter, which onActivityCreated relies on
        // later.
        super.onAttach(context);
        ((MemberComponent) (getComponent(MemberComponent.class))).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sms_list, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must be set before presenter.init, because init may deliver data through the
        // callbacks below.
        adapter = new SmsListAdapter(getContext());
        rvBaseListFragment.setAdapter(adapter);

        presenter.setView(this);
        presenter.init(getArguments());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRefresh(List<SmsPopular> data) {
        adapter.reload(data);
    }

    @Override
    public void onLoadMore(List<SmsPopular> data) {
        adapter.loadMore(data);
    }

    @Override
    public void onInsert(int pos, List<SmsPopular> data) {
        adapter.insert(pos, data);
        // Scrolls to the top whatever pos was, so an insert at position 3 still leaves the first
        // row in view.
        rvBaseListFragment.scrollToPosition(0);
    }

    @OnClick(R.id.tv_sms_create)
    public void onClickSmsCreateBtn() {
        presenter.CreateSms();
    }
}
