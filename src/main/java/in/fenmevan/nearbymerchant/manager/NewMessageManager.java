package in.fenmevan.nearbymerchant.manager;

/**
 * Keeps the unread counts of the message centre: data reports and system messages, plus the type
 * of the push that opened the message tab.
 */
public class NewMessageManager {

    private static final NewMessageManager INSTANCE = new NewMessageManager();

    private int newDataMsgCount;
    private int newSystemMsgCount;
    /**
     * -1 when the message tab was not opened from a push.
     */
    private int clickPushMsgType = -1;

    private NewMessageManager() {
    }

    public static NewMessageManager getInstance() {
        return INSTANCE;
    }

    public synchronized int getTotalNewMsgCount() {
        return newDataMsgCount + newSystemMsgCount;
    }

    public synchronized int getNewDataMsgCount() {
        return newDataMsgCount;
    }

    public synchronized int getNewSystemMsgCount() {
        return newSystemMsgCount;
    }

    public synchronized void setNewDataMsgCount(int count) {
        newDataMsgCount = Math.max(count, 0);
    }

    public synchronized void setNewSystemMsgCount(int count) {
        newSystemMsgCount = Math.max(count, 0);
    }

    public synchronized void newDataMsgCountAddOne() {
        newDataMsgCount++;
    }

    public synchronized void newSystemMsgCountAddOne() {
        newSystemMsgCount++;
    }

    public synchronized void newDataMsgCountDecrement() {
        if (newDataMsgCount > 0) newDataMsgCount--;
    }

    public synchronized void newSystemMsgCountDecrement() {
        if (newSystemMsgCount > 0) newSystemMsgCount--;
    }

    public synchronized void setClickPushMsgType(int type) {
        clickPushMsgType = type;
    }

    /**
     * Returns the stored push type once and resets it to -1.
     */
    public synchronized int takeClickPushMsgType() {
        int type = clickPushMsgType;
        clickPushMsgType = -1;
        return type;
    }
}
