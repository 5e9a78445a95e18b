/*
 * Public-field holder for an activity list with its counts, a near-expiry day figure and the
 * current date.
 */
package in.fenmevan.nearbymerchant.data.entity.coupon;

import java.util.List;

public class ActivitiesEntity {
    public int act_num;
    public List<ActivityListItemEntity> activities;
    public int left_warn_day;//快过期的活动的剩余天数
    public String now;//当前时间（格式yyyy-MM-dd）
    public int share_act_num;//当前用户被分享的活动数量
    public int sponsor_act_num;
}
