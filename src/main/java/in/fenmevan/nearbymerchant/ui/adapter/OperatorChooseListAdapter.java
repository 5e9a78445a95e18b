/*
 * Fills a letter-indexed list of operators for selection, reusing row views through a holder
 * stored as the view tag. Each row shows the operator's index string and marks itself selected
 * from the model's flag. A row that is the first of its section also shows the section title, so
 * sections appear grouped without separate header rows. Section lookups use mSectionIndexer from
 * the DefaultAdapter base class.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.presenter.pay.TradeFilterPresenter;
import in.fenmevan.nearbymerchant.widget.LetterClassifyAndIndexGroupView;

import java.util.List;

public class OperatorChooseListAdapter extends LetterClassifyAndIndexGroupView.DefaultAdapter {

    private List<TradeFilterPresenter.OpModelWithSelectStatus> opModels;
    private LayoutInflater inflater;

    public OperatorChooseListAdapter(Context context, List<TradeFilterPresenter.OpModelWithSelectStatus> data) {
        super(context, data);
        this.opModels = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder holder;
        // A row is inflated and its holder stored as the tag only when no recycled view is
        // offered; otherwise the holder saved in the tag is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
            holder = new LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder();
            holder.title = (TextView) view.findViewById(R.id.tv_title);
            holder.content = (TextView) view.findViewById(R.id.tv_content);
            view.setTag(holder);
        } else {
            holder = (LetterClassifyAndIndexGroupView.DefaultAdapter.ViewHolder) view.getTag();
        }
        TradeFilterPresenter.OpModelWithSelectStatus item = opModels.get(position);
        int section = mSectionIndexer.getSectionForPosition(position);
        // If getPositionForSection(section) is 4, row 4 shows that section's title, and later rows
        // in the same section hide it.
        if (position == mSectionIndexer.getPositionForSection(section)) {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(mSectionIndexer.getSections()[section]);
        } else {
            holder.title.setVisibility(View.GONE);
        }
        holder.content.setText(item.getIndexString());
        holder.content.setSelected(item.isSelected());
        return view;
    }
}
