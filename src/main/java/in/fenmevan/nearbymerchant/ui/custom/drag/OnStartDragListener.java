/*
 * Asks that a drag be started for the given view holder.
 */
package in.fenmevan.nearbymerchant.ui.custom.drag;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
