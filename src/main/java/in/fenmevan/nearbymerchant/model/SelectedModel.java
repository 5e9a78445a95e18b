/*
 * Wraps one mutable selected flag; with no no-arg constructor, every instance starts from an
 * explicit value.
 */
package in.fenmevan.nearbymerchant.model;

public class SelectedModel {
    private boolean selected;

    public SelectedModel(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
