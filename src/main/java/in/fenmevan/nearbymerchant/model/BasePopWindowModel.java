/*
 * Item for a pop-up list, holding display text and a selected flag; the member sort and filter
 * models extend it.
 */
package in.fenmevan.nearbymerchant.model;

public class BasePopWindowModel {
    private String text;
    private boolean selected;

    /**
     * Leaves text null and selected false.
     */
    public BasePopWindowModel() {}

    /**
     * Sets the text and the selected state together.
     */
    public BasePopWindowModel(String text, boolean selected) {
        this.text = text;
        this.selected = selected;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "BasePopWindowModel{" +
                "text='" + text + '\'' +
                ", isSelected=" + selected +
                '}';
    }
}
