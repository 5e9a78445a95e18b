/*
 * Fills a grid or list of points cells for a member card in one of three modes chosen by a factory
 * method: create, modify or preview. getView picks the layout and the background drawable from the
 * mode and from each PointsChooseModel's chosen flag. In preview mode the last cell shows a gift
 * image instead of its number. The adapter reads the list passed to its factory directly, and
 * setData refills that same list.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.List;

public class MemberPointsChooseAdapter extends BaseAdapter {

    /**
     * Mode values only select branches in getView; MODE_MODIFY and MODE_CREATE share one layout
     * and MODE_PREVIEW uses the other.
     */
    public static final int MODE_MODIFY = 3;
    public static final int MODE_CREATE = 1;
    public static final int MODE_PREVIEW = 2;

    private Context context;
    private List<PointsChooseModel> points;
    private int mode;

    /**
     * Each factory fixes the mode for the adapter's lifetime, since the constructor is private and
     * mode has no setter.
     */
    public static MemberPointsChooseAdapter cardCreateAdapter(Context context, List<PointsChooseModel> points){
        return new MemberPointsChooseAdapter(context, points, MODE_CREATE);
    }

    public static MemberPointsChooseAdapter cardModifyAdapter(Context context, List<PointsChooseModel> points){
        return new MemberPointsChooseAdapter(context, points, MODE_MODIFY);
    }

    public static MemberPointsChooseAdapter cardPreviewAdapter(Context context, List<PointsChooseModel> points){
        return new MemberPointsChooseAdapter(context, points, MODE_PREVIEW);
    }

    private MemberPointsChooseAdapter(Context context, List<PointsChooseModel> points, int mode) {
        this.context = context;
        // The caller's list is stored by reference, so later changes to it show up on the next
        // getView.
        this.points = points;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return points.size();
    }

    @Override
    public Object getItem(int position) {
        return points.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the positions themselves, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new view and a new holder; the view passed in for reuse is not
        // read.
        ViewHolder holder = null;
        View view = null;

        if (mode == MODE_MODIFY || mode == MODE_CREATE) {
            view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_card_points, null);
            holder = new ViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.viewholder_member_card_points_preview, null);
            holder = new ViewHolder(view);
        }


        PointsChooseModel pointsChooseModel = points.get(position);
        // The number text is set for every mode, but the last preview cell hides it again below.
        holder.tvHolderPointsNumber.setText(pointsChooseModel.getNummber());
        // Modify mode shows the label and greys out chosen points. Unchosen ones get a dashed
        // circle inset by 3dp padding.
        if (mode == MODE_MODIFY) {
            holder.tvHolderPointsLabel.setVisibility(View.VISIBLE);
            if (pointsChooseModel.isChoosed()){
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_gray);
            } else{
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_dash);
                int padding = ScreenUtil.dip2px(context, 3);
                holder.ivHolderPointsBg.setPadding(padding,padding,padding,padding);
            }
        } else if (mode == MODE_CREATE) {
            // Create mode uses the selected circle for chosen points instead of grey and does not
            // change the label's visibility.
            if (pointsChooseModel.isChoosed()){
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_sel);
            } else {
                holder.ivHolderPointsBg.setImageResource(R.drawable.points_circle_dash);
                int padding = ScreenUtil.dip2px(context, 3);
                holder.ivHolderPointsBg.setPadding(padding,padding,padding,padding);
            }
        } else {
            // In preview mode every cell gets the white points icon with no label. Only the last
            // position, for example index 4 of 5, swaps its number for the gift image, which must
            // be present in the preview layout here.
            holder.tvHolderPointsLabel.setVisibility(View.GONE);
            holder.ivHolderPointsBg.setImageResource(R.drawable.ic_gather_points_white);
            if (position == points.size() - 1) {
                holder.tvHolderPointsNumber.setVisibility(View.GONE);
                holder.ivHolderGift.setVisibility(View.VISIBLE);
            } else {
                holder.ivHolderGift.setVisibility(View.GONE);
            }
        }

        return view;
    }

    /**
     * Refills the held list in place, creating it first if it is null. No change notification is
     * sent here.
     */
    public void setData(List<PointsChooseModel> list){
        if (points == null){
            points = new ArrayList<>();
        }
        points.clear();
        points.addAll(list);
    }


    /**
     * One selectable points cell: the number is kept as display text and choosed marks it as
     * picked.
     */
    public static class PointsChooseModel {

        private String number;
        private boolean choosed;

        public String getNummber() {
            return number;
        }

        public void setNummber(String nummber) {
            this.number = nummber;
        }

        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }
    }


    /**
     * Holds the views of one cell; it is not stored on the view, so each getView builds a new one.
     */
    static class ViewHolder {

        @BindView(R.id.tv_holder_points_number)
        TextView tvHolderPointsNumber;
        @BindView(R.id.tv_holder_points_label)
        TextView tvHolderPointsLabel;
        @BindView(R.id.iv_holder_points_bg)
        ImageView ivHolderPointsBg;
        @Nullable
        @BindView(R.id.iv_holder_points_gift)
        ImageView ivHolderGift;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

}
