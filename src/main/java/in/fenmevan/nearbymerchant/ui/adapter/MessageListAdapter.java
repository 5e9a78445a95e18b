/*
 * Shows a list of messages grouped into sections, with a sticky header per section. setData swaps
 * the backing list and redraws; rows are inflated once per holder and filled by onBindViewHolder,
 * which sets the divider inset and hands the model to bindMessage. Sections come from each
 * message's header id: getHeaderId exposes it to the sticky-header side, and
 * onBindHeaderViewHolder shows the header text of the message at the given position. Clicks are
 * forwarded as row positions to a listener that may be set at any time, since it is read only when
 * a click happens.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.MessageModel;

import java.util.List;

import timber.log.Timber;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder> implements StickyHeaderAdapter<MessageListAdapter.HeaderHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setData is called; getItemCount reports zero while it is null.
     */
    private List<MessageModel> messages;
    private OnItemClickListener itemClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.message_iv_icon)
        SimpleDraweeView ivMsg;
        @BindView(R.id.message_tv_content)
        TextView tvContent;
        @BindView(R.id.message_tv_action)
        TextView tvAction;
        @BindView(R.id.message_iv_line)
        ImageView ivLine;
        @BindView(R.id.iv_new_msg_tag)
        ImageView tvNewMsgTag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.message_tv_header)
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public MessageListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<MessageModel> msgs) {
        this.messages = msgs;
        notifyDataSetChanged();

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void refreshItem(int index) {
        Timber.d("List item %d changed", index);
        notifyItemChanged(index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.viewholder_messagelist_content, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RelativeLayout.LayoutParams lineLayoutParams = (RelativeLayout.LayoutParams) holder.ivLine.getLayoutParams();
        // Compares a row's header id with the next row's. For header ids 1, 1, 2: row 0 is
        // followed by the same id and keeps the inset, row 1 is followed by a different id and
        // gets margin 0, and row 2 has no next row, so it keeps the inset too.
        if (messages.size() > position + 1 && messages.get(position).getHeaderId() != messages.get(position + 1).getHeaderId()) {
            // last item of a section: the divider spans the full width
            lineLayoutParams.leftMargin = 0;
            holder.ivLine.setLayoutParams(lineLayoutParams);
        } else {
            // Both branches write the margin because holders are reused, and a margin left at 0 by
            // an earlier row would otherwise carry over.
            lineLayoutParams.leftMargin = (int) context.getResources().getDimension(R.dimen.spacing_s67);
            holder.ivLine.setLayoutParams(lineLayoutParams);
        }
        bindMessage(holder, messages.get(position));
        // The listener reports the position captured at bind time, not one looked up at click
        // time.
        holder.itemView.setOnClickListener((v) -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    private void bindMessage(ViewHolder holder, MessageModel msg) {
        Timber.d("head img url--" + msg.getHeadImageUrl());
        // With an empty or null URL the image view is left as it was.
        if (!TextUtils.isEmpty(msg.getHeadImageUrl())) {
            holder.ivMsg.setImageURI(Uri.parse(msg.getHeadImageUrl()));
        }
        holder.tvNewMsgTag.setVisibility(msg.isNew() ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(msg.getRef_title())) {
            holder.tvAction.setVisibility(View.VISIBLE);
            // The reference title is formatted into the sharp_sign_placeholder string resource.
            holder.tvAction.setText(context.getString(R.string.sharp_sign_placeholder, msg.getRef_title()));
        } else {
            holder.tvAction.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(msg.getContent())) {
            holder.tvContent.setText(msg.getContent());
        } else {
            // Clearing the text keeps a reused holder from showing a previous message's content.
            holder.tvContent.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return messages != null ? messages.size() : 0;
    }

    @Override
    public long getHeaderId(int position) {
        return messages.get(position).getHeaderId();
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.viewholder_messagelist_header, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        viewholder.header.setText(messages.get(position).getHeaderContent());
    }

}
