/*
 * Holds a statistics block with a display mode, title, color and link, a list of StatisticsData
 * entries and one ActInfo block. Callers walk getDatas() for the entries and read getActv_info()
 * for the extra block. There are getters but no setters on any level, and a part that was never
 * set returns null.
 */
package in.fenmevan.nearbymerchant.data.entity.home;

import java.util.List;

public class UserStatisticsDataEntity {
    private String dismode;
    private String title;
    private String color;
    private String link;
    private List<StatisticsData> datas;
    private ActInfo actv_info;

    public static class StatisticsData {
        /**
         * count is a String, not a number, so it can be shown as given but must be parsed before
         * any arithmetic.
         */
        private String count;
        private String desc;
        private String unit;
        private String more;

        public String getCount() {
            return count;
        }

        public String getDesc() {
            return desc;
        }

        public String getUnit() {
            return unit;
        }

        public String getMore() {
            return more;
        }
    }

    public static class ActInfo {
        private String title;
        private String desc;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getIcon() {
            return icon;
        }
    }

    public String getDismode() {
        return dismode;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }

    public String getLink() {
        return link;
    }

    public List<StatisticsData> getDatas() {
        return datas;
    }

    public ActInfo getActv_info() {
        return actv_info;
    }
}
