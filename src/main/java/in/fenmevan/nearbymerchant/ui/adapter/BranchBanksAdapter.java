/*
 * Feeds branch bank records to an AdapterView, one row per record showing only its name. The
 * adapter keeps its own list and copies the caller's records into it, both in the constructor and
 * in setData. Later changes to the caller's list therefore appear only after setData is called
 * again. Rows reuse convertView and the ViewHolder stored in its tag.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.BranchBankInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 支行
 */
public class BranchBanksAdapter extends BaseAdapter implements Filterable{

    /**
     * Owned by the adapter; cleared and refilled by setData rather than replaced.
     */
    private List<BranchBankInfo.RecordsEntity> records = new ArrayList<BranchBankInfo.RecordsEntity>();

    private LayoutInflater inflater;

    public BranchBanksAdapter(List<BranchBankInfo.RecordsEntity> records,Context context){

        this.records.addAll(records);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clears, then copies, then redraws; the caller keeps ownership of data.
     */
    public void setData(List<BranchBankInfo.RecordsEntity> data){
        records.clear();
        records.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public BranchBankInfo.RecordsEntity getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A position past the end returns the recycled view unchanged, which may be null.
        if(records.size() <= position) return convertView;
        // First use of a row inflates the layout and stores its holder in the tag; later uses read
        // the holder back from the tag instead of looking views up again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.select_header_banks_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BranchBankInfo.RecordsEntity recordsEntity = records.get(position);

        // The shared row layout's group header is always hidden here; only bank_name is filled.
        viewHolder.group_title.setVisibility(View.GONE);

        viewHolder.bank_name.setText(recordsEntity.getName());


        return convertView;
    }

    @Override
    public Filter getFilter() {

        return null;
    }

    /**
     * Extends RecyclerView.ViewHolder only to hold the two views; it lives in the row's tag rather
     * than inside a RecyclerView.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.group_title) TextView group_title;
        @BindView(R.id.bank_name) TextView bank_name;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
