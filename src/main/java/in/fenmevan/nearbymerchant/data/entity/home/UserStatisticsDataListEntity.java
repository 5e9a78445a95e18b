/*
 * Wraps a list of UserStatisticsDataEntity panels, which is null until set; toString prints the
 * list through its elements' toString.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import java.util.List;

public class UserStatisticsDataListEntity {
    private List<UserStatisticsDataEntity> panels;

    public List<UserStatisticsDataEntity> getPanels() {
        return panels;
    }

    public void setPanels(List<UserStatisticsDataEntity> panels) {
        this.panels = panels;
    }

    @Override
    public String toString() {
        return "UserStatisticsDataListEntity{" +
                "panels=" + panels +
                '}';
    }
}
