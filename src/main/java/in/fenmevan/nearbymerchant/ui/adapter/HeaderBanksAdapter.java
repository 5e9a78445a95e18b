/*
 * Backs an alphabetically sectioned list of head banks whose section header stays pinned at the
 * top. MySectionIndexer turns per-section counts into start positions and maps positions and
 * sections to each other. getView uses the indexer to show a letter title only on the first row of
 * each section. As the list's scroll listener, onScroll passes the first visible row to
 * PinnedHeaderListView.configureHeaderView, while getPinnedHeaderState and configurePinnedHeader
 * answer the PinnedHeaderAdapter calls for the header's state and title. The indexer is fixed in
 * the constructor, so after setData the section positions hold only if the new list matches the
 * counts the indexer was built from.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import in.fenmevan.nearbymerchant.R;
import in.fenmevan.nearbymerchant.data.entity.HeadBankInfo;
import in.fenmevan.nearbymerchant.widget.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

public class HeaderBanksAdapter extends BaseAdapter implements AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {
    private List<HeadBankInfo.RecordsEntity>dataList;
    private HeaderBanksAdapter.MySectionIndexer indexer;
    private int lastPinnedPosition=-1;
    private LayoutInflater inflater;

    public HeaderBanksAdapter(List<HeadBankInfo.RecordsEntity>dataList,HeaderBanksAdapter.MySectionIndexer indexer,Context context){
        this.dataList=dataList;
        this.indexer=indexer;
        inflater=LayoutInflater.from(context);
    }

    /**
     * Copies into the list object given to the constructor instead of replacing it, so that object
     * changes as well.
     */
    public void setData(List<HeadBankInfo.RecordsEntity> list){
        dataList.clear();
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public HeadBankInfo.RecordsEntity getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(dataList.size()>position){
            ViewHolder vHolder;
            if(convertView==null){
                convertView=inflater.inflate(R.layout.select_header_banks_item, null);
                vHolder=new ViewHolder();
                vHolder.group_title=(TextView)convertView.findViewById(R.id.group_title);
                vHolder.bank_name=(TextView)convertView.findViewById(R.id.bank_name);
                convertView.setTag(vHolder);
            }else vHolder=(ViewHolder)convertView.getTag();
            HeadBankInfo.RecordsEntity info=dataList.get(position);
            int section = indexer.getSectionForPosition(position);
            // Only the first row of a section shows the group title. With starts {0, 2, 5}, rows
            // 0, 2 and 5 show it.
            if(indexer.getPositionForSection(section)== position){
                vHolder.group_title.setVisibility(View.VISIBLE);
                vHolder.group_title.setText(info.getFirstLetter());
            }else{
                vHolder.group_title.setVisibility(View.GONE);
            }
            vHolder.bank_name.setText(info.getHeadbankname());
        }
        return convertView;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || (lastPinnedPosition != -1 && lastPinnedPosition == position)) {
            // View not visible - nothing to show
            return 0;
        }
        lastPinnedPosition =-1;
        int section = indexer.getSectionForPosition(position);
        int nextSectionPosition = indexer.getPositionForSection(section + 1);
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            return 2;
        }
        // Next section header is not pushing from bottom immediately
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        int section = indexer.getSectionForPosition(position);
        // The title is the section's trimmed name from the indexer, not a value read from the
        // row's item.
        String title = (String) indexer.getSections()[section];
        TextView headBankHeader=(TextView)header.findViewById(R.id.group_title);
        headBankHeader.setText(title);
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {}

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView receives the update; on any other list, scrolling changes
        // nothing here.
        if (listView instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) listView).configureHeaderView(firstVisibleItem);
        }
    }
    public static class ViewHolder{
        public TextView group_title;
        public TextView bank_name;
    }

    /**
     * Lays sections out back to back, so each section starts where the previous section's count
     * ends. Counts {2, 3, 1} give starts {0, 2, 5} and a total of 6.
     */
    public static class MySectionIndexer implements SectionIndexer {
        private final String[] sections;
        private final int[] sectionStartPositions;
        private final int totalCount;

        public MySectionIndexer(String[] sections,int[] counts) {
            if ((sections == null) || (counts == null)) {
                throw new NullPointerException();
            }

            if (sections.length != counts.length) {
                throw new IllegalArgumentException("The sections and counts arrays must have the same length");
            }

            this.sections = sections;
            this.sectionStartPositions = new int[counts.length];
            int position = 0;
            for (int i = 0; i < counts.length; i++) {
                // Null names become empty strings and the other names are trimmed. The writes go
                // into the caller's own array, because sections is that same array object.
                if (this.sections[i] == null) {
                    this.sections[i] = "";
                }
                else {
                    this.sections[i] = this.sections[i].trim();
                }

                this.sectionStartPositions[i] = position;
                position += counts[i];
            }
            this.totalCount=position;
        }

        @Override
        public Object[] getSections() {
            return sections;
        }

        @Override
        public int getPositionForSection(int section) {
            return (section < 0 || section >= sections.length)?-1:sectionStartPositions[section];
        }

        @Override
        public int getSectionForPosition(int position) {
            if(position<0||position>=totalCount)return -1;
            // binarySearch needs the starts array to be ascending, which holds when no count is
            // negative.
            int index = Arrays.binarySearch(sectionStartPositions,position);
            //Arrays.binarySearch() returns the index if the element is found,
            //or -(insertion point) - 1 if the element is not present in the array.

            return index >= 0 ? index : -index - 2;
        }
    }
}
