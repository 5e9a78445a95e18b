/*
 * Holds the header data of the member list: three string maps for filters, sorts and flags, plus
 * the total and today's new member counts, all kept as received. The fields have no m prefix, but
 * their accessors and toString labels do.
 */
package in.fenmevan.nearbymerchant.model.member;

import java.util.Map;

public class MemberHeadModel {

    /**
     * MemberHeadModelMapper fills these with LinkedHashMap instances. Filters and sorts are keyed
     * by the JSON value and map to the JSON key, while flags go the other way round.
     */
    private Map<String, String> filtersMap = null;
    private Map<String, String> sortsMap = null;
    private Map<String, String> flagsMap = null;
    /**
     * Both counts stay strings, exactly as the summary delivers them.
     */
    private String totalMemberCount;
    private String todayNewMemberCount;

    public Map<String, String> getmFiltersMap() {
        return filtersMap;
    }

    public void setmFiltersMap(Map<String, String> mFiltersMap) {
        this.filtersMap = mFiltersMap;
    }

    public Map<String, String> getmSortsMap() {
        return sortsMap;
    }

    public void setmSortsMap(Map<String, String> mSortsMap) {
        this.sortsMap = mSortsMap;
    }

    public Map<String, String> getmFlagsMap() {
        return flagsMap;
    }

    public void setmFlagsMap(Map<String, String> mFlagsMap) {
        this.flagsMap = mFlagsMap;
    }

    public String getmTotalMemberCount() {
        return totalMemberCount;
    }

    public void setmTotalMemberCount(String mTotalMemberCount) {
        this.totalMemberCount = mTotalMemberCount;
    }

    public String getmTodayNewMemberCount() {
        return todayNewMemberCount;
    }

    public void setmTodayNewMemberCount(String mTodayNewMemberCount) {
        this.todayNewMemberCount = mTodayNewMemberCount;
    }

    @Override
    public String toString() {
        return "MemberHeadModel{" +
                "mFiltersMap=" + filtersMap +
                ", mSortsMap=" + sortsMap +
                ", mFlagsMap=" + flagsMap +
                ", mTotalMemberCount='" + totalMemberCount + '\'' +
                ", mTodayNewMemberCount='" + todayNewMemberCount + '\'' +
                '}';
    }
}
