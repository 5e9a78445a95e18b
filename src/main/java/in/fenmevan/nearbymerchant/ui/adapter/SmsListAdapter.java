/*
 * Shows SMS send records as card rows in a RecyclerView. Callers replace the rows with reload,
 * append with loadMore or splice at a position with insert. Each copies the given elements into
 * the adapter's own list and then notifies the view. onBindViewHolder copies the record at a row,
 * and its optional template, into the holder's text views, and gives only the last card a bottom
 * margin.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.sms.SmsPopular;
import in.fenmevan.nearbymerchant.model.sms.SmsPopularCreateModel;

import java.util.ArrayList;
import java.util.List;

public class SmsListAdapter extends BaseRvAdapter<SmsListAdapter.ViewHolder> {

    private Context            context;
    private LayoutInflater     inflater;
    /**
     * Owned by the adapter and never null; callers' lists are copied in, not kept.
     */
    private List<SmsPopular>   items;

    public SmsListAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        items = new ArrayList<SmsPopular>();
    }

    /**
     * A null argument is ignored and the current rows stay. An empty list clears them.
     */
    public void reload(List<SmsPopular> smsPopulars) {
        if (smsPopulars != null) {
            items.clear();
            items.addAll(smsPopulars);
            notifyDataSetChanged();
        }
    }

    public void loadMore(List<SmsPopular> smsPopulars) {
        if (smsPopulars != null) {
            int start = items.size();
            items.addAll(smsPopulars);
            notifyItemRangeChanged(start, smsPopulars.size());
        }
    }

    /**
     * pos must lie in 0..size, because List.addAll(int, ...) throws IndexOutOfBoundsException
     * otherwise. For example, inserting 2 records at 0 into a list of 5 moves the old rows to
     * positions 2..6.
     */
    public void insert(int pos, List<SmsPopular> smsPopulars) {
        if (smsPopulars != null) {
            items.addAll(pos, smsPopulars);
            notifyItemRangeInserted(pos, smsPopulars.size());
        }
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_sms_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions outside the list leave the holder as it was.
        if (position >= 0 && position < items.size()) {
            SmsPopular item = items.get(position);
            holder.tvSendTime.setText(item.getSendTime());
            holder.tvSendStatus.setText(item.getStatus());
            SmsPopularCreateModel.SmsTemplate template = item.getSmsTemplate();
            // Without a template, the name and content views keep whatever text a recycled holder
            // last showed.
            if (template != null) {
                holder.tvTemplateName.setText(template.getTemplateName());
                holder.tvSmsContent.setText(template.getContent());
            }
            holder.tvSendCount.setText(item.getSendCount());
            holder.tvPayMoney.setText(item.getSmsServicePrice());

            // Both branches set the margin because holders are recycled. A card that was once last
            // would otherwise keep its 15 (passed through ScreenUtil.dip2px) gap when it is
            // rebound in the middle of the list.
            if (position == items.size() - 1) {
                ((RecyclerView.LayoutParams) holder.cvRoot.getLayoutParams()).bottomMargin = ScreenUtil.dip2px(context, 15);
            } else {
                ((RecyclerView.LayoutParams) holder.cvRoot.getLayoutParams()).bottomMargin = ScreenUtil.dip2px(context, 0);
            }
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final Unbinder unbinder;
        @BindView(R.id.tv_send_time) TextView tvSendTime;
        @BindView(R.id.tv_send_status) TextView tvSendStatus;
        @BindView(R.id.tv_sms_content) TextView tvSmsContent;
        @BindView(R.id.tv_template_name) TextView tvTemplateName;
        @BindView(R.id.tv_send_count) TextView tvSendCount;
        @BindView(R.id.tv_pay_money) TextView tvPayMoney;
        @BindView(R.id.cv_root) CardView cvRoot;


        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
