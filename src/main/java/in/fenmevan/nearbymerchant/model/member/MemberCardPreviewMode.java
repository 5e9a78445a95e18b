/*
 * Holds three HTML strings for a member card preview: the point-gathering condition, the gift
 * details and the activity time. The setters are package-private, so only classes in this package
 * can fill it.
 */
package in.fenmevan.nearbymerchant.model.member;

public class MemberCardPreviewMode {

    private String gatherPointsConditionHtml;
    private String presentsDetailInfoHtml;
    private String activityTimeHtml;


    public String getGatherPointsConditionHtml() {
        return gatherPointsConditionHtml;
    }

    void setGatherPointsConditionHtml(String gatherPointsConditionHtml) {
        this.gatherPointsConditionHtml = gatherPointsConditionHtml;
    }

    public String getPresentsDetailInfoHtml() {
        return presentsDetailInfoHtml;
    }

    void setPresentsDetailInfoHtml(String presentsDetailInfoHtml) {
        this.presentsDetailInfoHtml = presentsDetailInfoHtml;
    }

    public String getActivityTimeHtml() {
        return activityTimeHtml;
    }

    void setActivityTimeHtml(String activityTimeHtml) {
        this.activityTimeHtml = activityTimeHtml;
    }
}
