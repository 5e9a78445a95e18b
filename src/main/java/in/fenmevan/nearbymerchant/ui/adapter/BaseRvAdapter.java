/*
 * Abstract RecyclerView adapter base that adds only a position-based item click callback.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRvAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
