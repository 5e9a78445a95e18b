/*
 * Lists service groups, each row being a ServiceGroupView built in code rather than inflated.
 * Every group view gets the same RecycledViewPool and whatever click listener is held at the
 * moment it is created, so setItemClickListener must be called before rows are created for the
 * listener to reach them. setData redraws everything; refreshData swaps the list and marks rows 0
 * up to its size as changed.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import in.fenmevan.nearbymerchant.model.home.ServiceGroupModel;
import in.fenmevan.nearbymerchant.widget.ServiceGroupView;

import java.util.List;

public class MoreServiceAdapter extends BaseRvAdapter<MoreServiceAdapter.ViewHolder> {

    private Context context;
    private List<ServiceGroupModel> services;
    private RecyclerView.RecycledViewPool recycledViewPool;
    private ServiceGroupView.OnServiceClickListener clickListener;

    public MoreServiceAdapter(Context context) {
        this.context = context;
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    public void setItemClickListener(ServiceGroupView.OnServiceClickListener listener) {
        this.clickListener = listener;
    }


    public void setData(List<ServiceGroupModel> data) {
        this.services = data;
        notifyDataSetChanged();
    }

    public void refreshData(List<ServiceGroupModel> data) {
        this.services = data;
        // data must not be null here, since its size is read.
        notifyItemRangeChanged(0, data.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ServiceGroupView groupView = new ServiceGroupView(context);
        groupView.setRecycledViewPoll(recycledViewPool);
        groupView.setOnServiceClickListener(clickListener);
        return new ViewHolder(groupView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions outside the list are left unbound.
        if (position >= 0 && position < getItemCount()) {
            ServiceGroupModel model = services.get(position);
            holder.groupView.setData(model);
        }
    }

    @Override
    public int getItemCount() {
        return services == null ? 0 : services.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ServiceGroupView groupView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a ServiceGroupView as the
            // row.
            this.groupView = (ServiceGroupView) itemView;
        }
    }

}
