/*
 * Extends the home data card with the activity name, icon and description shown on "actv" cards.
 * HomeDataCardMapper fills it and returns it where a plain card is expected.
 */
package in.fenmevan.nearbymerchant.model.home;

public class HomeActDataCardModelModel extends HomeDataCardModel {
    private String actName;
    private String actIcon;
    private String actDesc;

    public HomeActDataCardModelModel(String cardType) {
        super(cardType);
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public String getActIcon() {
        return actIcon;
    }

    public void setActIcon(String actIcon) {
        this.actIcon = actIcon;
    }

    public String getActDesc() {
        return actDesc;
    }

    public void setActDesc(String actDesc) {
        this.actDesc = actDesc;
    }

    @Override
    public String toString() {
        // Appends super.toString() so the output carries the base card's type, title, color and
        // data after the activity fields.
        return "HomeActDataCardModelModel{"
            + "actName='" + actName + '\'' + ", actIcon='" + actIcon + '\'' + ", actDesc='"
            + actDesc + '\'' + super.toString() + '}';
    }
}
