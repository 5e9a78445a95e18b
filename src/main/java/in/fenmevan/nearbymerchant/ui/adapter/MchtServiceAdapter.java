/*
 * Fills a grid of service tiles from its own copy of the service models and reports taps by
 * position. notifyDataChanged replaces the whole list and redraws; each tile's click handler is
 * attached once when the holder is created and looks up the holder's current position at tap time.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.home.MchtServiceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of a module's services: icon, name and an optional recommendation tag.
 */
public class MchtServiceAdapter extends BaseRvAdapter<MchtServiceAdapter.ViewHolder> {

    public interface MchtServiceClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    /**
     * Filled only by notifyDataChanged, which copies the given items into it.
     */
    private final List<MchtServiceModel> services = new ArrayList<>();
    private MchtServiceClickListener clickListener;

    public MchtServiceAdapter(Context context) {
        this.context = context;
    }

    public void setClickListener(MchtServiceClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void notifyDataChanged(List<MchtServiceModel> data) {
        services.clear();
        // Null clears the grid instead of failing.
        if (data != null) {
            services.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_mcht_service, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Attached once per holder; the position is read at click time, so it stays right after
        // the list changes.
        view.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            // NO_POSITION means the holder is being removed or not yet laid out, so the tap is
            // ignored.
            if (clickListener != null && position != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(position, v);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MchtServiceModel model = services.get(position);
        // An empty icon string passes null instead of parsing an empty URI.
        holder.sdvIcon.setImageURI(TextUtils.isEmpty(model.getIcon()) ? null : Uri.parse(model.getIcon()));
        holder.tvName.setText(model.getName());
        holder.tvRecommend.setVisibility(model.isHasRecommendView() ? View.VISIBLE : View.GONE);
        // The text is set even when the tag is hidden, so a recycled cell never shows an old label
        // once it becomes visible.
        holder.tvRecommend.setText(model.getRecommendText());
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView sdvIcon;
        final TextView tvName;
        final TextView tvRecommend;

        ViewHolder(View itemView) {
            super(itemView);
            sdvIcon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_service_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_service_name);
            tvRecommend = (TextView) itemView.findViewById(R.id.tv_service_recommend);
        }
    }
}
