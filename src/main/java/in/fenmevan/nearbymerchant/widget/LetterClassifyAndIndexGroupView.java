/*
 * Shows a list of items grouped under letter titles, next to a vertical letter strip used to jump
 * between groups. init stacks a PinnedHeaderListView that fills the frame with a 30dp BladeView on
 * the right. A tapped strip letter maps to its index in letterCollection, then through the section
 * indexer to the first list position of that group. setData counts items per leading letter,
 * builds a MySectionIndexer from classifyLetters and those counts, and hands it to the adapter for
 * inline titles and the pinned header.
 */
package in.fenmevan.nearbymerchant.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.cyrabex.base.lib.utils.PinYin2Abbreviation;
import com.cyrabex.base.lib.utils.ScreenUtil;

import in.fenmevan.nearbymerchant.R;

import java.util.Arrays;
import java.util.List;

public class LetterClassifyAndIndexGroupView extends FrameLayout {
    /**
     * Same letters as the default letterCollection, one per entry, so the two defaults line up
     * index for index.
     */
    private static final String[] DEFAULT_LETTERS = {
            "#", "A", "B", "C", "D", "E", "F",
            "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T",
            "U", "V", "W", "X", "Y", "Z"
    };
    private PinnedHeaderListView listView;
    private BladeView bladeView;
    private MySectionIndexer sectionIndexer;
    private Context context;
    private DefaultAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;

    /**
     * Each character is one strip letter and one counting bucket; index 0 also collects items
     * whose leading letter is not found.
     */
    private String letterCollection = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    /**
     * Must have as many entries as letterCollection has characters, or building the indexer throws
     * IllegalArgumentException; MySectionIndexer trims these entries in place.
     */
    private String[] classifyLetters = DEFAULT_LETTERS;

    public LetterClassifyAndIndexGroupView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public LetterClassifyAndIndexGroupView(@NonNull Context context) {
        this(context, null);
    }

    public LetterClassifyAndIndexGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        listView = new PinnedHeaderListView(context);
        listView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setDivider(null);
        addView(listView);


        bladeView = new BladeView(context);
        // A strip 30dp wide spanning the full height and kept at the right edge; FrameLayout draws
        // later children on top, so it sits over the list.
        LayoutParams layoutParams = new LayoutParams(ScreenUtil.dip2px(context, 30), LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        bladeView.setLayoutParams(layoutParams);
        bladeView.setBackgroundResource(R.color.palette_transparent);
        addView(bladeView);


        // Runs only after bladeView exists, because setLetterCollection pushes the letters into
        // it.
        setLetterCollection(letterCollection);

        // Before setData there is no indexer, so taps move the list only once data is set. Strip
        // letters come from letterCollection, so indexOf finds the section; by default "C" gives
        // section 3.
        bladeView.setOnItemClickListener(s -> {
            if (!TextUtils.isEmpty(s)) {
                int section = letterCollection.indexOf(s);
                if (sectionIndexer != null) {
                    int position = sectionIndexer.getPositionForSection(section);
                    listView.setSelection(position);
                }
            }
        });
    }

    /**
     * you can determine letterCollection by yourself
     */
    public void setLetterCollection(String letterCollection) {
        // Null or empty input is logged and ignored, keeping the previous collection.
        if (letterCollection == null || letterCollection.length() == 0) {
            Log.e("LetterClassifyAndIndexG", "setLetterCollection: letterCollection is " + letterCollection);
            return;
        }
        this.letterCollection = letterCollection;
        int length = letterCollection.length();
        String[] letters = new String[length];
        // Splits the collection into one-character strings, so "#AB" becomes "#", "A", "B".
        for (int i = 0; i < length; i++) {
            letters[i] = String.valueOf(letterCollection.charAt(i));
        }
        bladeView.setIndexLetterCollection(letters);
    }

    /**
     * you can determine classifyLetterCollection by yourself
     */
    public void setClassifyLetterCollection(String[] classifyLetterCollection) {
        // Read only when setData builds the indexer, so a change here affects the next setData.
        this.classifyLetters = classifyLetterCollection;
    }

    public void setData(List<? extends IndexDataInterface> comparatorDataset) {
        // A null or empty list is logged and ignored, leaving the current list and indexer as they
        // were.
        if (comparatorDataset == null || comparatorDataset.size() == 0) {
            Log.e("LetterClassifyAndIndexG", "onDataSetChanged: data list is " + comparatorDataset);
            return;
        }
        applyData(comparatorDataset);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        // Applied now and again by applyData, so it holds whether it is set before or after the
        // data.
        listView.setOnItemClickListener(itemClickListener);
    }

    /**
     * Must be set before setData to be used. An adapter set here keeps its own item list, and the
     * list given to setData then only shapes the counts.
     */
    public void setAdapter(DefaultAdapter adapter) {
        this.adapter = adapter;
    }


    private void applyData(List<? extends IndexDataInterface> commonDatas) {
        int[] dataNums = new int[letterCollection.length()];
        for (IndexDataInterface data : commonDatas) {
            // The bucket is the first character of the PinYin2Abbreviation.cn2py result for the
            // item's index string.
            String classifyStr = PinYin2Abbreviation.cn2py(data.getIndexString());
            classifyStr = classifyStr.substring(0, 1);
            int index = letterCollection.indexOf(classifyStr);
            // Letters outside the collection fall into bucket 0, which is "#" by default.
            if (index == -1) {
                dataNums[0] = dataNums[0] + 1;
            } else {
                dataNums[index] = dataNums[index] + 1;
            }
        }


        // Positions come only from the counts, so titles match items only when the list is already
        // ordered by letterCollection with bucket-0 items first. For example, counts 1, 2, 0, 3
        // give groups starting at 0, 1, 3 and 3.
        sectionIndexer = new MySectionIndexer(classifyLetters, dataNums);
        // A DefaultAdapter over this list is made only when no adapter was set.
        if (adapter == null) {
            adapter = new DefaultAdapter(context, commonDatas);
        }
        adapter.setSectionIndexer(sectionIndexer);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // The adapter also serves as the scroll listener, so each scroll reconfigures the pinned
        // header.
        listView.setOnScrollListener(adapter);


        // Inflated with the list as parent only for layout params and not attached, then handed to
        // the list as the pinned header.
        View header = LayoutInflater.from(context).inflate(R.layout.viewholder_letter_header, listView, false);
        listView.setPinnedHeaderView(header);
    }


    /**
     * Adapter that shows each item's index string, puts a title on the first row of each group and
     * configures the pinned header. It needs setSectionIndexer before the list asks for views.
     */
    public static class DefaultAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
            PinnedHeaderListView.PinnedHeaderAdapter {
        protected MySectionIndexer mSectionIndexer;
        private LayoutInflater inflater;
        private List<? extends IndexDataInterface> dataList;
        private int lastHeaderPosition = -1;

        public DefaultAdapter(Context context, List<? extends IndexDataInterface> commonIndex) {
            this.inflater = LayoutInflater.from(context);
            dataList = commonIndex;
        }

        public void setSectionIndexer(MySectionIndexer myIndexer) {
            mSectionIndexer = myIndexer;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Only a PinnedHeaderListView is passed the first visible position; other lists are
            // left alone.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }

        @Override
        public int getCount() {
            return dataList == null ? 0 : dataList.size();
        }

        @Override
        public Object getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            View view = convertView;
            // New rows inflate the item layout and cache their two TextViews in a holder tag;
            // recycled rows reuse that holder.
            if (convertView == null) {
                mHolder = new ViewHolder();
                view = inflater.inflate(R.layout.viewholder_letter_index_item, parent, false);
                mHolder.title = (TextView) view.findViewById(R.id.tv_title);
                mHolder.content = (TextView) view.findViewById(R.id.tv_content);
                view.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) view.getTag();
            }

            IndexDataInterface data = dataList.get(position);
            int currentSection = mSectionIndexer.getSectionForPosition(position);

            // The title shows only on the first row of its group. With starts 0, 1, 3, row 1 shows
            // the title of section 1 and row 2 hides it.
            if (mSectionIndexer.getPositionForSection(currentSection) == position) {
                mHolder.title.setVisibility(View.VISIBLE);
                mHolder.title.setText(mSectionIndexer.getSections()[currentSection]);
            } else {
                mHolder.title.setVisibility(View.GONE);
            }
            mHolder.content.setText(data.getIndexString());
            return view;
        }


        // 0: header hidden, 1: header shown, 2: header pushed up by the next section
        @Override
        public int getPinnedHeaderState(int position) {
            // Negative positions hide the header.
            if (position < 0) {
                return 0;
            }
            if (lastHeaderPosition != -1 && lastHeaderPosition == position) {
                return 0;
            }
            lastHeaderPosition = -1;
            int section = mSectionIndexer.getSectionForPosition(position);
            int nextSectionPosition = mSectionIndexer.getPositionForSection(section + 1);

            // The last row of a group returns 2, so the next group's title can push the header.
            // With starts 0, 1, 3, row 2 returns 2. In the last group the next start is -1, so the
            // result is 1.
            if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
                return 2;
            }
            return 1;
        }


        @Override
        public void configurePinnedHeader(View header, int position, int alpha) {
            // The header takes the title of the group that contains position.
            int section = mSectionIndexer.getSectionForPosition(position);
            String title = mSectionIndexer.getSections()[section];
            ((TextView) header.findViewById(R.id.tv_title)).setText(title);
        }


        public static class ViewHolder {
            public TextView title;
            public TextView content;
        }

    }

    /**
     * SectionIndexer over contiguous groups given by their titles and item counts. Group i covers
     * positions from the sum of the earlier counts up to, but not including, the sum through i.
     */
    public static class MySectionIndexer implements SectionIndexer {

        private final String[] sections;
        private final int sectionStartPositions[];
        private final int totalCount;

        /**
         * Null arrays throw NullPointerException and arrays of unequal length throw
         * IllegalArgumentException.
         */
        public MySectionIndexer(String[] sections, int[] counts) {
            if (sections == null || counts == null) {
                throw new NullPointerException();
            }
            if (sections.length != counts.length) {
                throw new IllegalArgumentException("The sections and counts arrays must have the same length");
            }
            this.sections = sections;
            sectionStartPositions = new int[counts.length];
            int startPosition = 0;
            for (int i = 0; i < counts.length; i++) {
                // Titles are normalised in the caller's array itself: null becomes empty and other
                // titles are trimmed.
                if (this.sections[i] == null) {
                    this.sections[i] = "";
                } else {
                    this.sections[i] = this.sections[i].trim();

                }
                // Running sum of the counts; an empty group shares its start with the next group,
                // so starts never decrease but may repeat.
                sectionStartPositions[i] = startPosition;
                startPosition += counts[i];
            }
            totalCount = startPosition;
        }


        @Override
        public String[] getSections() {
            return sections;
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Sections out of range return -1 instead of throwing.
            if (sectionIndex < 0 || sectionIndex >= sections.length) {
                return -1;
            }
            return sectionStartPositions[sectionIndex];
        }

        @Override
        public int getSectionForPosition(int position) {
            // Positions outside 0 to totalCount - 1 return -1.
            if (position < 0 || position >= totalCount) {
                return -1;
            }
            // On non-decreasing starts with repeats, binarySearch may land on any of several equal
            // entries.
            int index = Arrays.binarySearch(sectionStartPositions, position);
            if (index >= 0) {
                // On a hit past index 0, the loop walks right to the last group with the same
                // start, which is the group that holds the row. With starts 0, 1, 3, 3, 6 and
                // position 3, a hit at 2 moves to 3; if the equal run reaches the end, the last
                // index is used.
                if (index > 0) {
                    for (int i = index; i < sectionStartPositions.length; i++) {
                        if (sectionStartPositions[index] < sectionStartPositions[i]) {
                            index = i - 1;
                            break;
                        }
                        if (i == sectionStartPositions.length - 1) {
                            index = i;
                        }
                    }
                }
                return index;
            }

            // On a miss binarySearch returns -(insertion point) - 1, so this gives insertion point
            // - 1, the last group that starts below position. With starts 0, 1, 3 and position 2,
            // binarySearch returns -3, giving group 1.
            return -index - 2;
        }

    }


    /**
     * Items supply the string shown in their row, which also decides their letter group.
     */
    public interface IndexDataInterface {
        String getIndexString();
    }

}
