/*
 * Message lists paged by number and size, plus a count of new messages between two long bounds,
 * all as RxJava Observables.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;

import rx.Observable;

public interface MessageDataRepository {

    Observable<MessageListEntity> getMessageList(int pageNum, int pageSize);

    Observable<NewMsgCount> getNewMsgCount(long start, long end);

    Observable<DataMsgListEntity> getDataMsgList(int pageNum, int pageSize);
}
