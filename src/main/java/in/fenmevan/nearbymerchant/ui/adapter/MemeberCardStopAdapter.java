/*
 * Supplies the three columns of a linked picker used to choose a stop time between startTime and
 * endTime. The first column is a now label followed by years from newest to oldest, the second
 * lists months and the third lists days, trimmed at the start and end dates. getFirstLevelData
 * must run before the other two, because both look up the chosen year in mFirstLeves, which only
 * it fills. The three ArrayLists are reused across calls, so a list returned earlier changes when
 * the same level is rebuilt.
 */
package in.fenmevan.nearbymerchant.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.utils.DateUtil;
import com.cyrabex.essential.widget.dialog.ThreeLevelLinkageDialog;

import in.fenmevan.nearbymerchant.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MemeberCardStopAdapter extends ThreeLevelLinkageDialog.Adapter {

    /**
     * Rebuilt by every getFirstIndex call; setFirstIndex reads it, and get(0) throws if it is
     * still empty.
     */
    private ArrayList<String> mFirstLeves = new ArrayList<>();
    private ArrayList<String> mMonths = new ArrayList<>();
    private ArrayList<String> mDays = new ArrayList<>();


    private final String nowLabel;
    private final String yearSuffix;
    private final String monthSuffix;
    private final String daySuffix;
    /**
     * True when both times fall on the same calendar day, compared as yyyy-MM-dd strings; the
     * first column then holds only the now label.
     */
    private final boolean sameDay;

    private Date startDate;
    private Date endDate;

    private int startYear;
    private int endYear;
    private int startMonth;
    private int endMonth;

    public MemeberCardStopAdapter(long startTime, long endTime, Context context) {

        startDate = new Date(startTime);
        endDate = new Date(endTime);

        sameDay = TextUtils.equals(DateUtil
                        .dateToStr(startDate, "yyyy-MM-dd"),
                DateUtil.dateToStr(endDate, "yyyy-MM-dd"));

        startYear = DateUtil.getYearOfTime(startDate);
        endYear = DateUtil.getYearOfTime(endDate);
        startMonth = DateUtil.getMonthOfTime(startDate);
        endMonth = DateUtil.getMonthOfTime(endDate);

        nowLabel = context.getString(R.string.common_now);
        yearSuffix = context.getString(R.string.year);
        monthSuffix = context.getString(R.string.monty);
        daySuffix = context.getString(R.string.day);

    }

    @Override
    public List<String> getFirstLevelData() {
        return getFirstIndex();
    }

    @Override
    public List<String> getSecondLevelData(int firstLevelIndex) {
        String firstIndex = setFirstIndex(firstLevelIndex);
        // Choosing the now entry gives no months, and so no second column.
        return nowLabel.equals(firstIndex) ? null : buildMonths(firstIndex);
    }

    @Override
    public List<String> getThirdLevelData(int firstLevelIndex, int secondLevelIndex) {
        String firstIndex = setFirstIndex(firstLevelIndex);
        // The months are rebuilt here to map secondLevelIndex to a month label, which also
        // overwrites the list returned by the last getSecondLevelData call.
        return nowLabel.equals(firstIndex)
                ? null : buildDays(
                firstIndex,
                buildMonths(firstIndex).get(secondLevelIndex));
    }

    private ArrayList<String> getFirstIndex() {
        mFirstLeves.clear();
        mFirstLeves.add(nowLabel);

        // Years run from endYear down to startYear; for example, ends two years apart give now,
        // endYear, endYear-1 and startYear. If endYear is before startYear, only startYear is
        // listed.
        if (!sameDay){
            if (endYear >= startYear) {
                for (int i = endYear; i >= startYear; i--) {
                    mFirstLeves.add(i + yearSuffix);
                }
            } else {
                mFirstLeves.add(startYear + yearSuffix);
            }
        }

        return mFirstLeves;
    }

    /**
     * Months run from 12 down to 1, trimmed to startMonth in the start year and to endMonth in the
     * end year. For example, startMonth 11 and endMonth 2 in consecutive years give 12, 11 for the
     * start year and 2, 1 for the end year.
     */
    private ArrayList<String> buildMonths(String year) {
        int yearValue = parseValue(year);
        int min = 1;
        int max = 12;

        if (yearValue == startYear) {
            min = startMonth;
        }
        if (yearValue == endYear) {
            max = endMonth;
        }

        mMonths.clear();

        for (int i = max; i >= min; i--) {
            mMonths.add(i + monthSuffix);
        }
        return mMonths;
    }

    private ArrayList<String> buildDays(String year, String month) {
        mDays.clear();
        int yearValue = parseValue(year);
        int monthValue = parseValue(month);
        int min = 1;
        // Days run from the month's length down to 1, trimmed to the start day or end day when the
        // year and month match the start or end date.
        int max = DateUtil.calculateDays(yearValue, monthValue);

        if (yearValue == startYear && monthValue == startMonth) {
            min = DateUtil.getDayOfTime(startDate);
        }
        if (yearValue == endYear && monthValue == endMonth) {
            max = DateUtil.getDayOfTime(endDate);
        }

        for (int i = max; i >= min; i--) {
            mDays.add(i + daySuffix);
        }
        return mDays;
    }

    // Strips the one-character unit suffix and parses the number
    private int parseValue(String label) {
        return Integer.parseInt(label.substring(0, label.length() - 1));
    }

    /**
     * An index past the end of the year list falls back to the first entry, the now label, so both
     * later columns become null instead of throwing.
     */
    private String setFirstIndex(int index){
        return mFirstLeves.size() > index ? mFirstLeves.get(index) : mFirstLeves.get(0);
    }


}
