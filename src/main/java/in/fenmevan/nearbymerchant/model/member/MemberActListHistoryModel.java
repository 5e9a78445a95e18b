/*
 * Holds the mapped history of member point-collection activities: a list of per-activity display
 * rows, plus the server time and total activity count that came with them.
 * MemberActListHistoryModelMapper.map fills every field through the package-private setters, and
 * views read the values back through the public getters. The nested row type holds display text
 * that is already built, with styled segments kept as SpannableStringBuilder, so a view can bind
 * it without further formatting.
 */
package in.fenmevan.nearbymerchant.model.member;

import android.text.SpannableStringBuilder;

import in.fenmevan.nearbymerchant.model.BaseModel;

import java.util.List;

public class MemberActListHistoryModel extends BaseModel {

    /**
     * One row per activity entity, in the order the mapper received them; the list is empty when
     * the response had no activities.
     */
    private List<MemberActHistoryModel> actHistoryModels;
    /**
     * Kept as the raw server "now" string; nothing here parses it.
     */
    private String serverTime;
    /**
     * Copied from the response's total count, not computed from the list size.
     */
    private int totalActCount;


    public List<MemberActHistoryModel> getActHistoryModels() {
        return actHistoryModels;
    }

    public String getServerTime() {
        return serverTime;
    }

    public int getTotalActCount() {
        return totalActCount;
    }

    void setActHistoryModels(List<MemberActHistoryModel> actHistoryModels) {
        this.actHistoryModels = actHistoryModels;
    }

    void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    void setTotalActCount(int totalActCount) {
        this.totalActCount = totalActCount;
    }

    /**
     * Display row for one activity; each field is finished text rather than raw numbers.
     */
    public static class MemberActHistoryModel {
        private String actDuration;
        private SpannableStringBuilder sendCardCount;
        private String collectPointCount;
        private String exchangedCount;
        private SpannableStringBuilder collectPointCondition;
        private SpannableStringBuilder actGift;
        /**
         * True only when the activity's obtain limit was exactly the string "0"; null or any other
         * value gives false.
         */
        private boolean gatherMultiplePoints;


        public String getActDuration() {
            return actDuration;
        }

        public SpannableStringBuilder getSendCardCount() {
            return sendCardCount;
        }

        public String getCollectPointCount() {
            return collectPointCount;
        }

        public String getExchangedCount() {
            return exchangedCount;
        }

        public SpannableStringBuilder getCollectPointCondition() {
            return collectPointCondition;
        }

        public SpannableStringBuilder getActGift() {
            return actGift;
        }

        void setActDuration(String actDuration) {
            this.actDuration = actDuration;
        }

        void setSendCardCount(SpannableStringBuilder sendCardCount) {
            this.sendCardCount = sendCardCount;
        }

        void setCollectPointCount(String collectPointCount) {
            this.collectPointCount = collectPointCount;
        }

        void setExchangedCount(String exchangedCount) {
            this.exchangedCount = exchangedCount;
        }

        void setCollectPointCondition(SpannableStringBuilder collectPointCondition) {
            this.collectPointCondition = collectPointCondition;
        }

        void setActGift(SpannableStringBuilder actGift) {
            this.actGift = actGift;
        }

        public boolean isGatherMultiplePoints() {
            return gatherMultiplePoints;
        }

        public void setGatherMultiplePoints(boolean gatherMultiplePoints) {
            this.gatherMultiplePoints = gatherMultiplePoints;
        }
    }
}
