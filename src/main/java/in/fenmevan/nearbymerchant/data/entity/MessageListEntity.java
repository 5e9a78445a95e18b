/*
 * Carries an inbox page: a count of new messages and a list of message records. Each record holds
 * an id, a numeric type, a timestamp string, content, a title, a url, an action type and three
 * reference fields (id, type and title). Nothing here fetches, filters or orders the list; it only
 * stores what is set on it.
 */
package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

public class MessageListEntity {

    /**
     * Kept apart from the list, so nothing ties it to messages.size(); the count can be higher or
     * lower than the number of records held.
     */
    private int new_msg_count;

    /**
     * Stays null until setMessages runs, and the getter returns that same list object, not a copy.
     */
    private List<MessagesEntity> messages;

    public void setMessages(List<MessagesEntity> messages) {
        this.messages = messages;
    }

    public List<MessagesEntity> getMessages() {
        return messages;
    }

    public int getNew_msg_count() {
        return new_msg_count;
    }

    public void setNew_msg_count(int new_msg_count) {
        this.new_msg_count = new_msg_count;
    }

    public static class MessagesEntity {
        private String msg_id;
        /**
         * The field is named msg_type but is exposed as setType/getType, so anything that maps by
         * field name sees msg_type while Java callers use Type.
         */
        private int msg_type;
        /**
         * Held as the raw string, with no parsing or format check.
         */
        private String timestamp;
        private String content;
        private String ref_id;
        private int actiontype;

        private int ref_type;

        private String title;
        private String url;
        private String ref_title;

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

        public void setType(int type) {
            this.msg_type = type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setRef_id(String ref_id) {
            this.ref_id = ref_id;
        }

        public void setActiontype(int actiontype) {
            this.actiontype = actiontype;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public int getType() {
            return msg_type;
        }

        public String getContent() {
            return content;
        }

        public String getRef_id() {
            return ref_id;
        }

        public int getActiontype() {
            return actiontype;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getRef_type() {
            return ref_type;
        }

        public void setRef_type(int ref_type) {
            this.ref_type = ref_type;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getRef_title() {
            return ref_title;
        }

        public void setRef_title(String ref_title) {
            this.ref_title = ref_title;
        }
    }
}
