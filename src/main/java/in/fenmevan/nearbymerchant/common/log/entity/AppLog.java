/*
 * One log record: the app, device and time context from BaseLog plus the priority, tag, message
 * and throwable of a single log() call, created through newInstance() and printed by toString()
 * together with the parent's fields.
 */
package in.fenmevan.nearbymerchant.common.log.entity;

public class AppLog extends BaseLog {

    private String tag;
    private String msg;
    private Throwable exception;
    private int priority;

    public AppLog(Builder builder, int priority, String tag, String msg, Throwable t) {
        // Receives the BaseLog builder itself rather than a built BaseLog, so the parent fields
        // are copied straight from it.
        super(builder);
        this.priority = priority;
        this.tag = tag;
        this.msg = msg;
        this.exception = t;
    }

    public static AppLog newInstance(Builder builder, int priority, String tag, String msg,
                                     Throwable t) {
        return new AppLog(builder, priority, tag, msg, t);
    }

    @Override
    public String toString() {
        return "AppLog{" +
                "priority=" + priority +
                ", tag='" + tag + '\'' +
                ", msg='" + msg + '\'' +
                ", t=" + exception +
                "} " + super.toString();
    }
}
