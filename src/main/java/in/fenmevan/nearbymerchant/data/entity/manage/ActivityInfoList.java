/*
 * Wraps a public, mutable list of ActivityInfo.Info items in the field activities.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import java.util.List;

public class ActivityInfoList {
    public List<ActivityInfo.Info> activities;
}
