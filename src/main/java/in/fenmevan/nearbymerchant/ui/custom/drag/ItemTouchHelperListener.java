/*
 * Receives drag moves and dismissals, by adapter position, from SimpleItemTouchHelperCallback.
 */
package in.fenmevan.nearbymerchant.ui.custom.drag;

public interface ItemTouchHelperListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
