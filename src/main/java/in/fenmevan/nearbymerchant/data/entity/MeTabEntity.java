package in.fenmevan.nearbymerchant.data.entity;

import java.util.List;

/**
 * The menu of the "me" or settings page: groups of tabs, and whether the shop edit entry shows
 * (show_edit 1).
 */
public class MeTabEntity {
    private int show_edit;
    private List<List<Tab>> groups;

    public int getShow_edit() {
        return show_edit;
    }

    public List<List<Tab>> getGroups() {
        return groups;
    }

    /**
     * One tab; red_dot 1 shows the new badge, switch_btn 1 shows a switch instead of the arrow.
     */
    public static class Tab {
        private String tag;
        private String title;
        private String icon;
        private String link;
        private String right_text;
        private int red_dot;
        private int switch_btn;

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getIcon() {
            return icon;
        }

        public String getLink() {
            return link;
        }

        public String getRight_text() {
            return right_text;
        }

        public int getRed_dot() {
            return red_dot;
        }

        public int getSwitch_btn() {
            return switch_btn;
        }
    }
}
