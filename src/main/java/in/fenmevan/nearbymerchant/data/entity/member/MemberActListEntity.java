/*
 * Wraps a list of member activities together with an int total count and a current-time string, so
 * the list, its total and its timestamp come from one response. All fields have plain accessors.
 */
package in.fenmevan.nearbymerchant.data.entity.member;

import java.util.List;

public class MemberActListEntity {
    //总条数
    private int total_num;
    //当前时间
    private String now;
    //活动列表
    private List<MemberActEntity> activities;

    public List<MemberActEntity> getActivities() {
        return activities;
    }

    public void setActivities(List<MemberActEntity> activities) {
        this.activities = activities;
    }

    public String getNow() {
        return now;
    }

    public void setNow(String now) {
        this.now = now;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }
}
