/*
 * Holds a public list of FoodInfo.Info entries in items, which stays null until assigned.
 */
package in.fenmevan.nearbymerchant.data.entity.manage;

import java.util.List;

public class FoodInfoList {
    public List<FoodInfo.Info> items;
}
