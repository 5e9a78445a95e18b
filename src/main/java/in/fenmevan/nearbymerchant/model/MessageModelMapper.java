/*
 * Builds MessageModel objects from two message sources, MessagesEntity and DataMsgEntity, one at a
 * time or as lists in input order. Both paths mark a message new when its timestamp is later than
 * lastKnownServerTime. The timestamp is parsed with the pattern yyyy-MM-dd HH:mm:ss and cut from
 * milliseconds to seconds, so that argument is in seconds.
 */
package in.fenmevan.nearbymerchant.model;

import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;

import java.util.ArrayList;
import java.util.List;

public class MessageModelMapper {
    public static MessageModel transfer(long lastKnownServerTime, MessageListEntity.MessagesEntity message) {

        MessageModel messageModel = new MessageModel();
        messageModel.setActiontype(message.getActiontype());
        messageModel.setContent(message.getContent());
        messageModel.setMsgId(message.getMsg_id());
        messageModel.setType(message.getType());
        messageModel.setTitle(message.getTitle());
        messageModel.setRefId(message.getRef_id());
        messageModel.setRefType(message.getRef_type());
        messageModel.setRefTitle(message.getRef_title());
        messageModel.setTimestamp(message.getTimestamp());
        messageModel.setActiontype(message.getActiontype());
        messageModel.setUrl(message.getUrl());
        // The head image is the fixed base plus the type, e.g. type 3 gives the base followed by
        // 3.png.
        messageModel.setHeadImageUrl(MessageModel.IMAGE_SERVER_URL + message.getType() + ".png");
        // An empty timestamp is never new. Integer division drops the milliseconds:
        // 1,500,000,000,999 ms gives 1,500,000,000, which counts as new only if
        // lastKnownServerTime is 1,499,999,999 or less.
        boolean isNew = TextUtils.isEmpty(message.getTimestamp()) ?
                false : DateUtil.strToLong(message.getTimestamp(), "yyyy-MM-dd HH:mm:ss") / 1000 > lastKnownServerTime;
        messageModel.setNew(isNew);

        return messageModel;
    }

    /**
     * messageList must be non-null; an empty list gives an empty result.
     */
    public static List<MessageModel> transferToList(long lastKnownServerTime, List<MessageListEntity.MessagesEntity> messageList) {

        List<MessageModel> messageModelList = new ArrayList<>();

        for (int i = 0; i < messageList.size(); i++) {
            messageModelList.add(transfer(lastKnownServerTime, messageList.get(i)));
        }

        return messageModelList;
    }

    /**
     * Title, the ref fields and action type are not set on this path, so they stay null or 0 and
     * neither of MessageModel's jump checks is true. The head image URL is taken as given rather
     * than built from the type.
     */
    public static MessageModel transfer(long lastKnownServerTime, DataMsgEntity dataMsgEntity) {

        MessageModel messageModel = new MessageModel();

        messageModel.setMsgId(dataMsgEntity.getId());
        messageModel.setContent(dataMsgEntity.getDesc());
        messageModel.setUrl(dataMsgEntity.getInfo_url());
        messageModel.setHeadImageUrl(dataMsgEntity.getImg_url());
        String ctime = dataMsgEntity.getCtime();
        messageModel.setTimestamp(ctime);
        messageModel.setType(dataMsgEntity.getType());

        messageModel.setNew((!TextUtils.isEmpty(ctime)) && (DateUtil.strToLong(ctime, "yyyy-MM-dd HH:mm:ss") / 1000 > lastKnownServerTime));

        return messageModel;
    }

    /**
     * dataMsgListEntity and its datas list must be non-null; the output keeps their order.
     */
    public static List<MessageModel> transferToList(long lastKnownServerTime, DataMsgListEntity dataMsgListEntity) {

        List<MessageModel> messageModelList = new ArrayList<>();

        for (int i = 0; i < dataMsgListEntity.getDatas().size(); i++) {
            messageModelList.add(transfer(lastKnownServerTime, dataMsgListEntity.getDatas().get(i)));
        }

        return messageModelList;
    }

}
