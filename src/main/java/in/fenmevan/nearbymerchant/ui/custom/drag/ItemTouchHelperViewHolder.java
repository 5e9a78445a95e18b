/*
 * Hooks that SimpleItemTouchHelperCallback calls when a drag or swipe starts and ends.
 */
package in.fenmevan.nearbymerchant.ui.custom.drag;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();

}
