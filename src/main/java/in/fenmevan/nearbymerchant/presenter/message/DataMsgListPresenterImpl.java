/*
 * Specializes the shared message-list presenter for data messages. Each page request zips two
 * repository calls into one MsgModelListGroup. One call returns the new-message count taken from
 * the data badges; the other returns a page of data messages mapped against the cached latest data
 * timestamp. On refresh, the first message's time is saved to SpManager as the newest data
 * timestamp and the badge count is pushed to NewMessageManager before listeners are notified.
 * Decrementing or clearing changes that same count.
 */
package in.fenmevan.nearbymerchant.presenter.message;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.manager.SpManager;
import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.statistic.NearStatistic;

import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;
import in.fenmevan.nearbymerchant.manager.NewMessageManager;
import in.fenmevan.nearbymerchant.model.MessageModel;
import in.fenmevan.nearbymerchant.model.MessageModelMapper;
import in.fenmevan.nearbymerchant.presenter.MsgListPresenterImpl;

import javax.inject.Inject;

import rx.Observable;

public class DataMsgListPresenterImpl extends MsgListPresenterImpl {
    @Inject
    DataMsgListPresenterImpl(MessageDataRepository messageDataRepository, Context context, SpManager spManager) {
        super(messageDataRepository, context);
        // Assigned only after the super constructor returns, so the superclass constructor cannot
        // rely on mSpManager.
        mSpManager = spManager;
        // Selects load type 1 in the base presenter; the system message presenter does not call
        // this.
        setLoadType(1);
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(mContext, "MESSAGE_DATA_PAGE");
    }

    @Override
    protected void newMsgCountDecrement() {
        NewMessageManager.getInstance().newDataMsgCountDecrement();
        notifyNewMsgCountChanged();
    }

    @Override
    public void onRefreshLoad(MsgModelListGroup msgModelListGroup) {
        super.onRefreshLoad(msgModelListGroup);
        // Only the first message's time is cached; a null or empty page leaves the stored
        // timestamp as it was.
        if (null != msgModelListGroup.messageModels && msgModelListGroup.messageModels.size() > 0){
            cacheLatestMsgTimestamp(msgModelListGroup.messageModels.get(0));
        }
        int newMsgCount = msgModelListGroup.newMsgCount;
        NewMessageManager.getInstance().setNewDataMsgCount(newMsgCount);
        notifyNewMsgCountChanged();
    }

    protected void cacheLatestMsgTimestamp(MessageModel messageModel) {
        if (null == messageModel) return;
        String latestMsgTime = messageModel.getTimestamp();
        if (!TextUtils.isEmpty(latestMsgTime)) {
            // The parsed time is divided by 1000 with the remainder dropped, so 1700000000123 is
            // stored as 1700000000.
            long latestDataTimestamp = DateUtil.strToLong(latestMsgTime, "yyyy-MM-dd HH:mm:ss") / 1000;
            mSpManager.save("long_timestamp_latest_data_msg", latestDataTimestamp);
        }
    }

    @Override
    public Observable<MsgModelListGroup> generateRequestObservable(int start, int count) {
        // zip waits for one result from each call before building the group, so an error from
        // either call fails the whole page; the count request sends both cached timestamps.
        return Observable.zip(repo.getNewMsgCount(getLatestDataMsgTimestamp(),
                getLatestSystemMsgTimestamp()).map(NewMsgCount::getData_badges)
                , repo.getDataMsgList(count, start)
                .map(dataMsgListEntity -> MessageModelMapper.transferToList(getLatestDataMsgTimestamp(), dataMsgListEntity)),
                (integer, messageModels) -> {
            MsgModelListGroup msgModelListGroup = new MsgModelListGroup();
            msgModelListGroup.newMsgCount = integer;
            msgModelListGroup.messageModels = messageModels;
            return msgModelListGroup;
        });
    }

    @Override
    public void clearNewTagAndRefresh() {
        super.clearNewTagAndRefresh();
        // After the base clear and refresh, the data badge count is set to zero.
        NewMessageManager.getInstance().setNewDataMsgCount(0);
    }
}
