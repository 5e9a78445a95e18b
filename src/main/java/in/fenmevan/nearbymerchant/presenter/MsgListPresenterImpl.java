/*
 * Abstract list presenter that keeps the messages shown by a MessageListView in dataList, the same
 * list instance it hands to the view. A refresh replaces the list and a load-more appends to it.
 * After either, the whole list gets new header ids so that runs of messages with equal header
 * content share a header. A click on a row opens the row's jump URL if it has one and clears its
 * new flag, leaving the unread count to the subclass's newMsgCountDecrement. setView must be
 * called before any load, click or clear, since all of them use messageListView.
 */
package in.fenmevan.nearbymerchant.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;

import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.utils.HybridUtil;
import in.fenmevan.nearbymerchant.view.MessageListView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class MsgListPresenterImpl extends BaseListPresenter<MessageListView, MsgListPresenterImpl.MsgModelListGroup> {
    protected List<MessageModel> dataList;
    protected MessageListView messageListView;
    protected SpManager mSpManager;
    protected Context mContext;
    protected MessageDataRepository repo;

    public MsgListPresenterImpl(MessageDataRepository repository, Context context) {
        super(context);
        this.mContext = context;
        this.repo = repository;
        dataList = new ArrayList<>();
        setLoadType(2);
    }

    public void clickOneMsg(int position) {
        Timber.d("click msg list item position = %d", position);
        // Only the upper bound is checked. A position at or past the list size is logged and
        // ignored.
        if (dataList.size() > position) {
            MessageModel messageModel = dataList.get(position);
            if (!TextUtils.isEmpty(messageModel.getJumpUrl())) {
                Intent intent = HybridUtil.getIntent(mContext, messageModel.getJumpUrl(), "", false);
                interaction.startNearActivity(intent);
            }
            // A row's new flag is cleared at most once, so a second click on the same row finds
            // isNew false and does not decrement the count again.
            if (messageModel.isNew()) {
                messageModel.setNew(false);
                messageListView.refreshItem(position);
                newMsgCountDecrement();
            }

        } else {
            Timber.d("click invalid click position, position = %d", position);
        }
    }

    /**
     * Runs once for each message whose new flag a click clears. The subclass owns the unread count
     * and decides how to lower it.
     */
    protected abstract void newMsgCountDecrement();

    @Override
    public MessageListView onGetLogicView() {
        return messageListView;
    }

    @Override
    public void setView(MessageListView messageListView) {
        this.messageListView = messageListView;
    }

    protected void notifyNewMsgCountChanged() {
        // The broadcast goes through LocalBroadcastManager, so it stays inside this process. It
        // carries no extras, so receivers registered for this action must read the new count
        // themselves.
        Intent intent = new Intent("in.fenmevan.action.new_message_num_change");
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

    @Override
    public void onRefreshLoad(MsgModelListGroup data) {
        // The list is cleared before addAll so that a refresh replaces the old rows instead of
        // adding to them.
        dataList.clear();
        dataList.addAll(data.messageModels);
        assignHeaderIds(dataList);
        messageListView.clearHeader();
        messageListView.initialRenderList(dataList);
    }

    // Consecutive messages with the same header content share a header id.
    private void assignHeaderIds(List<MessageModel> messageModels) {
        // The empty start value keeps the first message from incrementing, so ids start at 1. For
        // header contents A, A, B, A the ids are 1, 1, 2, 3. An empty header content also stops
        // the next increment: A, "", B gives 1, 2, 2.
        String nextHeaderContent = "";
        long headerId = 1;
        for (MessageModel msg : messageModels) {
            String currentHeaderContent = msg.getHeaderContent();
            if (!TextUtils.isEmpty(nextHeaderContent) && !nextHeaderContent.equals(currentHeaderContent))
                headerId++;

            msg.setHeaderId(headerId);
            nextHeaderContent = currentHeaderContent;
        }
    }

    @Override
    public void onLoadMore(MsgModelListGroup data) {
        dataList.addAll(data.messageModels);
        // The whole list is renumbered, not just the new page. A page whose first message
        // continues the last header of the previous page therefore keeps that header's id.
        assignHeaderIds(dataList);
        messageListView.onMoreDataRender();
    }

    @Override
    public int provideListDataSize() {
        return dataList.size();
    }

    /**
     * Clears every new flag and re-renders the whole list, but does not call newMsgCountDecrement.
     * Any update to the count is left to the caller.
     */
    public void clearNewTagAndRefresh() {
        for (MessageModel m :
                dataList) {
            m.setNew(false);
        }
        messageListView.initialRenderList(dataList);
    }

    /**
     * Holds the result of one load: the messages and a new-message count. Of these two, this class
     * reads only messageModels.
     */
    public static class MsgModelListGroup {
        public List<MessageModel> messageModels;
        public int newMsgCount;
    }

    protected long getLatestSystemMsgTimestamp() {
        // Stored timestamps are in seconds. When the key is missing, the fallback is the current
        // time in seconds (currentTimeMillis / 1000).
        return mSpManager.getLong("long_timestamp_latest_system_msg", System.currentTimeMillis() / 1000);
    }

    protected long getLatestDataMsgTimestamp() {
        return mSpManager.getLong("long_timestamp_latest_data_msg", System.currentTimeMillis() / 1000);
    }
}
