/*
 * Specializes the shared message-list presenter for system messages. Each page request zips the
 * new-message count, read from the message badges, with a page of system messages mapped against
 * the cached latest system timestamp. On refresh, the first message's time is saved to SpManager
 * under the system key and NewMessageManager's system count is updated before listeners are
 * notified. Decrementing or clearing adjusts that same count, so the data message badge is left
 * alone.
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

public class SystemMsgListPresenterImpl extends MsgListPresenterImpl {

    @Inject
    SystemMsgListPresenterImpl(MessageDataRepository messageDataRepository, Context context, SpManager spManager) {
        super(messageDataRepository, context);
        // No load type is set here, so the base presenter's default applies.
        mSpManager = spManager;
    }

    @Override
    public void create() {
        super.create();
        NearStatistic.onSdkEventWithAccountRole(mContext, "MESSAGE_PAGE");
    }

    @Override
    protected void newMsgCountDecrement() {
        NewMessageManager.getInstance().newSystemMsgCountDecrement();
        notifyNewMsgCountChanged();
    }

    @Override
    public void onRefreshLoad(MsgModelListGroup msgModelListGroup) {
        super.onRefreshLoad(msgModelListGroup);
        // Only the first message's time is cached; a null or empty page keeps the previously
        // stored value.
        if (null != msgModelListGroup.messageModels && msgModelListGroup.messageModels.size() > 0){
            cacheLatestSystemMsgTimestamp(msgModelListGroup.messageModels.get(0));
        }
        int newMsgCount = msgModelListGroup.newMsgCount;
        NewMessageManager.getInstance().setNewSystemMsgCount(newMsgCount);
        notifyNewMsgCountChanged();
    }


    /**
     * 缓存最新的系统消息时间戳
     * @param messageModel   最新消息model
     */
    private void cacheLatestSystemMsgTimestamp(MessageModel messageModel) {
        if (null == messageModel) return;
        String latestMsgTime = messageModel.getTimestamp();
        if (!TextUtils.isEmpty(latestMsgTime)) {
            // The parsed time is divided by 1000 with the remainder dropped, so 1700000000999 is
            // stored as 1700000000.
            long latestDataTimestamp = DateUtil.strToLong(latestMsgTime, "yyyy-MM-dd HH:mm:ss") / 1000;
            mSpManager.save("long_timestamp_latest_system_msg", latestDataTimestamp);
        }
    }

    @Override
    public Observable<MsgModelListGroup> generateRequestObservable(int start, int count) {
        // The count request sends both cached timestamps but only the message badges are kept, and
        // zip fails the page if either call errors.
        return Observable.zip(repo.getNewMsgCount(getLatestDataMsgTimestamp(),
                getLatestSystemMsgTimestamp()).map(NewMsgCount::getMsg_badges),
                repo.getMessageList(count, start)
                        .map(messageListEntity -> MessageModelMapper.transferToList(getLatestSystemMsgTimestamp(), messageListEntity.getMessages())),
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
        // After the base clear and refresh, only the system badge count is set to zero.
        NewMessageManager.getInstance().setNewSystemMsgCount(0);
    }
}
