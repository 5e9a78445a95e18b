/*
 * Shows a member's past point-collection activities as rows. setData installs a list of
 * MemberActHistoryModel and redraws everything. Each bind copies six text values from the model at
 * that position into the row and shows the "gather more points" hint only when the model asks for
 * it.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberActListHistoryModel;

import java.util.List;

public class MemberHistoryActAdapter extends RecyclerView.Adapter<MemberHistoryActAdapter.ViewHolder> {
    private Context context;
    private List<MemberActListHistoryModel.MemberActHistoryModel> models;


    public MemberHistoryActAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference and may be null. getItemCount then reports 0.
     */
    public void setData(List<MemberActListHistoryModel.MemberActHistoryModel> models) {
        this.models = models;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout is inflated against the parent without being attached. RecyclerView adds
        // it later.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_setpoint, parent, false);
        return new MemberHistoryActAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A position at or beyond the list size leaves the row as it was. No fields are reset.
        if(models.size()>position) {

            MemberActListHistoryModel.MemberActHistoryModel model = models.get(position);

            holder.tvActDuration.setText(model.getActDuration());
            holder.tvActSendCardCount.setText(model.getSendCardCount());
            holder.tvMemberActCollectCount.setText(model.getCollectPointCount());
            holder.tvMemberActReachCount.setText(model.getExchangedCount());
            holder.tvCollectPointCondition.setText(model.getCollectPointCondition());
            holder.tvActRewardGift.setText(model.getActGift());


            // The hint's visibility is set in both branches, so a recycled row never keeps the
            // previous activity's hint.
            if (model.isGatherMultiplePoints()) {
                holder.tvGatherMorePointsHint.setVisibility(View.VISIBLE);
            } else {
                holder.tvGatherMorePointsHint.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_act_duration)
        TextView tvActDuration;
        @BindView(R.id.tv_act_send_card_count)
        TextView tvActSendCardCount;
        @BindView(R.id.tv_member_act_collect_count)
        TextView tvMemberActCollectCount;
        @BindView(R.id.tv_member_act_reach_count)
        TextView tvMemberActReachCount;
        @BindView(R.id.tv_collect_point_condition)
        TextView tvCollectPointCondition;
        @BindView(R.id.tv_act_reward_gift)
        TextView tvActRewardGift;
        @BindView(R.id.tv_gather_more_points_hint)
        TextView tvGatherMorePointsHint;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
