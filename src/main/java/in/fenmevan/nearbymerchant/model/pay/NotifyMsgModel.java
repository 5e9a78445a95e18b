package in.fenmevan.nearbymerchant.model.pay;

/**
 * An important notice from the app config, shown on the home and trade list pages.
 */
public class NotifyMsgModel {
    private String id;
    /**
     * Whether now is within the notice's start and end time.
     */
    private boolean displayable;
    private String content;
    private String clickUrl;

    public NotifyMsgModel(String id, boolean displayable, String content, String clickUrl) {
        this.id = id;
        this.displayable = displayable;
        this.content = content;
        this.clickUrl = clickUrl;
    }

    public String getId() {
        return id;
    }

    public boolean isDisplayable() {
        return displayable;
    }

    public String getContent() {
        return content;
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
