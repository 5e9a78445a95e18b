/*
 * Renders a list of shops grouped under letter headings, for the letter-classified index view. The
 * inherited section indexer maps each row to its letter group. A heading is shown only on the
 * first row of each group, and each shop's selected flag drives the row highlight.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.model.shopmanager.ShopModel;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

public class ShopChooseListAdapter extends LetterClassifyAndIndexGroupView.DefaultAdapter {

    private LayoutInflater inflater;
    private List<ShopModel> shops;

    public ShopChooseListAdapter(Context context, List<ShopModel> shops) {
        super(context, shops);
        // The list is also kept here, because getView reads shop models from it directly.
        this.shops = shops;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder holder;
        // Inflates and caches the two text views in a tag only for a fresh row; reused rows take
        // the cached holder back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            holder = new LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder) convertView.getTag();
        }
        ShopModel shopModel = shops.get(position);
        // Finds the letter group of this row from the indexer held by the parent adapter.
        int section = mSectionIndexer.getSectionForPosition(position);
        // 如果当前位置等于该分组所在的第一个位置则认为是第一次出现，进而显示该组名
        if (mSectionIndexer.getPositionForSection(section) == position) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(mSectionIndexer.getSections()[section]);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.content.setText(shopModel.getIndexString());
        // The selected state lets the row's background or text selector show the highlighted look.
        holder.content.setSelected(shopModel.isSelected());//设置高亮

        return convertView;
    }

}
