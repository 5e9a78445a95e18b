/*
 * Lists notification types with icon, title and description, and reports a tapped row's position
 * to an optional listener. setData swaps the list and redraws all rows; getItemCount is zero while
 * no list is set. Each bind fills the row, attaches the click handler and shows the divider under
 * every row except the last.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.notify.NotifyTypeModel;

import java.util.List;

public class NotifyAdapter extends RecyclerView.Adapter<NotifyAdapter.ViewHolder> {

    private List<NotifyTypeModel> notifyTypes = null;
    private OnItemClickListener itemClickListener;
    private Context context;

    public interface OnItemClickListener {
        void clickItem(int position);
    }

    public NotifyAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setData(List<NotifyTypeModel> dats) {
        this.notifyTypes = dats;
        notifyDataSetChanged();
    }

    @Override
    public NotifyAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_notify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotifyAdapter.ViewHolder holder, final int position) {
        // Positions at or past the list size leave the holder untouched.
        if (position < notifyTypes.size()) {
            NotifyTypeModel model = notifyTypes.get(position);
            holder.sdvIcon.setImageURI(model.getIcon());
            holder.tvTitle.setText(model.getTitle());
            holder.tvDes.setText(model.getDes());
            // holder.itemView here is the holder's own field bound to notify_v_item, not the
            // inherited row root, so the listener goes on that view.
            holder.itemView.setOnClickListener((v) -> {
                if (itemClickListener != null) {
                    itemClickListener.clickItem(position);
                }
            });
            // For a list of 3, position 2 hides the divider and positions 0 and 1 show it; both
            // branches set visibility because holders are reused.
            if (position == notifyTypes.size() - 1) {
                holder.ivDivide.setVisibility(View.GONE);
            } else {
                holder.ivDivide.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return notifyTypes == null ? 0 : notifyTypes.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.member_notify_sdv_icon)
        SimpleDraweeView sdvIcon;
        @BindView(R.id.notify_tv_title)
        TextView tvTitle;
        @BindView(R.id.member_notify_tv_limitdes)
        TextView tvLimitDes;
        @BindView(R.id.member_notify_tv_des)
        TextView tvDes;
        @BindView(R.id.member_notify_iv_divide)
        ImageView ivDivide;
        /**
         * Hides RecyclerView.ViewHolder's itemView; code typed as this holder reads this field
         * instead.
         */
        @BindView(R.id.notify_v_item)
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

}
