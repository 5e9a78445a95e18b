/*
 * A mutable holder for one WebSocket event, with a getter and setter per field. type marks which
 * event it is. code, reason and remote describe a close, message carries a text frame and e an
 * error. Any field left unset reads as 0, false or null.
 */
package cyrabex.pushlibrary.bean;

/**
 * websocket 事件信息
 */
public class WSInfo {
    private int type;
    private int code;
    private String reason;
    private boolean remote;
    private String message;
    private Exception e;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean getRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Exception getE() {
        return e;
    }

    public void setE(Exception e) {
        this.e = e;
    }
}
