/*
 * Builds a PushMessageModel from a PushEntity by copying each field and turning the entity's
 * integer action type into the model's jump flag.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.PushEntity;

public class PushMessageModelMapper {

    /**
     * The action type values the mapper recognizes: 0 means no jump and 1 means jump.
     */
    public static final int ACTION_DO_NOT_JUMP = 0;
    public static final int ACTION_JUMP = 1;

    public PushMessageModelMapper() {
    }

    /**
     * pushEntity is dereferenced at once, so it must not be null. An action type other than 0 or 1
     * matches neither branch and leaves the flag at its default false, the same result as 0.
     */
    public PushMessageModel transfer(PushEntity pushEntity) {
        PushMessageModel info = new PushMessageModel();
        info.setTitle(pushEntity.getTitle());
        info.setContent(pushEntity.getContent());
        if (pushEntity.getActiontype() == ACTION_DO_NOT_JUMP) {
            info.setJumpUrlAction(false);
        } else if (pushEntity.getActiontype() == ACTION_JUMP) {
            info.setJumpUrlAction(true);
        }
        info.setLink(pushEntity.getLink());
        info.setSoundType(pushEntity.getSound());
        info.setVoiceSpeakMsg(pushEntity.getNotice());
        info.setSendServerTs(pushEntity.getSend_server_ts());
        info.setType(pushEntity.getType());
        info.setMsgId(pushEntity.getMsgid());
        info.setQfMsgId(pushEntity.getQfPushMsgId());
        info.setSyssn(pushEntity.getSyssn());
        info.setPaydtm(pushEntity.getPaydtm());
        info.setHasPushed(pushEntity.isHasPushed());
        return info;
    }
}
