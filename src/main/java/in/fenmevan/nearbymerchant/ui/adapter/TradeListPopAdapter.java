/*
 * Backs an AdapterView list of pay-type choices built from TradeListPopModel entries. getView
 * inflates popwindow_trade_list_item once per new view, keeps its ViewHolder in the view's tag,
 * and on every call rewrites the title, logo and text colour, highlighting the selected entry in
 * orange.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.TradeListPopModel;

import java.util.ArrayList;
import java.util.List;

public class TradeListPopAdapter extends BaseAdapter {
    /**
     * Extends RecyclerView.ViewHolder only to hold the two bound views; it lives in the convert
     * view's tag.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_logo)
        SimpleDraweeView ivLogo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private List<TradeListPopModel> models = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is kept as passed and must not be null, since getCount and getView use it without
     * checks.
     */
    public TradeListPopAdapter(Context context, List<TradeListPopModel> models) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.models = models;
    }


    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public TradeListPopModel getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TradeListPopAdapter.ViewHolder viewHolder;
        TradeListPopModel model = models.get(position);
        if (convertView == null) {
            // Inflated without a parent, so the layout params declared on the item's root are not
            // applied.
            convertView = inflater.inflate(R.layout.popwindow_trade_list_item, null);
            viewHolder = new TradeListPopAdapter.ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TradeListPopAdapter.ViewHolder) convertView.getTag();
        }
        viewHolder.tvTitle.setText(model.getPayTypeName());
        viewHolder.ivLogo.setImageURI(model.getImageUri());
        // Both branches set a colour so a reused view never keeps the highlight of another entry.
        if (model.isSelected()) {
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.palette_orange));
        } else {
            viewHolder.tvTitle.setTextColor(context.getResources().getColor(R.color.palette_black));
        }
        return convertView;
    }
}
