/*
 * Contract an adapter implements so that rows with equal getHeaderId values share one header,
 * built by the two header methods.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface StickyHeaderAdapter<VH extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    VH onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(VH holder, int position);
}
