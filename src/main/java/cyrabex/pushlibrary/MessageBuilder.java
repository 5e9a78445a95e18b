/*
 * Builds WSInfo event objects for the socket callbacks, where each factory sets the event type
 * plus only the fields that kind of event carries: nothing more for open, code, reason and remote
 * flag for close, the text for a message, and the exception for an error.
 */
package cyrabex.pushlibrary;

import android.os.Message;

import cyrabex.pushlibrary.bean.WSInfo;

/**
 * 消息工厂
 */
public class MessageBuilder {

    public static WSInfo getMsgOpen(int type) {
        WSInfo wsInfo = new WSInfo();
        wsInfo.setType(type);
        return wsInfo;
    }

    public static WSInfo getMsgClose(int type, int code, String reason, boolean remote) {
        WSInfo wsInfo = new WSInfo();
        wsInfo.setType(type);
        wsInfo.setCode(code);
        wsInfo.setReason(reason);
        wsInfo.setRemote(remote);
        return wsInfo;
    }

    public static WSInfo getMsgMessage(int type, String message) {
        WSInfo wsInfo = new WSInfo();
        wsInfo.setType(type);
        wsInfo.setMessage(message);
        return wsInfo;
    }

    public static WSInfo getMsgError(int type, Exception e) {
        Message.obtain();
        WSInfo wsInfo = new WSInfo();
        wsInfo.setType(type);
        wsInfo.setE(e);
        return wsInfo;
    }
}
