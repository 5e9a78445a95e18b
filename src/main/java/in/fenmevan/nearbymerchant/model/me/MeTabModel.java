/*
 * Display state of one menu row on the me or settings page: title, icon, click link, optional
 * right-hand text, a red dot, and either a switch or an arrow on the right. Many setters are
 * package-private, so only code in this package, such as MeTabMapper, fills those fields.
 */
package in.fenmevan.nearbymerchant.model.me;

/**
 * One row of the "me" or settings page. The colour and icon resource ids are -1 when unset.
 */
public class MeTabModel {
    private String tag;
    private String text;
    private String iconUrl;
    private String clickUrl;
    private String tabRightText;
    /**
     * Neither field has a setter, so both stay at -1 for every instance.
     */
    private int tabRightTextColor = -1;
    private int textRightIcon = -1;
    private boolean addRedDot;
    /**
     * MeTabMapper sets this and showArrow as opposites, so a row gets either a switch or an arrow,
     * never both.
     */
    private boolean showRightAsSWitch;
    /**
     * Meaningful only when showRightAsSWitch is true; otherwise it stays false.
     */
    private boolean switchOpen;
    private boolean showArrow;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getTabRightText() {
        return tabRightText;
    }

    void setTabRightText(String tabRightText) {
        this.tabRightText = tabRightText;
    }

    public int getTabRightTextColor() {
        return tabRightTextColor;
    }

    public int getTextRightIcon() {
        return textRightIcon;
    }

    public boolean isAddRedDot() {
        return addRedDot;
    }

    void setAddRedDot(boolean addRedDot) {
        this.addRedDot = addRedDot;
    }

    public boolean isShowRightAsSWitch() {
        return showRightAsSWitch;
    }

    void setShowRightAsSWitch(boolean showRightAsSWitch) {
        this.showRightAsSWitch = showRightAsSWitch;
    }

    public boolean isSwitchOpen() {
        return switchOpen;
    }

    void setSwitchOpen(boolean switchOpen) {
        this.switchOpen = switchOpen;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
