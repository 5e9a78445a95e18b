/*
 * Lists member reward-exchange records under sticky date headers. setViewModels supplies a flat
 * list of MemberExchangeModel. Each record both fills a row and reports, through getHeaderId, the
 * header group it belongs to. Header binding reads the record's group model for the date and total
 * count. Row binding fills the customer info and compares the next record's header id to decide
 * whether this row ends a group.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberExchangeModel;

import java.util.List;

/**
 * The same models list drives both the rows and the headers. The header methods always use the
 * adapter position of a row.
 */
public class MemberExchangeAdapter extends RecyclerView.Adapter<MemberExchangeAdapter.ViewHolder>
        implements StickyHeaderAdapter<MemberExchangeAdapter.HeaderViewHolder> {
    private List<MemberExchangeModel> models;
    private Context context;
    private int dividerLeftMargin;
    private OnRecycleViewListener recycleViewListener;

    public MemberExchangeAdapter(Context context) {
        this.context = context;
        // The divider indent is read once, as spacing_s15 converted to pixels. It is reused for
        // every row that is not the last in its group.
        this.dividerLeftMargin = (int) context.getResources().getDimension(R.dimen.spacing_s15);
    }


    /**
     * An empty or null list gives id 0. onBindViewHolder also compares these ids for neighbouring
     * positions to find where a group ends.
     */
    @Override
    public long getHeaderId(int position) {
        if(models != null && models.size() > 0) {
            return models.get(position).getHeaderId();
        }else {
            return 0;
        }
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_exchange_group, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewholder, int position) {
        setHeaderData(viewholder, position);
    }

    /**
     * The header is filled from the group model of the record at this position. Nothing happens
     * when there are no records.
     */
    public void setHeaderData(HeaderViewHolder hvh, int position) {
        if (models == null || models.size() == 0) {
            return;
        }
        MemberExchangeModel memberExchangeModel = models.get(position);
        MemberExchangeModel.MemberExchangeGroupModel groupModel = memberExchangeModel.getGroupViewModel();

        if (groupModel != null) {
            hvh.rlTodayIncome.setVisibility(View.VISIBLE);
            hvh.tvDateStr.setText(groupModel.getDate());
            // The total is wrapped in purple, then in bold HTML. That markup is put into the
            // member_total_exchange_num format string and rendered with Html.fromHtml.
            String totalCount = String.format(context.getString(R.string.member_total_exchange_num),
                    FormatUtil.formatBoldHtml(FormatUtil.formatColorHtml(context,groupModel.getTotal(),R.color.palette_royal_purple)));
            hvh.todayDealCount.setText(Html.fromHtml(totalCount));
        } else {
            hvh.todayDealCount.setVisibility(View.GONE);
        }
    }


    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dateStr)
        TextView tvDateStr;
        @BindView(R.id.today_deal_count)
        TextView todayDealCount;
        @BindView(R.id.rl_today_income)
        RelativeLayout rlTodayIncome;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnRecycleViewListener(OnRecycleViewListener listener) {
        this.recycleViewListener = listener;
    }

    @Override
    public MemberExchangeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_exchange, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // A row is hidden instead of bound only when its position is above the item count.
        if (position > getItemCount()) {
            viewHolder.rootView.setVisibility(View.GONE);
        } else {
            MemberExchangeModel model = models.get(position);
            // A record with no customer info hides its whole row.
            if (model == null || model.getCustomerInfo() == null) {
                viewHolder.rootView.setVisibility(View.GONE);
            } else {
                viewHolder.tvExchangeTime.setVisibility(View.VISIBLE);
                MemberExchangeModel.CustomerInfoEntity customerInfo = model.getCustomerInfo();
                viewHolder.tvExchangeTime.setText(customerInfo.getExchangeTime());
                viewHolder.tvRedeemCode.setText(customerInfo.getCode());
                if (!TextUtils.isEmpty(customerInfo.getNickname())) {
                    viewHolder.tvNickname.setText(customerInfo.getNickname());
                } else {
                    viewHolder.tvNickname.setText("");
                }
                // Sex code 1 shows the boy icon and 2 shows the girl icon. Any other value hides
                // the gender icon.
                if (customerInfo.getSex() == 1) {
                    viewHolder.ivGender.setVisibility(View.VISIBLE);
                    viewHolder.ivGender.setImageResource(R.drawable.ic_boy);
                } else if (customerInfo.getSex() == 2) {
                    viewHolder.ivGender.setVisibility(View.VISIBLE);
                    viewHolder.ivGender.setImageResource(R.drawable.ic_girl);
                } else {
                    viewHolder.ivGender.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(customerInfo.getAvatar())) {
                    viewHolder.userAvator.setImageURI(Uri.parse(customerInfo.getAvatar()));
                } else {
                    viewHolder.userAvator.setImageURI(Uri.parse(""));
                }

                //设置分割线边距
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.vDivider.getLayoutParams();
                // Short-circuit order matters. For the last row the first test is true, so
                // getHeaderId(position + 1) is never read past the end. Example with header ids
                // [a, a, b]: row 0 matches row 1 and gets the indented divider with no spacer. Row
                // 1 differs from row 2, so it gets a full-width divider and a visible blank
                // spacer. Row 2 is last and is indented.
                if (getItemCount() <= position + 1 || getHeaderId(position) == getHeaderId(position + 1)) {
                    layoutParams.leftMargin = dividerLeftMargin;
                    viewHolder.vDivider.setLayoutParams(layoutParams);
                    viewHolder.vBlank.setVisibility(View.GONE);
                }else {
                    layoutParams.leftMargin = 0;
                    viewHolder.vDivider.setLayoutParams(layoutParams);
                    viewHolder.vBlank.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The caller's list reference is kept, not copied. Every row and header is rebound.
     */
    public void setViewModels(List<MemberExchangeModel> viewModels) {
        models = viewModels;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return models == null ? 0 : models.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_avator)
        SimpleDraweeView userAvator;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.iv_gender)
        ImageView ivGender;
        @BindView(R.id.tv_exchange_time)
        TextView tvExchangeTime;
        @BindView(R.id.root_view)
        View rootView;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.tv_redeem_code)
        TextView tvRedeemCode;
        @BindView(R.id.record_v_blank)
        View vBlank;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecycleViewListener {
        void onItemClicked(int position);
    }
}
