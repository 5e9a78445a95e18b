/*
 * Shared base for message list screens. Subclasses choose the presenter type, and this class
 * builds the list, forwards item taps and renders what the presenter loads. onActivityCreated
 * creates the adapter, item animator and sticky header decoration, then starts the first load
 * through reload. The presenter then calls initialRenderList for a fresh list, onMoreDataRender
 * after adding items, refreshItem for a single row and clearHeader to drop cached headers.
 */
package in.fenmevan.nearbymerchant.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;
import in.fenmevan.nearbymerchant.ui.BaseListFragment;
import in.fenmevan.nearbymerchant.ui.adapter.MessageListAdapter;
import in.fenmevan.nearbymerchant.ui.anim.MsgListItemAnimator;
import in.fenmevan.nearbymerchant.ui.custom.StickyHeaderDecoration;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.view.MessageListView;

import java.util.List;

public abstract class MsgListFragment<T extends MsgListPresenterImpl> extends BaseListFragment<T>
        implements MessageListAdapter.OnItemClickListener, MessageListView {

    private MessageListAdapter messageListAdapter;

    private StickyHeaderDecoration stickyHeaderDecoration;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        // The binding is stored in the unbinder field inherited from BaseListFragment.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        messageListAdapter = new MessageListAdapter(getActivity());
        messageListAdapter.setItemClickListener(this);

        MsgListItemAnimator msgListItemAnimator = new MsgListItemAnimator();
        rvBaseListFragment.setItemAnimator(msgListItemAnimator);

        rvBaseListFragment.setBackgroundColor(ResourceUtil.getColor(getResources(), R.color.palette_white));
        // The decoration reads its headers from the adapter, so it is built after the adapter
        // exists.
        stickyHeaderDecoration = new StickyHeaderDecoration(messageListAdapter);

        rvBaseListFragment.setAdapter(messageListAdapter);
        // Index 0 places it first among the list's decorations.
        rvBaseListFragment.addItemDecoration(stickyHeaderDecoration, 0);

        reload();
    }

    @Override
    public void reload() {
        // Nothing happens while the fragment is not attached to an activity; otherwise the refresh
        // indicator starts before the presenter reloads.
        if (isAdded()){
            startRefresh();
            presenter.refresh();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        messageListAdapter = null;
    }

    @Override
    public void clearHeader() {
        // Guarded because the decoration exists only after onActivityCreated.
        if (stickyHeaderDecoration != null) stickyHeaderDecoration.clearHeaderCache();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void initialRenderList(List<MessageModel> list) {
        // Replaces the adapter's data and redraws every row.
        messageListAdapter.setData(list);
        messageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMoreDataRender() {
        // Only notifies; the new items must already be in the list the adapter holds.
        messageListAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshItem(int position) {
        messageListAdapter.refreshItem(position);
    }

    @Override
    public void onItemClick(int position) {
        // The presenter receives only the row position the adapter reports.
        presenter.clickOneMsg(position);
    }

}
