/*
 * Display model for one message-center entry. The constructor and most setters are
 * package-private, so only code in this package, mainly MessageModelMapper, creates and fills it.
 * Besides the stored fields it derives a header text from the timestamp, a jump URL, and which
 * kind of jump the action type asks for. headerId and the new flag have public setters.
 */
package in.fenmevan.nearbymerchant.model;

import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;

public class MessageModel extends BaseModel {

    /**
     * Base for head image URLs; the mapper appends the message type and ".png".
     */
    public final static String IMAGE_SERVER_URL = "http://img.example/msgcenter/";
    private String msgId;
    private int type;
    private String headImageUrl;
    private String title;
    private String content;
    private String refId;
    private int refType;
    private String refTitle;
    private String timestamp;
    private int actiontype;
    private String url;
    private boolean newMessage;

    MessageModel() {
    }

    /**
     * Set only through setHeaderId; nothing here derives it from the timestamp.
     */
    private long headerId;

    public long getHeaderId() {
        return headerId;
    }

    public void setHeaderId(long headerId){
        this.headerId = headerId;
    }

    /**
     * Returns "" when the timestamp is null or empty; otherwise the text comes from
     * DateUtil.convertDateToDescStr.
     */
    public String getHeaderContent() {
        String headContent = "";
        if (!TextUtils.isEmpty(getTimestamp())) {
            headContent = DateUtil.convertDateToDescStr(getTimestamp(), false, "");
        }
        return headContent;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public String getJumpUrl() {
        String jumpUrl = "";
        if (!TextUtils.isEmpty(getUrl())) {
            if (getUrl().startsWith("www")) {
                setUrl("http://" + getUrl());
            }
            jumpUrl = getUrl();  //H5页面调用
        }
        return jumpUrl;
    }

    /**
     * Action type 2 selects the web view and 1 the native activity; any other value, including the
     * default 0, makes both checks false.
     */
    public boolean isJumpWebView() {
        return getActiontype() == 2;
    }

    public boolean isJumpNativeActivity() {
        return getActiontype() == 1;
    }

    public String getMsg_id() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getRef_id() {
        return refId;
    }

    public int getRef_type() {
        return refType;
    }

    public String getRef_title() {
        return refTitle;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getActiontype() {
        return actiontype;
    }

    public String getUrl() {
        return url;
    }

    void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    void setType(int type) {
        this.type = type;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setContent(String content) {
        this.content = content;
    }

    void setRefId(String refId) {
        this.refId = refId;
    }

    void setRefType(int refType) {
        this.refType = refType;
    }

    void setRefTitle(String refTitle) {
        this.refTitle = refTitle;
    }

    void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    void setActiontype(int actiontype) {
        this.actiontype = actiontype;
    }

    void setUrl(String url) {
        this.url = url;
    }

    public boolean isNew() {
        return newMessage;
    }

    public void setNew(boolean aNew) {
        newMessage = aNew;
    }
}
