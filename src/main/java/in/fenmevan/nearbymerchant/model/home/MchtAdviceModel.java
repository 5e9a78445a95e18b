/*
 * Holds one merchant advice entry for the home page: its texts, color, link and display position.
 * MchtAdviceModelMapper fills it through package-private setters.
 */
package in.fenmevan.nearbymerchant.model.home;

/**
 * description: 商户诊断
 */

public class MchtAdviceModel {
    private String title, desc, button, color, link;
    /**
     * The mapper copies this unchanged from the entity's index.
     */
    private int index;//显示位置

    public String getTitle() {
        return title;
    }

    void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    void setDesc(String desc) {
        this.desc = desc;
    }

    public String getColor() {
        return color;
    }

    void setColor(String color) {
        this.color = color;
    }

    public String getLink() {
        return link;
    }

    void setLink(String link) {
        this.link = link;
    }

    public String getButton() {
        return button;
    }

    void setButton(String button) {
        this.button = button;
    }

    public int getIndex() {
        return index;
    }

    void setIndex(int index) {
        this.index = index;
    }

    @Override
    public String toString() {
        return "MchtAdviceModel{"
            + "title='" + title + '\''
            + ", desc='" + desc + '\''
            + ", button_desc='" + button + '\''
            + ", color='" + color + '\''
            + ", link='" + link + '\''
            + ", index=" + index
            + '}';
    }

    /**
     * True when any one of the five strings is null, so an advice with a title but no link counts
     * as empty; index plays no part.
     */
    public boolean isEmpty() {
        return null == title || null == desc || null == button || null == color || null == link;
    }
}
