/*
 * Stands in for the message repository. Only the unread-count query returns data, which it builds
 * by parsing a fixed JSON string with Gson; both list queries return null.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import com.google.gson.Gson;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.repository.MessageDataRepository;

import rx.Observable;

public class MessageDataRepoMock implements MessageDataRepository {
    @Override
    public Observable<MessageListEntity> getMessageList(int pageNo, int pageCount) {
        return null;
    }

    @Override
    public Observable<NewMsgCount> getNewMsgCount(long shopId, long userId) {
        // Gson's fromJson(String) parses leniently, which accepts the # end-of-line comments in
        // this text. The parse yields data_badges 2, msg_badges 0 and total 2 for whichever
        // NewMsgCount fields match those keys. Both ids are ignored.
        String data = "{\n    \"data_badges\": 2,   # 数据报告数\n    \"msg_badges\": 0,   # 系统消息报告数\n    \"total\": 2  # 总数\n  }";

        return Observable.just(new Gson().fromJson(data, NewMsgCount.class));
    }

    @Override
    public Observable<DataMsgListEntity> getDataMsgList(int pageNo, int pageSize) {
        return null;
    }
}
