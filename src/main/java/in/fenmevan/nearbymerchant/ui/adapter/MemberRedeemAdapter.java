/*
 * Lists members in a RecyclerView, one row per MemberRedeemModel, with nickname and gender icon,
 * avatar, current points, and HTML-styled total-points and exchange-count lines. setViewModels
 * hands over the list and triggers a full refresh. onBindViewHolder reads that list by position.
 * Until a list is set the adapter reports zero rows.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.FormatUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberRedeemModel;

import java.util.List;

public class MemberRedeemAdapter extends RecyclerView.Adapter<MemberRedeemAdapter.ViewHolder> {

    private Context context;
    private MemberRedeemAdapter.OnRecycleViewListener recycleListener;

    /**
     * Null until setViewModels is called; the list is held by reference, not copied.
     */
    private List<MemberRedeemModel> viewModels;

    public MemberRedeemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public MemberRedeemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row gets no layout params from the RecyclerView at
        // this point.
        View convertView = LayoutInflater.from(context).inflate(R.layout.viewholder_member_redeem, null);
        ViewHolder mViewHolder = new ViewHolder(convertView);

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final MemberRedeemAdapter.ViewHolder holder, final int position) {

        // The guard only catches positions greater than the count; a position equal to the count
        // would still reach get and throw.
        if (position > getItemCount()){
            return;
        }
        MemberRedeemModel viewModel = viewModels.get(position);

        // The nickname is reset to empty rather than left alone, because a recycled row would
        // otherwise keep the previous member's name.
        if (!TextUtils.isEmpty(viewModel.getNickname())){
            holder.tvNickname.setText(viewModel.getNickname());
        } else {
            holder.tvNickname.setText("");
        }
        // A sex value of 1 gets the boy icon and 2 the girl icon. Any other value clears the
        // compound drawables so a recycled row drops an old icon.
        if (viewModel.getSex() == 1){
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.ic_boy);
            if(drawableRight!= null) {
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                holder.tvNickname.setCompoundDrawables(null, null, drawableRight, null);
            }
        } else if (viewModel.getSex() == 2) {
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.ic_girl);
            if(drawableRight!= null) {
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                holder.tvNickname.setCompoundDrawables(null, null, drawableRight, null);
            }
        } else {
            holder.tvNickname.setCompoundDrawables(null, null, null, null);
        }

        // The total is wrapped in color markup and then bold markup and inserted into the string
        // resource's format slot. Html.fromHtml then turns the result into styled text.
        holder.tvTotalPoint.setText(Html.fromHtml(String.format(context.getString(R.string.member_total_point),
                FormatUtil.formatBoldHtml
                        (FormatUtil.formatColorHtml(context, viewModel.getTotalPoint(), R.color.palette_purple_royal)))));
        holder.tvExchangeNum.setText(Html.fromHtml(String.format(context.getString(R.string.member_exchange_num),
                FormatUtil.formatBoldHtml
                        (FormatUtil.formatColorHtml(context, viewModel.getExchangeNum(), R.color.palette_purple_royal)))));
        holder.tvCurPoint.setText(viewModel.getCurPoint());
        // An empty avatar still gets an empty Uri so the view drops any image loaded for a
        // previous member.
        if (!TextUtils.isEmpty(viewModel.getAvatar())){
            holder.userAvator.setImageURI(Uri.parse(viewModel.getAvatar()));
        } else {
            holder.userAvator.setImageURI(Uri.parse(""));
        }
    }

    public void setOnRecycleViewListener(MemberRedeemAdapter.OnRecycleViewListener listener){
        this.recycleListener = listener;
    }

    /**
     * Replaces the list reference and rebinds every row; passing null makes the list show nothing.
     */
    public void setViewModels(List<MemberRedeemModel> models){
        viewModels = models;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return viewModels == null ? 0 : viewModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_curr_point)
        TextView tvCurPoint;
        @BindView(R.id.user_avator)
        SimpleDraweeView userAvator;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_total_point)
        TextView tvTotalPoint;
        @BindView(R.id.tv_exchange_num)
        TextView tvExchangeNum;
        @BindView(R.id.root_view)
        View rootView;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public interface OnRecycleViewListener {
        void onItemClicked(int position);
    }
}
