/*
 * Shows a grouped list of Me/settings tabs in a RecyclerView. Each row is a MeTabView, filled from
 * a MeTabModel. refreshData swaps in a MeModel whose tabs are held as a list of groups. For a row,
 * onBindViewHolder calls findTabModel to turn the flat adapter position into a group and an index.
 * That call also leaves group-boundary flags on the holder, and the divider logic then reads them.
 * Clicks and switch toggles go to one MeTabClickListener, which is looked up at the moment the
 * event fires.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.me.MeModel;
import in.fenmevan.nearbymerchant.model.me.MeTabModel;
import in.fenmevan.nearbymerchant.utils.ResourceUtil;
import in.fenmevan.nearbymerchant.widget.MeTabView;

import java.util.List;

public class MeAndSetListAdapter extends BaseRvAdapter<MeAndSetListAdapter.ItemViewHolder> {
    private Context          context;
    private MeModel          meModel;
    private MeTabClickListener tabClickListener;

    public MeAndSetListAdapter(Context context) {
        this.context = context;
    }

    public void setMeTabClickListener(MeTabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * This replaces the whole model and redraws every row. There are no item-level change
     * notifications, so any change needs a full refresh.
     */
    public void refreshData(MeModel meModel) {
        this.meModel = meModel;
        notifyDataSetChanged();
    }

    @Override

    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(new MeTabView(context)) ;
    }


    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        // This call must run before the divider code below. It is the step that sets
        // isFirstOfGroup, isLastOfGroup and isFirstOfAll on this holder for this position.
        final MeTabModel model = findTabModel(holder, position);
        if (model != null) {
            final MeTabView itemView = (MeTabView) holder.itemView;
            // The view is tagged with the model's tag, so a listener can tell tabs apart from the
            // view alone.
            itemView.setTag(model.getTag());
            holder.metabTvInfo.setText(model.getText());
            // Rows without an icon URL hide the icon entirely rather than showing an empty
            // placeholder.
            if (TextUtils.isEmpty(model.getIconUrl())) {
                holder.metabSdvIcon.setVisibility(View.GONE);
            } else {
                holder.metabSdvIcon.setVisibility(View.VISIBLE);
                holder.metabSdvIcon.setImageURI(Uri.parse(model.getIconUrl()));
            }
            // The tag "logout" is the only one that gets orange info text. Every other tag is
            // reset to black, which also clears the colour left on a recycled view.
            if ("logout".equals(model.getTag()))
                itemView.setTabInfoTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_orange));
            else
                itemView.setTabInfoTextColor(ResourceUtil.getColor(context.getResources(), R.color.palette_black));
            // The listener field is read when the click happens, not when the row is bound. A
            // listener set after binding still receives clicks, and a null listener makes the
            // click do nothing.
            itemView.setOnClickListener(v -> {
                if (tabClickListener != null) {
                    tabClickListener.onClick((MeTabView) holder.itemView, model);
                }
            });
            itemView.setNewViewVisibility(model.isAddRedDot());
            if (!TextUtils.isEmpty(model.getTabRightText())) {
                itemView.setRightText(model.getTabRightText());
                // -1 means "no colour resource". In that case the right text keeps whatever colour
                // and size the view already has. The f13 size is applied only together with a
                // custom colour.
                if (model.getTabRightTextColor() != -1) {
                    itemView.setRightTextColor(context.getResources().getColor(model.getTabRightTextColor()));
                    itemView.setRightTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.typography_f13));
                }
                itemView.showRightText(true);
            } else {
                itemView.showRightText(false);
            }
            // The right side shows either a switch or an arrow. When it is the arrow, the arrow
            // can still be hidden separately through isShowArrow.
            if (model.isShowRightAsSWitch()) {
                itemView.showRightAsSwitch();
                itemView.setSwitchChecked(model.isSwitchOpen());
            }else {
                itemView.showRightAsArrow();
                if(!model.isShowArrow())
                {
                    holder.ivArrow.setVisibility(View.GONE);

                }else {
                    holder.ivArrow.setVisibility(View.VISIBLE);
                }
            }
           // The switch listener is set on every row, even rows that show an arrow. Toggles report
           // the model captured for this binding.
           itemView.setSWitchListener((compoundButton, b) -> {
                if (tabClickListener != null) {
                    tabClickListener.onSwitchChanged((MeTabView) holder.itemView, model, b);
                }
            });
            // A drawable resource id other than -1 is drawn at 16dp square to the right of the
            // info text. Otherwise the compound drawables are cleared, so a recycled row loses an
            // old icon.
            if(model.getTextRightIcon()!=-1)
            {
                Drawable drawable = ResourceUtil.getDrawable(context.getResources(), model.getTextRightIcon());
                drawable.setBounds(0, 0, ScreenUtil.dip2px(context, 16), ScreenUtil.dip2px(context, 16));
                holder.metabTvInfo.setCompoundDrawables(null, null, drawable, null);
            }else {
                holder.metabTvInfo.setCompoundDrawables(null, null, null,null);
            }

            //分割线设置
            if (holder.isFirstOfAll || !holder.isFirstOfGroup) {
                itemView.setTopLineVisible(false);
            } else {
                itemView.setTopLineLeftMargin(0);
            }
            if (holder.isLastOfGroup) {
                itemView.setBottomLineLeftMargin(0);
            } else {
                itemView.setBottomLineLeftMargin(ScreenUtil.dip2px(context, 15));
            }

        }

    }

    /**
     * This walks the groups, subtracting each group's size from position until the position falls
     * inside a group. Example with group sizes [2, 3] and position 3: group 0 gives 3 < 2 false,
     * so position becomes 1. Group 1 then returns its item at index 1. The holder's flags are set
     * from the group-relative position before each check, so they describe the group where the
     * item is found. It returns null when there is no model, when the groups list or any group is
     * null, or when the position goes past all the groups.
     */
    private MeTabModel findTabModel(ItemViewHolder holder, int position) {
        if (meModel == null) {
            return null;
        }

        List<List<MeTabModel>> meTabModels = meModel.getMeTabModels();
        if (meTabModels == null) {
            return null;
        }

        int groupCount = meTabModels.size();
        for (int i = 0; i < groupCount; i++) {
            List<MeTabModel> tabModels = meTabModels.get(i);
            if (tabModels == null)
                return null;

            int tabCount = tabModels.size();
            holder.isLastOfGroup = position == tabCount - 1;//是否为组末
            holder.isLastOfAllItem = position == tabCount - 1 && i == groupCount - 1;//是否为末项
            holder.isFirstOfGroup = position == 0;//是否为组首
            holder.isFirstOfAll = position == 0 && i == 0;//是否为首项
            if (position < tabCount) {
                return tabModels.get(position);
            } else {
                position = position - tabCount;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // The count comes from MeModel.getTabCount, not from the groups. Any position beyond the
        // combined group sizes gets null from findTabModel and is left unbound.
        return meModel == null ? 0 : meModel.getTabCount();
    }

    public interface MeTabClickListener {
        void onClick(MeTabView tabView, MeTabModel tabModel);
        void onSwitchChanged(MeTabView tabView, MeTabModel tabModel, boolean checked);
    }

    /**
     * The boundary flags are written by findTabModel on every bind, so they always describe the
     * position last bound to this holder.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public boolean isLastOfGroup = false;
        boolean isFirstOfGroup = false;
        boolean isFirstOfAll = false;
        public boolean isLastOfAllItem = false;
        @BindView(R.id.metab_sdv_icon)
        SimpleDraweeView metabSdvIcon;
        @BindView(R.id.metab_tv_info)
        TextView         metabTvInfo;
        @BindView(R.id.view_holder)
        View viewHolder;
        @BindView(R.id.metab_iv_arrow)
        ImageView        ivArrow;
        @BindView(R.id.metab_tv_right)
        TextView metabTvRight;
        @BindView(R.id.view_new)
        View viewNew;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
