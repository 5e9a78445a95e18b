/*
 * Holds one advice item: title, desc, button text, a color string, a link and an int index,
 * exposed through getters only.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

public class MerchantAdviceEntity {
    private String title;
    private String desc;
    private String button;
    private String color;
    private String link;
    /**
     * index reads 0 when never set, which cannot be told apart from a sent 0.
     */
    private int index;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButton() {
        return button;
    }

    public String getColor() {
        return color;
    }

    public String getLink() {
        return link;
    }

    public int getIndex() {
        return index;
    }
}
