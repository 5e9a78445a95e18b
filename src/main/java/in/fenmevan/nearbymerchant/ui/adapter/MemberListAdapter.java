/*
 * Shows a paged list of members in a RecyclerView, one row per MemberModel, with avatar, nickname,
 * consumption totals and a strip of benefit-tag icons. setData replaces the whole list together
 * with the tag-to-icon lookup, and renderMore appends the next page. onBindViewHolder reads the
 * shared members list and nicknameTags on every bind. A row click is passed to the registered
 * MemberListClickListener as the adapter position.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.member.MemberModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MemberListAdapter extends RecyclerView.Adapter<MemberListAdapter.ViewHolder> {

    private Context context;
    /**
     * Created empty in the constructor and only cleared or appended to, so it is never null and
     * getItemCount's null check never fires.
     */
    private List<MemberModel> members;
    private MemberListClickListener clickListener;
    /**
     * Index of the first appended row in the latest renderMore call; reset to 0 by setData.
     */
    private int renderOffset = 0;
    /**
     * Maps a benefit tag id to its icon URL; it must be non-null before any member with benefit
     * tags is bound, because onBindViewHolder calls get on it.
     */
    private Map<String, String> nicknameTags;

    public MemberListAdapter(Context context){
        this.context = context;
        members = new ArrayList<>();
    }

    /**
     * Replaces the list contents and tag lookup, then asks for a full rebind of every row.
     */
    public void setData(List<MemberModel> datas,Map<String, String> nicknameTags){
        this.nicknameTags = nicknameTags;
        renderOffset = 0;
        members.clear();
        members.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing rows. For example, with 20 rows shown and 10 new ones,
     * renderOffset becomes 20 and rows 20 to 29 are reported as inserted. The tag lookup from the
     * last setData is reused.
     */
    public void renderMore(List<MemberModel> datas){
        renderOffset = members.size();
        members.addAll(datas);
        notifyItemRangeInserted(renderOffset, datas.size());
    }

    public void setItemClickListener(MemberListClickListener clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it yet.
        View v = LayoutInflater.from(context).inflate(R.layout.viewholder_member_list, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Positions past the end of the list leave the holder unbound.
        if(members.size() > position){

            MemberModel member = members.get(position);
            holder.memberAvatar.setImageURI(member.getMemberUri());
            holder.tvMemberNickname.setText(member.getMemberNickName());
            holder.tvMemberConsumeMoney.setText(member.getTotalConsumeMoneyDes());
            holder.tvMemberConsumeCount.setText(member.getTotalConsumeCountDes());

            // The icon is set or cleared on every bind because holders are recycled. Without the
            // clearing branch, a row could keep the real-name mark of a member shown in it
            // earlier.
            Drawable drawableRight = null;
            if(member.isRealName()){
                drawableRight =  ResourceUtil.getDrawable(context.getResources(), R.drawable.ic_real_name);
            }
            if(drawableRight!= null){
                // Compound drawables need explicit bounds; the icon's minimum size is used.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                holder.tvMemberNickname.setCompoundDrawables(null, null, drawableRight, null);
            }else{
                holder.tvMemberNickname.setCompoundDrawables(null, null, null, null);
            }

            // The icon strip is emptied first so a recycled row does not pile up icons from
            // earlier members.
            holder.llMemberFlagIcon.removeAllViews();
            if(member.getBenefitTags() != null && member.getBenefitTags().size() > 0){
                // Each tag icon is 15dp square with a 5dp gap on its left.
                int size = ScreenUtil.dip2px(context, 15);
                int leftMargin = ScreenUtil.dip2px(context, 5);
                for(String cardICId: member.getBenefitTags()){
                    String url = nicknameTags.get(cardICId);
                    // Tags with no entry or an empty URL in nicknameTags are skipped, so the strip
                    // can hold fewer icons than the member has tags.
                    if(!TextUtils.isEmpty(url)){
                        SimpleDraweeView sdvIcon = new SimpleDraweeView(context);
                        LinearLayout.LayoutParams params
                                = new LinearLayout
                                .LayoutParams(size,size);
                        params.leftMargin = leftMargin;
                        sdvIcon.setLayoutParams(params);
                        sdvIcon.setImageURI(url);
                        holder.llMemberFlagIcon.addView(sdvIcon);
                    }
                }
            }

            // The click reports the position captured at bind time; renderMore only appends, so
            // positions of rows already bound stay valid.
            holder.rlRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener != null){
                        clickListener.onClickItem(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return members == null? 0 : members.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.member_avatar)
        SimpleDraweeView memberAvatar;
        @BindView(R.id.tv_member_nickname)
        TextView tvMemberNickname;
        @BindView(R.id.tv_member_consume_money)
        TextView tvMemberConsumeMoney;
        @BindView(R.id.tv_member_consume_count)
        TextView tvMemberConsumeCount;
        @BindView(R.id.ll_member_flag_ic)
        LinearLayout llMemberFlagIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the index of the clicked row in the adapter's list.
     */
    public interface MemberListClickListener{
        void onClickItem(int position);
    }

}
